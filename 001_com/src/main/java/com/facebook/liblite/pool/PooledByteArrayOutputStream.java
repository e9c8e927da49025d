/*
 * Provides reusable byte output buffers whose contents can be read back as an input stream or
 * passed on as an output payload. acquire takes a recycled instance from a static pool of up to
 * four, or makes a new one, and initState then gives it a fresh 1024-byte array from ByteArrayPool
 * and opens a leak guard. release returns that array to ByteArrayPool, clears the buffer state and
 * parks the instance for reuse. getInputStream marks the instance as having an open reader, and
 * release throws while that reader is unclosed or if the instance was already released.
 */
package com.facebook.liblite.pool;

import com.facebook.crudolib.appstrictmode.CloseGuard;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Cleanup;
import com.facebook.infer.annotation.Initializer;
import com.facebook.infer.annotation.NullsafeStrict;
import com.facebook.liblite.mqttnano.api.OutputPayload;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * An output stream whose written bytes can be read back through an input stream over its buffer.
 *
 * <p>Further, PBAOS "pools" byte array objects and reuse them to avoid memory allocations.
 */
@NullsafeStrict
public class PooledByteArrayOutputStream extends ByteArrayOutputStream implements OutputPayload {
  private static final String TAG = "PooledByteArrayOutputStream";

  private static final int WARNING_THRESHOLD_FOR_OBJECTS_LEAK = 10;
  private static final int POOL_SIZE = 4;

  /**
   * Counts instances acquired but not yet released; once it passes ten, each acquire logs a
   * warning.
   */
  @GuardedBy("PooledByteArrayOutputStream.class")
  private static int sObjectCount = 0;

  /**
   * The array taken from ByteArrayPool; null marks a released instance, and it stays the array
   * handed back even after buf grows into a larger one.
   */
  private byte[] mAcquiredBuf;
  /**
   * Set while a stream from getInputStream is unclosed, which makes release throw.
   */
  private boolean isInputStreamOpen;
  /**
   * Close guard is used to detect leaks. If this instance is garbage collected while being still in
   * use, an appropriate warning will be generated.
   */
  @Nullable private CloseGuard mCloseGuard;

  private static final ArrayList<PooledByteArrayOutputStream> sPool =
      new ArrayList<>(POOL_SIZE);

  /**
   * Starts with an empty buffer because initState installs the pooled array before any use.
   */
  private PooledByteArrayOutputStream() {
    super(0);
  }

  @Initializer
  private void initState() {
    mAcquiredBuf = ByteArrayPool.acquire();
    buf = mAcquiredBuf;
    mCloseGuard = CloseGuard.open(mCloseGuard, TAG + ".release");
  }

  public static synchronized PooledByteArrayOutputStream acquire() {
    sObjectCount++;
    if (sObjectCount > WARNING_THRESHOLD_FOR_OBJECTS_LEAK) {
      BLog.w(TAG, "Too many PooledByteArrayOutputStream allocated: %,d", sObjectCount);
    }

    ArrayList<PooledByteArrayOutputStream> pool = sPool;
    PooledByteArrayOutputStream poolObject;
    if (!pool.isEmpty()) {
      poolObject = pool.remove(pool.size() - 1);
    } else {
      poolObject = new PooledByteArrayOutputStream();
    }
    // Runs for pooled and new instances alike, so every acquire gets a fresh array and guard;
    // count was already zeroed on release.
    poolObject.initState();
    return poolObject;
  }

  public static synchronized void release(PooledByteArrayOutputStream obj) {
    checkNotReleased(obj);
    checkInputStreamNotOpen(obj);
    // Returns mAcquiredBuf rather than buf, so a grown buffer is left to the garbage collector and
    // ByteArrayPool only receives 1024-byte arrays.
    releasePbaos(obj, obj.mAcquiredBuf, obj.mCloseGuard);
  }

  @Cleanup
  private static synchronized void releasePbaos(
      PooledByteArrayOutputStream obj, byte[] buffer, @Nullable CloseGuard closeGuard) {
    sObjectCount--;
    ByteArrayPool.release(buffer);

    obj.mAcquiredBuf = null;
    obj.buf = null;
    obj.count = 0;
    obj.isInputStreamOpen = false;
    CloseGuard.close(closeGuard);

    ArrayList<PooledByteArrayOutputStream> pool = sPool;
    // Instances beyond four are not kept.
    if (pool.size() < POOL_SIZE) {
      pool.add(obj);
    }
  }

  public static InputStream getInputStream(PooledByteArrayOutputStream pbaos) {
    checkNotReleased(pbaos);
    checkInputStreamNotOpen(pbaos);
    pbaos.isInputStreamOpen = true;
    // Shares the array without copying, and the stream's end is fixed at the current count, e.g.
    // 10 bytes written gives a 10-byte stream.
    return new ByteArrayInputStream(pbaos.buf, 0, pbaos.count) {
      @Override
      public synchronized int read() {
        // After release the shared array may serve another owner, so each read first checks that
        // this instance still holds it.
        checkNotReleased(pbaos);
        return super.read();
      }

      @Override
      public synchronized int read(byte[] buffer, int offset, int length) {
        checkNotReleased(pbaos);
        return super.read(buffer, offset, length);
      }

      @Override
      public synchronized int available() {
        checkNotReleased(pbaos);
        return super.available();
      }

      @Override
      public void close() throws IOException {
        super.close();
        // Clearing the flag is what lets release proceed.
        pbaos.isInputStreamOpen = false;
      }
    };
  }

  private static void checkNotReleased(PooledByteArrayOutputStream obj) {
    if (obj.mAcquiredBuf == null) {
      throw new IllegalStateException(
          "Cannot released an already release PooledByteArrayOutputStream");
    }
  }

  private static void checkInputStreamNotOpen(PooledByteArrayOutputStream obj) {
    if (obj.isInputStreamOpen) {
      throw new IllegalStateException("Cannot release if an inputstream object is opened");
    }
  }
}
