package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.internal.HttpProbe;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * A latency session: measures the time to the first byte of a request to the endpoint and, when
 * the connectivity test is on, the round trip to each connectivity test host through {@link
 * HttpProbe}. Every result goes to {@link Callbacks#onProbeResult} with the session's sample rate,
 * request type and id. The bandwidth sessions extend it.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ProbeSession {

  /** Makes the URLs that sessions open; tests point it at a local server. */
  public static class URLFactory extends HttpProbe.URLFactory {}

  public interface Callbacks {
    /** A session stopped by an unexpected exception. */
    void onError(Throwable e);

    /**
     * @param sessionId the sample rate that started the session
     * @param probeKey the ordinal of the session's {@link RequestType}
     * @param testName the session id, also sent to the server as _nc_spsid
     */
    void onProbeResult(ProbeResult res, int sessionId, int probeKey, String testName);
  }

  public enum RequestType {
    LATENCY,
    DOWNLOAD,
    UPLOAD
  }

  protected static final String SPSID_PARAM = "_nc_spsid";

  protected final ProbeConfiguration mConfiguration;
  protected final URLFactory mURLFactory;
  protected final String mSpsid = UUID.randomUUID().toString();
  private final int mSampleRate;
  private final ExecutorService mExecutorService;
  private final Callbacks mCallbacks;

  public ProbeSession(
      ProbeConfiguration configuration,
      int sampleRate,
      ExecutorService executorService,
      Callbacks callbacks,
      URLFactory urlFactory) {
    mConfiguration = configuration;
    mSampleRate = sampleRate;
    mExecutorService = executorService;
    mCallbacks = callbacks;
    mURLFactory = urlFactory;
  }

  /** Runs the session on the executor; the future is true when its probes ran. */
  public Future<Boolean> startAsync() {
    return mExecutorService.submit(
        () -> {
          try {
            return run();
          } catch (RuntimeException e) {
            mCallbacks.onError(e);
            return false;
          }
        });
  }

  public RequestType getRequestType() {
    return RequestType.LATENCY;
  }

  protected boolean run() {
    report(probeLatency());
    if (mConfiguration.isConnectivityTestEnabled()) {
      report(probeConnectivity(mConfiguration.getConnectivityTestHostV4()));
      report(probeConnectivity(mConfiguration.getConnectivityTestHostV6()));
    }
    return true;
  }

  protected void report(ProbeResult result) {
    mCallbacks.onProbeResult(result, mSampleRate, getRequestType().ordinal(), mSpsid);
  }

  /** The endpoint, then the path, then the info params and the session id as the query. */
  protected URL createURL(String path) throws IOException {
    String infoParams = mConfiguration.getInfoParams();
    String query =
        (infoParams == null || infoParams.isEmpty() ? "" : infoParams + "&")
            + SPSID_PARAM
            + "="
            + mSpsid;
    return mURLFactory.createURL(mConfiguration.getEndpoint() + path + "?" + query);
  }

  protected static long elapsedMs(long startNanos) {
    return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
  }

  protected static String hostAndPort(URL url) {
    String address;
    try {
      address = InetAddress.getByName(url.getHost()).getHostAddress();
    } catch (IOException e) {
      address = url.getHost();
    }
    return address + ":" + (url.getPort() != -1 ? url.getPort() : url.getDefaultPort());
  }

  /** Reads the rest of the body, returning how many bytes it had. */
  protected static long drain(HttpURLConnection connection) throws IOException {
    long total = 0;
    try (InputStream in = connection.getInputStream()) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        total += read;
      }
    }
    return total;
  }

  private ProbeResult probeLatency() {
    long timestamp = System.currentTimeMillis();
    String hostName = mConfiguration.getEndpoint();
    String hostAndPort = "";
    HttpURLConnection connection = null;
    String phase = "connect";
    try {
      URL url = createURL("");
      hostName = url.getHost();
      hostAndPort = hostAndPort(url);
      long start = System.nanoTime();
      connection = (HttpURLConnection) url.openConnection();
      connection.setRequestProperty(
          HttpProbe.HTTP_HEADER_PROBER_TYPE, HttpProbe.HTTP_HEADER_PROBER_RTT);
      connection.connect();
      long connectionTime = elapsedMs(start);
      long firstByte = System.nanoTime();
      phase = "response";
      connection.getResponseCode();
      long ttfb = elapsedMs(firstByte);
      return new ProbeResult(
          ProbeResult.Type.TTFB_MS,
          ttfb,
          hostName,
          hostAndPort,
          timestamp,
          null,
          connectionTime,
          elapsedMs(start),
          null,
          null);
    } catch (IOException e) {
      return errorResult(ProbeResult.Type.TTFB_MS, hostName, hostAndPort, timestamp, null, e, phase);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private ProbeResult probeConnectivity(String host) {
    long timestamp = System.currentTimeMillis();
    HttpProbe.Result result = HttpProbe.send(host, mSpsid, mURLFactory);
    String ipAddress = result.getIpAddress();
    String address = ipAddress != null ? ipAddress : "";
    IOException exception = result.getException();
    if (exception != null) {
      return errorResult(
          ProbeResult.Type.TTFB_MS,
          host,
          address,
          timestamp,
          null,
          exception,
          ipAddress == null ? "dns" : "connect");
    }
    return new ProbeResult(
        ProbeResult.Type.TTFB_MS,
        result.getRttMs(),
        host,
        address,
        timestamp,
        null,
        null,
        null,
        null,
        null);
  }

  protected static ProbeResult errorResult(
      ProbeResult.Type type,
      String hostName,
      String hostAndPort,
      long timestamp,
      @Nullable ProbeResult.MeasurementDirection direction,
      IOException e,
      String phase) {
    return new ProbeResult(
        type, -1, hostName, hostAndPort, timestamp, direction, null, null, e.toString(), phase);
  }
}
