package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

/** Trivial {@link InputPayloadDecoder} that returns the payload as is. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class IdentityPayloadDecoder implements InputPayloadDecoder<InputPayload> {
  @Override
  public InputPayload decode(InputPayload payload) {
    // Returns the same instance unchanged; nothing is read from its stream here.
    return payload;
  }
}
