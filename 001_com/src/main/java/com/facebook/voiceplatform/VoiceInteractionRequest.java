/*
 * Holds the settings for one voice interaction as a mutable object whose setters return the same
 * instance, so calls can be chained. Two setters check their input as soon as it is given: the
 * header map may not contain "User-Agent", and the log path must be an existing directory. Other
 * fields are stored as passed, and verify() later checks the fields that have no default. The
 * sampling rate starts at 16000 and the socket timeout at 10000 ms.
 */
package com.facebook.voiceplatform;

import android.os.Handler;
import android.text.TextUtils;

import com.facebook.infer.annotation.Nullsafe;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/** Representation of an interaction request */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoiceInteractionRequest {

  /**
   * TimeUnit turns 10 seconds into 10000 ms, and the cast to int fits it into the int timeout
   * field.
   */
  public static final int DEFAULT_REQUEST_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(10);

  private String mOverrideEndpoint; // An optional custom endpoint to use for voice recognition
  private InputStream mAudioInputStream; // The audio inputstream
  private boolean mUseRawAudio = false; // If the audio provided should be sent raw or not
  private int mInputSamplingRate = 16000; // Sampling rate of the input audio. default 16000
  private Handler mHandler; // The handler to use for the response
  private ClientInfo mClientInfo; // The client and device information
  private int mSocketTimeoutMs =
      DEFAULT_REQUEST_TIMEOUT; // The socket timeout to setup the WebSocket connection
  private VoiceInteractionResponse.MetricsListener mMetricsListener;
  private VoiceInteractionResponse.TtsListener mTtsListener;
  private File mLogDirectory;
  /**
   * Stays null until setHttpHeaders is called, so readers of getHttpHeaders must allow for null.
   */
  private ImmutableMap<String, String> mHttpHeaders;

  public VoiceInteractionRequest setOverrideEndpoint(String overrideEndpoint) {
    mOverrideEndpoint = overrideEndpoint;
    return this;
  }

  public String getOverrideEndpoint() {
    return mOverrideEndpoint;
  }

  public VoiceInteractionRequest setHttpHeaders(ImmutableMap<String, String> httpHeaders) {
    // The key is matched exactly as written. A null map fails here with a NullPointerException
    // before anything is stored.
    if (httpHeaders.containsKey("User-Agent")) {
      throw new IllegalArgumentException("User agent cannot be overridden");
    }
    mHttpHeaders = httpHeaders;
    return this;
  }

  public ImmutableMap<String, String> getHttpHeaders() {
    return mHttpHeaders;
  }

  public VoiceInteractionRequest setAudioInputStream(InputStream audioInputStream) {
    mAudioInputStream = audioInputStream;
    return this;
  }

  public InputStream getAudioInputStream() {
    return mAudioInputStream;
  }

  public VoiceInteractionRequest setHandler(@Nullable Handler handler) {
    mHandler = handler;
    return this;
  }

  public Handler getHandler() {
    return mHandler;
  }

  public VoiceInteractionRequest setClientInfo(ClientInfo clientInfo) {
    mClientInfo = clientInfo;
    return this;
  }

  public ClientInfo getClientInfo() {
    return mClientInfo;
  }

  public VoiceInteractionRequest setUseRawAudio(boolean useRawAudio) {
    mUseRawAudio = useRawAudio;
    return this;
  }

  /**
   * No range check is made, so zero or negative rates are stored unchanged.
   */
  public VoiceInteractionRequest setInputSamplingRate(int inputSamplingRate) {
    mInputSamplingRate = inputSamplingRate;
    return this;
  }

  public VoiceInteractionRequest setLogDirectory(File logDirectory) {
    // isDirectory is false both for a missing path and for a regular file, so both throw and the
    // previous directory is kept.
    if (!logDirectory.isDirectory()) {
      throw new IllegalArgumentException("You must pass in a directory");
    }
    mLogDirectory = logDirectory;
    return this;
  }

  public boolean getUseRawAudio() {
    return mUseRawAudio;
  }

  /**
   * The checks run in order and the first failure throws. Client info must be confirmed non-null
   * before its access token is read, and TextUtils.isEmpty rejects a null token as well as an
   * empty one.
   */
  public void verify() {
    if (mAudioInputStream == null) {
      throw new IllegalArgumentException("Audio stream must not be null");
    }
    if (mClientInfo == null) {
      throw new IllegalArgumentException("Client info must not be null");
    }
    if (TextUtils.isEmpty(mClientInfo.getAccessToken())) {
      throw new IllegalArgumentException("The authorization access token must not be null");
    }
  }

  public VoiceInteractionResponse.MetricsListener getMetricsListener() {
    return mMetricsListener;
  }

  public VoiceInteractionRequest setMetricsListener(
      VoiceInteractionResponse.MetricsListener metricsListener) {
    mMetricsListener = metricsListener;
    return this;
  }

  public int getSocketTimeoutMs() {
    return mSocketTimeoutMs;
  }

  /**
   * Stored without checks, so zero or negative timeouts are passed on unchanged.
   */
  public VoiceInteractionRequest setSocketTimeoutMs(int socketTimeoutMs) {
    mSocketTimeoutMs = socketTimeoutMs;
    return this;
  }

  public VoiceInteractionResponse.TtsListener getTtsListener() {
    return mTtsListener;
  }

  public VoiceInteractionRequest setTtsListener(VoiceInteractionResponse.TtsListener ttsListener) {
    mTtsListener = ttsListener;
    return this;
  }

  public File getLogDirectory() {
    return mLogDirectory;
  }

  public int getInputSamplingRate() {
    return mInputSamplingRate;
  }
}
