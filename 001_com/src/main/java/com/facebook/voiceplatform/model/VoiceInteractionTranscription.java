package com.facebook.voiceplatform.model;

import com.facebook.infer.annotation.Nullsafe;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A transcription message from the server: an "intermediateTranscription" or a
 * "finalTranscription", with how much audio it covers.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoiceInteractionTranscription extends VoiceInteractionModel {
  @JsonProperty("transcription")
  private String mTranscription;

  /** The duration of the audio transcribed so far. */
  @JsonProperty("audioDurationMs")
  private long mAudioDurationMs;

  /** How long after the end of speech the server detected it, on a final transcription. */
  @JsonProperty("endpointingLagMs")
  @Nullable
  private Long mEndpointingLagMs;

  @JsonProperty("shortwaveId")
  @Nullable
  private String mShortwaveId;

  public String getTranscription() {
    return mTranscription;
  }

  public long getAudioDurationMs() {
    return mAudioDurationMs;
  }

  @Nullable
  public Long getEndpointingLagMs() {
    return mEndpointingLagMs;
  }

  @Nullable
  public String getShortwaveId() {
    return mShortwaveId;
  }
}
