/*
 * Drives MobileConfigManager against a MockWebServer. createManager writes the endpoint into the
 * manager's shared preferences, then builds a manager with fixed credentials and device id, an
 * error callback that collects into mFailures, a single-thread executor and three stores, the
 * second being mUser. The first test serves one value, checks that it lands in mUser and that the
 * request form carries the device id. It then builds a second manager over a fresh store and
 * expects the value back without a refresh. The second test points at a shut-down server and
 * expects the default to stay and an IOException to be reported.
 */
package com.facebook.mobileconfig.initlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.facebook.mobileconfig.MobileConfigParams1;
import com.facebook.mobileconfig.impl.MobileConfigInternalApi;
import com.facebook.mobileconfig.specifier.UniverseType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileConfigManagerTest {
  private static final long SPECIFIER = MobileConfigParams1.analytics_core_stream_retry_backoff_interval;

  /**
   * Filled by the error callback; the success test expects it to stay empty.
   */
  private final List<Exception> mFailures = new ArrayList<>();
  /**
   * The user store the manager writes into; the tests read SPECIFIER from it directly.
   */
  private final MobileConfigInternalApi mUser = new MobileConfigInternalApi(2);

  private MobileConfigManager createManager(String endpoint) {
    Application application = RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the endpoint is in place before the manager is constructed.
    application
        .getSharedPreferences(MobileConfigManager.SETTINGS_NAME, Context.MODE_PRIVATE)
        .edit()
        .putString(MobileConfigManager.ENDPOINT_SETTING, endpoint)
        .commit();
    return new MobileConfigManager(
        application,
        new MobileConfigCredentials() {
          @Override
          public String getUserId() {
            return "7";
          }

          @Override
          public String getAccessToken() {
            return "token";
          }
        },
        () -> "device",
        (clazz, exception) -> mFailures.add(exception),
        Executors.newSingleThreadExecutor(),
        new PackageInfo(),
        UniverseType.Facebook,
        new MobileConfigInternalApi(1),
        mUser,
        new MobileConfigInternalApi(4),
        Collections.emptyList());
  }

  @Test
  public void refreshStoresTheServedValueAndKeepsItAcrossARestart() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // Serves 42 for config 1502, param 119, which is the key SPECIFIER reads.
      server.enqueue(new MockResponse().setBody("{\"configs\":{\"1502\":{\"119\":42}}}"));
      server.enqueue(new MockResponse().setBody("{\"configs\":{}}"));
      server.start();

      assertEquals(1000, mUser.getLong(SPECIFIER));
      // get() blocks until the asynchronous refresh finishes, so the assertions below see its
      // result.
      createManager(server.url("/mobileconfig").toString()).refreshSessionConfigsAsync().get();

      assertEquals(42, mUser.getLong(SPECIFIER));
      // takeRequest returns the first recorded request, whose form body must carry unit_type=2 and
      // the supplier's device id.
      String form = server.takeRequest().getBody().readUtf8();
      assertTrue(form, form.contains("unit_type=2") && form.contains("device_id=device"));
      assertTrue(mFailures.isEmpty());
    }
    // A fresh store, no refresh call and a null access token: the 42 read below can only come from
    // what the first manager persisted.
    MobileConfigInternalApi restarted = new MobileConfigInternalApi(2);
    new MobileConfigManager(
        RuntimeEnvironment.getApplication(),
        new MobileConfigCredentials() {
          @Override
          public String getUserId() {
            return "7";
          }

          @Override
          public String getAccessToken() {
            return null;
          }
        },
        () -> "device",
        (clazz, exception) -> mFailures.add(exception),
        Executors.newSingleThreadExecutor(),
        new PackageInfo(),
        UniverseType.Facebook,
        new MobileConfigInternalApi(1),
        restarted,
        new MobileConfigInternalApi(4),
        Collections.emptyList());
    assertEquals(42, restarted.getLong(SPECIFIER));
  }

  @Test
  public void serverDownKeepsTheDefaultAndReportsTheFailure() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start();
    String endpoint = server.url("/mobileconfig").toString();
    // The URL is captured while the server runs, then the server is shut down, so the refresh
    // cannot connect.
    server.shutdown();

    createManager(endpoint).refreshSessionConfigsAsync().get();

    assertEquals(1000, mUser.getLong(SPECIFIER));
    // The failure reaches the callback as an IOException, and the store keeps its default of 1000.
    assertTrue(mFailures.get(0) instanceof IOException);
  }
}
