package com.facebook.realtime.requeststream.api;

import com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler;
import com.facebook.realtime.requeststream.streamref.Stream;

import java.util.concurrent.Executor;

/** Opens request streams to the server. */
public interface RequestStreamClient {

  /**
   * Opens a stream with the given JSON headers and initial body. The handler is told of data,
   * flow status and termination on the executor.
   */
  Stream createStream(
      String headers,
      byte[] body,
      String instrumentationData,
      StreamEventHandler handler,
      Executor executor,
      int streamType);
}
