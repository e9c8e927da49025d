package com.facebook.auth.login.model;

import com.facebook.infer.annotation.Nullsafe;

/** Where an auth operation comes from, e.g. the login or logout flow's name. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AuthOperationMetadata {
  private final String mSource;

  public AuthOperationMetadata(String source) {
    mSource = source;
  }

  public String getSource() {
    return mSource;
  }
}
