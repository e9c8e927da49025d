package com.facebook.voiceactivation.audio;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.Nullable;

/**
 * The primary purpose of this class is to handle input streams from AudioRecordSource objects.
 * It stores input stream data into its own internal byte buffers and allows them to be read through
 * a standard InputStream interface.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AudioSourceInputStream extends InputStream {

  /**
   * Sentinel compared by identity. It is queued on error or close so that a reader blocked in
   * take() wakes up.
   */
  private static final ByteBuffer POISON_PILL = ByteBuffer.allocate(1);

  private final AudioRecordSource mAudioRecordSource;
  private final LinkedBlockingDeque<ByteBuffer> mByteBuffers = new LinkedBlockingDeque<>();
  @Nullable private volatile IOException mException;
  private boolean mIsRecording = true;
  private boolean mDone = false;

  private final class AudioSourceListener implements AudioRecordSource.Listener {
    @Override
    public void onAudioData(ByteBuffer byteBuffer) {
      final ByteBuffer shallowCopy = ByteBuffer.allocate(byteBuffer.capacity());
      shallowCopy.put(byteBuffer);
      ((Buffer) shallowCopy).flip();
      // The queue is unbounded, so this should never happen
      if (!mByteBuffers.offer(shallowCopy)) {
        throw new RuntimeException("Ran out of room in the queue, something is seriously wrong");
      }
    }

    @Override
    public void onError(IOException error) {
      // The queue is not cleared here, so the reader drains audio that is already queued before it
      // sees the error.
      cleanUp();
      mException = error;
      mByteBuffers.offer(POISON_PILL);
    }
  }

  private final AudioSourceListener mListener = new AudioSourceListener();

  public AudioSourceInputStream(AudioRecordSource audioRecordSource) {
    mAudioRecordSource = audioRecordSource;
  }

  /**
   * mDone ensures the listener is removed at most once.
   */
  synchronized private void cleanUp() {
    if (!mDone) {
      mDone = true;
      mAudioRecordSource.removeListener(mListener);
    }
  }

  /**
   * The listener is added only on the first call. Later calls do nothing because mIsRecording is
   * then false.
   */
  public synchronized void startRecord() {
    if (mIsRecording) {
      mIsRecording = false;
      // start record;
      mAudioRecordSource.addListener(mListener);
    }
  }

  @Override
  public int read() throws IOException {
    throw new UnsupportedOperationException();
  }

  /*
   * This will block until we have data to read
  */
  @Override
  public int read(final byte[] buffer, final int offset, final int length)
      throws IOException {

    // Recording starts lazily on the first read.
    startRecord();
    try {
      final ByteBuffer byteBuffer = mByteBuffers.take();
      if (byteBuffer == POISON_PILL) {
        mByteBuffers.offerFirst(POISON_PILL);
        if (mException != null) {
          throw mException;
        }
        return -1;
      }
      // Example: a 100-byte request on a 300-byte buffer returns 100 and requeues the buffer at
      // the head with 200 remaining.
      final int toRead = Math.min(length, byteBuffer.remaining());
      final boolean superflu = toRead < byteBuffer.remaining();
      System.arraycopy(byteBuffer.array(), byteBuffer.position(), buffer, offset, toRead);
      ((Buffer) byteBuffer).position(byteBuffer.position() + toRead);
      if (!superflu) {
        // The whole buffer was consumed
      } else {
        BLog.d("AudioSourceInput", "Added back to front " + byteBuffer.remaining());
        mByteBuffers.offerFirst(byteBuffer);
      }
      return toRead;
    } catch (InterruptedException e) {
      throw new IOException(e);
    }
  }

  @Override
  public void close() throws IOException {
    // Stops new data, then drops whatever is still queued.
    cleanUp();
    mByteBuffers.clear();
    mByteBuffers.offer(POISON_PILL);
  }
}
