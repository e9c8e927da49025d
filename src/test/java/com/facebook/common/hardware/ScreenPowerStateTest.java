/*
 * Checks that ScreenPowerState follows a screen-off broadcast while a listener is registered and
 * tells that listener the new state. Once the last listener is removed, isScreenOn reports on
 * again, matching the interactive flag set on the power manager.
 */
package com.facebook.common.hardware;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import com.meta.common.appcontext.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenPowerStateTest {
  @Test
  public void broadcastsUpdateTheStateUntilTheLastListenerIsRemoved() {
    Application app = RuntimeEnvironment.getApplication();
    AppContext.set(app);
    PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
    shadowOf(powerManager).setIsInteractive(true);
    ScreenPowerState state = new ScreenPowerState();
    // Starts true so the assert below proves the listener was called with false.
    boolean[] told = {true};
    ScreenPowerState.PowerChangeListener listener = isScreenOn -> told[0] = isScreenOn;

    state.addListener(listener);
    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    // The broadcast is delivered on the main looper, so it must be idled before the listener sees
    // the change.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertFalse(told[0]);
    assertFalse(state.isScreenOn());

    state.removeListener(listener);
    assertTrue(state.isScreenOn());
  }
}
