package com.facebook.common.errorreporting;

import android.content.Context;
import android.net.Uri;

import com.facebook.acra.config.AcraReportingConfig;

/** The crash reporter's setup for an app: its context and where reports go. */
public class FbAcraConfig implements AcraReportingConfig {
  private static final String CRASH_REPORT_BASE = "https://www.facebook.com/mobile/android_crash_logs";

  private final Context mContext;
  private final String mCrashReportUrl;

  /** A debug build reports like any other, so isDebug changes nothing here. */
  public FbAcraConfig(Context context, String crashReportUrl, boolean isDebug) {
    mContext = context;
    mCrashReportUrl = crashReportUrl;
  }

  /** The report address of the app with the given id. */
  public static Uri getErrorUploadURI(String appId) {
    return Uri.parse(CRASH_REPORT_BASE).buildUpon().appendQueryParameter("app_id", appId).build();
  }

  @Override
  public Context getApplicationContext() {
    return mContext.getApplicationContext();
  }

  @Override
  public String getCrashReportUrl() {
    return mCrashReportUrl;
  }
}
