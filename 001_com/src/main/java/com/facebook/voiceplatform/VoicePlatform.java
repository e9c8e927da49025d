package com.facebook.voiceplatform;

import android.net.Uri;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.secure.uriparser.SecureUriParser;
import com.facebook.voiceplatform.websocket.SocketFactoryForWebSocketClient;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

/** Represents a VoicePlatform that is responsible for executing an interaction. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class VoicePlatform {
  /**
   * Builder class for build {@link VoicePlatform}. It provides required params to initiate a {@link
   * ObjectMapper} and configure to serialize objects with {@link JsonInclude.Include.NON_NULL} and
   * deserializing objects will not fail on unknown properties.
   */
  public abstract static class Builder {
    /**
     * Default hosts for the four endpoints. Each is parsed with SecureUriParser before use.
     */
    private static final String DEFAULT_ENDPOINT = "https://voicehost.example/";
    private static final String DEFAULT_TRANSCRIPTION =
        "wss://voicehost.example/v2/transcription";
    private static final String DEFAULT_VOICE_INTERACTION =
        "wss://voicehost.example/v2/vp/recognition";
    private static final String DEFAULT_TEXT_ENDPOINT =
        "https://voicehost.example/v2/vp/text";
    /** The setting that points the default voice interaction endpoint at another server. */
    public static final String ENDPOINT_PROPERTY = "anna.voice.endpoint";

    /**
     * Field initializers run before the constructor body, which then reassigns these four fields
     * to the same parsed defaults, the voice interaction one from ENDPOINT_PROPERTY when it is set.
     */
    protected Uri endpoint = SecureUriParser.parseEncodedRFC2396(DEFAULT_ENDPOINT);
    protected Uri transcriptionEndpoint = SecureUriParser.parseEncodedRFC2396(DEFAULT_TRANSCRIPTION);
    protected Uri voiceInteractionEndpoint =
        SecureUriParser.parseEncodedRFC2396(DEFAULT_VOICE_INTERACTION);
    protected Uri textInteractionEndpoint =
        SecureUriParser.parseEncodedRFC2396(DEFAULT_TEXT_ENDPOINT);

    private ObjectMapper mObjectMapper;
    private SocketFactoryForWebSocketClient mSocketFactory;

    public Builder() {
      this.endpoint = SecureUriParser.parseEncodedRFC2396(DEFAULT_ENDPOINT);
      this.transcriptionEndpoint = SecureUriParser.parseEncodedRFC2396(DEFAULT_TRANSCRIPTION);
      this.voiceInteractionEndpoint =
          SecureUriParser.parseEncodedRFC2396(
              System.getProperty(ENDPOINT_PROPERTY, DEFAULT_VOICE_INTERACTION));
      this.textInteractionEndpoint = SecureUriParser.parseEncodedRFC2396(DEFAULT_TEXT_ENDPOINT);
      // A new mapper per builder. The configuration below applies only to this instance.
      this.mObjectMapper = new ObjectMapper();
      this.mSocketFactory = new VoicePlatformSocketFactory();

      /**
       * Ignore unknown properties during deserialization, e.g a field exists in raw json data but
       * not in POJO
       */
      mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
      /**
       * Exclude null properties in json. The {@link AndroidSafeAnnotationIntrospector} only treats
       * a member as ignored when it carries {@link JsonIgnore} with a true value.
       */
      mObjectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
      // Replaces the default introspector, so ignore handling follows
      // AndroidSafeAnnotationIntrospector below.
      mObjectMapper.setAnnotationIntrospector(new AndroidSafeAnnotationIntrospector());
    }

    /**
     * The String overloads parse with parseEncodedRFC2396, so the argument must already be in
     * encoded form.
     */
    public Builder setEndpoint(String endpoint) {
      return setEndpoint(SecureUriParser.parseEncodedRFC2396(endpoint));
    }

    public Builder setEndpoint(Uri endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    public Builder setTextInteractionEndpoint(String endpoint) {
      return setTextInteractionEndpoint(SecureUriParser.parseEncodedRFC2396(endpoint));
    }

    public Builder setTextInteractionEndpoint(Uri endpoint) {
      this.textInteractionEndpoint = endpoint;
      return this;
    }

    public Builder setTranscriptionEndpoint(String transcriptionEndpoint) {
      return setTranscriptionEndpoint(SecureUriParser.parseEncodedRFC2396(transcriptionEndpoint));
    }

    public Builder setTranscriptionEndpoint(Uri transcriptionEndpoint) {
      this.transcriptionEndpoint = transcriptionEndpoint;
      return this;
    }

    public Builder setVoiceInteractionEndpoint(String voiceInteractionEndpoint) {
      return setVoiceInteractionEndpoint(
          SecureUriParser.parseEncodedRFC2396(voiceInteractionEndpoint));
    }

    public Builder setVoiceInteractionEndpoint(Uri voiceInteractionEndpoint) {
      this.voiceInteractionEndpoint = voiceInteractionEndpoint;
      return this;
    }

    /**
     * The given mapper is used as is and replaces the default one entirely. It does not receive
     * the unknown-property, NON_NULL or introspector settings made in the constructor.
     */
    public Builder setObjectMapper(ObjectMapper mapper) {
      this.mObjectMapper = mapper;
      return this;
    }

    public Builder setSocketFactory(SocketFactoryForWebSocketClient socketFactory) {
      this.mSocketFactory = socketFactory;
      return this;
    }

    public abstract VoicePlatform build();
  }

  protected final Uri mRootUri;
  protected final Uri mTranscriptionEndpoint;
  protected final Uri mVoiceInteractionEndpoint;
  protected final Uri mTextInteractionEndpoint;

  protected final ObjectMapper mObjectMapper;
  protected final SocketFactoryForWebSocketClient mSocketFactory;

  /** Creates a new {@link VoicePlatform} from builder */
  public VoicePlatform(Builder builder) {
    // Values are read once at construction, so later builder calls do not affect this platform.
    // The mapper and socket factory are the same instances the builder holds, not copies.
    mRootUri = builder.endpoint;
    mTextInteractionEndpoint = builder.textInteractionEndpoint;
    mTranscriptionEndpoint = builder.transcriptionEndpoint;
    mVoiceInteractionEndpoint = builder.voiceInteractionEndpoint;

    mObjectMapper = builder.mObjectMapper;
    mSocketFactory = builder.mSocketFactory;
  }

  public Uri getRootUri() {
    return mRootUri;
  }

  public Uri getTextInteractionEndpoint() {
    return mTextInteractionEndpoint;
  }

  public Uri getTranscriptionEndpoint() {
    return mTranscriptionEndpoint;
  }

  public Uri getVoiceInteractionEndpoint() {
    return mVoiceInteractionEndpoint;
  }

  public ObjectMapper getObjectMapper() {
    return mObjectMapper;
  }

  public SocketFactoryForWebSocketClient getSocketFactory() {
    return mSocketFactory;
  }

  /** Executes an interaction and listens to all the triggered events during this session. */
  public abstract VoiceInteractionResponse execute(
      VoiceInteractionRequest request, VoiceInteractionResponse.Listener listener);

  /** Execute speech transcription */
  public abstract VoiceInteractionResponse execute(
      TranscriptionVoiceInteractionRequest request, VoiceInteractionResponse.Listener listener);

  /** Execute text interaction */
  public abstract void execute(
      TextInteractionRequest request, VoiceInteractionResponse.Listener listener);

  static class AndroidSafeAnnotationIntrospector extends JacksonAnnotationIntrospector {

    /**
     * JacksonAnnotationIntrospector is Serializable, so this subclass declares its own version id.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public boolean hasIgnoreMarker(AnnotatedMember m) {
      // Null when the member has no @JsonIgnore. An explicit @JsonIgnore(false) keeps the member
      // serialized.
      final JsonIgnore ignore = _findAnnotation(m, JsonIgnore.class);
      return ignore != null && ignore.value();
    }
  }
}
