/*
 * Checks that headless login is driven by an end-to-end config file in the app's files directory.
 * Without the file, a call writes no access token and sets no user id. After e2e/config.json is
 * written with an auth_data object, a second call stores the anna access token, the user id and
 * three onboarding flags in shared preferences. It also stores the user id and access token in the
 * login helper.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.anna.storage.SharedPrefsManager.CachedStorageKey;
import com.facebook.anna.utils.AppContext;
import com.facebook.catalyst.modules.fbauth.FBLoginAuthHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnaHeadlessLoginInitializerTest {
  @Test
  public void theE2EConfigLogsTheUserInAndWithoutItNothingIsWritten() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    AppContext.setContext(application);
    SharedPrefsManager prefs = new SharedPrefsManager();
    AnnaHeadlessLoginInitializer.tryHeadlessLogin(application);
    // With no config file the token key reads as null, the default passed, so nothing was written.
    assertNull(prefs.getString(CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, null));
    assertNull(FBLoginAuthHelper.getUserId(application));

    File config = new File(application.getFilesDir(), "e2e/config.json");
    // Files.write does not create parent directories, so the e2e directory is made first.
    config.getParentFile().mkdirs();
    Files.write(
        config.toPath(),
        "{\"auth_data\":{\"user_id\":\"1\",\"access_token\":\"T\",\"anna_access_token\":\"A\"}}"
            .getBytes(StandardCharsets.UTF_8));
    AnnaHeadlessLoginInitializer.tryHeadlessLogin(application);

    // Each auth_data field ends up in its own place: anna_access_token in prefs under the access
    // token key, user_id in prefs and in the helper, and access_token only in the helper.
    assertEquals("A", prefs.getString(CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, null));
    assertEquals("1", prefs.getString("USER_FBID_KEY", null));
    // The three onboarding flags are all true after login, so the app skips those screens.
    assertTrue(prefs.getBoolean("@NuxScreen:didShowNux", false));
    assertTrue(prefs.getBoolean("@WelcomeScreen:didShowWelcome", false));
    assertTrue(prefs.getBoolean("onboardingFlowDonePersistancyKey", false));
    assertEquals("1", FBLoginAuthHelper.getUserId(application));
    assertEquals("T", FBLoginAuthHelper.getAuthToken(application));
  }
}
