package com.facebook.netlite.sonarprober;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonarProberTest {
  private final MockWebServer mServer = new MockWebServer();
  private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
  private final List<ProbeResult> mResults = Collections.synchronizedList(new ArrayList<>());
  private final ProbeSession.Callbacks mCallbacks =
      new ProbeSession.Callbacks() {
        @Override
        public void onError(Throwable e) {
          throw new AssertionError(e);
        }

        @Override
        public void onProbeResult(ProbeResult res, int sessionId, int probeKey, String testName) {
          mResults.add(res);
        }
      };
  private ProbeSession.URLFactory mLocal;
  private String mEndpoint;

  @Before
  public void setUp() throws Exception {
    mServer.start();
    mEndpoint = "http://127.0.0.1:" + mServer.getPort() + "/sonar";
    mLocal =
        new ProbeSession.URLFactory() {
          @Override
          public URL createURL(String url) throws MalformedURLException {
            return super.createURL(
                url.replaceFirst("^https://[^/?]*", "http://127.0.0.1:" + mServer.getPort()));
          }
        };
  }

  @After
  public void tearDown() throws Exception {
    mExecutor.shutdown();
    mServer.shutdown();
  }

  private SonarProber.Builder builderWithRequiredSettings() {
    return new SonarProber.Builder()
        .executorService(mExecutor)
        .callbacks(mCallbacks)
        .sonarProberEndpoint(mEndpoint)
        .connectivityTestHostV4("localhost")
        .connectivityTestHostV6("localhost");
  }

  @Test
  public void latencySessionReportsTtfbOfEndpointAndConnectivityHosts() throws Exception {
    for (int i = 0; i < 3; i++) {
      mServer.enqueue(new MockResponse());
    }
    ProbeConfiguration latency =
        new ProbeConfiguration(mEndpoint, "p=1", true, "localhost", "localhost");
    SonarProber prober =
        new SonarProber(latency, null, null, mExecutor, mCallbacks, new Random(), mLocal);

    assertTrue(prober.startSessionIfSampled(new ProbeSamplingRate(1, 0)).get());
    assertFalse(prober.startSessionIfSampled(new ProbeSamplingRate(0, 0)).get());

    assertEquals(3, mResults.size());
    for (ProbeResult result : mResults) {
      assertEquals(ProbeResult.Type.TTFB_MS, result.getType());
      assertFalse(result.hasError());
      assertTrue(result.getValue() >= 0);
    }
    assertTrue(mServer.takeRequest().getPath().startsWith("/sonar?p=1&_nc_spsid="));
  }

  @Test
  public void downloadSessionReportsBandwidth() throws Exception {
    mServer.enqueue(new MockResponse().setBody(new Buffer().write(new byte[65536])));
    DownloadBandwidthProbeConfiguration download =
        new DownloadBandwidthProbeConfiguration(
            mEndpoint, "", false, "", "", 5, "/down", false, -1, -1);

    ProbeSessionFactory.createDownloadBandwidthSessionIfSampled(
            1, download, mExecutor, mCallbacks, new Random(), mLocal)
        .startAsync()
        .get();

    ProbeResult result = mResults.get(0);
    assertEquals(ProbeResult.Type.BANDWIDTH_BPS, result.getType());
    assertEquals(ProbeResult.MeasurementDirection.SERVER_TO_CLIENT, result.getDirection());
    assertTrue(result.getValue() > 0);
    assertEquals("/sonar/down", mServer.takeRequest().getRequestUrl().encodedPath());
  }

  @Test
  public void uploadSessionSendsConfiguredBytes() throws Exception {
    mServer.enqueue(new MockResponse());
    UploadBandwidthProbeConfiguration upload =
        new UploadBandwidthProbeConfiguration(mEndpoint, "", false, "", "", 5, "/up", 1000);

    assertTrue(
        ProbeSessionFactory.createUploadBandwidthSessionIfSampled(
                1, upload, mExecutor, mCallbacks, new Random(), mLocal)
            .startAsync()
            .get());

    assertEquals(1000, mServer.takeRequest().getBodySize());
    assertEquals(
        ProbeResult.MeasurementDirection.CLIENT_TO_SERVER, mResults.get(0).getDirection());
    assertTrue(mResults.get(0).getValue() > 0);
  }

  @Test
  public void bandwidthSessionSkipsPeakHoursWhenNotAllowed() throws Exception {
    DownloadBandwidthProbeConfiguration download =
        new DownloadBandwidthProbeConfiguration(
            mEndpoint, "", false, "", "", 5, "/down", false, 0, 23);

    assertFalse(
        ProbeSessionFactory.createDownloadBandwidthSessionIfSampled(
                1, download, mExecutor, mCallbacks, new Random(), mLocal)
            .startAsync()
            .get());
    assertNull(
        ProbeSessionFactory.createDownloadBandwidthSessionIfSampled(
            0, download, mExecutor, mCallbacks, new Random(), mLocal));
    assertEquals(0, mServer.getRequestCount());
  }

  @Test
  public void proberBuiltWithoutARandomStillSamples() throws Exception {
    SonarProber prober = builderWithRequiredSettings().build();

    assertFalse(prober.startSessionIfSampled(new ProbeSamplingRate(0, 0)).get());
  }

  @Test
  public void peakHoursWrappingMidnightAreRejected() {
    try {
      builderWithRequiredSettings()
          .bandwidthPeakHoursStart(22)
          .bandwidthPeakHoursEnd(6)
          .build();
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
