/*
 * Turns sonar probe results and prober failures into sampled structured log events. logProbeResult
 * picks a latency or a bandwidth event by the result's type and fills it from the result plus
 * caller-supplied sampling and session fields. Bandwidth events also record the local time zone
 * and whether the probe fell inside a peak-hour window read from mobile config. logException
 * writes a separate error event. Every event is created through the injected logger provider and
 * written only when sampled.
 */
package com.facebook.sonarprober;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.events.AsyncTcpProbeBandwidth;
import com.facebook.analytics.structuredlogger.events.AsyncTcpProbeErrors;
import com.facebook.analytics.structuredlogger.events.AsyncTcpProbeLatency;
import com.facebook.analytics.structuredloggeradapter.EventConfig;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.module.FbMetaConfig;
import com.facebook.mobileconfig.factory.module.UserIdMetaConfig;
import com.facebook.netlite.sonarprober.ProbeResult;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.annotation.Nullable;
import javax.inject.Provider;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class SonarProberLogger {
  /**
   * Peak-hour bounds are read from this user-scoped config each time a bandwidth event is sampled,
   * so config changes apply on the next log.
   */
  private final UserIdMetaConfig mMobileConfig = FbMetaConfig.userEager();
  private final Provider<Logger> mLoggerProvider;

  public SonarProberLogger(Provider<Logger> loggerProvider) {
    mLoggerProvider = loggerProvider;
  }

  /**
   * Result types other than TTFB_MS and BANDWIDTH_BPS match no case and log nothing.
   */
  public void logProbeResult(
      ProbeResult probeResult,
      int sampleRate,
      int probeMode,
      int randomOrder,
      String SPSID,
      EventConfig config) {
    // This is the fallback used when a result has no error text, so the logged message is never
    // null.
    String errMsg = "";
    switch (probeResult.getType()) {
      case TTFB_MS:
        AsyncTcpProbeLatency asyncTcpProbeLatency =
            AsyncTcpProbeLatency.Factory.create(this.mLoggerProvider.get(), config);
        if (asyncTcpProbeLatency.isSampled()) {
          asyncTcpProbeLatency
              .setSampleRate((long) sampleRate)
              .setHostname(probeResult.getHostName())
              .setIsErr(probeResult.hasError())
              .setSpsid(SPSID)
              .setClientTimestamp(probeResult.getTimestamp())
              .setHostIpAddress(probeResult.getHostAndPort())
              .setErrMsg(probeResult.getErrorMsg() != null ? probeResult.getErrorMsg() : errMsg)
              .setTtfb(probeResult.getValue())
              .log();
          break;
        }
        break;
      case BANDWIDTH_BPS:
        AsyncTcpProbeBandwidth asyncTcpProbeBandwidth =
            AsyncTcpProbeBandwidth.Factory.create(this.mLoggerProvider.get(), config);
        if (asyncTcpProbeBandwidth.isSampled()) {
          // SERVER_TO_CLIENT is logged as 0, and any other direction is logged as 1.
          long dir =
              probeResult.getDirection() == ProbeResult.MeasurementDirection.SERVER_TO_CLIENT
                  ? 0
                  : 1;
          Boolean isProbeDuringPeakHour = null; // Set to null if peak hour is not configured
          Calendar calendar = GregorianCalendar.getInstance();
          int currentHourInLocalTime = calendar.get(Calendar.HOUR_OF_DAY);
          int bandwidthPeakHoursStart =
              (int) mMobileConfig.getLong(MC.sonar_prober.bandwidth_peak_hours_start);
          int bandwidthPeakHoursEnd =
              (int) mMobileConfig.getLong(MC.sonar_prober.bandwidth_peak_hours_end);
          // If peak hours (start and end) is configured correctly, determine current hour is in peak
          // hours.
          if (bandwidthPeakHoursStart != -1 && bandwidthPeakHoursEnd != -1) {
            // Both bounds are inclusive. With start 18 and end 22, hours 18 through 22 give true
            // and hour 23 gives false.
            isProbeDuringPeakHour =
                (currentHourInLocalTime >= bandwidthPeakHoursStart)
                    && (currentHourInLocalTime <= bandwidthPeakHoursEnd);
          }
          // randomOrder becomes true only when it equals exactly 1. Bandwidth is null whenever the
          // result has an error.
          asyncTcpProbeBandwidth
              .setSampleRate((long) sampleRate)
              .setProbeMode((long) probeMode)
              .setRandomOrder(randomOrder == 1)
              .setBandwidthDirection(dir)
              .setIsErr(probeResult.hasError())
              .setBandwidth(!probeResult.hasError() ? Long.valueOf(probeResult.getValue()) : null)
              .setErrMsg(probeResult.getErrorMsg() != null ? probeResult.getErrorMsg() : errMsg)
              .setHostname(probeResult.getHostName())
              .setTimezone(GregorianCalendar.getInstance().getTimeZone().getID())
              .setIsPeakHourProbingEnabled(true)
              .setIsProbeDuringPeakHour(isProbeDuringPeakHour)
              .setSpsid(SPSID)
              .setHostIpAddress(probeResult.getHostAndPort())
              .setConnectionTime(probeResult.getConnectionTimeMillis())
              .setTotalClientTime(probeResult.getTotalClientTimeMillis())
              .setServerSideRtt(probeResult.getServerSideRttMillis())
              .setErrPhase(probeResult.getErrorPhase())
              .log();
          break;
        }
        break;
    }
  }

  public void logException(String action, @Nullable String exceptionMsg) {
    AsyncTcpProbeErrors asyncTcpProbeErrors =
        AsyncTcpProbeErrors.Factory.create(this.mLoggerProvider.get());
    if (asyncTcpProbeErrors.isSampled()) {
      // A null message is sent as an empty string.
      if (exceptionMsg == null) {
        exceptionMsg = "";
      }
      asyncTcpProbeErrors.setAction(action).setExceptionMsg(exceptionMsg).log();
    }
  }
}
