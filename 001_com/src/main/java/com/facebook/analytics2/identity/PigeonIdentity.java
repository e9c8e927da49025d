package com.facebook.analytics2.identity;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Who the logged events belong to: a Facebook user and account, or an app-scoped user, with the
 * claim that proves it. With no ids it is the sessionless identity.
 */
public class PigeonIdentity {
  @Nullable private final String mUserId;
  @Nullable private final String mAccountId;
  @Nullable private final String mAppUserId;
  @Nullable private final String mClaim;

  public PigeonIdentity(
      @Nullable String userId,
      @Nullable String accountId,
      @Nullable String appUserId,
      @Nullable String claim) {
    mUserId = userId;
    mAccountId = accountId;
    mAppUserId = appUserId;
    mClaim = claim;
  }

  @Nullable
  public String getUserId() {
    return mUserId;
  }

  @Nullable
  public String getAccountId() {
    return mAccountId;
  }

  @Nullable
  public String getAppUserId() {
    return mAppUserId;
  }

  @Nullable
  public String getClaim() {
    return mClaim;
  }

  /** "0" for the sessionless identity; otherwise a hash of the ids and the claim. */
  public String hashString() {
    if (mUserId == null && mAccountId == null && mAppUserId == null) {
      return "0";
    }
    return Integer.toHexString(Objects.hash(mUserId, mAccountId, mAppUserId, mClaim));
  }
}
