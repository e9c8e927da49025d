/*
 * Stores the logged-in user's id, access token and session cookies in one app-private shared
 * preferences file. The setter writes all three in one edit with apply(), and the getters return
 * null when nothing is stored.
 */
package com.facebook.catalyst.modules.fbauth;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nullable;

import org.json.JSONArray;

/** Keeps the logged-in Facebook user's id, access token and session cookies. */
public final class FBLoginAuthHelper {
  private static final String PREFS_NAME = "fb_login_auth";
  private static final String USER_ID = "user_id";
  private static final String ACCESS_TOKEN = "access_token";
  private static final String SESSION_COOKIES = "session_cookies";

  private FBLoginAuthHelper() {}

  public static void setAuthInfo(
      Context context, String userId, String accessToken, @Nullable JSONArray sessionCookies) {
    prefs(context)
        .edit()
        .putString(USER_ID, userId)
        .putString(ACCESS_TOKEN, accessToken)
        .putString(SESSION_COOKIES, sessionCookies == null ? null : sessionCookies.toString())
        .apply();
  }

  @Nullable
  public static String getUserId(Context context) {
    return prefs(context).getString(USER_ID, null);
  }

  @Nullable
  public static String getAuthToken(Context context) {
    return prefs(context).getString(ACCESS_TOKEN, null);
  }

  private static SharedPreferences prefs(Context context) {
    // Uses the application context, so any context passed in reads the same preferences file.
    return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }
}
