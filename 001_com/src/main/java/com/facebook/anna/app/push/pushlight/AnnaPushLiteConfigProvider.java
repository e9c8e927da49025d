package com.facebook.anna.app.push.pushlight;

import android.text.format.DateUtils;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider;

/**
 * The app's push settings: FCM pushes (the app's only provider) are acked by token id at most once
 * a day, pushability is checked at most once a day, and a token the server lost is registered
 * again.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AnnaPushLiteConfigProvider implements PushLiteConfigProvider {
  private static final int DAY_SECONDS = (int) (DateUtils.DAY_IN_MILLIS / 1000);

  @Override
  public Boolean getShouldAckTokenByFbID() {
    return true;
  }

  @Override
  public Boolean getShouldAckFbnsTokenByFbID() {
    return false;
  }

  @Override
  public int getTokenAckDelaySeconds() {
    return DAY_SECONDS;
  }

  @Override
  public int getPushCheckDelaySeconds() {
    return DAY_SECONDS;
  }

  @Override
  public boolean getShouldForceRegisterTokenForUnpushables() {
    return true;
  }

  @Override
  public boolean getShouldRegisterFcmSdkTokenForUnpushables() {
    return false;
  }

  @Override
  public boolean getShouldRegisterFbnsSdkTokenForUnpushables() {
    return false;
  }
}
