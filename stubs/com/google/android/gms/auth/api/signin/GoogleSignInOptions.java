// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import javax.annotation.Nullable;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

  /** The OAuth client that the ID token is for; null when no ID token is asked for. */
  @Nullable final String mServerClientId;
  final boolean mEmailRequested;

  private GoogleSignInOptions(@Nullable String serverClientId, boolean emailRequested) {
    mServerClientId = serverClientId;
    mEmailRequested = emailRequested;
  }

  public static final class Builder {
    @Nullable private String mServerClientId;
    private boolean mEmailRequested;

    public Builder(GoogleSignInOptions options) {
      mServerClientId = options.mServerClientId;
      mEmailRequested = options.mEmailRequested;
    }

    public Builder requestIdToken(String serverClientId) {
      mServerClientId = serverClientId;
      return this;
    }

    public Builder requestEmail() {
      mEmailRequested = true;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(mServerClientId, mEmailRequested);
    }
  }
}
