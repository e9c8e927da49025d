// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): a Google account signed
// in to this app, with the ID token that was asked for.
package com.google.android.gms.auth.api.signin;

import javax.annotation.Nullable;

public class GoogleSignInAccount {
  @Nullable private final String mIdToken;

  public GoogleSignInAccount(@Nullable String idToken) {
    mIdToken = idToken;
  }

  @Nullable
  public String getIdToken() {
    return mIdToken;
  }
}
