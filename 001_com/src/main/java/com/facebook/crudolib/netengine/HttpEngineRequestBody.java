package com.facebook.crudolib.netengine;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nullable;

/** The body of a request, written straight to the connection's stream. */
public interface HttpEngineRequestBody {
  /** The Content-Type header, or null for none. */
  @Nullable
  String contentType();

  /** The body's length in bytes, or -1 when it is unknown before writing. */
  long contentLength();

  void writeTo(OutputStream out) throws IOException;
}
