// Stand-in for Google's CredentialsClient (play-services-auth, Credentials API). The hint picker is
// a screen of Google Play services: its intent names that app and the identifiers asked for; where
// Play services are missing, nothing answers it.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class CredentialsClient {
  public static final String ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.PICKER";

  private final Context mContext;

  CredentialsClient(Context context) {
    mContext = context;
  }

  public PendingIntent getHintPickerIntent(HintRequest request) {
    Intent picker =
        new Intent(ACTION_HINT_PICKER)
            .setPackage("com.google.android.gms")
            .putExtra("phoneNumberIdentifierSupported", request.mPhoneNumberIdentifierSupported)
            .putExtra("emailAddressIdentifierSupported", request.mEmailAddressIdentifierSupported);
    return PendingIntent.getActivity(
        mContext, 0, picker, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
