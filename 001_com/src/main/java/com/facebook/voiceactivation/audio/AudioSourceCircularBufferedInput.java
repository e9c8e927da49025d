package com.facebook.voiceactivation.audio;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

/**
 * The primary purpose of this class is to handle input streams from AudioRecordSource objects.
 * It stores input stream data into its own internal byte buffers and allows them to be read through
 * a standard InputStream interface.
 * The audio stream data consumed is from AudioRecordSource and unbounded.
 * So this class buffers a certain amount of incoming audio data defined by mCircularBufferSize.
 *
 * The class supports 2 modes -
 * 1. Circular mode (default state): audio data consumed from the AudioRecordSource listener is encapsulated in
 * ByteBuffer objects, and stored in a linked queue - mByteBuffers. If mByteBuffers content exceeds mCircularBufferSize,
 * oldest ByteBuffers are cleared out from the front of the queue. This mode must be turned off by calling getInputStream().
 * 2. Stream mode: data is kept in the queue and read through the InputStream returned by getInputStream().
 * Closing that stream returns to circular mode.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AudioSourceCircularBufferedInput {
  /**
   * Sentinel compared by identity in readBytes. It is queued after an error or close so that a
   * blocked take() wakes up and reports the exception or end of stream.
   */
  private static final ByteBuffer POISON_PILL = ByteBuffer.allocate(1);

  private final AudioRecordSource mAudioRecordSource;
  private final LinkedBlockingDeque<ByteBuffer> mByteBuffers = new LinkedBlockingDeque<>();
  @Nullable private InputStream mReadStream;
  @Nullable private volatile IOException mException;
  private final AtomicInteger mBufferCurrentSize = new AtomicInteger(0);
  /**
   * Guards removal from the queue head (trimming, reading and clearBufferBeforeOffset) so that a
   * reader never takes a buffer that is being trimmed.
   */
  private final ReentrantLock mQueueHeadModificationLock = new ReentrantLock();
  /**
   * True: the queue is trimmed to mCircularBufferSize. False: data is kept for the open read
   * stream.
   */
  private boolean mCircularMode = true;

  // Maximum number of bytes kept in mByteBuffers while in circular mode.
  private int mCircularBufferSize = 65000;
  private final class AudioSourceListener implements AudioRecordSource.Listener {
    @Override
    public void onAudioData(ByteBuffer byteBuffer) {
      // Copies the bytes so the queued buffer does not share storage with the caller's buffer.
      // After flip it reads from position 0.
      final ByteBuffer shallowCopy = ByteBuffer.allocate(byteBuffer.capacity());
      shallowCopy.put(byteBuffer);
      ((Buffer) shallowCopy).flip();
      // Counted before the offer so the trim loop below sees the new total.
      mBufferCurrentSize.getAndAdd(shallowCopy.remaining());
      // If we run out of room, we are screwed, this should never happen if circular mode works properly
      if (!mByteBuffers.offer(shallowCopy)) {
        throw new RuntimeException("Ran out of room in the queue, something is seriously wrong");
      }
      // If in circular mode, this will remove any extra element, if we are over capacity.
      // We only check if the lock is available, if not, we don't bother, since another thread is doing it.
      if (mCircularMode && mQueueHeadModificationLock.tryLock()) {
        // Example: with a 65000 limit, a 66000-byte total and a 2000-byte head buffer, one buffer
        // is dropped, leaving 64000. mCircularMode is rechecked so trimming stops as soon as a
        // stream opens.
        while (mCircularMode
            && !mByteBuffers.isEmpty()
            && mBufferCurrentSize.get() > mCircularBufferSize) {
          // Negative value to subtract remaining bytes.
          mBufferCurrentSize.getAndAdd(mByteBuffers.peekFirst().remaining() * -1);
          mByteBuffers.removeFirst();
        }
        mQueueHeadModificationLock.unlock();
      }
    }
    @Override
    public void onError(IOException error) {
      // cleanUp empties the queue first, so the poison pill is the next item a reader takes.
      cleanUp();
      mException = error;
      mByteBuffers.offer(POISON_PILL);
    }
  }
  private final AudioSourceListener mListener = new AudioSourceListener();

  public AudioSourceCircularBufferedInput(AudioRecordSource audioRecordSource) {
    mAudioRecordSource = audioRecordSource;
    mAudioRecordSource.addListener(mListener);
  }

  public AudioSourceCircularBufferedInput(
      AudioRecordSource audioRecordSource, int circularBufferSize) {
    mAudioRecordSource = audioRecordSource;
    mAudioRecordSource.addListener(mListener);
    mCircularBufferSize = circularBufferSize;
  }

  /**
   * Resets size and queue together, then unregisters so that no further audio is queued.
   */
  public synchronized void cleanUp() {
    // Set mBufferSize to 0.
    mBufferCurrentSize.set(0);
    mByteBuffers.clear();
    mAudioRecordSource.removeListener(mListener);
  }

  @SuppressWarnings("BadInterruptException")
  private int readBytes(byte[] buffer, int offset, int length) throws IOException {
    if (mCircularMode) {
      throw new IllegalStateException("Cannot read from buffer when circular mode is enabled.");
    }
    try {
      // Wait for any ongoing modifications to the head of the queue
      // We don't want to pull from a queue that is being trimmed.
      mQueueHeadModificationLock.lock();
      final ByteBuffer byteBuffer;
      try {
        byteBuffer = mByteBuffers.take();
        // Update the size of mByteBuffers after take(). Negative value to subtract remaining bytes.
        mBufferCurrentSize.getAndAdd(byteBuffer.remaining() * -1);
      } finally {
        mQueueHeadModificationLock.unlock();
      }
      // Identity check, so a genuine 1-byte audio buffer is never mistaken for the sentinel.
      if (byteBuffer == POISON_PILL) {
        mByteBuffers.offerFirst(POISON_PILL);
        if (mException != null) {
          throw mException;
        }
        return -1;
      }
      // Example: reading 100 bytes from a 300-byte buffer copies 100 and puts the buffer back at
      // the head with 200 remaining.
      final int toRead = Math.min(length, byteBuffer.remaining());
      final boolean superflu = toRead < byteBuffer.remaining();
      System.arraycopy(byteBuffer.array(), byteBuffer.position(), buffer, offset, toRead);
      ((Buffer) byteBuffer).position(byteBuffer.position() + toRead);
      if (!superflu) {
        // The whole buffer was consumed
      } else {
        // Put back at the head, so the next read continues in order.
        mByteBuffers.offerFirst(byteBuffer);
        // Update the size of mByteBuffers after offerFirst(). Positive value to add remaining bytes.
        mBufferCurrentSize.getAndAdd(byteBuffer.remaining());
      }
      return toRead;
    } catch (InterruptedException e) {
      throw new IOException(e);
    }
  }

  /**
   * Get rid of whole ByteBuffers at the head of the queue, so that only about the last
   * {@code offset} bytes are kept.
   */
  private void clearBufferBeforeOffset(int offset) {
    if (mCircularMode) {
      throw new IllegalStateException(
          "Cannot clear buffer to offset when circular mode is enabled.");
    }
    mQueueHeadModificationLock.lock();
    // Example: 5000 bytes queued with offset 1200 gives 3800 to drop. A 2000-byte head buffer
    // goes, but the next 2000-byte one exceeds the remaining 1800 and stays. Buffers are never
    // split, so at least offset bytes are kept.
    int bytesToRemove = mBufferCurrentSize.get() - offset;

    while (!mByteBuffers.isEmpty() && mByteBuffers.peekFirst().remaining() <= bytesToRemove) {
      // Pull out an element completely if it is below the offset limit.
      bytesToRemove -= mByteBuffers.peekFirst().remaining();
      // Update the size of mByteBuffers after removeFirst(). Negative value to subtract remaining bytes.
      mBufferCurrentSize.getAndAdd(mByteBuffers.peekFirst().remaining() * -1);
      mByteBuffers.removeFirst();
    }
    mQueueHeadModificationLock.unlock();
  }

  /**
   * Switches to stream mode and keeps about the last offset bytes. Only one stream may be open at
   * a time, and closing it returns to circular mode.
   */
  public InputStream getInputStream(int offset) {
    if (mReadStream != null) {
      throw new IllegalStateException("Another input stream on this buffer is already open!");
    }
    // Leave circular mode so that queued data is kept for the stream.
    mCircularMode = false;
    clearBufferBeforeOffset(offset);
    return mReadStream =
        new InputStream() {
          @Override
          public int read() throws IOException {
            throw new UnsupportedOperationException();
          }
          @Override
          public int read(final byte[] buffer, final int offset, final int length)
              throws IOException {
            // A closed or replaced stream fails here instead of reading from the shared queue.
            if (this != mReadStream) {
              throw new IOException("Stream has already been closed!");
            }
            return readBytes(buffer, offset, length);
          }
          @Override
          public void close() throws IOException {
            if (this != mReadStream) {
              throw new IOException("Stream has already been closed!");
            }
            mReadStream = null;
            // We are setting back to circular mode since if the consumer is done reading new data from the stream
            // and wants to close it, we should be left in a mode where we continuously queue data.
            mCircularMode = true;
          }
        };
  }

  /**
   * Drops buffered audio and unregisters the listener from the source.
   */
  public void close() throws IOException {
    cleanUp();
    mByteBuffers.offer(POISON_PILL);
  }
}
