package com.facebook.common.combinedthreadpool.api;

import java.util.concurrent.ScheduledExecutorService;

/**
 * An executor whose tasks run on a CombinedThreadPool's shared threads, at most its concurrency at
 * a time. Shutting it down stops only this executor, never the pool.
 */
public interface CombinedExecutorService extends ScheduledExecutorService {}
