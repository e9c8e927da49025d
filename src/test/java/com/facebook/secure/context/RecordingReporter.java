/*
 * Reporter test double that appends every reported message to a list owned by the test. The tag
 * and throwable of the three-argument form are dropped, so tests can count and search the messages
 * only.
 */
package com.facebook.secure.context;

import com.facebook.secure.logger.Reporter;

import java.util.List;

import javax.annotation.Nullable;

/** Keeps the messages it is given. */
class RecordingReporter implements Reporter {
  private final List<String> mReports;

  RecordingReporter(List<String> reports) {
    mReports = reports;
  }

  @Override
  public void report(String message) {
    mReports.add(message);
  }

  @Override
  public void report(String logTag, String message, @Nullable Throwable throwable) {
    mReports.add(message);
  }
}
