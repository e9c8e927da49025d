package com.facebook.liblite.pool;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.NullsafeStrict;

import java.util.ArrayList;

import javax.annotation.concurrent.GuardedBy;

/**
 * A pool for reusing byte array and saving on reallocations. To ensure that the pool does not hold
 * onto many byte arrays permanently, the number of pooled byte arrays is limited.
 *
 * <p>The caller is expected to release the byte array after use and not hold onto them.
 */
@NullsafeStrict
public class ByteArrayPool {
  private static final String TAG = "ByteArrayPool";

  private static final int WARNING_THRESHOLD_FOR_OBJECTS_LEAK = 10;
  private static final int MAX_BYTE_ARRAYS = 4;
  /**
   * A generally sufficient buffer size which will not elapse GC by frequently allocating temporary
   * object.
   */
  public static final int BYTE_ARRAY_LENGTH = 1024;

  private static final ArrayList<byte[]> sByteArrays = new ArrayList<>();

  @GuardedBy("ByteArrayPool.class")
  private static int sAllocationCount = 0;

  private ByteArrayPool() {}

  /**
   * Counts every acquire, whether pooled or newly allocated; more than 10 outstanding arrays logs
   * a warning.
   */
  public static synchronized byte[] acquire() {
    sAllocationCount++;
    if (sAllocationCount > WARNING_THRESHOLD_FOR_OBJECTS_LEAK) {
      BLog.w(TAG, "Too many byte array objects allocated: %,d", sAllocationCount);
    }

    ArrayList<byte[]> arrays = sByteArrays;
    if (!arrays.isEmpty()) {
      return arrays.remove(arrays.size() - 1);
    }
    // When the pool is empty, a new 1024-byte array is allocated.
    return new byte[ByteArrayPool.BYTE_ARRAY_LENGTH];
  }

  public static synchronized void release(byte[] buffer) {
    // Decrements even for arrays the pool then drops; at most 4 arrays are kept and the rest are
    // left for GC.
    sAllocationCount--;

    ArrayList<byte[]> arrays = sByteArrays;
    if (arrays.size() < MAX_BYTE_ARRAYS) {
      arrays.add(buffer);
    }
  }

}
