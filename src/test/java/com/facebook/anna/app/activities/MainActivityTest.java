package com.facebook.anna.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /** A new process: no splash shown yet. */
  private static void newProcess() throws Exception {
    Field didShowSplash = MainActivity.class.getDeclaredField("didShowSplash");
    didShowSplash.setAccessible(true);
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
    assertTrue(((ViewGroup) first.getChildAt(0)).getChildAt(0) instanceof ImageView);
    assertEquals(0, content(Robolectric.buildActivity(MainActivity.class).setup().get()).getChildCount());

    newProcess();
    Bundle saved = new Bundle();
    saved.putBoolean("DID_SHOW_SPLASH", true);
    assertEquals(0, content(Robolectric.buildActivity(MainActivity.class).setup(saved).get()).getChildCount());
  }
}
