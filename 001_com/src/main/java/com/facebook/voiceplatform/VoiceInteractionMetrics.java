package com.facebook.voiceplatform;

import com.facebook.infer.annotation.Nullsafe;

/** Represents a VoicePlatform metrics that is collected along that execution of an interaction */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoiceInteractionMetrics {

  /**
   * Boxed fields stay null until set, so null means the value was never recorded. Primitive fields
   * instead read as 0 or false when never set.
   */
  private String mAppId;
  private String mClientRequestId;

  private String mShortwaveId;
  /**
   * Primitive, so an unset duration reads as 0 rather than null, unlike the boxed timings below.
   */
  private long mRequestDurationMs; // Total request duration time
  private Long mAudioDurationSentMs; // Length of the audio captured and sent to server
  private Long mAudioDurationTranscribedMs; // Length of the audio transcribed
  private Long
      mAudioProcessingDelayMsAvg; // Average delay between the server receiving each audio part and continuing with processing
  private String mCloseReason; // Reason socket was closed at end of experience
  private Integer mCloseCode; // Close code socket was closed at end of experience
  private Long mTimeToConnectMs; // Time it took to establish a connection with the server
  private Long mTimeToFirstTranscriptMs; // Time it took to get the first transcript from the server
  private Long
      mTimeToFinalTranscriptMs; // Time it took to get the complete transcript from the server
  private Long mTimeToResultMs; // Time it took to receive the result from the server
  /**
   * Defaults to false, so a metrics object that never had setCancelled called reports the
   * interaction as not cancelled.
   */
  private boolean mCancelled = false; // If the experience was canceled before the end
  private boolean mDevFeaturesEnabled = false;
  private boolean mTtsSupport = false;
  private boolean mTtsSentBack = false;
  private Long mTimeToTtsStartMs; // Time it took to receive Tts start from the server
  private Long mTimeToTtsFirstAudioByteMs; // Time it took to receive first audio byte from the
  // server
  private Long mTimeToTtsFinishMs; // Time it took to receive TTS end from the server

  private Long mEndpointLagMs; // Time spent between last mic input and final transcript returned
  private String mError; // Error encountered during the experience
  private String mKeyword; // The keyword used for this request if it was keyword initiated
  /**
   * Three states: null when never set, otherwise true or false. Callers must not unbox it without
   * a null check.
   */
  private Boolean mKeywordVerified; // If the keyword was verified by the backend
  /**
   * Primitive with no initializer, so it reads false unless setOpusEncoded(true) is called.
   */
  private boolean mOpusEncoded; // True if the request was encoded in Opus
  private Double mRealTimeFactor; // A ratio of the request audio duration to reduction time

  /**
   * Defaults to false. Its setter returns void, so it cannot sit in a setter chain.
   */
  private boolean isSensitiveInteraction;

  public boolean isSensitiveInteraction() {
    return isSensitiveInteraction;
  }

  public void setIsSensitiveInteraction(boolean isSensitiveInteraction) {
    this.isSensitiveInteraction = isSensitiveInteraction;
  }

  public String getClientRequestId() {
    return mClientRequestId;
  }

  /**
   * Setters of this kind return this so several values can be set in one chained expression.
   */
  public VoiceInteractionMetrics setClientRequestId(String clientRequestId) {
    mClientRequestId = clientRequestId;
    return this;
  }

  public String getShortwaveId() {
    return mShortwaveId;
  }

  public VoiceInteractionMetrics setShortwaveId(String shortwaveId) {
    mShortwaveId = shortwaveId;
    return this;
  }

  public String getAppId() {
    return mAppId;
  }

  public VoiceInteractionMetrics setAppId(String appId) {
    mAppId = appId;
    return this;
  }

  public String getCloseReason() {
    return mCloseReason;
  }

  public VoiceInteractionMetrics setCloseReason(String closeReason) {
    mCloseReason = closeReason;
    return this;
  }

  public Integer getCloseCode() {
    return mCloseCode;
  }

  /**
   * Boxed so that "no close code recorded" (null) stays distinct from any real code.
   */
  public VoiceInteractionMetrics setCloseCode(Integer closeCode) {
    mCloseCode = closeCode;
    return this;
  }

  public long getRequestDurationMs() {
    return mRequestDurationMs;
  }

  /**
   * Takes a primitive, so this duration cannot be cleared back to an unset state.
   */
  public VoiceInteractionMetrics setRequestDurationMs(long requestDurationMs) {
    mRequestDurationMs = requestDurationMs;
    return this;
  }

  public Long getAudioDurationSentMs() {
    return mAudioDurationSentMs;
  }

  public VoiceInteractionMetrics setAudioDurationSentMs(Long audioDurationSentMs) {
    mAudioDurationSentMs = audioDurationSentMs;
    return this;
  }

  public Long getAudioDurationTranscribedMs() {
    return mAudioDurationTranscribedMs;
  }

  public VoiceInteractionMetrics setAudioDurationTranscribedMs(Long audioDurationTranscribedMs) {
    mAudioDurationTranscribedMs = audioDurationTranscribedMs;
    return this;
  }

  public Long getAudioProcessingDelayMsAvg() {
    return mAudioProcessingDelayMsAvg;
  }

  public VoiceInteractionMetrics setAudioProcessingDelayMsAvg(Long audioProcessingDelayMsAvg) {
    mAudioProcessingDelayMsAvg = audioProcessingDelayMsAvg;
    return this;
  }

  public Long getTimeToConnectMs() {
    return mTimeToConnectMs;
  }

  public VoiceInteractionMetrics setTimeToConnectMs(Long timeToConnectMs) {
    mTimeToConnectMs = timeToConnectMs;
    return this;
  }

  public Long getTimeToFirstTranscriptMs() {
    return mTimeToFirstTranscriptMs;
  }

  public VoiceInteractionMetrics setTimeToFirstTranscriptMs(Long timeToFirstTranscriptMs) {
    mTimeToFirstTranscriptMs = timeToFirstTranscriptMs;
    return this;
  }

  public Long getTimeToFinalTranscriptMs() {
    return mTimeToFinalTranscriptMs;
  }

  public VoiceInteractionMetrics setTimeToFinalTranscriptMs(Long timeToFinalTranscriptMs) {
    mTimeToFinalTranscriptMs = timeToFinalTranscriptMs;
    return this;
  }

  public Long getTimeToResultMs() {
    return mTimeToResultMs;
  }

  public VoiceInteractionMetrics setTimeToResultMs(Long timeToResultMs) {
    mTimeToResultMs = timeToResultMs;
    return this;
  }

  public boolean isCancelled() {
    return mCancelled;
  }

  public VoiceInteractionMetrics setCancelled(boolean cancelled) {
    mCancelled = cancelled;
    return this;
  }

  public boolean isDevFeaturesEnabled() {
    return mDevFeaturesEnabled;
  }

  public VoiceInteractionMetrics setDevFeaturesEnabled(boolean devFeaturesEnabled) {
    mDevFeaturesEnabled = devFeaturesEnabled;
    return this;
  }

  public Long getEndpointLagMs() {
    return mEndpointLagMs;
  }

  public VoiceInteractionMetrics setEndpointLagMs(Long endpointLagMs) {
    mEndpointLagMs = endpointLagMs;
    return this;
  }

  public String getError() {
    return mError;
  }

  public VoiceInteractionMetrics setError(String error) {
    mError = error;
    return this;
  }

  public String getKeyword() {
    return mKeyword;
  }

  public VoiceInteractionMetrics setKeyword(String keyword) {
    mKeyword = keyword;
    return this;
  }

  public Boolean getKeywordVerified() {
    return mKeywordVerified;
  }

  public VoiceInteractionMetrics setKeywordVerified(Boolean keywordVerified) {
    mKeywordVerified = keywordVerified;
    return this;
  }

  public boolean isOpusEncoded() {
    return mOpusEncoded;
  }

  public VoiceInteractionMetrics setOpusEncoded(boolean opusEncoded) {
    mOpusEncoded = opusEncoded;
    return this;
  }

  public Double getRealTimeFactor() {
    return mRealTimeFactor;
  }

  public VoiceInteractionMetrics setRealTimeFactor(Double realTimeFactor) {
    mRealTimeFactor = realTimeFactor;
    return this;
  }

  public boolean isTtsSupport() {
    return mTtsSupport;
  }

  /**
   * The TTS setters return void, unlike most setters here, so they cannot be chained.
   */
  public void setTtsSupport(boolean ttsSupport) {
    mTtsSupport = ttsSupport;
  }

  public boolean isTtsSentBack() {
    return mTtsSentBack;
  }

  public void setTtsSentBack(boolean ttsSentBack) {
    mTtsSentBack = ttsSentBack;
  }

  public Long getTimeToTtsStartMs() {
    return mTimeToTtsStartMs;
  }

  public void setTimeToTtsStartMs(Long timeToTtsStartMs) {
    mTimeToTtsStartMs = timeToTtsStartMs;
  }

  public Long getTimeToTtsFirstAudioByteMs() {
    return mTimeToTtsFirstAudioByteMs;
  }

  public void setTimeToTtsFirstAudioByteMs(Long timeToTtsFirstAudioByteMs) {
    mTimeToTtsFirstAudioByteMs = timeToTtsFirstAudioByteMs;
  }

  public Long getTimeToTtsFinishMs() {
    return mTimeToTtsFinishMs;
  }

  public void setTimeToTtsFinishMs(Long timeToTtsFinishMs) {
    mTimeToTtsFinishMs = timeToTtsFinishMs;
  }
}
