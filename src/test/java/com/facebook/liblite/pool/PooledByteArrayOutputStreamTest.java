/*
 * Checks the release bookkeeping of PooledByteArrayOutputStream. Releasing the same stream twice
 * throws IllegalStateException, and so does releasing while a reader from getInputStream is still
 * open. Once that reader is closed, the release succeeds.
 */
package com.facebook.liblite.pool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class PooledByteArrayOutputStreamTest {
  @Test
  public void aSecondReleaseThrows() {
    PooledByteArrayOutputStream stream = PooledByteArrayOutputStream.acquire();
    PooledByteArrayOutputStream.release(stream);

    assertThrows(IllegalStateException.class, () -> PooledByteArrayOutputStream.release(stream));
  }

  @Test
  public void anOpenReaderBlocksTheRelease() throws IOException {
    PooledByteArrayOutputStream stream = PooledByteArrayOutputStream.acquire();
    stream.write(new byte[] {1, 2, 3});
    // The reader is opened after the write, so it sees the three bytes.
    InputStream in = PooledByteArrayOutputStream.getInputStream(stream);

    // Refused while the reader is open, and the stream stays readable afterwards, as the read
    // below shows.
    assertThrows(IllegalStateException.class, () -> PooledByteArrayOutputStream.release(stream));
    byte[] read = new byte[3];
    assertEquals(3, in.read(read));
    assertArrayEquals(new byte[] {1, 2, 3}, read);
    in.close();
    // Succeeds now that the reader is closed.
    PooledByteArrayOutputStream.release(stream);
  }
}
