/*
 * Checks how the injected request builder turns an Apache HttpPost, wrapped in an FbHttpRequest,
 * into a TigonRequest. Each test builds a POST and passes it through the build helper with a
 * caller context and a redirect limit. It then reads headers, redirector properties, request tags
 * and purpose from the result. redirectorValue reaches into the REDIRECTOR property group so a
 * test can tell an unset key, which reads as null, from a set one. The first test covers filled-in
 * defaults and disabled redirects; the second covers headers the caller already set and an
 * explicit redirect limit.
 */
package com.facebook.http.internal.tigonengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.facebook.auth.usersession.manager.FbUserSessionManager;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.http.iface.FbHttpRequest;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.Ultralight;
import com.facebook.tigon.iface.HttpPriority;
import com.facebook.tigon.iface.RequestPurpose;
import com.facebook.tigon.iface.TigonPropertyConstants;
import com.facebook.tigon.iface.TigonPropertyContainer;
import com.facebook.tigon.iface.TigonRequest;
import com.facebook.tigon.iface.TigonRequestLayers;
import com.facebook.ultralight.UL$id;
import com.google.common.collect.ImmutableMap;
import com.meta.common.appcontext.AppContext;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.ByteArrayEntity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TigonFbRequestBuilderTest {
  /**
   * Taken from the application scope in setUp, so every test uses the process-wide instance rather
   * than a fresh one.
   */
  private TigonFbRequestBuilder mBuilder;

  @Before
  public void setUp() {
    // The application context is set before the scope lookup below, the same order the other
    // injector tests keep.
    AppContext.set(RuntimeEnvironment.getApplication());
    mBuilder =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFbRequestBuilder_ULSEP_BINDING_ID);
  }

  /**
   * Wraps the post as a "graphql" request with the given caller context. The other arguments to
   * buildTigonRequest stay fixed: a session from a supplier that returns null, two zeros and
   * priority 3. Only the post, the caller context and maxRedirects vary between tests; passing -1
   * leaves the limit unset.
   */
  private TigonRequest build(HttpPost post, CallerContext callerContext, int maxRedirects) {
    FbHttpRequest<Void> fbHttpRequest =
        FbHttpRequest.<Void>newBuilder(post, "graphql").setCallerContext(callerContext).build();
    return mBuilder.buildTigonRequest(
        FbUserSessionManager.getOrCreateSessionForPropagation(() -> null),
        0,
        fbHttpRequest,
        0,
        maxRedirects,
        new HttpPriority(3, false));
  }

  /**
   * Returns the raw value stored under key in the request's REDIRECTOR group, or null when the
   * group has no entry for that key.
   */
  private static Object redirectorValue(TigonRequest request, TigonPropertyContainer.Key key) {
    TigonPropertyContainer.Value value =
        request
            .getPropertyGroupView(TigonPropertyConstants.REDIRECTOR)
            .getGroup()
            .propertiesInternal()
            .get(key.getValue());
    return value == null ? null : value.getValue();
  }

  @Test
  public void buildsAPostWithHostLengthUserAgentRedirectorAndTags() {
    HttpPost post = new HttpPost("https://graph.facebook.com/x");
    post.setEntity(new ByteArrayEntity(new byte[10]));
    // Turning redirects off in the post's params is what the builder reports as REDIRECT_DISABLED
    // being true.
    HttpClientParams.setRedirecting(post.getParams(), false);

    TigonRequest request =
        build(post, new CallerContext("Caller", "tag", ImmutableMap.of("fetch_purpose", "prefetch")), -1);

    assertEquals("POST", request.method());
    // The post has no Host header, so the builder derives it from the URI's host; the default
    // https port is not appended.
    assertEquals("graph.facebook.com", request.headers().get("Host"));
    // The value is the length of the 10-byte entity, written as a string.
    assertEquals("10", request.headers().get("Content-Length"));
    // The post has no User-Agent, so the builder falls back to the injected user agent string
    // binding.
    assertEquals(
        Ultralight.getEager(
            UL$id._UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_UserAgentString_ULSEP_BINDING_ID),
        request.headers().get("User-Agent"));
    assertEquals(true, redirectorValue(request, TigonPropertyConstants.Redirector.REDIRECT_DISABLED));
    // A maxRedirects of -1 leaves MAX_REDIRECTS absent, so the helper returns null.
    assertNull(redirectorValue(request, TigonPropertyConstants.Redirector.MAX_REDIRECTS));
    assertEquals(
        "prefetch",
        request.getLayerInformation(TigonRequestLayers.REQUEST_TAGS).getMap().get("fetch_purpose"));
    // The "prefetch" tag value maps to RequestPurpose.PREFETCH.
    assertEquals(RequestPurpose.PREFETCH, request.purpose());
  }

  @Test
  public void keepsTheCallersHostAndUserAgentAndSetsMaxRedirects() {
    // The explicit non-default port must appear in the derived Host value.
    HttpPost post = new HttpPost("http://example.com:8080/x");
    // A User-Agent already on the post takes precedence over the injected default.
    post.setHeader("User-Agent", "mine");
    post.setEntity(new ByteArrayEntity(new byte[3]));

    // There is no caller context and the limit is 5. Redirects are not turned off in the params,
    // so REDIRECT_DISABLED reads false and MAX_REDIRECTS holds 5.
    TigonRequest request = build(post, null, 5);

    assertEquals("example.com:8080", request.headers().get("Host"));
    assertEquals("mine", request.headers().get("User-Agent"));
    assertEquals(false, redirectorValue(request, TigonPropertyConstants.Redirector.REDIRECT_DISABLED));
    assertEquals(5, redirectorValue(request, TigonPropertyConstants.Redirector.MAX_REDIRECTS));
    // The tags layer is present even without a caller context, and the purpose falls back to
    // UNKNOWN.
    assertNotNull(request.getLayerInformation(TigonRequestLayers.REQUEST_TAGS));
    assertEquals(RequestPurpose.UNKNOWN, request.purpose());
  }
}
