/*
 * Holds a request that Builder collects and then converts it to an OkHttp Request for sending. The
 * headers are frozen when build() runs, and the body is adapted so that OkHttp pulls its type,
 * length and bytes from the engine body when it writes. AppRequest builds one after its mutators
 * have run and sends the converted form.
 */
package com.facebook.crudolib.netengine;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A request as the engine sends it: method, url, headers and an optional body. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class HttpEngineRequest {
  public final String method;
  public final String url;
  public final Headers headers;
  @Nullable public final HttpEngineRequestBody body;

  /**
   * Copies the builder's values, so later builder calls don't alter this request; the headers
   * become immutable OkHttp Headers.
   */
  private HttpEngineRequest(Builder builder) {
    method = builder.mMethod;
    url = builder.mUrl;
    headers = builder.mHeaders.build();
    body = builder.mBody;
  }

  /** The OkHttp request that carries this one; the body is written when OkHttp sends it. */
  public Request toOkHttpRequest() {
    final HttpEngineRequestBody engineBody = body;
    RequestBody requestBody = null;
    if (engineBody != null) {
      // The content type is read once here rather than at each contentType() call OkHttp makes.
      final String contentType = engineBody.contentType();
      requestBody =
          new RequestBody() {
            @Override
            public @Nullable MediaType contentType() {
              // A null type leaves the body without a Content-Type, as
              // FixedRequestBody.createWithoutContentType gives, and MediaType.parse returns null
              // for a string it can't parse.
              return contentType == null ? null : MediaType.parse(contentType);
            }

            @Override
            public long contentLength() {
              return engineBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
              engineBody.writeTo(sink.outputStream());
            }
          };
    }
    return new Request.Builder().url(url).headers(headers).method(method, requestBody).build();
  }

  public static class Builder {
    private String mMethod = "GET";
    private String mUrl = "";
    private final Headers.Builder mHeaders = new Headers.Builder();
    @Nullable private HttpEngineRequestBody mBody;

    public Builder url(String url) {
      mUrl = url;
      return this;
    }

    /** Method names are sent upper case, so "post" goes out as POST. */
    public Builder method(String method, @Nullable HttpEngineRequestBody body) {
      mMethod = method.toUpperCase(Locale.US);
      mBody = body;
      return this;
    }

    public Builder addHeader(String name, String value) {
      mHeaders.add(name, value);
      return this;
    }

    public HttpEngineRequest build() {
      return new HttpEngineRequest(this);
    }
  }
}
