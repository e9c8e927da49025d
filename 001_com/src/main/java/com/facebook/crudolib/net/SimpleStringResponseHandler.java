/*
 * Drains the response body stream into memory, then decodes all the bytes at once with the charset
 * named at construction.
 */
package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineResponse;
import com.facebook.infer.annotation.Nullsafe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the whole body as text in the given charset. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SimpleStringResponseHandler implements ResponseHandler<String> {
  private final String mCharset;

  public SimpleStringResponseHandler(String charset) {
    mCharset = charset;
  }

  @Override
  public String handleResponse(HttpEngineResponse response) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Try-with-resources closes the body stream even when a read throws.
    try (InputStream in = response.body()) {
      byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
    // Decoding only after the whole body is read keeps a multi-byte character intact when it is
    // split across two 1024-byte reads.
    return out.toString(mCharset);
  }
}
