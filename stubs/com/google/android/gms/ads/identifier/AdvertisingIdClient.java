// Stand-in for Google's AdvertisingIdClient (play-services-ads-identifier). No ad service runs
// here: the device answers as one whose user has opted out of ad tracking (the zero id, tracking
// limited) until a test gives it another answer with setAdvertisingIdInfo.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import javax.annotation.Nullable;

public class AdvertisingIdClient {
  private static final Info OPTED_OUT = new Info("00000000-0000-0000-0000-000000000000", true);

  private static volatile Info sInfo = OPTED_OUT;

  public static void setAdvertisingIdInfo(@Nullable Info info) {
    sInfo = info != null ? info : OPTED_OUT;
  }

  public static Info getAdvertisingIdInfo(Context context)
      throws IOException, GooglePlayServicesNotAvailableException,
          GooglePlayServicesRepairableException {
    return sInfo;
  }

  public static final class Info {
    @Nullable private final String mId;
    private final boolean mLimitAdTrackingEnabled;

    public Info(@Nullable String id, boolean limitAdTrackingEnabled) {
      mId = id;
      mLimitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    @Nullable
    public String getId() {
      return mId;
    }

    public boolean isLimitAdTrackingEnabled() {
      return mLimitAdTrackingEnabled;
    }
  }
}
