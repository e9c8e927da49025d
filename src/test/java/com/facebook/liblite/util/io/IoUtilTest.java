/*
 * Covers three IoUtil helpers: transferData with an observer that can stop it, readFullyAsBytes,
 * and isIntermittentNetworkFailure, which looks through an exception's cause chain.
 */
package com.facebook.liblite.util.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IoUtilTest {
  @Test
  public void transferStopsWhenTheObserverAsks() throws IOException {
    final List<String> notified = new ArrayList<>();
    // This observer asks to stop at its first check, so the transfer should end after a single
    // chunk.
    DataTransferObserver stopAfterFirstChunk =
        new DataTransferObserver() {
          @Override
          public void notifyTransferred(long byteCountFromStart, boolean isTransferCompleted) {
            notified.add(byteCountFromStart + ":" + isTransferCompleted);
          }

          @Override
          public boolean shouldStopTransfer() {
            return true;
          }
        };
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    long transferred =
        IoUtil.transferData(new ByteArrayInputStream(new byte[3000]), out, stopAfterFirstChunk);

    // 3000 bytes are available but only one 1024-byte chunk is copied. The observer is told once,
    // with completed true, even though the input was not drained.
    assertEquals(1024, transferred);
    assertEquals(1024, out.size());
    assertEquals(List.of("1024:true"), notified);
  }

  @Test
  public void readsAStreamFully() throws IOException {
    byte[] data = new byte[2500];
    // Only the last byte is non-zero, so a read that drops the tail fails the comparison.
    data[2499] = 7;
    assertArrayEquals(data, IoUtil.readFullyAsBytes(new ByteArrayInputStream(data)));
  }

  @Test
  public void findsNetworkFailuresInTheCauseChain() {
    // A SocketTimeoutException nested as a cause counts, a plain IOException does not, and null
    // gives false instead of throwing.
    assertTrue(
        IoUtil.isIntermittentNetworkFailure(new RuntimeException(new SocketTimeoutException())));
    assertFalse(IoUtil.isIntermittentNetworkFailure(new RuntimeException(new IOException())));
    assertFalse(IoUtil.isIntermittentNetworkFailure(null));
  }
}
