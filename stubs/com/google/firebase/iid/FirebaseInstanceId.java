// Stand-in for Firebase's FirebaseInstanceId (firebase-iid). The real client gets its token from
// the FCM servers, which this program cannot reach: this one holds whatever token was set, none
// until then.
package com.google.firebase.iid;

import javax.annotation.Nullable;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  @Nullable private volatile String mToken;

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  @Nullable
  public String getToken() {
    return mToken;
  }

  public void setToken(@Nullable String token) {
    mToken = token;
  }
}
