// Stand-in for ACRA's AcraReportingConfig (com.facebook.acra.config): how the crash reporter of an
// application is set up.
package com.facebook.acra.config;

import android.content.Context;

public interface AcraReportingConfig {
  Context getApplicationContext();

  /** Where crash reports would be sent. */
  String getCrashReportUrl();
}
