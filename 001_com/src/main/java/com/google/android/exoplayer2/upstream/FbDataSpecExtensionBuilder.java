/*
 * Mutable builder for FbDataSpecExtension holding one field per extension field. It starts either
 * from defaults or, as buildUpon does, from an existing extension. Each with* setter overwrites
 * one field and returns this same builder for chaining. build passes all 32 values to the primary
 * constructor, which copies the request map into a new HashMap, so the extension produced is
 * separate from later builder changes. The defaults match the extension's no-argument constructor
 * except that httpVersion starts as "" rather than null.
 */
package com.google.android.exoplayer2.upstream;

import androidx.annotation.Nullable;

import java.util.Map;

public class FbDataSpecExtensionBuilder {
    /**
     * Each field is handed by build to the extension field of the same name, in the primary
     * constructor's argument order.
     */
    private String fbQualityLabel;
    private long avgBitrate;
    private boolean isLowestBitrate;
    private int segmentStartMs;
    private int segmentDurationMs;
    private int bufferedDurationMs;
    private int trackType;
    private boolean isSkipAheadChunk;
    private boolean inRewoundState;
    private int networkPriority;
    private long creationTimestamp;
    /**
     * A fresh TADataSpec per default builder; when seeded from an extension, the same object is
     * shared.
     */
    private FbDataSpecExtension.TADataSpec taDataSpec;
    private boolean isPredictedURL;
    private int predictedNumberMapping;
    /**
     * Held as a long, matching the extension.
     */
    private long expectedPredictedNumber;
    private long numSegmentsToEndOfManifest;
    private long confidenceBasedBitrateEstimate;
    private int confidencePctForBitrateEstimate;
    /**
     * Held by reference and only copied at build, so entries put into the given map before build
     * appear in the result, while later ones do not.
     */
    private Map<String, String> requestProperties;
    private int minimumLoadPositionMs;
    @Nullable
    private String FBInitBinary;
    @Nullable
    private String FBIndexBinary;
    /**
     * Defaults to the shared HttpPriority.DEFAULT instance, not a new object.
     */
    private FbDataSpecExtension.HttpPriority httpPriority;
    private int maxRedirects;
    private boolean httpsOnly;
    private String sanitizedUserAgent;
    private String cdnTracingClientId;
    private String sessionId;
    /**
     * Starts as "" here, while the extension's no-argument constructor gives null; code that tests
     * httpVersion for null sees the two defaults differently.
     */
    private String httpVersion;
    /**
     * Carried into build as is, unlike the extension's copy constructors, which reset this and
     * extraDataToOverfetch to -1.
     */
    private long videoTimePositionUs;
    private long extraDataToOverfetch;
    private boolean isChunkedTransfer;

    public FbDataSpecExtensionBuilder() {
        this.fbQualityLabel = "";
        this.avgBitrate = -1L;
        this.isLowestBitrate = false;
        this.segmentStartMs = -1;
        this.segmentDurationMs = -1;
        this.bufferedDurationMs = -1;
        this.trackType = -1;
        this.isSkipAheadChunk = false;
        this.inRewoundState = false;
        this.networkPriority = -1;
        this.creationTimestamp = -1L;
        this.taDataSpec = new FbDataSpecExtension.TADataSpec();
        this.isPredictedURL = false;
        this.predictedNumberMapping = -1;
        // The int literal -1 widens to -1L.
        this.expectedPredictedNumber = -1;
        this.numSegmentsToEndOfManifest = -1L;
        this.confidenceBasedBitrateEstimate = -1L;
        this.confidencePctForBitrateEstimate = -1;
        // Left null, which build turns into an empty map.
        this.requestProperties = null;
        this.minimumLoadPositionMs = -1;
        this.FBInitBinary = null;
        this.FBIndexBinary = null;
        this.httpPriority = FbDataSpecExtension.HttpPriority.DEFAULT;
        this.maxRedirects = -1;
        this.httpsOnly = false;
        this.sanitizedUserAgent = "";
        this.cdnTracingClientId = "";
        this.sessionId = "";
        this.httpVersion = "";
        this.videoTimePositionUs = -1L;
        this.extraDataToOverfetch = -1L;
        this.isChunkedTransfer = false;
    }

