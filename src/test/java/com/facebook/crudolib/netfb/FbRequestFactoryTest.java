/*
 * Sends requests built by FbRequestFactory to a local MockWebServer, started before and shut down
 * after each test, and checks the wire format and error handling. A POST must be form-encoded and
 * carry an OAuth header from the token supplier. An API error body on a 400 must become an
 * FbApiException that also reaches the listener, and a 503 must become an HttpResponseException.
 */
package com.facebook.crudolib.netfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.facebook.crudolib.net.BlockingAppRequestCallback;
import com.facebook.crudolib.net.SimpleStringResponseHandler;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FbRequestFactoryTest {
  private final MockWebServer mServer = new MockWebServer();
  /**
   * Collects every FbApiException the factory's listener reports, so a test can compare it with
   * the one thrown.
   */
  private final List<FbApiException> mHeard = new ArrayList<>();
  private FbRequestFactory mFactory;

  /** A factory whose every tier is the local server, with the token "tok". */
  public static FbRequestFactory localFactory(
      MockWebServer server, @Nullable FbApiExceptionListener listener) {
    // Every tier resolves to the server's loopback port over plain http; the authority is computed
    // per call, after setUp has started the server.
    EndpointSelector local =
        new EndpointSelector() {
          @Override
          public String scheme() {
            return "http";
          }

          @Override
          public String facebookAuthority(String endpoint) {
            return "127.0.0.1:" + server.getPort();
          }
        };
    return new FbRequestFactory(new OkHttpClient(), local, () -> "tok", listener);
  }

  @Before
  public void setUp() throws Exception {
    mServer.start();
    mFactory = localFactory(mServer, mHeard::add);
  }

  @After
  public void tearDown() throws Exception {
    mServer.shutdown();
  }

  private String post() throws Exception {
    // Blocks the test thread until the enqueued request finishes, then returns the body decoded as
    // UTF-8 or throws the request's failure, as the error test relies on.
    BlockingAppRequestCallback<String> cb =
        new BlockingAppRequestCallback<>(new SimpleStringResponseHandler("UTF-8"));
    mFactory
        .newBaseRequest("t")
        .method("post")
        .tier("graph")
        .uriPath("me/register_push_tokens")
        .param("a", "1")
        .callback(cb)
        .enqueue();
    return cb.waitForResponse();
  }

  @Test
  public void postsFormWithOAuthHeader() throws Exception {
    mServer.enqueue(new MockResponse().setBody("{\"success\":true}"));

    assertEquals("{\"success\":true}", post());
    RecordedRequest request = mServer.takeRequest();
    assertEquals("POST /me/register_push_tokens HTTP/1.1", request.getRequestLine());
    // The single param is sent form-encoded in the body.
    assertEquals("a=1", request.getBody().readUtf8());
    assertEquals("OAuth tok", request.getHeader("Authorization"));
  }

  @Test
  public void errorStatusesRaiseExceptions() throws Exception {
    mServer.enqueue(
        new MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"bad\",\"code\":190}}"));
    // Responses are served in order: the first post gets the 400 API error, the second the 503
    // with a non-JSON body.
    mServer.enqueue(new MockResponse().setResponseCode(503).setBody("down"));

    try {
      post();
      fail();
    } catch (FbApiException e) {
      assertEquals(190, e.getApiErrorCode());
      // The listener received the same exception object that was thrown.
      assertSame(e, mHeard.get(0));
    }
    try {
      post();
      fail();
    } catch (HttpResponseException e) {
      assertEquals(503, e.getStatusCode());
    }
  }
}
