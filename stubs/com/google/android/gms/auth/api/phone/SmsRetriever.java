// Stand-in for Google's SmsRetriever (play-services-auth-api-phone): the broadcast that Google
// Play services sends when an SMS carrying the app's hash arrives, or when the wait times out.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
  public static final String SMS_RETRIEVED_ACTION =
      "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
  public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
  /** A com.google.android.gms.common.api.Status: SUCCESS with a message, or TIMEOUT. */
  public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
  /** Only Google Play services holds it, so only it can send SMS_RETRIEVED_ACTION. */
  public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

  private SmsRetriever() {}

  public static SmsRetrieverClient getClient(Context context) {
    return new SmsRetrieverClient(context);
  }
}
