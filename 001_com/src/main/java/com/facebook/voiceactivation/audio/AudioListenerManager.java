/*
 * Keeps a synchronized list of audio listeners and hands out snapshots of it in reusable arrays.
 * take copies the current listeners into a pooled entry whose array may be longer than its size,
 * and release clears that array and returns it to the pool. Callers should read only the first
 * getSize slots and then release the entry.
 */
package com.facebook.voiceactivation.audio;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class AudioListenerManager {

  private static class ArrayPool {

    private final ArrayList<PoolEntry> mPool = new ArrayList<>();

    /**
     * First fit, not best fit: a request for 3 may get a pooled array of length 12, and size is
     * reset to 3.
     */
    public synchronized PoolEntry take(int size) {
      for (int i = 0; i < mPool.size(); i++) {
        final PoolEntry e = mPool.get(i);
        if (e.array.length >= size) {
          mPool.remove(i);
          e.size = size;
          return e;
        }
      }
      return new PoolEntry(size);
    }

    public synchronized void release(PoolEntry entry) {
      // Every slot is cleared, not just the first size, so pooled arrays hold no listener
      // references.
      for (int i = 0; i < entry.array.length; i++) {
        entry.array[i] = null;
      }
      mPool.add(entry);
    }
  }

  public static class PoolEntry {

    private final AudioRecordSource.Listener[] array;
    private int size;

    public PoolEntry(int size) {
      // Arrays are at least 10 long, so any snapshot of 10 or fewer listeners can reuse a pooled
      // array.
      this.array = new AudioRecordSource.Listener[Math.max(size, DEFAULT_ARRAY_LENGTH)];
      this.size = size;
    }

    public AudioRecordSource.Listener[] getArray() {
      return array;
    }

    public int getSize() {
      return size;
    }

    public void setSize(int size) {
      this.size = size;
    }
  }

  private static final int DEFAULT_ARRAY_LENGTH = 10;

  private final ArrayList<AudioRecordSource.Listener> mListeners = new ArrayList<>();
  private final ArrayPool mListenerPool = new ArrayPool();

  public synchronized boolean isEmpty() {
    return mListeners.isEmpty();
  }

  public synchronized void add(AudioRecordSource.Listener listener) {
    mListeners.add(listener);
  }

  public synchronized boolean remove(AudioRecordSource.Listener listener) {
    return mListeners.remove(listener);
  }

  public synchronized void clear() {
    mListeners.clear();
  }

  public synchronized PoolEntry take() {
    final int size = mListeners.size();
    final PoolEntry listeners = mListenerPool.take(size);
    // Slots from size onward stay null, because release cleared them.
    for (int i = 0; i < size; i++) {
      listeners.getArray()[i] = mListeners.get(i);
    }
    return listeners;
  }

  public synchronized void release(PoolEntry entry) {
    mListenerPool.release(entry);
  }
}
