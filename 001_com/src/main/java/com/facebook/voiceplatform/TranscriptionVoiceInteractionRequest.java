/*
 * Carries the inputs for an audio transcription request: audio stream, client info, optional
 * endpoint, Handler, metrics listener and log directory. It also holds socket timeout, sample rate
 * and raw-audio settings. Setters return this for chaining, and verify() checks the required
 * parts. Defaults are a 10000 ms socket timeout, a 16000 sample rate and raw audio off.
 */
package com.facebook.voiceplatform;

import android.os.Handler;
import android.text.TextUtils;

import com.facebook.infer.annotation.Nullsafe;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class TranscriptionVoiceInteractionRequest {

  /**
   * TimeUnit converts 10 seconds to 10000 ms, cast to int.
   */
  public static final int DEFAULT_REQUEST_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(10);
  private VoiceInteractionResponse.MetricsListener mMetricsListener;
  private String mOverrideEndpoint;
  private Handler mHandler;
  private InputStream mAudioInputStream;
  private TranscriptionClientInfo mClientInfo;
  private boolean mUseRawAudio = false;
  /**
   * Used unless setSocketTimeoutMs replaces it; the setter does no range check.
   */
  private int mSocketTimeoutMs = DEFAULT_REQUEST_TIMEOUT;
  /**
   * Default sample rate, replaced by setAudioSampleRate without validation.
   */
  private int mAudioSampleRate = 16000;
  private File mLogDirectory;

  /**
   * A way to hit a custom endpoint for Voice Platform.
   */
  public TranscriptionVoiceInteractionRequest setOverrideEndpoint(final String overrideEndpoint) {
    this.mOverrideEndpoint = overrideEndpoint;
    return this;
  }

  public String getOverrideEndpoint() {
    return this.mOverrideEndpoint;
  }

  /**
   * Sets the audio Input Stream, this is required.
   */
  public TranscriptionVoiceInteractionRequest setAudioInputStream(final InputStream inputStream) {
    this.mAudioInputStream = inputStream;
    return this;
  }

  public InputStream getAudioInputStream() {
    return mAudioInputStream;
  }

  /**
   * Handler for this request. Optional.
   */
  public TranscriptionVoiceInteractionRequest setHandler(final Handler handler) {
    this.mHandler = handler;
    return this;
  }

  public Handler getHandler() {
    return this.mHandler;
  }

  public TranscriptionVoiceInteractionRequest setClientInfo(final TranscriptionClientInfo clientInfo) {
    this.mClientInfo = clientInfo;
    return this;
  }

  public TranscriptionClientInfo getClientInfo() {
    return mClientInfo;
  }

  public TranscriptionVoiceInteractionRequest setUseRawAudio(final boolean useRawAudio) {
    this.mUseRawAudio = useRawAudio;
    return this;
  }

  /**
   * Directory to store log files in. Must be a directory. Defaults to null.
   */
  public TranscriptionVoiceInteractionRequest setLogDirectory(final File logDirectory) {
    // isDirectory is false for a missing path as well as for a file, so both are rejected. A null
    // argument throws NullPointerException here.
    if (!logDirectory.isDirectory()) {
      throw new IllegalArgumentException("You must pass in a directory");
    }

    this.mLogDirectory = logDirectory;
    return this;
  }

  public boolean getUseRawAudio() {
    return this.mUseRawAudio;
  }

  /**
   * This will throw an exception if the request is not valid.
   */
  public void verify() {
    // The audio stream and client info are required; verify() throws IllegalArgumentException on
    // the first missing one.
    if (mAudioInputStream == null) {
      throw new IllegalArgumentException("Audio stream must not be null");
    }

    if (mClientInfo == null) {
      throw new IllegalArgumentException("Client info must not be null");
    }

    // TextUtils.isEmpty treats both null and "" as missing.
    if (TextUtils.isEmpty(mClientInfo.getAccessToken())) {
      throw new IllegalArgumentException("The authorization access token must not be null");
    }
  }

  public VoiceInteractionResponse.MetricsListener getMetricsListener() {
    return mMetricsListener;
  }

  public TranscriptionVoiceInteractionRequest setMetricsListener(
      final VoiceInteractionResponse.MetricsListener metricsListener
  ) {
    this.mMetricsListener = metricsListener;
    return this;
  }

  public int getSocketTimeoutMs() {
    return mSocketTimeoutMs;
  }

  /**
   * Replaces the 10000 ms default for this request.
   */
  public TranscriptionVoiceInteractionRequest setSocketTimeoutMs(final int socketTimeoutMs) {
    this.mSocketTimeoutMs = socketTimeoutMs;
    return this;
  }

  public File getLogDirectory() {
    return mLogDirectory;
  }

  public int getAudioSampleRate() {
    return mAudioSampleRate;
  }

  public TranscriptionVoiceInteractionRequest setAudioSampleRate(int audioSampleRate) {
    this.mAudioSampleRate = audioSampleRate;
    return this;
  }
}
