package com.facebook.crudolib.text;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import javax.annotation.Nullable;

/**
 * An unbuffered writer that writes each ASCII char as one byte, so its output can be interleaved
 * with bytes written to the same stream directly. By default other chars are refused; a writer from
 * {@link #allowNonAscii} encodes them in the given charset instead.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AsciiOutputStreamWriter extends Writer {
  private final OutputStream mOut;
  @Nullable private final String mNonAsciiCharset;

  public AsciiOutputStreamWriter(OutputStream out) {
    this(out, null);
  }

  private AsciiOutputStreamWriter(OutputStream out, @Nullable String nonAsciiCharset) {
    mOut = out;
    mNonAsciiCharset = nonAsciiCharset;
  }

  public static Writer allowNonAscii(OutputStream out, String charset) {
    return new AsciiOutputStreamWriter(out, charset);
  }

  @Override
  public void write(char[] cbuf, int off, int len) throws IOException {
    for (int i = off; i < off + len; i++) {
      if (cbuf[i] >= 0x80) {
        if (mNonAsciiCharset == null) {
          throw new IOException("Non-ASCII char: " + cbuf[i]);
        }
        // ASCII chars are the same bytes in the charsets this is used with (UTF-8), so the whole
        // run can be encoded at once, keeping surrogate pairs together.
        mOut.write(new String(cbuf, off, len).getBytes(mNonAsciiCharset));
        return;
      }
    }
    for (int i = off; i < off + len; i++) {
      mOut.write(cbuf[i]);
    }
  }

  @Override
  public void write(String str) throws IOException {
    write(str.toCharArray(), 0, str.length());
  }

  @Override
  public void flush() throws IOException {
    mOut.flush();
  }

  @Override
  public void close() throws IOException {
    mOut.close();
  }
}
