/*
 * Lazily fetches and caches, per instance, the latest app exit record and an exit history from
 * AppExitInfo, each computed at most once. Each getter does double-checked locking: a lock-free
 * read of a volatile flag, then a recheck inside synchronized(this). The first call's result,
 * including null, is returned on all later calls, whatever pid or historySize they pass.
 */
package com.facebook.errorreporting.appexitinfo;

import android.content.Context;
import android.os.Build;

import com.facebook.infer.annotation.Nullsafe;

import java.util.List;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.RUNTIME)
public final class AppExitInfoProvider {
  private final Context mContext;
  private final boolean mShouldIncludeAppExitTrace;
  private @Nullable AppExitInfo mAppExitInfo = null;
  /**
   * Written after mAppExitInfo, so a reader that sees true also sees the cached value.
   */
  private volatile boolean mInitialized = false;

  private @Nullable List<AppExitInfo> mAppExitInfoHistory = null;
  private volatile boolean mHistoryInitialized = false;

  public AppExitInfoProvider(Context context, boolean shouldIncludeAppExitTrace) {
    mContext = context;
    mShouldIncludeAppExitTrace = shouldIncludeAppExitTrace;
  }

  public @Nullable AppExitInfo getAppExitInfo(int pid) {
    if (mInitialized) {
      return mAppExitInfo;
    }

    synchronized (this) {
      if (!mInitialized) {
        // Pid 0 or a pre-R device caches null for good; DO_NOT_MATCH_PID (-1) still queries.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || pid == 0) {
          mInitialized = true;
          return null;
        }

        mAppExitInfo = AppExitInfo.getLatestExitInfo(mContext, pid, mShouldIncludeAppExitTrace);
        mInitialized = true;
      }
      return mAppExitInfo;
    }
  }

  public @Nullable List<AppExitInfo> getAppExitInfoHistory(int historySize) {
    if (mHistoryInitialized) {
      return mAppExitInfoHistory;
    }

    synchronized (this) {
      if (!mHistoryInitialized) {
        // A historySize of 0 or less caches null without querying the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || historySize <= 0) {
          mHistoryInitialized = true;
          return null;
        }

        mAppExitInfoHistory = AppExitInfo.getExitInfoHistory(mContext, historySize);
        mHistoryInitialized = true;
      }
      return mAppExitInfoHistory;
    }
  }
}
