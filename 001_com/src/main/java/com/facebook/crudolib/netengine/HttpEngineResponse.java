package com.facebook.crudolib.netengine;

import com.facebook.infer.annotation.Nullsafe;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** The status, headers and body stream of a response that the engine received. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class HttpEngineResponse implements Closeable {
  private final Response mResponse;

  public HttpEngineResponse(Response response) {
    mResponse = response;
  }

  public int code() {
    return mResponse.code();
  }

  public String message() {
    return mResponse.message();
  }

  @Nullable
  public String header(String name) {
    return mResponse.header(name);
  }

  /** The body's stream, read once; an empty stream when the response has no body. */
  public InputStream body() {
    ResponseBody body = mResponse.body();
    return body != null ? body.byteStream() : new ByteArrayInputStream(new byte[0]);
  }

  @Override
  public void close() {
    mResponse.close();
  }
}
