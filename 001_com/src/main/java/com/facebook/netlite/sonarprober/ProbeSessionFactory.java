/*
 * Gates session creation on one-in-N sampling. Each method draws once from the given Random
 * through ProbeSamplingRate.isSampled. When the draw succeeds, it builds a session that keeps the
 * same rate, and callbacks later receive that rate as sessionId. A null return means no session,
 * so callers must check it before calling startAsync.
 */
package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.sonarprober.internal.BandwidthProbeSession;

import java.util.Random;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/** Creates a session when its rate samples this call, else returns null. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ProbeSessionFactory {
  private ProbeSessionFactory() {}

  @Nullable
  public static ProbeSession createLatencySessionIfSampled(
      int rate,
      ProbeConfiguration configuration,
      ExecutorService executorService,
      ProbeSession.Callbacks callbacks,
      Random random,
      ProbeSession.URLFactory urlFactory) {
    // With a rate of 4, a session is made when random.nextInt(4) returns 0, about one call in
    // four. A rate of 0 or less never makes a session and never draws from random.
    return ProbeSamplingRate.isSampled(rate, random)
        ? new ProbeSession(configuration, rate, executorService, callbacks, urlFactory)
        : null;
  }

  @Nullable
  public static ProbeSession createDownloadBandwidthSessionIfSampled(
      int rate,
      DownloadBandwidthProbeConfiguration configuration,
      ExecutorService executorService,
      ProbeSession.Callbacks callbacks,
      Random random,
      ProbeSession.URLFactory urlFactory) {
    // Download and upload both use BandwidthProbeSession, which tells them apart by the class of
    // the configuration.
    return ProbeSamplingRate.isSampled(rate, random)
        ? new BandwidthProbeSession(configuration, rate, executorService, callbacks, urlFactory)
        : null;
  }

  @Nullable
  public static ProbeSession createUploadBandwidthSessionIfSampled(
      int rate,
      UploadBandwidthProbeConfiguration configuration,
      ExecutorService executorService,
      ProbeSession.Callbacks callbacks,
      Random random,
      ProbeSession.URLFactory urlFactory) {
    return ProbeSamplingRate.isSampled(rate, random)
        ? new BandwidthProbeSession(configuration, rate, executorService, callbacks, urlFactory)
        : null;
  }
}
