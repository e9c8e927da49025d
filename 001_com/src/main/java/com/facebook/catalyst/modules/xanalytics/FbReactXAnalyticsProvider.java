/*
 * Holds the values an analytics client needs to report for this app. These are the context, the
 * Tigon service holder for its requests, the app's id, version and client token, the device id,
 * and the user's access token and id. Everything is set once in the constructor and never changes.
 */
package com.facebook.catalyst.modules.xanalytics;

import android.content.Context;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.tigon.oktigon.OkTigonServiceHolder;
import com.facebook.xanalytics.XAnalyticsProvider;

import javax.annotation.Nullable;

/**
 * The app's cross-platform analytics for React Native: the app and the user it reports as, and the
 * Tigon service that carries its requests.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbReactXAnalyticsProvider implements XAnalyticsProvider {
  private final Context mContext;
  private final OkTigonServiceHolder mTigonServiceHolder;
  private final String mAppId;
  private final String mAppVersion;
  /**
   * Only the access token and the user id may be null; every other value is required.
   */
  private final @Nullable String mAccessToken;
  private final String mDeviceId;
  private final @Nullable String mUserId;
  private final String mClientToken;

  public FbReactXAnalyticsProvider(
      Context context,
      OkTigonServiceHolder tigonServiceHolder,
      String appId,
      String appVersion,
      @Nullable String accessToken,
      String deviceId,
      @Nullable String userId,
      String clientToken) {
    mContext = context;
    mTigonServiceHolder = tigonServiceHolder;
    mAppId = appId;
    mAppVersion = appVersion;
    mAccessToken = accessToken;
    mDeviceId = deviceId;
    mUserId = userId;
    mClientToken = clientToken;
  }
}
