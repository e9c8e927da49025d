/*
 * Checks HttpProbe.send against a local mock server: a live server gives the loopback address, a
 * non-negative round-trip time, no exception and an "rtt" probe-type header, while after shutdown
 * the same port gives an exception and -1.
 */
package com.facebook.netlite.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpProbeTest {

  private static HttpProbe.URLFactory toPort(int port) {
    return new HttpProbe.URLFactory() {
      @Override
      public URL createURL(String url) throws MalformedURLException {
        return super.createURL(url.replace("https://localhost", "http://127.0.0.1:" + port));
      }
    };
  }

  @Test
  public void measuresRoundTripOrReportsFailure() throws Exception {
    MockWebServer server = new MockWebServer();
    server.enqueue(new MockResponse());
    server.start();
    int port = server.getPort();

    HttpProbe.Result ok = HttpProbe.send("localhost", "x", toPort(port));
    assertEquals("127.0.0.1", ok.getIpAddress());
    assertTrue(ok.getRttMs() >= 0);
    assertNull(ok.getException());
    assertEquals("rtt", server.takeRequest().getHeader(HttpProbe.HTTP_HEADER_PROBER_TYPE));
    server.shutdown();

    // The server was shut down just before, so nothing answers on this port now.
    HttpProbe.Result closed = HttpProbe.send("localhost", "x", toPort(port));
    assertNotNull(closed.getException());
    assertEquals(-1, closed.getRttMs());
  }
}
