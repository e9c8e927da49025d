/*
 * Sends a file that may still be growing, from a byte offset on, as an entity of unknown length.
 * getContent opens the file and skips to the offset, and writeTo copies from that stream until the
 * file is closed and drained, yielding while it waits for more bytes.
 */
package com.facebook.http.entity.mime;

import com.facebook.common.iolite.AnnouncingFile;
import com.facebook.infer.annotation.Nullsafe;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.AbstractHttpEntity;

/** A part sent from a file that is still being written, from the given offset on. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TailingFilePartEntityWithProgressListener extends AbstractHttpEntity {
  private final AnnouncingFile mFile;
  private final long mOffsetInBytes;

  public TailingFilePartEntityWithProgressListener(AnnouncingFile file, long offsetInBytes) {
    mFile = file;
    mOffsetInBytes = offsetInBytes;
  }

  public AnnouncingFile getFile() {
    return mFile;
  }

  public long getOffsetInBytes() {
    return mOffsetInBytes;
  }

  @Override
  public boolean isRepeatable() {
    return false;
  }

  /** Unknown until the writer closes the file. */
  @Override
  public long getContentLength() {
    return -1;
  }

  @Override
  public InputStream getContent() throws IOException {
    FileInputStream in = new FileInputStream(mFile);
    long skipped = 0;
    // skip may move less than asked, so it repeats until it reaches the offset or returns 0 or
    // less.
    while (skipped < mOffsetInBytes) {
      long n = in.skip(mOffsetInBytes - skipped);
      if (n <= 0) {
        break;
      }
      skipped += n;
    }
    return in;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    try (InputStream in = getContent()) {
      byte[] buffer = new byte[8192];
      int n;
      while (true) {
        // Checked before the read: only a read that finds nothing after the file was already
        // closed ends the loop, so bytes written just before the close are still sent.
        boolean closed = mFile.isClosed();
        n = in.read(buffer);
        if (n > 0) {
          out.write(buffer, 0, n);
        } else if (closed) {
          break;
        } else {
          Thread.yield();
        }
      }
    }
  }

  @Override
  public boolean isStreaming() {
    return !mFile.isClosed();
  }
}
