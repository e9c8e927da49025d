/*
 * Checks that ProtectedActionDynamicBroadcastReceiver refuses, at construction, an action receiver
 * whose filters include a custom action. It also checks that registering an accepted receiver
 * through SecureContextHelperCoreImpl registers each of its filters with RECEIVER_EXPORTED.
 * ActionReceiver supplies one IntentFilter per action and records each intent handed to it. That
 * lets the test follow a real broadcast from sendBroadcast, through the wrapping receiver, to the
 * inner receiver once the main looper is idled.
 */
package com.facebook.secure.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.facebook.secure.context.SecureContextHelperCoreImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtectedActionDynamicBroadcastReceiverTest {

  /**
   * Test double that makes one filter per action string, in the order given; no arguments give no
   * filters.
   */
  private static class ActionReceiver implements SecureActionReceiver {
    /**
     * Package-private so the test can read the delivered intents; only onReceive adds to it.
     */
    final List<Intent> mReceived = new ArrayList<>();
    private final List<IntentFilter> mFilters = new ArrayList<>();

    ActionReceiver(String... actions) {
      for (String action : actions) {
        mFilters.add(new IntentFilter(action));
      }
    }

    @Override
    public List<IntentFilter> getIntentFilters() {
      return mFilters;
    }

    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
      mReceived.add(intent);
    }
  }

  @Test
  public void onlyProtectedActionsAreTakenAndEachFilterIsRegisteredExported() {
    // The custom action comes second, after a system action, so the constructor must look past the
    // first filter to throw.
    assertThrows(
        SecurityException.class,
        () ->
            new ProtectedActionDynamicBroadcastReceiver(
                new ActionReceiver(Intent.ACTION_SCREEN_ON, "com.example.FOO")));

    Application app = RuntimeEnvironment.getApplication();
    ActionReceiver screen = new ActionReceiver(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
    ProtectedActionDynamicBroadcastReceiver receiver =
        new ProtectedActionDynamicBroadcastReceiver(screen);

    SecureContextHelperCoreImpl.get().registerBroadcastReceiver(app, receiver);
    // The manifest's own receivers are registered too; only this receiver's registrations count.
    List<ShadowApplication.Wrapper> registered = new ArrayList<>();
    for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
      // Identity comparison picks out only the wrappers that hold this receiver.
      if (wrapper.getBroadcastReceiver() == receiver) {
        registered.add(wrapper);
      }
    }
    // Two actions give two registrations, so each filter is registered on its own rather than
    // merged into one.
    assertEquals(2, registered.size());
    for (ShadowApplication.Wrapper wrapper : registered) {
      assertEquals(Context.RECEIVER_EXPORTED, wrapper.flags);
    }

    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    // Robolectric delivers broadcasts on the main looper; without idling it, mReceived would still
    // be empty here.
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly one intent: SCREEN_OFF matches only one of the two registered filters and reaches
    // the inner receiver once.
    assertEquals(1, screen.mReceived.size());
    assertEquals(Intent.ACTION_SCREEN_OFF, screen.mReceived.get(0).getAction());
  }
}
