package com.facebook.voiceplatform.model;

import com.facebook.infer.annotation.Nullsafe;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Base data class for voice interaction messages, identified by their type. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoiceInteractionModel {
  /**
   * Identifies the message kind; VoiceTranscriptionBuilder switches on this value.
   */
  @JsonProperty("type")
  private String mType;

  public String getType() {
    return mType;
  }

  /**
   * Returns the base type, so a subclass setter chained after it needs a cast.
   */
  public VoiceInteractionModel setType(String type) {
    mType = type;
    return this;
  }
}
