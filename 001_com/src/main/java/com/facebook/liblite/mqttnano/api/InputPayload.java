package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

import java.io.InputStream;

/**
 * Interface for objects describing stream-like data. The main difference from {@link InputStream}
 * is that it allows for the data to be decoded lazily or in chunks (as opposed to as a one-chunk
 * stream).
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface InputPayload {
  /**
   * The size of this payload in bytes. An "endless payload" can be represented by some negative
   * number.
   */
  int size();

  /** An input stream carrying the payload contained in this object. */
  InputStream inputStream();
}
