package com.facebook.voiceplatform.model;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Setters return this so calls can chain; JSON keys come from the JsonProperty names, not the
 * field names.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class HaloClientState extends ClientStateBase {

  /**
   * Only the prompt is marked nullable; the other strings also stay null until set.
   */
  @JsonProperty("prompt")
  @Nullable
  private String mPrompt;

  @JsonProperty("anUserId")
  private String mAnUserId;

  @JsonProperty("anTaskId")
  private String mAnTaskId;

  @JsonProperty("jobId")
  private String mJobId;

  /**
   * Stays 0 when never set or absent from the JSON.
   */
  @JsonProperty("reviewTimeMs")
  private int mReviewTimeMs;

  /** @return the text of the prompt, or null if none is set */
  @Nullable
  public String getPrompt() {
    return mPrompt;
  }

  /**
   * Sets the text of the prompt
   *
   * @param prompt the text of the prompt
   * @return the client state with the prompt set
   */
  public HaloClientState setPrompt(String prompt) {
    mPrompt = prompt;
    return this;
  }

  public String getAnUserId() {
    return mAnUserId;
  }

  public HaloClientState setAnUserId(String anUserId) {
    this.mAnUserId = anUserId;
    return this;
  }

  public HaloClientState setAnTaskId(String anTaskId) {
    this.mAnTaskId = anTaskId;
    return this;
  }

  public String getAnTaskId() {
    return mAnTaskId;
  }

  public String getJobId() {
    return mJobId;
  }

  public HaloClientState setJobId(String jobId) {
    this.mJobId = jobId;
    return this;
  }

  public int getReviewTimeMs() {
    return mReviewTimeMs;
  }

  public HaloClientState setReviewTimeMs(int reviewTimeMs) {
    this.mReviewTimeMs = reviewTimeMs;
    return this;
  }
}
