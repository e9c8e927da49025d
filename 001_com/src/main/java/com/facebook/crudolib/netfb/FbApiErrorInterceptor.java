package com.facebook.crudolib.netfb;

import com.facebook.crudolib.net.AppRequest;
import com.facebook.crudolib.net.ResponseInterceptor;
import com.facebook.crudolib.netengine.HttpEngineResponse;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

/**
 * Turns responses with status 400 or above into exceptions; responses below 400 pass through
 * untouched.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
class FbApiErrorInterceptor implements ResponseInterceptor {

  private static final String TAG = "FbApiErrorInterceptor";

  @Nullable private final FbApiExceptionListener mFbApiExceptionListener;

  public FbApiErrorInterceptor(@Nullable final FbApiExceptionListener fbApiExceptionListener) {
    mFbApiExceptionListener = fbApiExceptionListener;
  }

  /**
   * Checks the HTTP status of the response and throws if it signals an error.
   *
   * @param request the request the response belongs to
   * @param httpResponse the response to check
   * @throws IOException an {@link FbApiException} for a parsed 4XX API error, otherwise an
   *     {@link HttpResponseException} for any status of 400 or above
   */
  @Override
  public void onResponse(final AppRequest request, final HttpEngineResponse httpResponse)
      throws IOException {
    final int code = httpResponse.code();
    if (code >= 400) {
      // The body is read fully and closed before any throw; only error responses are consumed
      // here.
      final String json = streamToString(httpResponse.body());
      // Only 4XX bodies are checked for a structured API error; 5XX always becomes an
      // HttpResponseException.
      if (code >= 400 && code < 500) {
        try {
          // See if the response contains an error we care about
          FbApiErrorParser.parseAndThrowIfApiError(json);
        } catch (FbApiException e) {
          // The listener is told before the rethrow; without a listener the exception is only
          // rethrown.
          if (mFbApiExceptionListener != null) {
            mFbApiExceptionListener.onException(e);
          }
          throw e;
        } catch (final InvalidJsonException e) {
          // Unparseable 4XX JSON is logged, then falls through to the generic exception below.
          BLog.wtf(TAG, "Unable to parse 4XX error", e);
        }
      }
      // Reached for 5XX, for 4XX with no recognized API error, and for unparseable 4XX bodies.
      StringBuilder errorMsg = new StringBuilder();
      errorMsg.append(httpResponse.message());
      if (json != null) {
        errorMsg.append('\n').append(json);
      }
      throw new HttpResponseException(code, errorMsg.toString());
    }
  }

  /**
   * Returns the contents of the {@code inputStream} as a String decoded with the platform's
   * default charset. The stream is closed afterwards.
   *
   * @param inputStream {@link java.io.InputStream InputStream} to be read
   * @return a {@link String} with the content of the InputStream
   * @throws IOException if there is some error reading the input
   */
  private static String streamToString(final InputStream inputStream) throws IOException {
    try {
      final ByteArrayOutputStream output = new ByteArrayOutputStream();
      try {
        copy(inputStream, output);
      } finally {
        output.close();
      }
      return output.toString();
    } finally {
      // Closes the input even when copying or closing the buffer throws.
      inputStream.close();
    }
  }

  /**
   * Copies the data available in the {@code input} {@link java.io.InputStream InputStream} to the
   * {@code output} {@link java.io.OutputStream OutputStream}.
   *
   * @param input has the data to be copied
   * @param output is the place where the data is going to be copied to
   * @throws IOException when read or write errors cause the process stop.
   */
  private static void copy(final InputStream input, final OutputStream output) throws IOException {
    final byte[] buffer = new byte[1024];
    int amountRead = -1;
    // read returns -1 only at end of stream; a zero count simply loops again.
    while ((amountRead = input.read(buffer)) != -1) {
      output.write(buffer, 0, amountRead);
    }
  }
}
