/*
 * Holds one HTTP request together with the settings for sending it and the optional handler that
 * turns its response into a T. Instances are made only through Builder: newBuilder fixes the
 * request and its friendly name, and setters fill in the rest. build then copies every value into
 * final fields and stamps the creation time. A static helper turns request tags into a request
 * purpose.
 */
package com.facebook.http.iface;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.tigon.iface.RequestCategory;
import com.facebook.tigon.iface.RequestPurpose;
import com.facebook.tigon.iface.TriggeredLoggingConfig;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.http.HttpRequest;
import org.apache.http.client.ResponseHandler;

/** An HTTP request of the app, with how it is to be sent, and the handler of its response. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbHttpRequest<T> {
  /** The request tag whose value "prefetch" marks a request made ahead of need. */
  public static final String FETCH_PURPOSE_TAG = "fetch_purpose";

  /**
   * Final and set once in the constructor. Only references are copied, so the HttpRequest and both
   * maps stay shared with the builder and its caller.
   */
  private final HttpRequest mHttpRequest;
  private final String mFriendlyName;
  private final @Nullable ResponseHandler<? extends T> mResponseHandler;
  private final @Nullable CallerContext mCallerContext;
  private final @Nullable TriggeredLoggingConfig mTriggeredLoggingConfig;
  private final RequestCategory mRequestCategory;
  private final RequestIdempotency mIdempotency;
  private final boolean mRetryable;
  private final @Nullable String mConnectionId;
  private final boolean mEnableHTTP3;
  private final Map<String, String> mProperties;
  private final @Nullable Map<String, String> mAnnotations;
  private final long mConnectionTimeoutMS;
  private final long mIdleTimeoutMS;
  private final long mMaxRequestTimeMS;
  private final int mDistanceToViewport;
  private final long mCreationTime;

  private FbHttpRequest(Builder<T> builder) {
    mHttpRequest = builder.mHttpRequest;
    mFriendlyName = builder.mFriendlyName;
    mResponseHandler = builder.mResponseHandler;
    mCallerContext = builder.mCallerContext;
    mTriggeredLoggingConfig = builder.mTriggeredLoggingConfig;
    mRequestCategory = builder.mRequestCategory;
    mIdempotency = builder.mIdempotency;
    mRetryable = builder.mRetryable;
    mConnectionId = builder.mConnectionId;
    mEnableHTTP3 = builder.mEnableHTTP3;
    mProperties = builder.mProperties;
    mAnnotations = builder.mAnnotations;
    mConnectionTimeoutMS = builder.mConnectionTimeoutMS;
    mIdleTimeoutMS = builder.mIdleTimeoutMS;
    mMaxRequestTimeMS = builder.mMaxRequestTimeMS;
    mDistanceToViewport = builder.mDistanceToViewport;
    // Stamped when build() runs, not when the builder was made, in wall-clock ms.
    mCreationTime = System.currentTimeMillis();
  }

  /**
   * The only way to get a Builder, since its constructor is private; the request and friendly name
   * cannot change after this.
   */
  public static <T> Builder<T> newBuilder(HttpRequest httpRequest, String friendlyName) {
    return new Builder<>(httpRequest, friendlyName);
  }

  /** PREFETCH when the tags say so, UNKNOWN without tags, else FETCH. */
  public static RequestPurpose getTigonRequestPurposeFromTags(@Nullable Map<String, String> tags) {
    // Null gives UNKNOWN, but an empty map gives FETCH, since its lookup returns null and fails
    // the equals.
    if (tags == null) {
      return RequestPurpose.UNKNOWN;
    }
    // Comparing from the literal side keeps a missing tag from throwing. E.g.
    // {fetch_purpose=prefetch} gives PREFETCH, while {fetch_purpose=PREFETCH} gives FETCH because
    // the match is case-sensitive.
    return "prefetch".equals(tags.get(FETCH_PURPOSE_TAG))
        ? RequestPurpose.PREFETCH
        : RequestPurpose.FETCH;
  }

  /**
   * Returned as is, so changes made to it, e.g. by an HttpRequestFilter, reach every holder of
   * this request.
   */
  public HttpRequest getHttpRequest() {
    return mHttpRequest;
  }

  public String getFriendlyName() {
    return mFriendlyName;
  }

  @Nullable
  public ResponseHandler<? extends T> getResponseHandler() {
    return mResponseHandler;
  }

  @Nullable
  public CallerContext getCallerContext() {
    return mCallerContext;
  }

  @Nullable
  public TriggeredLoggingConfig getTriggeredLoggingConfig() {
    return mTriggeredLoggingConfig;
  }

  public RequestCategory getRequestCategory() {
    return mRequestCategory;
  }

  public RequestIdempotency getIdempotency() {
    return mIdempotency;
  }

  public boolean isRetryable() {
    return mRetryable;
  }

  @Nullable
  public String getConnectionId() {
    return mConnectionId;
  }

  public boolean getEnableHTTP3() {
    return mEnableHTTP3;
  }

  /**
   * Without setProperties this is Collections.emptyMap(), which throws on any change.
   */
  public Map<String, String> getProperties() {
    return mProperties;
  }

  /**
   * Null unless setAnnotations was called, unlike getProperties.
   */
  @Nullable
  public Map<String, String> getAnnotations() {
    return mAnnotations;
  }

  public long getConnectionTimeoutMS() {
    return mConnectionTimeoutMS;
  }

  public long getIdleTimeoutMS() {
    return mIdleTimeoutMS;
  }

  /** 0 or less for no overall time limit. */
  public long getMaxRequestTimeMS() {
    return mMaxRequestTimeMS;
  }

  /** How far the content it fetches is from the screen, -1 when unknown. */
  public int getDistanceToViewport() {
    return mDistanceToViewport;
  }

  /**
   * Comes from System.currentTimeMillis, so it follows the device clock and can move if the clock
   * is changed.
   */
  public long getCreationTime() {
    return mCreationTime;
  }

  public static class Builder<T> {
    private final HttpRequest mHttpRequest;
    private final String mFriendlyName;
    private @Nullable ResponseHandler<? extends T> mResponseHandler;
    private @Nullable CallerContext mCallerContext;
    private @Nullable TriggeredLoggingConfig mTriggeredLoggingConfig;
    /**
     * Defaults: category OTHER, idempotency CONSERVATIVE, not retryable, HTTP/3 off, all timeouts
     * 0 and distance -1; each is kept unless its setter is called.
     */
    private RequestCategory mRequestCategory = RequestCategory.OTHER;
    private RequestIdempotency mIdempotency = RequestIdempotency.CONSERVATIVE;
    private boolean mRetryable;
    private @Nullable String mConnectionId;
    private boolean mEnableHTTP3;
    private Map<String, String> mProperties = Collections.emptyMap();
    private @Nullable Map<String, String> mAnnotations;
    private long mConnectionTimeoutMS;
    private long mIdleTimeoutMS;
    private long mMaxRequestTimeMS;
    private int mDistanceToViewport = -1;

    private Builder(HttpRequest httpRequest, String friendlyName) {
      mHttpRequest = httpRequest;
      mFriendlyName = friendlyName;
    }

    /**
     * Each setter stores its value, replacing any earlier one, and returns this builder so calls
     * can chain.
     */
    public Builder<T> setResponseHandler(ResponseHandler<? extends T> responseHandler) {
      mResponseHandler = responseHandler;
      return this;
    }

    public Builder<T> setCallerContext(CallerContext callerContext) {
      mCallerContext = callerContext;
      return this;
    }

    public Builder<T> setTriggeredLoggingConfig(TriggeredLoggingConfig config) {
      mTriggeredLoggingConfig = config;
      return this;
    }

    public Builder<T> setRequestCategory(RequestCategory requestCategory) {
      mRequestCategory = requestCategory;
      return this;
    }

    public Builder<T> setIdempotency(RequestIdempotency idempotency) {
      mIdempotency = idempotency;
      return this;
    }

    public Builder<T> setRetryable(boolean retryable) {
      mRetryable = retryable;
      return this;
    }

    public Builder<T> setConnectionId(String connectionId) {
      mConnectionId = connectionId;
      return this;
    }

    public Builder<T> setEnableHTTP3(boolean enableHTTP3) {
      mEnableHTTP3 = enableHTTP3;
      return this;
    }

    public Builder<T> setProperties(Map<String, String> properties) {
      mProperties = properties;
      return this;
    }

    public Builder<T> setAnnotations(Map<String, String> annotations) {
      mAnnotations = annotations;
      return this;
    }

    /**
     * One call sets all three; e.g. (5000, 10000, 0) gives a 5000 ms connection timeout, a 10000
     * ms idle timeout and no overall limit.
     */
    public Builder<T> setTimeouts(long connectionTimeoutMS, long idleTimeoutMS, long maxRequestTimeMS) {
      mConnectionTimeoutMS = connectionTimeoutMS;
      mIdleTimeoutMS = idleTimeoutMS;
      mMaxRequestTimeMS = maxRequestTimeMS;
      return this;
    }

    public Builder<T> setDistanceToViewport(int distanceToViewport) {
      mDistanceToViewport = distanceToViewport;
      return this;
    }

    /**
     * Each call makes a new request from the current values, with its own creation time. Requests
     * built from one builder share its HttpRequest and maps.
     */
    public FbHttpRequest<T> build() {
      return new FbHttpRequest<>(this);
    }
  }
}
