// Stand-in for Google's SmsRetrieverClient (play-services-auth-api-phone). Starting succeeds where
// Google Play services is installed and fails with API_NOT_CONNECTED elsewhere; the SMS itself
// comes as an SMS_RETRIEVED_ACTION broadcast, which only a device (or a test) sends.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
  private final Context mContext;

  SmsRetrieverClient(Context context) {
    mContext = context;
  }

  public Task<Void> startSmsRetriever() {
    try {
      mContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
      return Tasks.forResult(null);
    } catch (PackageManager.NameNotFoundException e) {
      return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
  }
}
