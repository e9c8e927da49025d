package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Upload Bandwidth Configuration for sonarProber.
 *
 * @see BandwidthProbeConfiguration
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class UploadBandwidthProbeConfiguration extends BandwidthProbeConfiguration {
  /**
   * Protected so subclasses can read the upload settings directly. When built through
   * SonarProber.Builder with bandwidth probing disabled, the path is empty and the size may be -1.
   */
  protected String mUploadPath;
  protected int mUploadSizeBytes;

  /**
   * Upload bandwidth configuration for sonarProber.
   *
   * @param endpoint endpoint
   * @param infoParams query parameters
   * @param isConnectivityTestEnabled enable connectivity test
   * @param connectivityTestHostV4 test host for IPv4 connectivity
   * @param connectivityTestHostV6 test host for IPv6 connectivity
   * @param timeoutSec timeout in seconds
   * @param uploadPath endpoint request path component
   * @param uploadSizeBytes upload size in bytes
   * @param probeDuringPeakHours peak hours setting
   * @param peakHoursStart peak hours start (hour of the day)
   * @param peakHoursEnd peak hours end (hour of the day)
   */
  public UploadBandwidthProbeConfiguration(
      String endpoint,
      String infoParams,
      boolean isConnectivityTestEnabled,
      String connectivityTestHostV4,
      String connectivityTestHostV6,
      int timeoutSec,
      String uploadPath,
      int uploadSizeBytes,
      boolean probeDuringPeakHours,
      int peakHoursStart,
      int peakHoursEnd) {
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
    mUploadPath = uploadPath;
    mUploadSizeBytes = uploadSizeBytes;
  }

  /**
   * Shorter form without peak-hour settings; those are left to the superclass constructor it
   * delegates to. The builder always uses the longer form.
   */
  public UploadBandwidthProbeConfiguration(
      String endpoint,
      String infoParams,
      boolean isConnectivityTestEnabled,
      String connectivityTestHostV4,
      String connectivityTestHostV6,
      int timeoutSec,
      String uploadPath,
      int uploadSizeBytes) {
    super(
        endpoint,
        infoParams,
        isConnectivityTestEnabled,
        connectivityTestHostV4,
        connectivityTestHostV6,
        timeoutSec);
    mUploadPath = uploadPath;
    mUploadSizeBytes = uploadSizeBytes;
  }

  /** Returns the upload path. */
  public String getUploadPath() {
    return mUploadPath;
  }

  /** Returns the upload size in bytes. */
  public int getUploadSizeBytes() {
    return mUploadSizeBytes;
  }
}
