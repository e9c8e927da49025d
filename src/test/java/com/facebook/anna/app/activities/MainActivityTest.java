/*
 * Tests MainActivity's splash handling and how it passes activity results to the native module. A
 * static didShowSplash flag is reset by reflection to mimic a new process. After that reset the
 * first activity created shows the splash, while a later or restored one does not. The second test
 * runs under an application with an empty React host, so that AnnaNativeModule can be built from
 * its current context. It starts a phone number hint request and delivers a credential result
 * through the activity.
 */
package com.facebook.anna.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.anna.app.AnnaNativeModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.gms.auth.api.credentials.Credential;
import com.meta.common.appcontext.AppContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /** An application whose React host has no packages. */
  public static class ReactApp extends Application implements ReactApplication {
    /**
     * No packages and an error handler that only returns Unit keep the host minimal.
     */
    private final ReactHost mHost = new ReactHostImpl(this, List.of(), false, e -> Unit.INSTANCE);

    @Override
    public ReactHost getReactHost() {
      return mHost;
    }
  }

  /** A new process: no splash shown yet. */
  private static void newProcess() throws Exception {
    Field didShowSplash = MainActivity.class.getDeclaredField("didShowSplash");
    didShowSplash.setAccessible(true);
    // The target is null because the field is static; resetting it makes the next create behave as
    // the first in the process.
    didShowSplash.setBoolean(null, false);
  }

  private static ViewGroup content(MainActivity activity) {
    return activity.findViewById(android.R.id.content);
  }

  @Test
  public void splashIsInflatedOnTheFirstCreateOnlyAndNotIntoARestoredActivity() throws Exception {
    newProcess();
    ViewGroup first = content(Robolectric.buildActivity(MainActivity.class).setup().get());
    assertEquals(1, first.getChildCount());
    // The splash is a view group whose first child is an image.
    assertTrue(((ViewGroup) first.getChildAt(0)).getChildAt(0) instanceof ImageView);
    // A second activity in the same process finds the flag set and adds nothing to its content.
    assertEquals(0, content(Robolectric.buildActivity(MainActivity.class).setup().get()).getChildCount());

    newProcess();
    Bundle saved = new Bundle();
    // Saved state with DID_SHOW_SPLASH true stands for a recreated activity, which skips the
    // splash even though the static flag was reset.
    saved.putBoolean("DID_SHOW_SPLASH", true);
    assertEquals(0, content(Robolectric.buildActivity(MainActivity.class).setup(saved).get()).getChildCount());
  }

  @Test
  @Config(application = ReactApp.class)
  public void aResultThatTheActivityGetsReachesTheNativeModule() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppContext.set(activity.getApplication());
    ReactHost host = ((ReactApplication) activity.getApplication()).getReactHost();
    List<Object> picked = new ArrayList<>();
    new AnnaNativeModule((ReactApplicationContext) host.getCurrentReactContext())
        .getPhoneNumberHint(
            new PromiseImpl(args -> picked.add(args[0]), args -> picked.add(args[0])));

    Intent data =
        new Intent()
            .putExtra(Credential.EXTRA_KEY, new Credential.Builder("+15551234567").build());
    // The request code is taken from the activity the module started, so the result matches the
    // hint request.
    shadowOf(activity).callOnActivityResult(
        shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, data);
    assertEquals(List.of("+15551234567"), picked);
  }
}
