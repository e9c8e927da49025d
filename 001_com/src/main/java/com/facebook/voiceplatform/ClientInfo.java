/*
 * Holds the client-side metadata sent with a voice or text request, serialized by Jackson into a
 * JSON object. Most fields are set through chained setters that return this. Device name, device
 * type, client request id and user agent get default values when the object is created. The text
 * path converts an instance into an ObjectNode, adds the input text, and posts the result as the
 * request body.
 */
package com.facebook.voiceplatform;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.common.VoicePlatformDependency;
import com.facebook.voiceplatform.model.ClientStateBase;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

@Nullsafe(Nullsafe.Mode.LOCAL)
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ClientInfo {
  /**
   * The field initializers for clientRequestId, deviceName and deviceType read this static when
   * each ClientInfo is constructed. Replacing it changes only instances created afterwards.
   */
  static VoicePlatformDependency sDependency = new VoicePlatformDependency();

  /**
   * Optional nested block, held in mDev and written under the "dev" key; it has its own chained
   * setters.
   */
  public static class Dev {
    @JsonProperty("vpTierPostfix")
    private @Nullable String mVpTierPostfix;
    @JsonProperty("speechTier")
    private @Nullable String mSpeechTier;

    public @Nullable String getVpTierPostfix() {
      return mVpTierPostfix;
    }

    /**
     * Each Dev setter returns the same instance, so calls can be chained, as in new
     * Dev().setSpeechTier(a).setTranscript(b).
     */
    public Dev setVpTierPostfix(final @Nullable String vpTierPostfix) {
      mVpTierPostfix = vpTierPostfix;
      return this;
    }

    @JsonProperty("transcript")
    private @Nullable String mTranscript;

    public @Nullable String getTranscript() {
      return mTranscript;
    }

    public Dev setTranscript(final String transcript) {
      mTranscript = transcript;
      return this;
    }

    @Nullable
    public String getSpeechTier() {
      return mSpeechTier;
    }

    public Dev setSpeechTier(@Nullable String speechTier) {
      this.mSpeechTier = speechTier;
      return this;
    }
  }

  @JsonProperty("accessToken")
  private @Nullable String mAccessToken;

  @JsonProperty("graphDomain")
  private @Nullable String mGraphDomain;

  @JsonProperty("appId")
  private @Nullable String mAppId;

  @JsonProperty("saveAudio")
  private boolean mSaveAudio;

  @JsonProperty("fbTraceId")
  private @Nullable String mFbTraceId;

  @JsonProperty("clientState")
  private @Nullable ClientStateBase mClientState;

  /**
   * Filled once per instance at construction from the dependency; setClientRequestId replaces it
   * for this instance only.
   */
  @JsonProperty("clientRequestId")
  private @Nullable String mClientRequestId = sDependency.getClientRequestId();

  /**
   * An arbitrary JSON tree that is written as a nested object under "session".
   */
  @JsonProperty("session")
  private @Nullable ObjectNode mSession;

  @JsonProperty("keyword")
  private @Nullable String mKeyword;

  /**
   * The JSON key is "keywordEndTime", without the Ms suffix the field name carries.
   */
  @JsonProperty("keywordEndTime")
  private @Nullable Integer mKeywordEndTimeMs;

  @JsonProperty("deviceName")
  private @Nullable String mDeviceName = sDependency.getAndroidModel();

  @JsonProperty("deviceType")
  private String mDeviceType = sDependency.getDeviceType();

  @JsonProperty("deviceLocale")
  private String mDeviceLocale;

  @JsonProperty("explicitEndpointing")
  private boolean mIsExplicitEndpointing;

  /**
   * System.getProperty returns null when "http.agent" is unset, so this default can be null.
   */
  @JsonProperty("userAgent")
  private @Nullable String mUserAgent = System.getProperty("http.agent");

  @JsonProperty("dev")
  private @Nullable Dev mDev;

  public @Nullable String getAccessToken() {
    return mAccessToken;
  }

  /**
   * All ClientInfo setters return this, so a request's client info can be built in one chained
   * expression.
   */
  public ClientInfo setAccessToken(String accessToken) {
    mAccessToken = accessToken;
    return this;
  }

  public @Nullable String getGraphDomain() {
    return mGraphDomain;
  }

  public ClientInfo setGraphDomain(final String graphDomain) {
    mGraphDomain = graphDomain;
    return this;
  }

  public @Nullable String getAppId() {
    return mAppId;
  }

  public ClientInfo setAppId(final String appId) {
    mAppId = appId;
    return this;
  }

  public boolean getSaveAudio() {
    return mSaveAudio;
  }

  public @Nullable ClientStateBase getClientState() {
    return mClientState;
  }

  public ClientInfo setClientState(ClientStateBase clientState) {
    mClientState = clientState;
    return this;
  }

  @Nullable
  public ObjectNode getSession() {
    return mSession;
  }

  /**
   * Passing null clears the session, so no session tree is held.
   */
  public ClientInfo setSession(@Nullable ObjectNode sessionNode) {
    mSession = sessionNode;
    return this;
  }

  public String getFbTraceId() {
    return mFbTraceId;
  }

  @Nullable
  public String getClientRequestId() {
    return mClientRequestId;
  }

  public ClientInfo setClientRequestId(String clientRequestId) {
    this.mClientRequestId = clientRequestId;
    return this;
  }

  public @Nullable String getKeyword() {
    return mKeyword;
  }

  public ClientInfo setKeyword(final @Nullable String keyword) {
    mKeyword = keyword;
    return this;
  }

  public Integer getKeywordEndTimeMs() {
    return mKeywordEndTimeMs;
  }

  public ClientInfo setKeywordEndTimeMs(Integer keywordEndTimeMs) {
    this.mKeywordEndTimeMs = keywordEndTimeMs;
    return this;
  }

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  public ClientInfo setDeviceName(@Nullable String deviceName) {
    mDeviceName = deviceName;
    return this;
  }

  public String getDeviceType() {
    return mDeviceType;
  }

  public String getDeviceLocale() {
    return mDeviceLocale;
  }

  @Nullable
  public String getUserAgent() {
    return mUserAgent;
  }

  public ClientInfo setUserAgent(@Nullable String userAgent) {
    mUserAgent = userAgent;
    return this;
  }

  public @Nullable Dev getDev() {
    return mDev;
  }

  public ClientInfo setDev(final Dev dev) {
    mDev = dev;
    return this;
  }

  public boolean isExplicitEndpointing() {
    return mIsExplicitEndpointing;
  }

  public ClientInfo setExplicitEndpointing(boolean explicitEndpointing) {
    mIsExplicitEndpointing = explicitEndpointing;
    return this;
  }
}
