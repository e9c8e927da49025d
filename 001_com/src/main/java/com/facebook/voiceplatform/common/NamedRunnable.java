package com.facebook.voiceplatform.common;

import com.facebook.infer.annotation.Nullsafe;

/**
 * A Runnable with a name, which a Looper's message log and a thread dump show in place of an
 * anonymous class.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class NamedRunnable implements Runnable {
  private final String mName;

  public NamedRunnable(String name) {
    mName = name;
  }

  @Override
  public String toString() {
    return mName;
  }
}
