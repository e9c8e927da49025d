/*
 * Jackson-mapped result message that adds a trace id, an id string, a streaming-TTS flag and three
 * untyped JSON objects (session, action, debug) to the inherited type field.
 */
package com.facebook.voiceplatform.model;

import com.facebook.infer.annotation.Nullsafe;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoiceInteractionResult extends VoiceInteractionModel {

  /**
   * Kept as a raw ObjectNode so callers can look up keys without a fixed schema; it stays null
   * when the JSON lacks the key.
   */
  @JsonProperty("session")
  private ObjectNode mSession;

  @JsonProperty("fbTraceId")
  private String mFbTraceId;

  @JsonProperty("action")
  private ObjectNode mAction;

  /**
   * Unlike the other fields it has no m prefix, but the JSON key matches the name either way.
   */
  @JsonProperty("shortwaveId")
  private String shortwaveId;

  @JsonProperty("debug")
  private ObjectNode mDebug;

  /**
   * Public as well as annotated, so it can be read or written directly besides through the
   * accessors.
   */
  @JsonProperty("streamingBackTts")
  public boolean mStreamingBackTts;

  /** Mapped untyped session object. */
  public ObjectNode getSession() {
    return mSession;
  }

  public VoiceInteractionResult setSession(ObjectNode session) {
    this.mSession = session;
    return this;
  }

  public String getFbTraceId() {
    return mFbTraceId;
  }

  public VoiceInteractionResult setFbTraceId(String fbTraceId) {
    this.mFbTraceId = fbTraceId;
    return this;
  }

  /**
   * Mapped untyped action object. ObjectNode is a Jackson implementation of JsonNode with openly
   * accessible methods that allow type discovery and lookup by key.
   */
  public ObjectNode getAction() {
    return mAction;
  }

  public VoiceInteractionResult setAction(ObjectNode action) {
    this.mAction = action;
    return this;
  }

  public String getShortwaveId() {
    return shortwaveId;
  }

  public VoiceInteractionResult setShortwaveId(String shortwaveId) {
    this.shortwaveId = shortwaveId;
    return this;
  }

  public ObjectNode getDebug() {
    return mDebug;
  }

  public VoiceInteractionResult setDebug(ObjectNode debug) {
    this.mDebug = debug;
    return this;
  }

  public boolean isStreamingBackTts() {
    return mStreamingBackTts;
  }

  /**
   * Unlike the other setters this returns nothing, so it cannot be chained.
   */
  public void setStreamingBackTts(boolean streamingBackTts) {
    this.mStreamingBackTts = streamingBackTts;
  }
}
