/*
 * Checks that AppComponentManager.handleAppComponentsIfNeeded leaves a disabled MainActivity
 * disabled while no access token is stored, and enables it once a token is saved through
 * SharedPrefsManager. The main looper is idled after each call, so any work the manager posts to
 * the main thread has run before the component state is read.
 */
package com.facebook.appcomponentmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.facebook.anna.app.activities.MainActivity;
import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.anna.storage.SharedPrefsManager.CachedStorageKey;
import com.facebook.anna.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentManagerTest {
  @Test
  public void componentsAreEnabledOnlyOnceAUserHasLoggedIn() {
    Application application = RuntimeEnvironment.getApplication();
    PackageManager packageManager = application.getPackageManager();
    ComponentName main = new ComponentName(application, MainActivity.class);
    // The test disables the component itself first, so the enabled state at the end can only come
    // from the manager's second call.
    packageManager.setComponentEnabledSetting(
        main, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    AppComponentManager.handleAppComponentsIfNeeded(application);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        packageManager.getComponentEnabledSetting(main));

    AppContext.setContext(application);
    // Storing any access token, here the string A, is the only change between the two calls.
    new SharedPrefsManager()
        .edit()
        .putString(CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, "A")
        .commit();
    AppComponentManager.handleAppComponentsIfNeeded(application);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        packageManager.getComponentEnabledSetting(main));
  }
}
