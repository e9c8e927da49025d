package com.facebook.anna.utils;

/** Constants of the app. */
public final class AnnaAppConsts {
  /** The app's access token for calls made without a logged-in user: app id and client token. */
  public static final String FB_LOGGED_OUT_ACCESS_TOKEN = "YOUR_FB_APP_ID|YOUR_CLIENT_TOKEN";

  private AnnaAppConsts() {}
}
