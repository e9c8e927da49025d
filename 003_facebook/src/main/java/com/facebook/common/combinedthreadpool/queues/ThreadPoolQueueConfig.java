/*
 * Holds static constants only: enabled is false, supportedAbis has one entry and noAbis is empty.
 */
package com.facebook.common.combinedthreadpool.queues;

public final class ThreadPoolQueueConfig {
  public final static boolean enabled = false;
  public static final String[] supportedAbis = new String[] {
    "arm64",
  };
  public static final String[] noAbis = new String[] {
  };

  private ThreadPoolQueueConfig() {}
}