    /**
     * Seeds every field from the extension, so build with no changes yields an equal-valued but
     * distinct instance; videoTimePositionUs and extraDataToOverfetch are kept rather than reset.
     */
    public FbDataSpecExtensionBuilder(FbDataSpecExtension fbDataSpecExtension) {
        this.fbQualityLabel = fbDataSpecExtension.fbQualityLabel;
        this.avgBitrate = fbDataSpecExtension.avgBitrate;
        this.isLowestBitrate = fbDataSpecExtension.isLowestBitrate;
        this.segmentStartMs = fbDataSpecExtension.segmentStartMs;
        this.segmentDurationMs = fbDataSpecExtension.segmentDurationMs;
        this.bufferedDurationMs = fbDataSpecExtension.bufferedDurationMs;
        this.trackType = fbDataSpecExtension.trackType;
        this.isSkipAheadChunk = fbDataSpecExtension.isSkipAheadChunk;
        this.inRewoundState = fbDataSpecExtension.inRewoundState;
        this.networkPriority = fbDataSpecExtension.networkPriority;
        this.creationTimestamp = fbDataSpecExtension.creationTimestamp;
        // Shared, not copied: the source extension and anything built here refer to one
        // TADataSpec.
        this.taDataSpec = fbDataSpecExtension.taDataSpec;
        this.isPredictedURL = fbDataSpecExtension.isPredictedURL;
        this.predictedNumberMapping = fbDataSpecExtension.predictedNumberMapping;
        // Copied as a long, so the full value is kept.
        this.expectedPredictedNumber = fbDataSpecExtension.expectedPredictedNumber;
        this.numSegmentsToEndOfManifest = fbDataSpecExtension.numSegmentsToEndOfManifest;
        this.confidenceBasedBitrateEstimate = fbDataSpecExtension.confidenceBasedBitrateEstimate;
        this.confidencePctForBitrateEstimate = fbDataSpecExtension.confidencePctForBitrateEstimate;
        // Points at the extension's own map; the setters only replace this reference and never
        // modify the map, so the source keeps its entries, and build copies them into a new map.
        this.requestProperties = fbDataSpecExtension.requestProperties;
        this.minimumLoadPositionMs = fbDataSpecExtension.minimumLoadPositionMs;
        this.FBInitBinary = fbDataSpecExtension.FBInitBinary;
        this.FBIndexBinary = fbDataSpecExtension.FBIndexBinary;
        // Shared reference, as with taDataSpec.
        this.httpPriority = fbDataSpecExtension.httpPriority;
        this.maxRedirects = fbDataSpecExtension.maxRedirects;
        this.httpsOnly = fbDataSpecExtension.httpsOnly;
        this.sanitizedUserAgent = fbDataSpecExtension.sanitizedUserAgent;
        this.cdnTracingClientId = fbDataSpecExtension.cdnTracingClientId;
        this.sessionId = fbDataSpecExtension.sessionId;
        this.httpVersion = fbDataSpecExtension.httpVersion;
        this.videoTimePositionUs = fbDataSpecExtension.videoTimePositionUs;
        this.extraDataToOverfetch = fbDataSpecExtension.extraDataToOverfetch;
        this.isChunkedTransfer = fbDataSpecExtension.isChunkedTransfer;
    }

    /**
     * Uses the 32-argument primary constructor and passes the long expectedPredictedNumber as is.
     * A fresh map is copied on every call, so the builder can be reused for further builds.
     */
    public FbDataSpecExtension build() {
        // The argument order must match the primary constructor: FBInitBinary comes before
        // FBIndexBinary, and httpVersion, videoTimePositionUs, extraDataToOverfetch and
        // isChunkedTransfer come last.
        return new FbDataSpecExtension(this.fbQualityLabel, this.avgBitrate, this.isLowestBitrate, this.segmentStartMs, this.segmentDurationMs, this.bufferedDurationMs, this.trackType, this.isSkipAheadChunk, this.inRewoundState, this.networkPriority, this.creationTimestamp, this.taDataSpec, this.isPredictedURL, this.predictedNumberMapping, this.expectedPredictedNumber, this.numSegmentsToEndOfManifest, this.confidenceBasedBitrateEstimate, this.confidencePctForBitrateEstimate, this.requestProperties, this.minimumLoadPositionMs, this.FBInitBinary, this.FBIndexBinary, this.httpPriority, this.maxRedirects, this.httpsOnly, this.sanitizedUserAgent, this.cdnTracingClientId, this.sessionId, this.httpVersion, this.videoTimePositionUs, this.extraDataToOverfetch, this.isChunkedTransfer);
    }

    public FbDataSpecExtensionBuilder withFbQualityLabel(String fbQualityLabel) {
        this.fbQualityLabel = fbQualityLabel;
        return this;
    }

    public FbDataSpecExtensionBuilder withAvgBitrate(long avgBitrate) {
        this.avgBitrate = avgBitrate;
        return this;
    }

    public FbDataSpecExtensionBuilder withIsLowestBitrate(boolean isLowestBitrate) {
        this.isLowestBitrate = isLowestBitrate;
        return this;
    }

    public FbDataSpecExtensionBuilder withSegmentStartMs(int segmentStartMs) {
        this.segmentStartMs = segmentStartMs;
        return this;
    }

    public FbDataSpecExtensionBuilder withSegmentDurationMs(int segmentDurationMs) {
        this.segmentDurationMs = segmentDurationMs;
        return this;
    }

    public FbDataSpecExtensionBuilder withBufferedDurationMs(int bufferedDurationMs) {
        this.bufferedDurationMs = bufferedDurationMs;
        return this;
    }

    public FbDataSpecExtensionBuilder withTrackType(int trackType) {
        this.trackType = trackType;
        return this;
    }

    public FbDataSpecExtensionBuilder withIsSkipAheadChunk(boolean isSkipAheadChunk) {
        this.isSkipAheadChunk = isSkipAheadChunk;
        return this;
    }

