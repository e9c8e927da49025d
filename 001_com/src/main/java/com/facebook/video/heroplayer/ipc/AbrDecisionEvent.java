/*
 * Immutable-style event holding a snapshot of one adaptive bitrate decision: playback position,
 * buffer, bandwidth estimates, the current and next format, the constraints applied and connection
 * details. The constructor copies each argument into a public field. Only videoId is normalised;
 * the other nullable strings and the formats array are stored as passed. getDebugOverlayInfo reads
 * only the formats array and turns it into a one-line summary. clientBandwidthBps and
 * playbackSpeed are the only non-final fields, so they alone can change after construction.
 */
package com.facebook.video.heroplayer.ipc;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class AbrDecisionEvent extends ServiceEvent {

  /**
   * Fixed so that serialized events stay readable; changing it makes events already written with
   * the current value fail to deserialize.
   */
  private static final long serialVersionUID = 8923168717515612829L;

  public static final long NO_BW_ESTIMATE_USED = 0;  // no bandwidth estimate used
  public static final long DUMMY_PLAYER_ID_PREFETCH = 1;  // prefetch has no associated playerId so we use dummy id

  public final long timeMs;
  public final boolean isLive;
  public final boolean isLatencySensitiveBroadcast;
  public final String videoId;
  public final long playerId;
  /** The current playback position in milliseconds. */
  public final long videoPositionMs;
  /** The current buffer length in milliseconds. */
  public final long bufferDurationMs;
  /** The start position of the next segment, in milliseconds. */
  public final long segmentStartMs;
  public final long segmentDurationMs;
  public final long bandwidthEstimate;
  public final long serverBandwidthBpsAggressive;
  public final long serverBandwidthBpsMean;
  public final long serverBandwidthBpsConservative;
  /**
   * Not final, unlike its neighbours, so holders of the event can overwrite it after construction.
   */
  public long clientBandwidthBps;
  public final int currentBitrate;
  @Nullable
  public final String currentQualityLabel;
  public final int nextBitrate;
  public final int nextEffectiveBitrate;
  public final int maxNextBitrate;
  @Nullable
  public final String nextQualityLabel;
  @Nullable
  public final String highestFormatQualityLabelFromManifest;
  public final int constraintFormatBitrate;
  @Nullable
  public final String constraintFormatQualityLabel;
  public final ParcelableFormat[] formats;
  public final String decisionReasons;
  @Nullable
  public final String decisionReasonDetails;
  public final int constraintWidth;
  public final String constraintReasons;
  public final String formatBandwidthEstimates;
  public final int currentWidth;
  public final int nextWidth;
  @Nullable
  public final String currentFormatId;
  @Nullable
  public final String nextFormatId;
  public final boolean isAudioAbrDecision;
  public final boolean isPrefetch;
  public final boolean isBufferFalling;
  public final int bandwidthConfidencePct;
  public final long bandwidthEstimateConfBased;
  public final int minViewportDimension;
  public final float formatMos;
  @Nullable
  public final String playerOrigin;
  @Nullable
  public final String dataConnectionQuality;
  public final boolean isWifi;
  @Nullable
  public final String fbEncodingTag;
  @Nullable
  public final String fbTagsetUsed;
  @Nullable
  public final String fbManifestExperiment;
  @Nullable
  public final String fbManifestTimestamp;
  @Nullable
  public final String vpSessionId;
  /**
   * Also left non-final and can be reassigned after the event is built.
   */
  public float playbackSpeed;
  public final boolean isNetworkCongested;
  public final boolean isFwaOrTetheredConnection;
  public final boolean isOfflineDownload;
  public final long riskRewardPrecisionDigits;

  public AbrDecisionEvent(
    long timeMs,
    boolean isLive,
    boolean isLatencySensitiveBroadcast,
          @Nullable
    String videoId,
    long playerId,
    long videoPositionMs,
    long bufferDurationMs,
    long segmentStartMs,
    long segmentDurationMs,
    long bandwidthEstimate,
    long serverBandwidthBpsConservative,
    long serverBandwidthBpsMean,
    long serverBandwidthBpsAggressive,
    long clientBandwidthBps,
    int currentBitrate,
          @Nullable
    String currentQualityLabel,
    int nextBitrate,
    int nextEffectiveBitrate,
    int maxNextBitrate,
          @Nullable
    String nextQualityLabel,
          @Nullable
    String highestFormatQualityLabelFromManifest, 
    int constraintFormatBitrate,
          @Nullable
    String constraintFormatQualityLabel,
    ParcelableFormat[] formats,
    String decisionReasons,
    String decisionReasonDetails,
    int constraintWidth,
    String constraintReasons,
    String formatBandwidthEstimates,
    int currentWidth,
    int nextWidth,
          @Nullable
    String currentFormatId,
          @Nullable
    String nextFormatId,
    boolean isAudioAbrDecision,
    boolean isPrefetch,
    boolean isBufferFalling,
    int bandwidthConfidencePct,
    long bandwidthEstimateConfBased,
    int minViewportDimension,
    float formatMos,
          @Nullable
    String playerOrigin,
          @Nullable
    String dataConnectionQuality,
    boolean isWifi,
          @Nullable
    String fbEncodingTag,
          @Nullable
    String fbTagsetUsed,
          @Nullable
    String fbManifestExperiment,
          @Nullable
    String fbManifestTimestamp,
          @Nullable
    String vpSessionId,
    float playbackSpeed,
    boolean isNetworkCongested,
    boolean isFwaOrTetheredConnection,
    boolean isOfflineDownload,
      long riskRewardPrecisionDigits) {
    // Tags the base ServiceEvent as ABR_DECISION so that code handling ServiceEvent can tell this
    // kind apart.
    super(EventType.ABR_DECISION);
    this.timeMs = timeMs;
    this.isLive = isLive;
    this.isLatencySensitiveBroadcast = isLatencySensitiveBroadcast;
    // A null videoId becomes an empty string, so the unannotated field is never null.
    this.videoId = videoId != null ? videoId : "";
    this.playerId = playerId;
    this.videoPositionMs = videoPositionMs;
    this.bufferDurationMs = bufferDurationMs;
    this.segmentStartMs = segmentStartMs;
    this.segmentDurationMs = segmentDurationMs;
    this.bandwidthEstimate = bandwidthEstimate;
    this.serverBandwidthBpsAggressive = serverBandwidthBpsAggressive;
    this.serverBandwidthBpsMean = serverBandwidthBpsMean;
    this.serverBandwidthBpsConservative = serverBandwidthBpsConservative;
    this.clientBandwidthBps = clientBandwidthBps;
    this.currentBitrate = currentBitrate;
    this.currentQualityLabel = currentQualityLabel;
    this.nextBitrate = nextBitrate;
    this.nextQualityLabel = nextQualityLabel;
    this.highestFormatQualityLabelFromManifest = highestFormatQualityLabelFromManifest;
    this.constraintFormatBitrate = constraintFormatBitrate;
    this.constraintFormatQualityLabel = constraintFormatQualityLabel;
    this.formats = formats;
    this.decisionReasons = decisionReasons;
    this.decisionReasonDetails = decisionReasonDetails;
    this.constraintWidth = constraintWidth;
    this.constraintReasons = constraintReasons;
    this.formatBandwidthEstimates = formatBandwidthEstimates;
    this.currentWidth = currentWidth;
    this.nextWidth = nextWidth;
    this.currentFormatId = currentFormatId;
    this.nextFormatId = nextFormatId;
    this.isAudioAbrDecision = isAudioAbrDecision;
    this.isPrefetch = isPrefetch;
    this.isBufferFalling = isBufferFalling;
    this.bandwidthConfidencePct = bandwidthConfidencePct;
    this.bandwidthEstimateConfBased = bandwidthEstimateConfBased;
    this.minViewportDimension = minViewportDimension;
    this.formatMos = formatMos;
    this.playerOrigin = playerOrigin;
    this.dataConnectionQuality = dataConnectionQuality;
    this.isWifi = isWifi;
    this.fbEncodingTag = fbEncodingTag;
    this.fbTagsetUsed = fbTagsetUsed;
    this.fbManifestExperiment = fbManifestExperiment;
    this.fbManifestTimestamp = fbManifestTimestamp;
    // These two fields are assigned out of declaration order; each field is still set exactly
    // once.
    this.maxNextBitrate = maxNextBitrate;
    this.nextEffectiveBitrate = nextEffectiveBitrate;
    this.vpSessionId = vpSessionId;
    this.playbackSpeed = playbackSpeed;
    this.isNetworkCongested = isNetworkCongested;
    this.isFwaOrTetheredConnection = isFwaOrTetheredConnection;
    this.isOfflineDownload = isOfflineDownload;
    this.riskRewardPrecisionDigits = riskRewardPrecisionDigits;
  }

  /**
   * Builds a comma-separated list from formats: video formats contribute their quality label, and
   * other formats contribute their bitrate in kbps. For example, a video format labelled "720p"
   * followed by a 128000 bps audio format yields "720p, 128kbps".
   */
  public String getDebugOverlayInfo() {
    StringBuilder builder = new StringBuilder();
    if (formats != null) {
      for (ParcelableFormat parcelableFormat : formats) {
        // A format with a null mimeType adds no text but still adds the ", " separator. For
        // example, [null mime, video "720p"] builds ", 720p, ", which is returned as ", 720p".
        if (parcelableFormat.mimeType != null) {
          if (parcelableFormat.mimeType.startsWith("video")) {
            builder.append(parcelableFormat.fbQualityLabel);
          } else {
            // Integer division truncates, so a bitrate of 128999 shows as 128kbps.
            builder.append(parcelableFormat.bitrate / 1000).append("kbps");
          }
        }
        builder.append(", ");
      }
    }
    // Drops the trailing ", " left by the last format. The builder has at least two characters
    // whenever any format was visited, because each one adds a separator. A null or empty formats
    // array leaves it empty, and "Unknown" is returned.
    return builder.length() >= 2 ? builder.substring(0, builder.length() - 2) : "Unknown";
  }
}
