/*
 * Checks MobileConfigDeflateUtil.decompressIfNeeded on three kinds of input. Zlib data made by the
 * local deflate helper comes back as the original bytes. Input without a zlib header is returned
 * as the same buffer. Zlib data with a damaged body yields null. The bytes helper drains a
 * buffer's remaining content into an array for comparison.
 */
package com.facebook.mobileconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileConfigDeflateUtilTest {
  /**
   * A default Deflater writes a zlib header, so decompressIfNeeded treats the result as
   * compressed. The output array is the input length plus 64, enough for one deflate call on these
   * short inputs, and it is then trimmed to the written length.
   */
  private static byte[] deflate(byte[] input) {
    Deflater deflater = new Deflater();
    deflater.setInput(input);
    deflater.finish();
    byte[] output = new byte[input.length + 64];
    int length = deflater.deflate(output);
    // Releases the deflater's native state.
    deflater.end();
    return Arrays.copyOf(output, length);
  }

  /**
   * Copies from position to limit and advances the buffer's position as it reads.
   */
  private static byte[] bytes(ByteBuffer buffer) {
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    return bytes;
  }

  @Test
  public void deflatedInputComesBackAsTheOriginalBytes() {
    // The repeated words make the input compressible; the exact text does not matter.
    byte[] original = "{\"configs\":{}} repeated repeated repeated".getBytes(StandardCharsets.UTF_8);
    assertArrayEquals(
        original, bytes(MobileConfigDeflateUtil.decompressIfNeeded(ByteBuffer.wrap(deflate(original)))));
  }

  @Test
  public void nonZlibInputIsReturnedUnchangedAndCorruptInputGivesNull() {
    ByteBuffer plain = ByteBuffer.wrap("{}".getBytes(StandardCharsets.UTF_8));
    // assertSame shows no copy is made for input without a zlib header.
    assertSame(plain, MobileConfigDeflateUtil.decompressIfNeeded(plain));

    byte[] corrupt = deflate("some config table".getBytes(StandardCharsets.UTF_8));
    // Bytes 0 and 1, the zlib header, are left intact so the input is still taken as compressed.
    // Overwriting bytes 2 and 3 damages the deflate stream, and the failure comes back as null
    // rather than an exception.
    corrupt[2] = (byte) 0xFF;
    corrupt[3] = (byte) 0xFF;
    assertNull(MobileConfigDeflateUtil.decompressIfNeeded(ByteBuffer.wrap(corrupt)));
  }
}