    public FbDataSpecExtensionBuilder withInRewoundState(boolean inRewoundState) {
        this.inRewoundState = inRewoundState;
        return this;
    }

    public FbDataSpecExtensionBuilder withNetworkPriority(int networkPriority) {
        this.networkPriority = networkPriority;
        return this;
    }

    public FbDataSpecExtensionBuilder withCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
        return this;
    }

    public FbDataSpecExtensionBuilder withTaDataSpec(FbDataSpecExtension.TADataSpec taDataSpec) {
        this.taDataSpec = taDataSpec;
        return this;
    }

    public FbDataSpecExtensionBuilder withIsPredictedURL(boolean isPredictedURL) {
        this.isPredictedURL = isPredictedURL;
        return this;
    }

    public FbDataSpecExtensionBuilder withPredictedNumberMapping(int predictedNumberMapping) {
        this.predictedNumberMapping = predictedNumberMapping;
        return this;
    }

    /**
     * Takes an int that widens to long, so a value outside the int range can only arrive through
     * the copy constructor from an extension.
     */
    public FbDataSpecExtensionBuilder withExpectedPredictedNumber(int expectedPredictedNumber) {
        this.expectedPredictedNumber = expectedPredictedNumber;
        return this;
    }

    public FbDataSpecExtensionBuilder withNumSegmentsToEndOfManifest(long numSegmentsToEndOfManifest) {
        this.numSegmentsToEndOfManifest = numSegmentsToEndOfManifest;
        return this;
    }

    public FbDataSpecExtensionBuilder withConfidenceBasedBitrateEstimate(long confidenceBasedBitrateEstimate) {
        this.confidenceBasedBitrateEstimate = confidenceBasedBitrateEstimate;
        return this;
    }

    public FbDataSpecExtensionBuilder withConfidencePctForBitrateEstimate(int confidencePctForBitrateEstimate) {
        this.confidencePctForBitrateEstimate = confidencePctForBitrateEstimate;
        return this;
    }

    /**
     * Stores the reference without copying; a null here gives an empty map at build time.
     */
    public FbDataSpecExtensionBuilder withRequestProperties(Map<String, String> requestProperties) {
        this.requestProperties = requestProperties;
        return this;
    }

    public FbDataSpecExtensionBuilder withMinimumLoadPositionMs(int minimumLoadPositionMs) {
        this.minimumLoadPositionMs = minimumLoadPositionMs;
        return this;
    }

    /**
     * Setting both this and the index binary to non-null values makes hasInlinedInitSegment true
     * on the built extension, while passing null clears it.
     */
    public FbDataSpecExtensionBuilder withFBInitBinary(String initBinary) {
        this.FBInitBinary = initBinary;
        return this;
    }

    /**
     * Paired with the init binary; either one null makes hasInlinedInitSegment false.
     */
    public FbDataSpecExtensionBuilder withFBIndexBinary(String indexBinary) {
        this.FBIndexBinary = indexBinary;
        return this;
    }

    /**
     * The object is shared with every extension built afterwards, not copied.
     */
    public FbDataSpecExtensionBuilder withHttpPriority(FbDataSpecExtension.HttpPriority httpPriority) {
        this.httpPriority = httpPriority;
        return this;
    }

    /**
     * Stored without range checks; the default is -1.
     */
    public FbDataSpecExtensionBuilder withMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
        return this;
    }

    public FbDataSpecExtensionBuilder withHttpsOnly(boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
        return this;
    }

    /**
     * Not null-checked: a null reaches the extension's field, and toString prints it as "null".
     */
    public FbDataSpecExtensionBuilder withSanitizedUserAgent(String sanitizedUserAgent) {
        this.sanitizedUserAgent = sanitizedUserAgent;
        return this;
    }

    public FbDataSpecExtensionBuilder withCdnTracingClientId(String cdnTracingClientId) {
        this.cdnTracingClientId = cdnTracingClientId;
        return this;
    }

    public FbDataSpecExtensionBuilder withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * An empty string and null are passed through unchanged; neither is replaced by the other.
     */
    public FbDataSpecExtensionBuilder withHttpVersion(String httpVersion) {
        this.httpVersion = httpVersion;
        return this;
    }

    /**
     * The extension's copy constructors reset this to -1, so carry a value across copies through
     * buildUpon and this setter instead.
     */
    public FbDataSpecExtensionBuilder withVideoTimePositionUs(long videoTimePositionUs) {
        this.videoTimePositionUs = videoTimePositionUs;
        return this;
    }

    /**
     * Like videoTimePositionUs, it survives only through the builder; the extension's copy
     * constructors reset it to -1.
     */
    public FbDataSpecExtensionBuilder withExtraDataToOverfetch(long extraDataToOverfetch) {
        this.extraDataToOverfetch = extraDataToOverfetch;
        return this;
    }

    /**
     * Defaults to false here, as in the extension's no-argument and 28-argument constructors.
     */
    public FbDataSpecExtensionBuilder withIsChunkedTransfer(boolean isChunkedTransfer) {
        this.isChunkedTransfer = isChunkedTransfer;
        return this;
    }
}
