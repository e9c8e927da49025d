/*
 * Tests the push token lifecycle and the handling of an incoming push against a MockWebServer.
 * Setup points AnnaPushManager at the server through a system property and installs a Play
 * Services package so the FCM token path can run. The first test registers a token through the
 * refresh job and replaces it when FCM reports a new one. It then deletes the token after one
 * failing and one succeeding request. The second test delivers a push and checks its
 * acknowledgement and notification, then checks that a repeat within the delay sends no second
 * ack.
 */
package com.facebook.anna.app.push.pushlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;

import com.facebook.R;
import com.facebook.common.jobscheduler.compat.JobFinishedNotifier;
import com.facebook.pushlite.PushTokenRefresherJobLogic;
import com.facebook.pushlite.tokenprovider.fcm.PushLiteFcmListenerService;
import com.facebook.pushlite.tokenprovider.fcm.PushLiteFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.meta.common.appcontext.AppContext;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnaPushManagerTest {
  private final MockWebServer mServer = new MockWebServer();
  private Application mApp;

  @Before
  public void setUp() throws Exception {
    mServer.start();
    mApp = RuntimeEnvironment.getApplication();
    AppContext.set(mApp);
    // tearDown resets this property to another local address, so nothing is sent to this server
    // after it shuts down.
    System.setProperty(AnnaPushManager.ENDPOINT_PROPERTY, "http://127.0.0.1:" + mServer.getPort());
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    // A package named com.google.android.gms makes Play Services appear installed to the package
    // manager.
    shadowOf(mApp.getPackageManager()).installPackage(playServices);
  }

  @After
  public void tearDown() throws Exception {
    // The FCM token is cleared so the next test starts without one.
    FirebaseInstanceId.getInstance().setToken(null);
    System.setProperty(AnnaPushManager.ENDPOINT_PROPERTY, "http://127.0.0.1:9");
    mServer.shutdown();
  }

  private static void runRefreshJob() throws InterruptedException {
    // The job reports completion through the notifier; the latch waits up to ten seconds for it
    // and fails the test if it never comes.
    CountDownLatch done = new CountDownLatch(1);
    PushTokenRefresherJobLogic.get()
        .onStartJob(
            R.id.jobscheduler_pushlist_refresh_token_job,
            null,
            new JobFinishedNotifier() {
              @Override
              public void onJobFinished(boolean needsReschedule) {
                done.countDown();
              }
            });
    assertTrue(done.await(10, TimeUnit.SECONDS));
  }

  private static String body(RecordedRequest request) throws Exception {
    // Bodies are URL-encoded form data; decoding them lets the JSON inside be matched as plain
    // text.
    return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
  }

  @Test
  public void registersRefreshesAndUnregistersTheFcmToken() throws Exception {
    FirebaseInstanceId.getInstance().setToken("tokA");
    mServer.enqueue(new MockResponse().setBody("{\"success\":true}"));

    // True here means a token needs sending; the refresh job then posts it.
    assertTrue(AnnaPushManager.get().getPushTokenManager().checkAndUpdateAllTokens());
    runRefreshJob();
    RecordedRequest register = mServer.takeRequest();
    assertEquals("/me/register_push_tokens", register.getPath());
    assertTrue(body(register).contains("\"token\":\"tokA\""));
    assertEquals("tokA", AnnaPushManager.getPushToken(mApp));
    // Once tokA is registered, a second check finds nothing to update.
    assertFalse(AnnaPushManager.get().getPushTokenManager().checkAndUpdateAllTokens());

    FirebaseInstanceId.getInstance().setToken("tokB");
    mServer.enqueue(new MockResponse().setBody("{\"success\":true}"));
    // onNewToken on the messaging service is where FCM reports a rotated token.
    Robolectric.buildService(PushLiteFirebaseMessagingService.class).create().get().onNewToken("tokB");
    runRefreshJob();
    assertTrue(body(mServer.takeRequest()).contains("\"token\":\"tokB\""));
    assertEquals("tokB", AnnaPushManager.getPushToken(mApp));

    // The first delete meets a 500 and tokB stays stored, so a failed unregister leaves the token
    // in place.
    mServer.enqueue(new MockResponse().setResponseCode(500));
    AnnaPushManager.deletePushToken();
    assertEquals("tokB", AnnaPushManager.getPushToken(mApp));
    mServer.enqueue(new MockResponse().setBody("true"));
    AnnaPushManager.deletePushToken();
    // The first takeRequest removes the failed request from the queue, leaving the second delete's
    // request to check.
    mServer.takeRequest();
    RecordedRequest unregister = mServer.takeRequest();
    assertEquals("/me/unregister_push_tokens", unregister.getPath());
    assertEquals("token=tokB", body(unregister));
    // The stored token is gone only after the unregister succeeds.
    assertNull(AnnaPushManager.getPushToken(mApp));
  }

  @Test
  public void receivedPushIsAckedOncePerDelayAndShown() throws Exception {
    // The reply marks the ack token's status as ok.
    mServer.enqueue(new MockResponse().setBody("{\"data\":{\"xfb_ack_token\":{\"status\":\"ok\"}}}"));
    Map<String, String> data = new HashMap<>();
    data.put("title", "T");
    data.put("message", "M");
    data.put("token_fb_id", "42");
    data.put("push_use_case_identifier", "52");
    PushLiteFcmListenerService service =
        Robolectric.buildService(PushLiteFcmListenerService.class).create().get();

    service.onMessageReceived(new RemoteMessage(data));
    RecordedRequest ack = mServer.takeRequest();
    assertEquals("/graphql", ack.getPath());
    assertTrue(body(ack).contains("\"token_fbid\":\"42\""));
    Notification shown =
        shadowOf(mApp.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("T", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("M", shown.extras.getString(Notification.EXTRA_TEXT));

    // The ack record for token id 42 can land later, so the test polls up to 100 times at 50 ms,
    // five seconds in all, before resending.
    for (int i = 0; i < 100 && !mApp.getSharedPreferences("token_ack_prefs", 0).contains("42"); i++) {
      Thread.sleep(50);
    }
    // The repeat omits push_use_case_identifier; with 42 already acked, no request may reach the
    // server within 500 ms.
    data.remove("push_use_case_identifier");
    service.onMessageReceived(new RemoteMessage(data));
    assertNull(mServer.takeRequest(500, TimeUnit.MILLISECONDS));
  }
}
