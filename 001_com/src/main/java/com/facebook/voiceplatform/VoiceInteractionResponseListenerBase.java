/*
 * Gives every Listener callback an empty body, so a subclass overrides only the events it cares
 * about and ignores the rest. The class is abstract, so it must be subclassed and cannot be used
 * directly as a listener.
 */
package com.facebook.voiceplatform;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.model.VoiceInteractionResult;
import com.facebook.voiceplatform.model.VoiceInteractionTranscription;

/**
 * This class defines no-op methods for all the {@link VoiceInteractionResponse.Listener} callbacks.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class VoiceInteractionResponseListenerBase
    implements VoiceInteractionResponse.Listener {

  @Override
  public void onKeywordFound() {}

  /**
   * detectedKeyword may be null, so any override has to allow for it.
   */
  @Override
  public void onKeywordIgnored(@Nullable String detectedKeyword) {}

  @Override
  public void onKeywordNotFound() {}

  @Override
  public void onConnect() {}

  @Override
  public void onResult(VoiceInteractionResult result) {}

  @Override
  public void onPartialTranscription(VoiceInteractionTranscription partialTranscription) {}

  @Override
  public void onFinalTranscription(VoiceInteractionTranscription finalTranscription) {}

  @Override
  public void onAudioDataCaptured(byte[] audioData) {}

  @Override
  public void onCancel() {}

  /**
   * By default errors are dropped here, so a subclass that does not override this method will not
   * see failures.
   */
  @Override
  public void onError(VoiceInteractionException exception) {}
}
