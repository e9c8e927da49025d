package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Simple exception class to advertise errors internal to the processing the payload. Useful for
 * users to throw a different checked exception on {@link
 * PubSubClient#onPublishReceived(int,Object)}
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class InputPayloadDecodeException extends Exception {
  /**
   * Message-only form, for failures that have no underlying exception.
   */
  public InputPayloadDecodeException(String s) {
    super(s);
  }

  /**
   * Keeps the original failure as the cause.
   */
  public InputPayloadDecodeException(String s, Throwable cause) {
    super(s, cause);
  }
}
