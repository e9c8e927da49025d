package com.facebook.auth.component.listener.interfaces;

/** What a completed login gives: the user and the token the app now acts with. */
public interface AuthenticationResult {
  String getUserId();

  String getAccessToken();
}
