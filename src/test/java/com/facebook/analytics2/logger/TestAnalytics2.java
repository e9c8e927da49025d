/*
 * Builds a logger with fixed app, device and session inputs, and lets each test choose the
 * sampling policy and whether the app counts as backgrounded. startServer points the uploader's
 * endpoint system property at a mock server and stopServer sets it back, so a test that starts a
 * server must call stopServer afterwards. readBatches parses each file in the batch directory
 * whose name starts with "batch-" as one JSON object, in name order. The pending batch is not
 * among these files.
 */
package com.facebook.analytics2.logger;

import android.content.Context;

import com.facebook.analytics2.uploader.okhttp3.OkHttp3AnalyticsUploader;
import com.facebook.anna.analytics.logger.SessionManagerImpl;
import com.facebook.pigeon.common.protocol.AppInfoProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Builds an Analytics2Logger as the app module does, with a test uploader, and reads batches. */
public class TestAnalytics2 {

  /** Sends with a plain client, the user agent "test-agent" and the token "test-token". */
  public static class TestUploader extends OkHttp3AnalyticsUploader {
    public TestUploader(Context context) {
      super(context);
    }

    @Override
    public OkHttpClient getClient() {
      // Returns a new client with default settings on every call.
      return new OkHttpClient();
    }

    @Override
    public String getUserAgent() {
      return "test-agent";
    }

    @Override
    public String getAccessToken() {
      return "test-token";
    }
  }

  /**
   * The provider lambda captures backgrounded, so the logger keeps that value for as long as it
   * lives.
   */
  public static Analytics2Logger build(SamplingPolicy samplingPolicy, boolean backgrounded) {
    return new Analytics2Logger.Builder(RuntimeEnvironment.getApplication())
        .samplingPolicy(samplingPolicy)
        .appInfoProvider(
            new AppInfoProvider() {
              @Override
              public String getAppId() {
                return "app";
              }

              @Override
              public String getAppVersion() {
                return "1.0";
              }

              @Override
              public int getAppVersionCode() {
                return 1;
              }
            })
        .deviceIdProvider(() -> "device")
        .uploader(TestUploader.class)
        .sessionManager(new SessionManagerImpl())
        .appBackgroundedProvider(() -> backgrounded)
        .build();
  }

  /** Starts the server and points the analytics endpoint setting at it. */
  public static void startServer(MockWebServer server) throws Exception {
    server.start();
    System.setProperty(OkHttp3AnalyticsUploader.ENDPOINT_PROPERTY, server.url("/logging").toString());
  }

  public static void stopServer(MockWebServer server) throws Exception {
    server.shutdown();
    // Resets the endpoint to a fixed local address so that later loggers don't post to the server
    // that was just shut down.
    System.setProperty(OkHttp3AnalyticsUploader.ENDPOINT_PROPERTY, "http://127.0.0.1:9/logging_client_events");
  }

  /** The closed batches in app storage, oldest first. */
  public static List<JSONObject> readBatches() throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), Analytics2Logger.BATCH_DIR);
    // The batch- prefix leaves out every other file in the directory, including the pending batch.
    File[] files = dir.listFiles((d, name) -> name.startsWith("batch-"));
    List<JSONObject> batches = new ArrayList<>();
    // listFiles returns null when the directory does not exist or can't be listed, and that case
    // yields an empty list.
    if (files != null) {
      Arrays.sort(files);
      for (File file : files) {
        batches.add(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
      }
    }
    return batches;
  }
}
