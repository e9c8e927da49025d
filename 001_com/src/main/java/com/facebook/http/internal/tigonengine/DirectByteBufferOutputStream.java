package com.facebook.http.internal.tigonengine;

import com.facebook.infer.annotation.Nullsafe;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/** Collects written bytes in a direct ByteBuffer, which native code reads without a copy. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DirectByteBufferOutputStream extends OutputStream {
  private static final int DEFAULT_CAPACITY = 1024;

  private ByteBuffer mBuffer;

  /** Grows as it is written to. */
  public DirectByteBufferOutputStream() {
    this(DEFAULT_CAPACITY);
  }

  public DirectByteBufferOutputStream(int capacity) {
    mBuffer = ByteBuffer.allocateDirect(capacity);
  }

  private void ensureRemaining(int count) {
    if (mBuffer.remaining() >= count) {
      return;
    }
    int capacity = Math.max(mBuffer.capacity() * 2, mBuffer.position() + count);
    ByteBuffer grown = ByteBuffer.allocateDirect(capacity);
    mBuffer.flip();
    grown.put(mBuffer);
    mBuffer = grown;
  }

  @Override
  public void write(int b) {
    ensureRemaining(1);
    mBuffer.put((byte) b);
  }

  @Override
  public void write(byte[] bytes, int offset, int length) {
    ensureRemaining(length);
    mBuffer.put(bytes, offset, length);
  }

  /** The bytes written so far, from position 0. */
  public ByteBuffer getByteBuffer() {
    ByteBuffer written = mBuffer.duplicate();
    written.flip();
    return written;
  }
}
