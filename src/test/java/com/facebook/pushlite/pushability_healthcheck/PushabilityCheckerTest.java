package com.facebook.pushlite.pushability_healthcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.anna.app.push.pushlight.AnnaPushLiteConfigProvider;
import com.facebook.crudolib.netfb.FbRequestFactoryTest;
import com.facebook.graphql.executor.CrudoNetGraphQLQueryExecutor;
import com.facebook.pushlite.foa_token_registration.FoATokenRegistrationTriggerer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushabilityCheckerTest {

  @Test
  public void tokenNotFoundTriggersRegistrationAndChecksWaitForTheDelay() throws Exception {
    MockWebServer server = new MockWebServer();
    server.enqueue(
        new MockResponse()
            .setBody(
                "{\"data\":{\"xfb_init_push_healthcheck\":"
                    + "{\"status\":\"TokenNotFound\",\"push_delivery_results\":[]}}}"));
    server.start();
    CountDownLatch forced = new CountDownLatch(1);
    FoATokenRegistrationTriggerer triggerer =
        new FoATokenRegistrationTriggerer() {
          @Override
          public void forceRegisterFcmToken(String reason) {
            forced.countDown();
          }

          @Override
          public void registerFcmSdkPushToken(String reason) {}

          @Override
          public void registerFbnsSdkPushToken(String reason) {}
        };
    Application app = RuntimeEnvironment.getApplication();
    PushabilityChecker checker =
        new PushabilityChecker(
            new CrudoNetGraphQLQueryExecutor(FbRequestFactoryTest.localFactory(server, null)),
            "device",
            app,
            new AnnaPushLiteConfigProvider(),
            false,
            triggerer);

    checker.initiatePushHealthCheck("FCM", "path");
    assertTrue(forced.await(10, TimeUnit.SECONDS));
    assertEquals("/graphql", server.takeRequest().getPath());
    checker.initiatePushHealthCheck("FCM", "path");
    assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    server.shutdown();
  }
}
