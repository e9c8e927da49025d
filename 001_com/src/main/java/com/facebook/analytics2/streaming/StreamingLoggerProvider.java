package com.facebook.analytics2.streaming;

import android.content.Context;

import com.facebook.analytics2.identity.BatchSession;
import com.facebook.crudolib.params.ParamsCollectionMap;

import javax.annotation.Nullable;

/** Decides which events are streamed and hands them to its {@link StreamingLogger}. */
public interface StreamingLoggerProvider {

  boolean isStreamingEnabled();

  boolean isSessionless();

  StreamingLogger get(Context context);

  boolean isEventStreamable(
      String eventName, @Nullable String eventSource, @Nullable ParamsCollectionMap eventParamMap);

  void disconnectStream(BatchSession session);

  void initStream(Context context, BatchSession session);

  /** See {@link StreamingLogger#streamEvent}: the fallback runnable comes before the success one. */
  void streamEvent(
      Context context,
      String eventName,
      ParamsCollectionMap eventParamMap,
      BatchSession session,
      String eventSource,
      @Nullable Long nameHash,
      @Nullable Runnable fallbackRunnable,
      @Nullable Runnable successRunnable);
}
