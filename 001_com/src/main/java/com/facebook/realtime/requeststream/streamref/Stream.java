package com.facebook.realtime.requeststream.streamref;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import javax.annotation.Nullable;

/** An open request stream. */
public interface Stream {

  /** Sends an amendment; the future is true once the server acknowledged it. */
  ListenableFuture<Boolean> amendWithAck(byte[] data, @Nullable String instrumentationData);

  void cancel();

  long getStreamId();

  int getAttemptNumber();

  long getSessionId();

  /** The stream's state, for debug logging. */
  Map<String, String> getStreamStateForDftLogging();
}
