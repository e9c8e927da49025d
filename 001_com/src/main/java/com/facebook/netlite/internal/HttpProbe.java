/*
 * Measures the round-trip time to a host over HTTPS. It resolves the hostname, builds the URL
 * through a replaceable URLFactory, tags the request with a prober-type header and times only the
 * wait for the response status line. The resolved IP, the timing and any IOException are returned
 * together in an immutable Result, so callers check fields instead of catching exceptions.
 */
package com.facebook.netlite.internal;

import android.os.SystemClock;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class HttpProbe {
  public static final String HTTP_HEADER_PROBER_TYPE = "FB-Sonar-Prober-Type";
  public static final String HTTP_HEADER_PROBER_BW = "bandwidth";
  public static final String HTTP_HEADER_PROBER_RTT = "rtt";

  /**
   * There are no instances; the probe is used only through the static send method.
   */
  private HttpProbe() {}

  /**
   * The method is non-final, so a subclass can override createURL to change how the probe URL
   * becomes a URL object.
   */
  public static class URLFactory {
    public URL createURL(String url) throws MalformedURLException {
      return new URL(url);
    }
  }

  /**
   * A null IP or an RTT of -1 shows which stage failed before the exception was recorded.
   */
  public static class Result {
    @Nullable private final String mIpAddress;
    private final long mRttMs;
    @Nullable private final IOException mException;

    public Result(
        @Nullable String ipAddress,
        long rttMs,
        @Nullable IOException exception) {
      mIpAddress = ipAddress;
      mRttMs = rttMs;
      mException = exception;
    }

    @Nullable
    public String getIpAddress() {
      return mIpAddress;
    }

    public long getRttMs() {
      return mRttMs;
    }

    @Nullable
    public IOException getException() {
      return mException;
    }
  }

  public static Result send(String hostname, @Nullable String spsid, URLFactory urlFactory) {
    String ipAddress = null;
    // The value stays -1 unless the response arrives. For example, a DNS failure yields a null IP,
    // -1 and an exception.
    long rttMs = -1;
    IOException exception = null;
    HttpURLConnection urlConnection = null;
    try {
      InetAddress inetAddress = InetAddress.getByName(hostname);
      ipAddress = inetAddress.getHostAddress();
      String spsidPath = (spsid == null || spsid.isEmpty()) ? "" : "/?_nc_spsid=" + spsid;
      URL url = urlFactory.createURL("https://" + hostname + spsidPath);
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setRequestProperty(HTTP_HEADER_PROBER_TYPE, HTTP_HEADER_PROBER_RTT);
      urlConnection.connect();
      // The clock starts after connect() returns, so connection setup time is left out of the RTT.
      long startTime = SystemClock.elapsedRealtime();
      // The status code is discarded, so any HTTP status counts as a completed probe.
      urlConnection.getResponseCode();
      rttMs = SystemClock.elapsedRealtime() - startTime;
    } catch (IOException e) {
      // If resolution succeeded, the IP is kept alongside the exception, which locates the failure
      // after DNS.
      exception = e;
    } finally {
      // Disconnect runs on success and failure alike, and only if a connection object was created.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    return new Result(ipAddress, rttMs, exception);
  }
}
