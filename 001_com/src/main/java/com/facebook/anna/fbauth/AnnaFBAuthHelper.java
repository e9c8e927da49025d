package com.facebook.anna.fbauth;

import android.content.Context;

import com.facebook.catalyst.modules.fbauth.FBLoginAuthHelper;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** The logged-in Facebook user of the app, as the login stored it; null when no one is logged in. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class AnnaFBAuthHelper {
  private AnnaFBAuthHelper() {}

  @Nullable
  public static String getUserId(Context context) {
    return FBLoginAuthHelper.getUserId(context);
  }

  @Nullable
  public static String getAccessToken(Context context) {
    return FBLoginAuthHelper.getAuthToken(context);
  }
}
