/*
 * Adds to the shared bandwidth settings the path that a download probe fetches.
 * BandwidthProbeSession appends this path to the endpoint and counts the bytes of the response
 * body.
 */
package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/**
 * Download Bandwidth Configuration for sonarProber.
 *
 * @see BandwidthProbeConfiguration
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DownloadBandwidthProbeConfiguration extends BandwidthProbeConfiguration {
  protected final String mDownloadPath;

  public DownloadBandwidthProbeConfiguration(
      String endpoint,
      @Nullable String infoParams,
      boolean isConnectivityTestEnabled,
      String connectivityTestHostV4,
      String connectivityTestHostV6,
      int timeoutSec,
      String downloadPath,
      boolean probeDuringPeakHours,
      int peakHoursStart,
      int peakHoursEnd) {
    // The superclass keeps the timeout and the peak-hour bounds, and its mayProbeAtHour decides
    // whether a session may run at the current hour.
    super(
        endpoint,
        infoParams,
        isConnectivityTestEnabled,
        connectivityTestHostV4,
        connectivityTestHostV6,
        timeoutSec,
        probeDuringPeakHours,
        peakHoursStart,
        peakHoursEnd);
    // BandwidthProbeSession passes this path to createURL, which adds the info params and the
    // session id as the query.
    mDownloadPath = downloadPath;
  }

  /** Returns the download path. */
  public String getDownloadPath() {
    return mDownloadPath;
  }
}
