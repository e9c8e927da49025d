package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.sonarprober.internal.BandwidthProbeSession;
import com.google.common.util.concurrent.Futures;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.annotation.Nullable;

/**
 * API to initiate network tests.
 *
 * <p>This class supports the following types of network tests:
 *
 * <ul>
 *   <li>Latency
 *   <li>Bandwidth (Download or Upload)
 * </ul>
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SonarProber {
  private ProbeConfiguration mLatencyConfiguration;
  private DownloadBandwidthProbeConfiguration mDownloadBandwidthConfiguration;
  private UploadBandwidthProbeConfiguration mUploadBandwidthConfiguration;

  private final ProbeSession.URLFactory mURLFactory;
  private ExecutorService mExecutorService;
  private ProbeSession.Callbacks mCallbacks;
  private final Random mRandom;

  public static final String SONAR_UPLOAD_TRIGGER_SOURCE = "X-FB-sonar-prober-upload-trigger";
  public static final String SONAR_UPLOAD_TRIGGER_ID = "X-FB-sonar-prober-upload-id";

  /**
   * Package-private; instances come from Builder.build(), which checks the settings first.
   */
  SonarProber(
      ProbeConfiguration latencyConfiguration,
      DownloadBandwidthProbeConfiguration downloadBandwidthConfiguration,
      UploadBandwidthProbeConfiguration uploadBandwidthConfiguration,
      ExecutorService executorService,
      ProbeSession.Callbacks callbacks,
      Random random,
      ProbeSession.URLFactory urlFactory) {
    this.mLatencyConfiguration = latencyConfiguration;
    this.mDownloadBandwidthConfiguration = downloadBandwidthConfiguration;
    this.mUploadBandwidthConfiguration = uploadBandwidthConfiguration;
    this.mExecutorService = executorService;
    this.mCallbacks = callbacks;
    this.mRandom = random;
    this.mURLFactory = urlFactory;
  }

  /**
   * Starts a latency session if sampled, otherwise a download or upload bandwidth session if
   * sampled.
   *
   * @param rate sample rate configuration
   * @return the future of the started session, or a future of false if nothing was sampled
   */
  public Future<Boolean> startSessionIfSampled(ProbeSamplingRate rate) {
    // Latency has priority: when it is sampled, the bandwidth path is never reached, so one call
    // starts at most one session.
    ProbeSession session =
        ProbeSessionFactory.createLatencySessionIfSampled(
            rate.getLatencySampleRate(),
            mLatencyConfiguration,
            mExecutorService,
            mCallbacks,
            mRandom,
            mURLFactory);
    if (session != null) {
      return session.startAsync();
    }
    // The direction is chosen before the bandwidth sample rate is applied, so the same rate covers
    // both directions and applies to whichever one is picked here.
    BandwidthProbeConfiguration.Direction direction =
        BandwidthProbeSession.getDirectionFromRequestType(mRandom);
    // There is no default branch; any other direction leaves session null, and the call ends with
    // a future of false.
    switch (direction) {
      case DOWNLOAD:
        session =
            ProbeSessionFactory.createDownloadBandwidthSessionIfSampled(
                rate.getBwSampleRate(),
                mDownloadBandwidthConfiguration,
                mExecutorService,
                mCallbacks,
                mRandom,
                mURLFactory);
        break;
      case UPLOAD:
        session =
            ProbeSessionFactory.createUploadBandwidthSessionIfSampled(
                rate.getBwSampleRate(),
                mUploadBandwidthConfiguration,
                mExecutorService,
                mCallbacks,
                mRandom,
                mURLFactory);
        break;
    }
    if (session != null) {
      return session.startAsync();
    }
    // Already completed, so a caller waiting on the result never blocks when no session was
    // started.
    return Futures.immediateFuture(false);
  }

  /**
   * Builder configures network tests to be conducted.
   *
   * @see SonarProber
   */
  public static final class Builder {

    private @Nullable ExecutorService mExecutorService;
    private @Nullable ProbeSession.Callbacks mCallbacks;
    private @Nullable String mSonarProberEndpoint;
    private @Nullable String mLatencyInfoParams;
    private @Nullable String mBandwidthUploadInfoParams;
    private @Nullable String mBandwidthDownloadInfoParams;
    private @Nullable String mBandwidthUploadPath;
    /**
     * -1 marks an int setting as unset. The validators compare against exactly -1, so other
     * negative values or zero are not rejected here.
     */
    private int mBandwidthUploadSizeBytes = -1;
    private @Nullable String mBandwidthDownloadPath;
    private int mBandwidthTimeoutSec = -1;
    private @Nullable String mConnectivityTestHostV4;
    private @Nullable String mConnectivityTestHostV6;
    private boolean mIsConnectivityTestEnabled = false;
    private Random mRandom = new Random();
    /**
     * With the default of true, the peak-hour bounds are optional. The defaults 12 and 20 still
     * pass the range and order checks in validatePeakHoursSetup.
     */
    private boolean mBandwidthProbeDuringPeakHours = true;
    private int mBandwidthPeakHoursStart = 12;
    private int mBandwidthPeakHoursEnd = 20;
    private boolean mIsBandwidthProbeEnabled = false;

    /**
     * The {@link ExecutorService} to use for all the non-blocking operations.
     *
     * @param executorService the {@link ExecutorService}.
     * @return the builder for chaining.
     */
    public Builder executorService(ExecutorService executorService) {
      this.mExecutorService = executorService;
      return this;
    }

    /**
     * Callbacks passed to the probe sessions.
     *
     * @param callbacks the {@link ProbeSession.Callbacks} to use.
     */
    public Builder callbacks(ProbeSession.Callbacks callbacks) {
      this.mCallbacks = callbacks;
      return this;
    }

    /**
     * Random value generator.
     *
     * @param random the random number generator used for sampling.
     */
    public Builder random(Random random) {
      this.mRandom = random;
      return this;
    }

    /**
     * Sonarprober endpoint.
     *
     * @param sonarProberEndpoint the endpoint to which probes are sent
     */
    public Builder sonarProberEndpoint(String sonarProberEndpoint) {
      this.mSonarProberEndpoint = sonarProberEndpoint;
      return this;
    }

    /**
     * Parameters for the latency test.
     *
     * @param latencyInfoParams the latency info params.
     */
    public Builder latencyInfoParams(String latencyInfoParams) {
      this.mLatencyInfoParams = latencyInfoParams;
      return this;
    }

    /**
     * Parameters for the bandwidth upload test.
     *
     * @param bandwidthUploadInfoParams the upload info params.
     */
    public Builder bandwidthUploadInfoParams(String bandwidthUploadInfoParams) {
      this.mBandwidthUploadInfoParams = bandwidthUploadInfoParams;
      return this;
    }

    /**
     * Parameters for the bandwidth download test.
     *
     * @param bandwidthDownloadInfoParams the download info params.
     */
    public Builder bandwidthDownloadInfoParams(String bandwidthDownloadInfoParams) {
      this.mBandwidthDownloadInfoParams = bandwidthDownloadInfoParams;
      return this;
    }

    /**
     * Relative path for bandwidth upload uri.
     *
     * @param bandwidthUploadPath the relative path to the upload endpoint.
     */
    public Builder bandwidthUploadPath(String bandwidthUploadPath) {
      this.mBandwidthUploadPath = bandwidthUploadPath;
      return this;
    }

    /**
     * Upload content size on bandwidth upload test.
     *
     * @param bandwidthUploadSizeBytes the upload content size in bytes.
     */
    public Builder bandwidthUploadSizeBytes(int bandwidthUploadSizeBytes) {
      this.mBandwidthUploadSizeBytes = bandwidthUploadSizeBytes;
      return this;
    }

    /**
     * Relative path for bandwidth download uri.
     *
     * @param bandwidthDownloadPath the relative path to the download endpoint.
     */
    public Builder bandwidthDownloadPath(String bandwidthDownloadPath) {
      this.mBandwidthDownloadPath = bandwidthDownloadPath;
      return this;
    }

    /**
     * Timeout for bandwidth test.
     *
     * @param bandwidthTimeoutSec the timeout in seconds.
     */
    public Builder bandwidthTimeoutSec(int bandwidthTimeoutSec) {
      this.mBandwidthTimeoutSec = bandwidthTimeoutSec;
      return this;
    }

    /**
     * Whether the bandwidth probe may run during peak hours (defaulted to true).
     *
     * @param bandwidthProbeDuringPeakHours the peak hours setting.
     */
    public Builder bandwidthProbeDuringPeakHours(boolean bandwidthProbeDuringPeakHours) {
      this.mBandwidthProbeDuringPeakHours = bandwidthProbeDuringPeakHours;
      return this;
    }

    /**
     * Configure the hour when peak hours start (defaulted to 12).
     *
     * @param bandwidthPeakHoursStart the start time of peak hours in hours.
     */
    public Builder bandwidthPeakHoursStart(int bandwidthPeakHoursStart) {
      this.mBandwidthPeakHoursStart = bandwidthPeakHoursStart;
      return this;
    }

    /**
     * Configure the hour when peak hours end (defaulted to 20).
     *
     * @param bandwidthPeakHoursEnd the end time of peak hours in hours.
     */
    public Builder bandwidthPeakHoursEnd(int bandwidthPeakHoursEnd) {
      this.mBandwidthPeakHoursEnd = bandwidthPeakHoursEnd;
      return this;
    }

    /**
     * Connectivity test is enabled or disabled.
     *
     * @param isConnectivityTestEnabled true to turn connectivity test on.
     */
    public Builder isConnectivityTestEnabled(boolean isConnectivityTestEnabled) {
      this.mIsConnectivityTestEnabled = isConnectivityTestEnabled;
      return this;
    }

    /**
     * Test host for IPv4 connectivity.
     *
     * @param connectivityTestHostV4 the IPv4 connectivity test host.
     */
    public Builder connectivityTestHostV4(String connectivityTestHostV4) {
      this.mConnectivityTestHostV4 = connectivityTestHostV4;
      return this;
    }

    /**
     * Test host for IPv6 connectivity.
     *
     * @param connectivityTestHostV6 the IPv6 connectivity test host.
     */
    public Builder connectivityTestHostV6(String connectivityTestHostV6) {
      this.mConnectivityTestHostV6 = connectivityTestHostV6;
      return this;
    }

    /**
     * Sonarprober BW Probe is enabled or disabled.
     *
     * @param isBandwidthProbeEnabled true to enable sonarprober BW tests.
     */
    public Builder setIsBandwidthProbeEnabled(boolean isBandwidthProbeEnabled) {
      this.mIsBandwidthProbeEnabled = isBandwidthProbeEnabled;
      return this;
    }

    /**
     * With bandwidth probing enabled, every upload setting must be set, and the timeout is checked
     * here as well as for download. With it disabled, the params and path are replaced by empty
     * strings, overwriting any values given, so the configuration receives non-null strings. The
     * upload size is not touched and may stay -1.
     */
    private void validateUploadBandwidthParams() {
      if (mIsBandwidthProbeEnabled) {
        if (mBandwidthUploadInfoParams == null) {
          throw new NullPointerException("mBandwidthUploadInfoParams == null");
        }
        if (mBandwidthUploadPath == null) {
          throw new NullPointerException("mBandwidthUploadPath == null");
        }
        if (mBandwidthUploadSizeBytes == -1) {
          throw new IllegalArgumentException("mBandwidthUploadSizeBytes == -1");
        }
        if (mBandwidthTimeoutSec == -1) {
          throw new IllegalArgumentException("mBandwidthTimeoutSec == -1");
        }
      } else {
        mBandwidthUploadInfoParams = "";
        mBandwidthUploadPath = "";
      }
    }

    /**
     * Same rule as for upload, without a size setting. When disabled, any download params and path
     * that were set are discarded in favour of empty strings.
     */
    private void validateDownloadBandwidthParams() {
      if (mIsBandwidthProbeEnabled) {
        if (mBandwidthDownloadInfoParams == null) {
          throw new NullPointerException("mBandwidthDownloadInfoParams == null");
        }
        if (mBandwidthDownloadPath == null) {
          throw new NullPointerException("mBandwidthDownloadPath == null");
        }
        if (mBandwidthTimeoutSec == -1) {
          throw new IllegalArgumentException("mBandwidthTimeoutSec == -1");
        }
      } else {
        mBandwidthDownloadInfoParams = "";
        mBandwidthDownloadPath = "";
      }
    }

    /**
     * Peak-hour bounds are hours of the day from 0 to 23, with -1 meaning unset. They are required
     * only when probing during peak hours is turned off.
     */
    private void validatePeakHoursSetup() {
      if (!mBandwidthProbeDuringPeakHours) {
        if (mBandwidthPeakHoursStart == -1) {
          throw new IllegalArgumentException("mBandwidthPeakHoursStart == -1");
        }
        if (mBandwidthPeakHoursEnd == -1) {
          throw new IllegalArgumentException("mBandwidthPeakHoursEnd == -1");
        }
      }
      // The range is checked whenever a bound is set, even if peak-hour probing is allowed and the
      // bound would otherwise be optional.
      if (mBandwidthPeakHoursStart != -1
          && (mBandwidthPeakHoursStart < 0 || mBandwidthPeakHoursStart > 23)) {
        throw new IllegalArgumentException(
            "mBandwidthPeakHoursStart must be >= 0 and <= 23 (current value: "
                + mBandwidthPeakHoursStart
                + ").");
      }
      if (mBandwidthPeakHoursEnd != -1
          && (mBandwidthPeakHoursEnd < 0 || mBandwidthPeakHoursEnd > 23)) {
        throw new IllegalArgumentException(
            "mBandwidthPeakHoursEnd must be >= 0 and <= 23 (current value: "
                + mBandwidthPeakHoursEnd
                + ").");
      }
      // Start must be strictly before end. A window that wraps past midnight, such as 22 to 6, or
      // one with equal bounds, such as 12 to 12, is rejected.
      if (mBandwidthPeakHoursStart != -1 && mBandwidthPeakHoursEnd != -1) {
        if (mBandwidthPeakHoursStart >= mBandwidthPeakHoursEnd) {
          throw new IllegalArgumentException(
              "mBandwidthPeakHoursStart (value: "
                  + mBandwidthPeakHoursStart
                  + ") >= "
                  + "mBandwidthPeakHoursEnd ("
                  + mBandwidthPeakHoursEnd
                  + ").");
        }
      }
    }

    /**
     * Builds a {@link SonarProber} instance based on the configuration.
     *
     * @return the {@link SonarProber} instance.
     */
    public SonarProber build() {
      // Required settings are checked before any validation or construction, so a missing one
      // fails without changing builder state.
      if (mExecutorService == null) {
        throw new NullPointerException("mExecutorService == null");
      }
      if (mCallbacks == null) {
        throw new NullPointerException("mCallbacks == null");
      }
      if (mSonarProberEndpoint == null) {
        throw new NullPointerException("mSonarProberEndpoint == null");
      }
      if (mConnectivityTestHostV4 == null) {
        throw new NullPointerException("mSonarHost == null");
      }
      if (mConnectivityTestHostV6 == null) {
        throw new NullPointerException("mSonar6Host == null");
      }
      // Validation has to run before the configurations are created, because for a disabled
      // bandwidth probe it fills the null paths and params with empty strings. Download is
      // validated first, so a missing timeout is reported from that check.
      validateDownloadBandwidthParams();
      validateUploadBandwidthParams();
      validatePeakHoursSetup();
      // All three configurations are always built, even when bandwidth probing is disabled, and
      // they share the endpoint and connectivity settings.
      ProbeConfiguration latencyConfiguration =
          new ProbeConfiguration(
              mSonarProberEndpoint,
              mLatencyInfoParams,
              mIsConnectivityTestEnabled,
              mConnectivityTestHostV4,
              mConnectivityTestHostV6);

      DownloadBandwidthProbeConfiguration downloadBandwidthConfiguration =
          new DownloadBandwidthProbeConfiguration(
              mSonarProberEndpoint,
              mBandwidthDownloadInfoParams,
              mIsConnectivityTestEnabled,
              mConnectivityTestHostV4,
              mConnectivityTestHostV6,
              mBandwidthTimeoutSec,
              mBandwidthDownloadPath,
              mBandwidthProbeDuringPeakHours,
              mBandwidthPeakHoursStart,
              mBandwidthPeakHoursEnd);

      UploadBandwidthProbeConfiguration uploadBandwidthConfiguration =
          new UploadBandwidthProbeConfiguration(
              mSonarProberEndpoint,
              mBandwidthUploadInfoParams,
              mIsConnectivityTestEnabled,
              mConnectivityTestHostV4,
              mConnectivityTestHostV6,
              mBandwidthTimeoutSec,
              mBandwidthUploadPath,
              mBandwidthUploadSizeBytes,
              mBandwidthProbeDuringPeakHours,
              mBandwidthPeakHoursStart,
              mBandwidthPeakHoursEnd);

      // A new URLFactory is created for each build and is passed to every session this prober
      // starts.
      return new SonarProber(
          latencyConfiguration,
          downloadBandwidthConfiguration,
          uploadBandwidthConfiguration,
          mExecutorService,
          mCallbacks,
          mRandom,
          new ProbeSession.URLFactory());
    }
  }
}
