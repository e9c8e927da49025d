package com.facebook.realtime.requeststream.streameventhandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Told what happens on a request stream. */
public interface StreamEventHandler {

  /** 1 accepted, 2 started, 3 stopped. */
  @Retention(RetentionPolicy.SOURCE)
  @interface FlowStatus {}

  /** 40 rejected, 50 error, 80 try again, 99 closed. */
  @Retention(RetentionPolicy.SOURCE)
  @interface TerminationReason {}

  void onData(byte[] data);

  void onLog(String message);

  void onFlowStatus(@FlowStatus int flowStatus);

  /** retried: whether the client is reconnecting the stream itself. */
  void onTermination(@TerminationReason int reasonCode, String reason, boolean retried);
}
