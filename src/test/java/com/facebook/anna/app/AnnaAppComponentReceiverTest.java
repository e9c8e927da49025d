/*
 * Checks the receiver's login test against shared preferences. With no stored access token the
 * user is logged out, and a stored token equal to the key's own default value still counts as
 * logged out. Any other stored string, here "A", counts as logged in. Each step writes through a
 * fresh SharedPrefsManager and commits before the receiver is asked again.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.anna.storage.SharedPrefsManager.CachedStorageKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnaAppComponentReceiverTest {
  @Test
  public void loggedInOnlyWithAStoredTokenOtherThanTheKeysDefault() {
    Application application = RuntimeEnvironment.getApplication();
    AnnaAppComponentReceiver receiver = new AnnaAppComponentReceiver();
    assertFalse(receiver.isUserLoggedIn(application));

    String key = CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey;
    new SharedPrefsManager().edit().putString(key, CachedStorageKey.AN_ACCESS_TOKEN.mDefaultValue).commit();
    assertFalse(receiver.isUserLoggedIn(application));

    new SharedPrefsManager().edit().putString(key, "A").commit();
    assertTrue(receiver.isUserLoggedIn(application));
  }
}
