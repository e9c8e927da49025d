package com.facebook.common.iolite;

import com.facebook.infer.annotation.Nullsafe;

import java.io.File;

import javax.annotation.Nullable;

/** A file still being written, whose writer announces each flush and the close to a listener. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AnnouncingFile extends File {
  public interface Listener {
    void onFlush();

    void onClose();
  }

  private @Nullable Listener mListener;
  private boolean mClosed;

  public AnnouncingFile(String path) {
    super(path);
  }

  public synchronized void setListener(@Nullable Listener listener) {
    mListener = listener;
  }

  public synchronized boolean isClosed() {
    return mClosed;
  }

  /** The writer has written more of the file. */
  public void flush() {
    Listener listener;
    synchronized (this) {
      listener = mListener;
    }
    if (listener != null) {
      listener.onFlush();
    }
  }

  /** The writer is done; nothing more comes. */
  public void close() {
    Listener listener;
    synchronized (this) {
      if (mClosed) {
        return;
      }
      mClosed = true;
      listener = mListener;
    }
    if (listener != null) {
      listener.onClose();
    }
  }
}
