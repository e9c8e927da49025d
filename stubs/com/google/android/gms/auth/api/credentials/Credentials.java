// Stand-in for Google's Credentials (play-services-auth, Credentials API): hands out the client.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public final class Credentials {
  private Credentials() {}

  public static CredentialsClient getClient(Context context) {
    return new CredentialsClient(context);
  }
}
