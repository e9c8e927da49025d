package com.facebook.common.latch;

import android.os.SystemClock;

/**
 * A latch over an on/off state. While the state is on (an interaction is going on), work that must
 * not compete with it waits; setting the state off lets the waiters go. A state left on longer than
 * the latch's maximum no longer holds anyone back, so a missed "off" can't block for good.
 */
public abstract class AbstractLatch {
  private final long mMaxStateOnMs;
  private final String mName;

  private boolean mStateOn;
  private long mStateOnSinceMs;

  protected AbstractLatch(long maxStateOnMs, String name) {
    mMaxStateOnMs = maxStateOnMs;
    mName = name;
  }

  public synchronized void setStateOn() {
    mStateOn = true;
    mStateOnSinceMs = SystemClock.uptimeMillis();
  }

  public synchronized void setStateOff() {
    mStateOn = false;
    notifyAll();
  }

  /** Whether the state is on, and has been for less than the latch's maximum. */
  public synchronized boolean needsToWait() {
    return mStateOn && SystemClock.uptimeMillis() - mStateOnSinceMs < mMaxStateOnMs;
  }

  /**
   * Waits at most timeoutMs for the latch to let waiters go. Interrupts don't end the wait; the
   * thread's interrupt flag is set again afterwards.
   *
   * @return true when waiting is over, false when timeoutMs passed first
   */
  public synchronized boolean waitUntilStateIsOnUninterruptable(long timeoutMs) {
    long deadline = SystemClock.uptimeMillis() + timeoutMs;
    boolean interrupted = false;
    try {
      while (needsToWait()) {
        long remaining =
            Math.min(deadline, mStateOnSinceMs + mMaxStateOnMs) - SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() >= deadline) {
          return false;
        }
        try {
          wait(Math.max(remaining, 1));
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
      return true;
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public String toString() {
    return mName + (mStateOn ? ": on" : ": off");
  }
}
