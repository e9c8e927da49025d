/*
 * Reads an auth_data object from a JSON config file. When that object has both a user ID and an
 * access token, it hands them and any session cookies to FBLoginAuthHelper, then writes login and
 * onboarding-done values into app preferences. tryHeadlessLogin drives the flow and relies on
 * readAuthData to find and parse the file. A missing file, a read or parse failure, or a missing
 * required field ends the call quietly with nothing written.
 */
package com.facebook.anna.app;

import android.app.Application;
import android.os.Environment;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.catalyst.modules.fbauth.FBLoginAuthHelper;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.ApplicationScope;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Headless login hook. If an `auth_data` blob is present in the E2E config, this seeds the
 * auth/session state and marks the onboarding screens as already shown.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class AnnaHeadlessLoginInitializer {

  private static final String TAG = "AnnaHeadlessLoginInitializer";

  private AnnaHeadlessLoginInitializer() {}

  public static void tryHeadlessLogin(Application app) {
    JSONObject authData = readAuthData(app);
    if (authData == null) {
      return;
    }

    String userId = authData.optString("user_id", null);
    String accessToken = authData.optString("access_token", null);
    // When present, anna_access_token / anna_user_id take the place of the FB values
    // in the anna preferences.
    String annaAccessToken = authData.optString("anna_access_token", null);
    String annaUserId = authData.optString("anna_user_id", null);
    // Both fields are required; if either is absent, the method returns before any auth state or
    // preference is touched.
    if (userId == null || accessToken == null) {
      return;
    }

    JSONArray session = null;
    String sessionStr = authData.optString("session_cookies_string", null);
    // A malformed cookie string is logged and leaves session null, so the login still goes ahead
    // without cookies.
    if (sessionStr != null && !sessionStr.isEmpty()) {
      try {
        session = new JSONArray(sessionStr);
      } catch (Exception e) {
        BLog.e(TAG, "Failed to parse session cookies", e);
      }
    }

    FBLoginAuthHelper.setAuthInfo(app, userId, accessToken, session);

    // An empty anna token falls back to the FB token, but an anna user ID is kept even when empty,
    // since only null triggers that fallback. For example, anna_access_token "" and anna_user_id
    // "" yield the FB access token and an empty user ID.
    String effectiveAnnaToken = (annaAccessToken != null && !annaAccessToken.isEmpty())
        ? annaAccessToken : accessToken;
    String effectiveAnnaUserId = (annaUserId != null) ? annaUserId : userId;

    // Every key goes into one edit batch finished by apply(); the last three flags mark the
    // welcome and onboarding screens as already shown.
    ApplicationScope.getEager(SharedPrefsManager.class)
        .edit()
        .putString("AN_ACCESS_TOKEN", effectiveAnnaToken)
        .putString("USER_FBID_KEY", effectiveAnnaUserId)
        .putString("LOGIN_METHOD_KEY", "FACEBOOK")
        .putBoolean("IS_USER_SUPPORTED", true)
        .putBoolean("@NuxScreen:didShowNux", true)
        .putBoolean("@WelcomeScreen:didShowWelcome", true)
        .putBoolean("onboardingFlowDonePersistancyKey", true)
        .apply();
  }

  @Nullable
  private static JSONObject readAuthData(Application app) {
    // Check well-known paths for the E2E config file
    File configFile = new File(app.getFilesDir(), "e2e/config.json");
    // Lookup order is files/e2e/config.json, then files/config.json, then e2e/config.json under
    // external storage, and the first that exists wins.
    if (!configFile.exists()) {
      configFile = new File(app.getFilesDir(), "config.json");
    }
    if (!configFile.exists()) {
      configFile = new File(Environment.getExternalStorageDirectory(), "e2e/config.json");
    }

    // If none exists, or the one found can't be read, there is no auth data and the caller does
    // nothing.
    if (!configFile.exists() || !configFile.canRead()) {
      return null;
    }

    try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
      StringBuilder sb = new StringBuilder();
      char[] buf = new char[4096];
      int len;
      // The whole file is read in 4096-char chunks before any parsing.
      while ((len = reader.read(buf)) != -1) {
        sb.append(buf, 0, len);
      }
      JSONObject config = new JSONObject(sb.toString());
      // Null when the root has no auth_data object; the catch logs I/O or JSON errors and also
      // yields null.
      return config.optJSONObject("auth_data");
    } catch (Exception e) {
      BLog.e(TAG, "Failed to read E2E config", e);
      return null;
    }
  }
}
