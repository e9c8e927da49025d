/*
 * Concrete VoicePlatform whose three execute overloads each hand the request to a matching
 * response implementation. The nested Builder's build() is how instances are created. The voice
 * and transcription variants return their response object, while the text variant returns nothing.
 */
package com.facebook.voiceplatform;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class SpeechVoicePlatform extends VoicePlatform {

  SpeechVoicePlatform(Builder builder) {
    super(builder);
  }

  public static final class Builder extends VoicePlatform.Builder {
    @Override
    public VoicePlatform build() {
      return new SpeechVoicePlatform(this);
    }
  }

  @Override
  public VoiceInteractionResponse execute(
      VoiceInteractionRequest request,
      VoiceInteractionResponse.Listener listener
  ) {
    return new VoiceInteractionResponseImpl(this, request, listener);
  }

  @Override
  public VoiceInteractionResponse execute(
      final TranscriptionVoiceInteractionRequest request,
      final VoiceInteractionResponse.Listener listener) {
    return new TranscriptionVoiceInteractionResponseImpl(this, request, listener);
  }

  @Override
  public void execute(
      final TextInteractionRequest request,
      final VoiceInteractionResponse.Listener listener
  ) {
    // The constructor verifies the request and queues the HTTP call itself, so the new object is
    // not kept.
    new TextInteractionResponseImpl(this, request, listener);
  }
}
