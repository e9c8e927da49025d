// Stand-in for ACRA (com.facebook.acra), the crash reporter: init sets up the process's one
// ErrorReporter with the app's config. Reports are not sent from here.
package com.facebook.acra;

import com.facebook.acra.config.AcraReportingConfig;

public final class ACRA {
  private ACRA() {}

  public static ErrorReporter init(AcraReportingConfig config) {
    ErrorReporter reporter = ErrorReporter.getInstance();
    reporter.init(config);
    return reporter;
  }
}
