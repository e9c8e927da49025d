/*
 * Checks that a value committed through one PreferencesBuilder is read back by a second builder
 * made from the same context, so both builds reach the same stored preferences.
 */
package com.facebook.crudolib.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesBuilderTest {

  @Test
  public void valuesPersistAcrossBuilds() {
    Context context = RuntimeEnvironment.getApplication();
    new PreferencesBuilder(context).build().edit().putString("k", "v").commit();

    assertEquals("v", new PreferencesBuilder(context).build().getString("k", null));
  }
}
