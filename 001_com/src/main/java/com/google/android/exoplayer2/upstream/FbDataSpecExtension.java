/*
 * Carries per-request media loading metadata as one object whose fields are all final, and extract
 * reads it back from a media3 DataSpec's customData. When customData holds no such object, extract
 * falls back to a fresh all-default instance. Every constructor funnels into the 32-argument one,
 * which always copies the request map into a new HashMap, while taDataSpec and httpPriority are
 * shared by reference between copies. The copy constructors derive variants and reset
 * videoTimePositionUs and extraDataToOverfetch to -1. buildUpon instead hands every value, those
 * two included, to FbDataSpecExtensionBuilder for field-by-field changes.
 */
package com.google.android.exoplayer2.upstream;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSpec;

import java.util.HashMap;
import java.util.Map;

public class FbDataSpecExtension {
    /**
     * Compared by value on urgency and incremental; the no-argument form gives urgency 3 with
     * incremental true, the same values as DEFAULT.
     */
    static final public class HttpPriority {
        /**
         * One shared instance, used both by the no-argument FbDataSpecExtension and by the
         * builder's defaults, so every default extension points at this same object.
         */
        static final public HttpPriority DEFAULT = new HttpPriority();
        /**
         * Both fields are public and non-final, so equals and hashCode reflect their values at the
         * moment of the call.
         */
        public byte urgency;
        public boolean incremental;

        public HttpPriority(byte urgency, boolean incremental) {
            this.urgency = urgency;
            this.incremental = incremental;
        }

        public HttpPriority() {
            this.urgency = (byte) 3;
            this.incremental = true;
        }

        public byte urgency() {
            return this.urgency;
        }

        public boolean incremental() {
            return this.incremental;
        }

        /**
         * Byte.hashCode is the byte value and Boolean.hashCode is 1231 for true or 1237 for false,
         * so DEFAULT (3, true) hashes to 3 + 1231 = 1234; equal objects share both fields and so
         * always share a hash.
         */
        public int hashCode() {
            return new Byte(this.urgency).hashCode() + new Boolean(this.incremental).hashCode();
        }

