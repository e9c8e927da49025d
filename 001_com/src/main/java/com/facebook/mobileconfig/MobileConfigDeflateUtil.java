/*
 * Recognises a buffer whose next byte is the zlib header byte and inflates it into a new
 * little-endian direct ByteBuffer. decompressIfNeeded checks with isDeflateCompressed first and
 * returns the input untouched when the check fails. A stalled or malformed stream is logged and
 * yields null.
 */
package com.facebook.mobileconfig;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.FalseOnNull;
import com.facebook.infer.annotation.Nullsafe;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.annotation.Nullable;

/**
 * Detects and decompresses zlib-wrapped deflate buffers.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MobileConfigDeflateUtil {

  private static final String TAG = "MobileConfigDeflateUtil";
  private static final byte ZLIB_HEADER_BYTE = 0x78;

  private MobileConfigDeflateUtil() {}

  /**
   * Checks if the buffer starts with a zlib header byte (0x78),
   * indicating deflate-compressed content.
   */
  @FalseOnNull
  public static boolean isDeflateCompressed(@Nullable ByteBuffer buffer) {
    // An absolute get reads the byte at the current position without moving it. Fewer than 2
    // remaining bytes count as not compressed.
    return buffer != null
        && buffer.remaining() >= 2
        && buffer.get(buffer.position()) == ZLIB_HEADER_BYTE;
  }

  /**
   * If the buffer is deflate-compressed, decompresses and returns a new
   * ByteBuffer. Otherwise returns the original buffer as-is.
   * Returns null if decompression fails.
   */
  public static @Nullable ByteBuffer decompressIfNeeded(@Nullable ByteBuffer buffer) {
    if (!isDeflateCompressed(buffer)) {
      return buffer;
    }
    if (buffer == null) {
      return null;
    }
    byte[] compressed = new byte[buffer.remaining()];
    int pos = buffer.position();
    buffer.get(compressed);
    ((Buffer) buffer).position(pos);
    Inflater inflater = new Inflater(false);
    try {
      inflater.setInput(compressed);
      // The output starts at four times the input size and doubles whenever it fills: 100 input
      // bytes give 400, then 800.
      byte[] output = new byte[compressed.length * 4];
      int outputLen = 0;
      while (!inflater.finished()) {
        if (outputLen == output.length) {
          byte[] newOutput = new byte[output.length * 2];
          System.arraycopy(output, 0, newOutput, 0, outputLen);
          output = newOutput;
        }
        int count = inflater.inflate(output, outputLen, output.length - outputLen);
        // Zero output while the inflater still wants input or a preset dictionary means it cannot
        // progress. Returning null here stops an endless loop.
        if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
          BLog.w(TAG, "deflate inflate stalled, needsInput=%b needsDictionary=%b",
              inflater.needsInput(), inflater.needsDictionary());
          return null;
        }
        outputLen += count;
      }
      ByteBuffer result = ByteBuffer.allocateDirect(outputLen);
      result.order(ByteOrder.LITTLE_ENDIAN);
      result.put(output, 0, outputLen);
      ((Buffer) result).flip();
      return result;
    } catch (DataFormatException e) {
      BLog.w(TAG, "deflate decompress failed: %s", e.getMessage());
      return null;
    } finally {
      // Frees the inflater's native memory on every exit path, including the early null returns.
      inflater.end();
    }
  }
}
