package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;

/**
 * Allows the client code to specify how to decode payload data into user-defined objects. In
 * decoding, one is allowed to consume as much source payload data as needed.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface InputPayloadDecoder<T> {
  /**
   * May consume any amount of the payload; failures surface as either checked exception.
   */
  T decode(InputPayload payload) throws InputPayloadDecodeException, IOException;
}
