/*
 * Wraps a byte array as an output payload whose size is the array length and whose write sends the
 * whole array in one call.
 */
package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.concurrent.Immutable;

@Nullsafe(Nullsafe.Mode.RUNTIME)
@Immutable
public class SimpleByteArrayOutputPayload implements OutputPayload {
  private final byte[] mBuf;

  /**
   * Keeps the given array itself, not a copy.
   */
  public SimpleByteArrayOutputPayload(byte[] buf) {
    mBuf = buf;
  }

  @Override
  public int size() {
    return mBuf.length;
  }

  @Override
  public void writeTo(OutputStream outputStream) throws IOException {
    outputStream.write(mBuf);
  }
}
