/*
 * Checks the pool's cap. Six buffers are acquired and all released, then six are acquired again.
 * Counted by identity, exactly four of the second batch are buffers from the first, so the pool
 * retains at most four.
 */
package com.facebook.liblite.pool;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;

public class ByteArrayPoolTest {
  @Test
  public void keepsAtMostFourBuffers() {
    // Keyed by identity, so membership means the very same array object, not equal contents.
    Set<byte[]> released = Collections.newSetFromMap(new IdentityHashMap<>());
    byte[][] acquired = new byte[6][];
    for (int i = 0; i < 6; i++) {
      acquired[i] = ByteArrayPool.acquire();
    }
    for (byte[] buffer : acquired) {
      released.add(buffer);
      ByteArrayPool.release(buffer);
    }

    int reused = 0;
    byte[][] again = new byte[6][];
    for (int i = 0; i < 6; i++) {
      again[i] = ByteArrayPool.acquire();
      if (released.contains(again[i])) {
        reused++;
      }
    }
    // Returned so the shared pool is refilled rather than left empty for later tests in the
    // process.
    for (byte[] buffer : again) {
      ByteArrayPool.release(buffer);
    }
    assertEquals(4, reused);
  }
}
