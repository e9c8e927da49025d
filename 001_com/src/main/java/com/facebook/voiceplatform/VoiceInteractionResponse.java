package com.facebook.voiceplatform;

import androidx.annotation.Nullable;

import com.facebook.voiceplatform.model.TtsStart;
import com.facebook.voiceplatform.model.VoiceInteractionResult;
import com.facebook.voiceplatform.model.VoiceInteractionTranscription;

/**
 * Describes an interface for listening to the voice interaction responses and to handle the process
 * and its cancellation.
 */
public interface VoiceInteractionResponse {

  /**
   * The full set of interaction events. VoiceInteractionResponseListenerBase gives no-op versions,
   * so implementers can override only the callbacks they need. Nested interfaces are implicitly
   * public and static, like the other listener types here.
   */
  interface Listener {
    /** Triggered when the voice recognition finds the keyword provided. */
    void onKeywordFound();

    /**
     * Triggered when the voice recognition finds the keyword provided but the client decides to
     * ignore it.
     */
    void onKeywordIgnored(@Nullable String detectedKeyword);

    /** Triggered when the voice recognition doesn't find the keyword provided. */
    void onKeywordNotFound();

    /** Triggered once the websocket connection has been established to the server. */
    void onConnect();

    /** Triggered when a new partial transcript is received. */
    void onPartialTranscription(VoiceInteractionTranscription partialTranscription);

    /** Triggered when the final transcript is received. */
    void onFinalTranscription(VoiceInteractionTranscription finalTranscription);

    /** Triggered when an audio byte data is captured. */
    void onAudioDataCaptured(byte[] audioData);

    /** Triggered when a response is received from the server */
    void onResult(VoiceInteractionResult result);

    /** Triggered when a cancel request is triggered */
    void onCancel();

    /** Triggered when an error is received */
    void onError(VoiceInteractionException e);
  }

  /**
   * Represents a listener for receiving voicePlatform's Text to speech. Three major steps involved
   * during this tts - tts process starts - receiving and streaming audio. - Once streaming
   * ends, process its finished.
   */
  interface TtsListener {
    /** triggered when voicePlatform tts process starts */
    void onStart(TtsStart start);

    /** Triggered upon receiving audio data */
    void onAudioData(byte[] data, int readable, int len);

    /** Triggered once tts process is finished. */
    void onFinish();

    /** Triggered when the user cancels the interaction prematurely */
    void onCancel();

    /** Triggered when an error is received */
    void onError(VoiceInteractionException e);

    /**
     * Provides a chance for the TTS listener to set the preferred audio response type. If the
     * potential response formats don't support one of the formats in this list, then an error was
     * returned to the client. null means no preference.
     */
    @Nullable
    String getPreferredAudioFormat();
  }

  /**
   * Receives one VoiceInteractionMetrics object per report. Its boxed fields may still be null, so
   * readers must check them before unboxing.
   */
  public interface MetricsListener {
    /** Triggered when a metrics is received from voicePlatform */
    void onMetrics(VoiceInteractionMetrics voiceInteractionMetrics);
  }

  /** Stops recording and draining from the input audio stream to the server. */
  void onDoneSendingAudio();

  /** Short circuits the input audio stream to the server. Stops recording and sending audio. */
  void stopRecording();

  /** Schedules a cancel message to the server. */
  void cancel();

  /** Returns a double value describing the volume passed to this request. */
  double getVolume();
}
