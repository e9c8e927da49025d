package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineRequest;
import com.facebook.crudolib.netengine.HttpEngineResponse;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * One named request: the mutators shape it when it is enqueued, OkHttp sends it, and each response
 * passes the interceptors before it reaches the callback. A body that is {@link Releasable} is
 * released once the request ends.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AppRequest {

  /** Receives the response, or the failure, of a request. */
  public interface Callback {
    void onResponse(AppRequest request, HttpEngineResponse response) throws IOException;

    void onFailure(AppRequest request, IOException e);
  }

  public final String name;
  private final OkHttpClient mClient;
  private final HttpEngineRequest.Builder mRequestBuilder;
  private final List<RequestMutator> mMutators;
  private final List<ResponseInterceptor> mInterceptors;
  private final Callback mCallback;

  public AppRequest(
      String name,
      OkHttpClient client,
      HttpEngineRequest.Builder requestBuilder,
      List<RequestMutator> mutators,
      List<ResponseInterceptor> interceptors,
      Callback callback) {
    this.name = name;
    mClient = client;
    mRequestBuilder = requestBuilder;
    mMutators = mutators;
    mInterceptors = interceptors;
    mCallback = callback;
  }

  /** Sends the request on OkHttp's threads; the callback runs on one of them. */
  public void enqueue() {
    for (RequestMutator mutator : mMutators) {
      mutator.mutateRequest(mRequestBuilder);
    }
    final HttpEngineRequest request = mRequestBuilder.build();
    mClient
        .newCall(request.toOkHttpRequest())
        .enqueue(
            new okhttp3.Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                release(request);
                mCallback.onFailure(AppRequest.this, e);
              }

              @Override
              public void onResponse(Call call, Response response) {
                HttpEngineResponse httpResponse = new HttpEngineResponse(response);
                try {
                  for (ResponseInterceptor interceptor : mInterceptors) {
                    interceptor.onResponse(AppRequest.this, httpResponse);
                  }
                  mCallback.onResponse(AppRequest.this, httpResponse);
                } catch (IOException e) {
                  mCallback.onFailure(AppRequest.this, e);
                } finally {
                  httpResponse.close();
                  release(request);
                }
              }
            });
  }

  private static void release(HttpEngineRequest request) {
    if (request.body instanceof Releasable) {
      ((Releasable) request.body).release();
    }
  }
}
