package com.facebook.analytics2.identity;

import javax.annotation.Nullable;

/** The session a batch of events is logged in: its id, its identity and whether it is background. */
public class BatchSession {
  private final String mSessionId;
  @Nullable private final PigeonIdentity mPigeonIdentity;
  private final boolean mIsBackgroundSession;

  public BatchSession(
      String sessionId, @Nullable PigeonIdentity pigeonIdentity, boolean isBackgroundSession) {
    mSessionId = sessionId;
    mPigeonIdentity = pigeonIdentity;
    mIsBackgroundSession = isBackgroundSession;
  }

  public String getSessionId() {
    return mSessionId;
  }

  @Nullable
  public PigeonIdentity getPigeonIdentity() {
    return mPigeonIdentity;
  }

  public boolean isBackgroundSession() {
    return mIsBackgroundSession;
  }

  /** The identity's hash; a session without an identity has the sessionless hash. */
  public String pigeonIdentityHash() {
    return (mPigeonIdentity != null ? mPigeonIdentity : NullPigeonIdentity.INSTANCE).hashString();
  }

  @Override
  public String toString() {
    return "BatchSession{sessionId="
        + mSessionId
        + ", identity="
        + pigeonIdentityHash()
        + ", background="
        + mIsBackgroundSession
        + "}";
  }
}
