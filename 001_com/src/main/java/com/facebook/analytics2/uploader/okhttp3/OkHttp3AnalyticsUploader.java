/*
 * Subclasses supply the HTTP client, the user agent and an optional token, and need a public
 * (Context) constructor for Analytics2Logger to build them. upload reads the batch file, builds a
 * form from it, the token and any extra params, sends it synchronously and reports the result
 * through the callback. It runs on the calling thread, in Analytics2Logger its executor thread, so
 * a slow request holds up the file work queued behind it.
 */
package com.facebook.analytics2.uploader.okhttp3;

import android.content.Context;

import com.facebook.analytics2.logger.Uploader;
import com.facebook.analytics2.uploader.UploadExtraParams;
import com.facebook.analytics2.uploader.UploadJob;
import com.facebook.analytics2.uploader.UploaderCallback;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * POSTs a batch, as the form field "message", with the access token and the user agent, to the
 * analytics endpoint: the system property {@link #ENDPOINT_PROPERTY}, else {@link
 * #DEFAULT_ENDPOINT}. A 2xx answer is a success.
 */
public abstract class OkHttp3AnalyticsUploader implements Uploader {
  public static final String ENDPOINT_PROPERTY = "anna.analytics.endpoint";
  public static final String DEFAULT_ENDPOINT = "https://graph.facebook.com/logging_client_events";

  protected final Context mContext;

  public OkHttp3AnalyticsUploader(Context context) {
    mContext = context;
  }

  public abstract OkHttpClient getClient();

  public abstract String getUserAgent();

  @Nullable
  public abstract String getAccessToken();

  @Override
  public void upload(
      UploadJob job, UploaderCallback callback, @Nullable UploadExtraParams uploadExtraParams) {
    try {
      // The whole batch JSON goes as one form-encoded field.
      FormBody.Builder form = new FormBody.Builder().add("message", job.readPayload());
      String accessToken = getAccessToken();
      // Without a token the field is left out rather than sent empty.
      if (accessToken != null) {
        form.add("access_token", accessToken);
      }
      if (uploadExtraParams != null) {
        // Added after message and access_token, so an extra with one of those keys is sent as a
        // second field rather than replacing it.
        for (Map.Entry<String, String> param : uploadExtraParams.params.entrySet()) {
          form.add(param.getKey(), param.getValue());
        }
      }
      Request request =
          new Request.Builder()
              .url(System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT))
              .header("User-Agent", getUserAgent())
              .post(form.build())
              .build();
      // try-with-resources closes the response; a 3xx answer that was not followed counts as a
      // failure.
      try (Response response = getClient().newCall(request).execute()) {
        if (response.isSuccessful()) {
          callback.onSuccess();
        } else {
          callback.onFailure(new IOException("Analytics upload failed: HTTP " + response.code()));
        }
      }
    } catch (IOException e) {
      // Covers both an unreadable batch file and a network error; either way Analytics2Logger
      // keeps the batch for a later try.
      callback.onFailure(e);
    }
  }
}
