package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/**
 * Settings shared by both bandwidth directions: a timeout, and whether probes may run between the
 * peak-hour bounds (hours of the day, both inclusive, -1 for unset).
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BandwidthProbeConfiguration extends ProbeConfiguration {

  /** Which way the bytes of a bandwidth probe flow. */
  public enum Direction {
    DOWNLOAD,
    UPLOAD
  }

  protected final int mTimeoutSec;
  protected final boolean mProbeDuringPeakHours;
  protected final int mPeakHoursStart;
  protected final int mPeakHoursEnd;

  public BandwidthProbeConfiguration(
      String endpoint,
      @Nullable String infoParams,
      boolean isConnectivityTestEnabled,
      String connectivityTestHostV4,
      String connectivityTestHostV6,
      int timeoutSec,
      boolean probeDuringPeakHours,
      int peakHoursStart,
      int peakHoursEnd) {
    super(
        endpoint,
        infoParams,
        isConnectivityTestEnabled,
        connectivityTestHostV4,
        connectivityTestHostV6);
    mTimeoutSec = timeoutSec;
    mProbeDuringPeakHours = probeDuringPeakHours;
    mPeakHoursStart = peakHoursStart;
    mPeakHoursEnd = peakHoursEnd;
  }

  /** Probes at any hour, with the peak-hour bounds unset. */
  public BandwidthProbeConfiguration(
      String endpoint,
      @Nullable String infoParams,
      boolean isConnectivityTestEnabled,
      String connectivityTestHostV4,
      String connectivityTestHostV6,
      int timeoutSec) {
    this(
        endpoint,
        infoParams,
        isConnectivityTestEnabled,
        connectivityTestHostV4,
        connectivityTestHostV6,
        timeoutSec,
        true,
        -1,
        -1);
  }

  public int getTimeoutSec() {
    return mTimeoutSec;
  }

  /** False only when probing is off during peak hours and the hour lies between the bounds. */
  public boolean mayProbeAtHour(int hourOfDay) {
    return mProbeDuringPeakHours
        || mPeakHoursStart == -1
        || mPeakHoursEnd == -1
        || hourOfDay < mPeakHoursStart
        || hourOfDay > mPeakHoursEnd;
  }
}
