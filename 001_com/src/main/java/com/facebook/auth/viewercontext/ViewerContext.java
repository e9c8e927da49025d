package com.facebook.auth.viewercontext;

import com.facebook.infer.annotation.Nullsafe;

/** Whom the app acts for: a user id and the access token its requests carry. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ViewerContext {
  private final String mUserId;
  private final String mAuthToken;

  public ViewerContext(String userId, String authToken) {
    mUserId = userId;
    mAuthToken = authToken;
  }

  public String getUserId() {
    return mUserId;
  }

  public String getAuthToken() {
    return mAuthToken;
  }
}