        /**
         * Any argument that is not an HttpPriority, including null, gives false.
         */
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (obj instanceof HttpPriority) {
                HttpPriority httpPriority = (HttpPriority) obj;
                return this.urgency == httpPriority.urgency && this.incremental == httpPriority.incremental;
            }
            return false;
        }
    }

    /**
     * videoId and isPrefetch are fixed at construction, but origin and subOrigin are public and
     * may be reassigned; since extension copies share one TADataSpec, such a reassignment shows
     * through every copy.
     */
    static final public class TADataSpec {
        final public String videoId;
        final public boolean isPrefetch;
        @Nullable
        public String origin;
        @Nullable
        public String subOrigin;

        /**
         * Defaults to an empty videoId, no prefetch, and empty (not null) origin and subOrigin.
         */
        public TADataSpec() {
            this("", false, "", "");
        }

        public TADataSpec(String videoId, boolean isPrefetch, @Nullable String origin, @Nullable String subOrigin) {
            this.videoId = videoId;
            this.isPrefetch = isPrefetch;
            this.origin = origin;
            this.subOrigin = subOrigin;
        }

        /**
         * Same as the four-argument form with origin and subOrigin set to empty strings.
         */
        public TADataSpec(String videoId, boolean isPrefetch) {
            this.videoId = videoId;
            this.isPrefetch = isPrefetch;
            this.origin = "";
            this.subOrigin = "";
        }
    }

    final public String fbQualityLabel;
    final public long avgBitrate;
    final public boolean isLowestBitrate;
    final public int segmentStartMs;
    final public int segmentDurationMs;
    final public int bufferedDurationMs;
    final public int trackType;
    final public boolean isSkipAheadChunk;
    final public boolean inRewoundState;
    final public int networkPriority;
    final public long creationTimestamp;
    final public TADataSpec taDataSpec;
    final public boolean isPredictedURL;
    final public int predictedNumberMapping;
    final public long expectedPredictedNumber;
    final public long numSegmentsToEndOfManifest;
    final public long confidenceBasedBitrateEstimate;
    final public int confidencePctForBitrateEstimate;
    /**
     * Always a HashMap owned by this instance: never null, and empty when no map was given.
     */
    final public Map<String, String> requestProperties;
    final public int minimumLoadPositionMs;
    @Nullable
    final public String FBIndexBinary;
    @Nullable
    final public String FBInitBinary;
    final public HttpPriority httpPriority;
    final public int maxRedirects;
    final public boolean httpsOnly;
    final public String sanitizedUserAgent;
    final public String cdnTracingClientId;
    final public String sessionId;
    /**
     * Null from the no-argument and 28-argument constructors, but "" from the builder's default.
     */
    final public String httpVersion;
    final public long videoTimePositionUs;
    final public long extraDataToOverfetch;
    final public boolean isChunkedTransfer;

    /**
     * Primary constructor that every other constructor and the builder's build end in; its
     * arguments run FBInitBinary then FBIndexBinary, the reverse of the field order, and since
     * both are Strings a swap still compiles.
     */
    public FbDataSpecExtension(String fbQualityLabel, long avgBitrate, boolean isLowestBitrate, int segmentStartMs, int segmentDurationMs, int bufferedDurationMs, int trackType, boolean isSkipAheadChunk, boolean inRewoundState, int networkPriority, long creationTimestamp, TADataSpec taDataSpec, boolean isPredictedURL, int predictedNumberMapping, long expectedPredictedNumber, long numSegmentsToEndOfManifest, long confidenceBasedBitrateEstimate, int confidencePctForBitrateEstimate, @Nullable Map<String, String> requestProperties, int minimumLoadPositionMs, @Nullable String FBInitBinary, @Nullable String FBIndexBinary, HttpPriority httpPriority, int maxRedirects, boolean httpsOnly, @Nullable String sanitizedUserAgent, String cdnTracingClientId, String sessionId, String httpVersion, long videoTimePositionUs, long extraDataToOverfetch, boolean isChunkedTransfer) {
        // The map is created here and filled below with the caller's entries, so later changes to
        // the caller's map are not seen, and a null argument leaves it empty.
        this.requestProperties = new HashMap();
        this.fbQualityLabel = fbQualityLabel;
        this.avgBitrate = avgBitrate;
        this.isLowestBitrate = isLowestBitrate;
        this.segmentStartMs = segmentStartMs;
        this.segmentDurationMs = segmentDurationMs;
        this.bufferedDurationMs = bufferedDurationMs;
        this.trackType = trackType;
        this.isSkipAheadChunk = isSkipAheadChunk;
        this.inRewoundState = inRewoundState;
        this.networkPriority = networkPriority;
        this.creationTimestamp = creationTimestamp;
        // Stored by reference, not copied, so instances built from the same TADataSpec share it.
        this.taDataSpec = taDataSpec;
        this.isPredictedURL = isPredictedURL;
        this.predictedNumberMapping = predictedNumberMapping;
        this.expectedPredictedNumber = expectedPredictedNumber;
        this.numSegmentsToEndOfManifest = numSegmentsToEndOfManifest;
        this.confidenceBasedBitrateEstimate = confidenceBasedBitrateEstimate;
        this.confidencePctForBitrateEstimate = confidencePctForBitrateEstimate;
        this.minimumLoadPositionMs = minimumLoadPositionMs;
        this.FBIndexBinary = FBIndexBinary;
        this.FBInitBinary = FBInitBinary;
        if (requestProperties != null) {
            this.requestProperties.putAll(requestProperties);
        }
        this.httpPriority = httpPriority;
        this.maxRedirects = maxRedirects;
        this.httpsOnly = httpsOnly;
        this.sanitizedUserAgent = sanitizedUserAgent;
        this.cdnTracingClientId = cdnTracingClientId;
        this.sessionId = sessionId;
        this.httpVersion = httpVersion;
        this.videoTimePositionUs = videoTimePositionUs;
        this.extraDataToOverfetch = extraDataToOverfetch;
        this.isChunkedTransfer = isChunkedTransfer;
    }

    /**
     * All-default instance: -1 for numbers, "" for the label, user agent and ids, false flags, a
     * fresh TADataSpec, an empty map, null binaries, HttpPriority.DEFAULT and a null httpVersion.
     */
    public FbDataSpecExtension() {
        this("", -1L, false, -1, -1, -1, -1, false, false, -1, -1L, new TADataSpec(), false, -1, -1L, -1L, -1L, -1, (Map<String, String>) null, -1, (String) null, (String) null, HttpPriority.DEFAULT, -1, false, "", "", "", null, -1L, -1L, false);
    }

    /**
     * Copies every field except videoTimePositionUs and extraDataToOverfetch, which the
     * two-argument form resets.
     */
    public FbDataSpecExtension(FbDataSpecExtension source) {
        this(source, source.httpVersion);
    }

    /**
     * For a source with videoTimePositionUs 2000, the result has -1 there and in
     * extraDataToOverfetch; the request map is re-copied into a new HashMap, while taDataSpec and
     * httpPriority stay shared with the source.
     */
    public FbDataSpecExtension(FbDataSpecExtension source, String httpVersion) {
        this(source.fbQualityLabel, source.avgBitrate, source.isLowestBitrate, source.segmentStartMs, source.segmentDurationMs, source.bufferedDurationMs, source.trackType, source.isSkipAheadChunk, source.inRewoundState, source.networkPriority, source.creationTimestamp, source.taDataSpec, source.isPredictedURL, source.predictedNumberMapping, source.expectedPredictedNumber, source.numSegmentsToEndOfManifest, source.confidenceBasedBitrateEstimate, source.confidencePctForBitrateEstimate, source.requestProperties, source.minimumLoadPositionMs, source.FBInitBinary, source.FBIndexBinary, source.httpPriority, source.maxRedirects, source.httpsOnly, source.sanitizedUserAgent, source.cdnTracingClientId, source.sessionId, httpVersion, -1L, -1L, source.isChunkedTransfer);
    }

    /**
     * Overrides networkPriority, taDataSpec, httpPriority, maxRedirects, httpsOnly and
     * sanitizedUserAgent, keeps the source's httpVersion, and also resets videoTimePositionUs and
     * extraDataToOverfetch to -1.
     */
    public FbDataSpecExtension(FbDataSpecExtension source, int networkPriority, TADataSpec taDataSpec, HttpPriority httpPriority, int maxRedirects, boolean httpsOnly, @Nullable String sanitizedUserAgent) {
        this(source.fbQualityLabel, source.avgBitrate, source.isLowestBitrate, source.segmentStartMs, source.segmentDurationMs, source.bufferedDurationMs, source.trackType, source.isSkipAheadChunk, source.inRewoundState, networkPriority, source.creationTimestamp, taDataSpec, source.isPredictedURL, source.predictedNumberMapping, source.expectedPredictedNumber, source.numSegmentsToEndOfManifest, source.confidenceBasedBitrateEstimate, source.confidencePctForBitrateEstimate, source.requestProperties, source.minimumLoadPositionMs, source.FBInitBinary, source.FBIndexBinary, httpPriority, maxRedirects, httpsOnly, sanitizedUserAgent, source.cdnTracingClientId, source.sessionId, source.httpVersion, -1L, -1L, source.isChunkedTransfer);
    }

    /**
     * 28-argument form, told apart from the primary by arity: it widens the int
     * expectedPredictedNumber to long and passes a null httpVersion, -1 for both trailing longs
     * and false for isChunkedTransfer.
     */
    public FbDataSpecExtension(String fbQualityLabel, long avgBitrate, boolean isLowestBitrate, int segmentStartMs, int segmentDurationMs, int bufferedDurationMs, int trackType, boolean isSkipAheadChunk, boolean inRewoundState, int networkPriority, long creationTimestamp, TADataSpec taDataSpec, boolean isPredictedURL, int predictedNumberMapping, int expectedPredictedNumber, long numSegmentsToEndOfManifest, long confidenceBasedBitrateEstimate, int confidencePctForBitrateEstimate, @Nullable Map<String, String> requestProperties, int minimumLoadPositionMs, @Nullable String FBInitBinary, @Nullable String FBIndexBinary, HttpPriority httpPriority, int maxRedirects, boolean httpsOnly, @Nullable String sanitizedUserAgent, String cdnTracingClientId, String sessionId) {
        this(fbQualityLabel, avgBitrate, isLowestBitrate, segmentStartMs, segmentDurationMs, bufferedDurationMs, trackType, isSkipAheadChunk, inRewoundState, networkPriority, creationTimestamp, taDataSpec, isPredictedURL, predictedNumberMapping, (long) expectedPredictedNumber, numSegmentsToEndOfManifest, confidenceBasedBitrateEstimate, confidencePctForBitrateEstimate, requestProperties, minimumLoadPositionMs, FBInitBinary, FBIndexBinary, httpPriority, maxRedirects, httpsOnly, sanitizedUserAgent, cdnTracingClientId, sessionId, null, -1L, -1L, false);
    }

    /**
     * True only when both binaries are non-null; an empty string counts as present, and either one
     * alone gives false.
     */
    public boolean hasInlinedInitSegment() {
        return (this.FBIndexBinary == null || this.FBInitBinary == null) ? false : true;
    }

    /**
     * Returns the attached instance itself, not a copy, so edits to its request map are seen by
     * every reader of that DataSpec; a null dataSpec or any other customData, null included,
     * yields a new default instance on each call.
     */
    public static FbDataSpecExtension extract(@Nullable DataSpec dataSpec) {
        return (dataSpec == null || !(dataSpec.customData instanceof FbDataSpecExtension)) ? new FbDataSpecExtension() : (FbDataSpecExtension) dataSpec.customData;
    }

    /**
     * The builder starts from this instance's values; build later yields a separate instance with
     * its own map and leaves this one unchanged.
     */
    public FbDataSpecExtensionBuilder buildUpon() {
        return new FbDataSpecExtensionBuilder(this);
    }

    /**
     * Joins 19 values with ", " in a fixed order that differs from the field order; a default
     * instance prints an empty label first, so the text begins ", -1, false" and ends "false, "
     * followed by the empty user agent, and a null user agent prints as "null".
     */
    public String toString() {
        return this.fbQualityLabel + ", " + this.avgBitrate + ", " + this.isLowestBitrate + ", " + this.segmentStartMs + ", " + this.segmentDurationMs + ", " + this.bufferedDurationMs + ", " + this.trackType + ", " + this.isSkipAheadChunk + ", " + this.inRewoundState + ", " + this.networkPriority + ", " + this.numSegmentsToEndOfManifest + ", " + this.confidenceBasedBitrateEstimate + ", " + this.confidencePctForBitrateEstimate + ", " + this.minimumLoadPositionMs + ", " + this.predictedNumberMapping + ", " + this.expectedPredictedNumber + ", " + this.maxRedirects + ", " + this.httpsOnly + ", " + this.sanitizedUserAgent;
    }
}
