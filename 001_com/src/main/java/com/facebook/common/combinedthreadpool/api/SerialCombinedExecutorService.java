package com.facebook.common.combinedthreadpool.api;

/** A combined executor with a concurrency of 1: its tasks run one after the other, in order. */
public interface SerialCombinedExecutorService extends CombinedExecutorService {}
