package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Interface for objects describing stream-like data. The main difference from {@link
 * java.io.InputStream} is that it allows for the data to be generated lazily or in chunks (as
 * opposed to as a one-chunk stream).
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface OutputPayload {
  /**
   * The size of this payload in bytes. An "endless payload" can be represented by some negative
   * number.
   */
  int size();

  /** Write this payload to the given stream. */
  void writeTo(OutputStream outputStream) throws IOException;
}
