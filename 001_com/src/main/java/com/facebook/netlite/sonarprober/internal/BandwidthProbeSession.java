/*
 * Runs one bandwidth measurement per session. It first checks the current hour against the
 * peak-hour rule, then opens the endpoint plus the upload or download path with the configured
 * timeout, moves the bytes, and reports a single ProbeResult. The configuration's class sets the
 * request type, the path, the measurement direction and whether a random payload is sent. An
 * IOException becomes an error result tagged with the phase the session had reached.
 */
package com.facebook.netlite.sonarprober.internal;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.internal.HttpProbe;
import com.facebook.netlite.sonarprober.BandwidthProbeConfiguration;
import com.facebook.netlite.sonarprober.DownloadBandwidthProbeConfiguration;
import com.facebook.netlite.sonarprober.ProbeResult;
import com.facebook.netlite.sonarprober.ProbeSession;
import com.facebook.netlite.sonarprober.UploadBandwidthProbeConfiguration;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * Measures bandwidth by downloading from the download path, or uploading the configured number of
 * bytes to the upload path, and reports bytes * 8 * 1000 / ms as BANDWIDTH_BPS. It does not run
 * during peak hours when its configuration says so.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BandwidthProbeSession extends ProbeSession {
  /**
   * The same object as mConfiguration, kept under its bandwidth type so that the timeout and hour
   * checks need no cast.
   */
  private final BandwidthProbeConfiguration mBandwidthConfiguration;

  public BandwidthProbeSession(
      BandwidthProbeConfiguration configuration,
      int sampleRate,
      ExecutorService executorService,
      Callbacks callbacks,
      URLFactory urlFactory) {
    super(configuration, sampleRate, executorService, callbacks, urlFactory);
    mBandwidthConfiguration = configuration;
  }

  /** Picks a direction at random, each with the same chance. */
  public static BandwidthProbeConfiguration.Direction getDirectionFromRequestType(Random random) {
    return random.nextBoolean()
        ? BandwidthProbeConfiguration.Direction.UPLOAD
        : BandwidthProbeConfiguration.Direction.DOWNLOAD;
  }

  @Override
  public RequestType getRequestType() {
    // Any configuration that is not an upload one counts as download. run then casts it to
    // DownloadBandwidthProbeConfiguration, so other subclasses end in a ClassCastException, which
    // startAsync passes to onError.
    return mBandwidthConfiguration instanceof UploadBandwidthProbeConfiguration
        ? RequestType.UPLOAD
        : RequestType.DOWNLOAD;
  }

  @Override
  protected boolean run() {
    // Returning false skips the probe with no report, and the future from startAsync then yields
    // false.
    if (!mBandwidthConfiguration.mayProbeAtHour(
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
      return false;
    }
    boolean upload = getRequestType() == RequestType.UPLOAD;
    ProbeResult.MeasurementDirection direction =
        upload
            ? ProbeResult.MeasurementDirection.CLIENT_TO_SERVER
            : ProbeResult.MeasurementDirection.SERVER_TO_CLIENT;
    long timestamp = System.currentTimeMillis();
    String hostName = mConfiguration.getEndpoint();
    String hostAndPort = "";
    HttpURLConnection connection = null;
    String phase = "connect";
    try {
      URL url =
          createURL(
              upload
                  ? ((UploadBandwidthProbeConfiguration) mBandwidthConfiguration).getUploadPath()
                  : ((DownloadBandwidthProbeConfiguration) mBandwidthConfiguration)
                      .getDownloadPath());
      hostName = url.getHost();
      hostAndPort = hostAndPort(url);
      // Applied both to connecting and to each read; 10 seconds becomes 10000 ms.
      int timeoutMs = mBandwidthConfiguration.getTimeoutSec() * 1000;
      long start = System.nanoTime();
      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(timeoutMs);
      connection.setReadTimeout(timeoutMs);
      connection.setRequestProperty(
          HttpProbe.HTTP_HEADER_PROBER_TYPE, HttpProbe.HTTP_HEADER_PROBER_BW);
      byte[] payload = new byte[0];
      if (upload) {
        // A negative size is clamped to an empty payload. Fixed-length streaming sends the
        // payload's exact length as Content-Length rather than buffering the body.
        payload =
            new byte
                [Math.max(
                    0,
                    ((UploadBandwidthProbeConfiguration) mBandwidthConfiguration)
                        .getUploadSizeBytes())];
        new Random().nextBytes(payload);
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(payload.length);
      }
      connection.connect();
      long connectionTime = elapsedMs(start);
      long transferStart = System.nanoTime();
      // An IOException thrown from here on is reported as phase "transfer"; earlier ones,
      // including URL creation, are reported as "connect".
      phase = "transfer";
      long bytes;
      if (upload) {
        try (OutputStream out = connection.getOutputStream()) {
          out.write(payload);
        }
        // For uploads, the transfer time also covers the response code and draining the body, but
        // only the payload's length counts as bytes.
        connection.getResponseCode();
        drain(connection);
        bytes = payload.length;
      } else {
        bytes = drain(connection);
      }
      // The 1 ms floor avoids dividing by zero. For example, 250000 bytes in 500 ms gives 250000 *
      // 8 * 1000 / 500 = 4000000 bps.
      long transferMs = Math.max(1, elapsedMs(transferStart));
      report(
          new ProbeResult(
              ProbeResult.Type.BANDWIDTH_BPS,
              bytes * 8 * 1000 / transferMs,
              hostName,
              hostAndPort,
              timestamp,
              direction,
              connectionTime,
              elapsedMs(start),
              null,
              null));
    } catch (IOException e) {
      // Error results carry the value -1 and the exception's text, and run still returns true.
      report(
          errorResult(
              ProbeResult.Type.BANDWIDTH_BPS, hostName, hostAndPort, timestamp, direction, e, phase));
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
    return true;
  }
}
