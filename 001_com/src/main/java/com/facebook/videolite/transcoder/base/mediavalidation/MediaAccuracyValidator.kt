/*
 * Compares what a user previewed with what was produced for upload, and reports each divergence as
 * a MediaAccuracyValidationError. There are two families of checks. Asset checks (validateAsset
 * and its helpers) measure the real output, using resize results, file metadata and the raw input
 * file, against the preview composition. Spec checks (validateSpec, validateModel and their
 * helpers) compare two MediaComposition specs field by field. Every helper that returns a single
 * error reports at most one mismatch, while validateModel records every mismatch it finds. Timing
 * checks allow a 300 ms tolerance, and an optional play time range can replace the preview's
 * duration or its first-segment trim.
 */
package com.facebook.videolite.transcoder.base.mediavalidation

import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.AlphaMediaEffect
import com.facebook.videolite.transcoder.base.composition.AnimatedMediaEffect
import com.facebook.videolite.transcoder.base.composition.ArMediaEffect
import com.facebook.videolite.transcoder.base.composition.BlendMediaEffect
import com.facebook.videolite.transcoder.base.composition.CropMediaEffect
import com.facebook.videolite.transcoder.base.composition.DetectionMediaEffect
import com.facebook.videolite.transcoder.base.composition.DrawableDataComparator
import com.facebook.videolite.transcoder.base.composition.DrawableMediaEffect
import com.facebook.videolite.transcoder.base.composition.LayoutMediaEffect
import com.facebook.videolite.transcoder.base.composition.MaskMediaEffect
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.composition.NestedMediaEffect
import com.facebook.videolite.transcoder.base.composition.RemoteAssetMediaEffect
import com.facebook.videolite.transcoder.base.composition.SAMMediaEffect
import com.facebook.videolite.transcoder.base.composition.SerializableDrawableData
import com.facebook.videolite.transcoder.base.composition.TimelineEffect
import com.facebook.videolite.transcoder.base.composition.TransitionMediaEffect
import com.facebook.videolite.transcoder.base.composition.UpdateDrawableMediaEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.FadeEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.PitchEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.VolumeEffect
import com.facebook.videolite.transcoder.base.mediavalidation.errors.AssetAudioMuteMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.AssetDurationMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.AssetTrimMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.MediaAccuracyErrorType
import com.facebook.videolite.transcoder.base.mediavalidation.errors.MediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.ModelMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecAudioMuteMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecDrawableMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecDurationMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecEffectMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecMetadataAudioMuteMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecTransformsMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.base.mediavalidation.errors.SpecTrimMismatchMediaAccuracyValidationError

import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The extractor is used only by validateAsset, which forwards it to the duration and muted-audio
 * checks. The public helpers take their own extractor argument, so a caller may invoke them with a
 * different one.
 */
class MediaAccuracyValidator(private val mediaMetadataExtractor: MediaMetadataExtractor) {

    /**
     * Runs the asset checks in a fixed order: duration, then trim, then audio mute. Each non-null
     * error goes into one result, and both composition specs are attached so the result carries
     * its context. Trim is checked only when resize results exist, because the realised trims are
     * derived from them. Audio mute is skipped on request. An IOException raised while reading
     * file metadata propagates, so no partial result is returned.
     */
    @Throws(IOException::class)
    fun validateAsset(
        previewMediaComposition: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        uploadMediaComposition: MediaComposition?,
        singleInputFile: File,
        videoResizeResultList: List<VideoResizeResult>?,
        segmentingMuxerVideoDurationFixEnabled: Boolean,
        skipAudioMuteValidation: Boolean,
        playTimeRange: TimeRange? = null,
        enableSegmentPlayTimeRangeFix: Boolean = false
    ): MediaAccuracyValidationResult {

        val mediaAccuracyValidationResultBuilder = MediaAccuracyValidationResult.Builder()
        // Uses the fixed 300 ms threshold and the instance extractor. The segmenting-muxer
        // duration flag is only passed on to the calculation based on resize results.
        val durationValidationError =
            validateAssetDuration(
                previewMediaComposition,
                previewMediaMetadata,
                videoResizeResultList,
                DEFAULT_DURATION_MISMATCH_THRESHOLD_MS,
                segmentingMuxerVideoDurationFixEnabled,
                singleInputFile,
                mediaMetadataExtractor,
                playTimeRange = playTimeRange)
        durationValidationError?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }

        videoResizeResultList?.let {
          val trimValidationError =
              validateAssetTrim(
                  previewMediaComposition,
                  previewMediaMetadata,
                  videoResizeResultList,
                  playTimeRange = playTimeRange,
                  enableSegmentPlayTimeRangeFix = enableSegmentPlayTimeRangeFix)
          trimValidationError?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }
        }

        // if audio mute validation should not be skipped
        if (!skipAudioMuteValidation) {
            val audioMuteValidationError =
                validateAssetMutedAudio(
                    previewMediaComposition,
                    previewMediaMetadata,
                    uploadMediaComposition,
                    singleInputFile,
                    videoResizeResultList,
                    mediaMetadataExtractor)
            audioMuteValidationError?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }
        }
        // The upload spec is stored even when null; that null case is the one the muted-audio
        // check handles by probing singleInputFile.
        mediaAccuracyValidationResultBuilder.setUploadMediaCompositionSpec(uploadMediaComposition)
        mediaAccuracyValidationResultBuilder.setPreviewMediaCompositionSpec(previewMediaComposition)
        return mediaAccuracyValidationResultBuilder.build()
    }

    /**
     * Returns an error only when the actual output length differs from the expected length by more
     * than durationMismatchThresholdMs. The bound is exclusive, so a gap of exactly 300 ms with a
     * 300 ms threshold passes. Example: expected 10000 ms and actual 10250 ms gives 250, so no
     * error. Actual 10400 ms gives 400, which produces an AssetDurationMismatch error carrying
     * both values in milliseconds.
     */
    @Throws(IOException::class)
    fun validateAssetDuration(
        previewMediaComposition: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        videoResizeResultList: List<VideoResizeResult>?,
        durationMismatchThresholdMs: Long,
        segmentingMuxerVideoDurationFixEnabled: Boolean,
        singleInputFile: File,
        mediaMetadataExtractor: MediaMetadataExtractor,
        playTimeRange: TimeRange? = null
    ): MediaAccuracyValidationError? {

        // A play time range, when given, defines the expected length outright as end minus start,
        // so 2000–7000 ms expects 5000 ms. Otherwise the preview composition's video duration is
        // computed with the preview's video metadata and truncated from microseconds to
        // milliseconds.
        val expectedDuration =
            playTimeRange?.let { it.getEndTime(TimeUnit.MILLISECONDS) - it.getStartTime(TimeUnit.MILLISECONDS) }
                ?: TimeUnit.MICROSECONDS.toMillis(
                    MediaCompositionUtil.getDurationUs(
                        previewMediaComposition,
                        TrackType.VIDEO,
                        previewMediaMetadata.typeToMediaMetadataMap?.get(TrackType.VIDEO)))

        // With resize results, the actual length is calculated from them. Without any, the raw
        // upload file is measured through the extractor, which may read the file and throw
        // IOException.
        val actualDuration =
            videoResizeResultList?.let {
                    MediaAccuracyValidationUtil.calculateActualDurationMsFromVideoResizeResult(
                        it, segmentingMuxerVideoDurationFixEnabled)
                }
                ?: MediaAccuracyValidationUtil.calculateActualDurationMsFromRawUpload(
                    previewMediaComposition, mediaMetadataExtractor, singleInputFile)

        if (abs(actualDuration - expectedDuration) > durationMismatchThresholdMs) {
            return AssetDurationMismatchMediaAccuracyValidationError(
                actualDuration, expectedDuration)
        }
        return null
    }

    /**
     * Compares each segment's trim, as realised in the resize results, against the preview
     * segment's source range. Unknown (-1) bounds are resolved and the play time range is applied
     * before comparing. A segment fails only when the realised range reaches outside the expected
     * one and the gap check below also exceeds the threshold. The first such segment is returned
     * and no later segment or track is checked. Tracks or segments absent from the preview are
     * skipped rather than reported.
     */
    @Throws(IOException::class)
    fun validateAssetTrim(
        previewMediaComposition: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        videoResizeResultList: List<VideoResizeResult>,
        trimDeltaThresholdMs: Long = DEFAULT_TRIM_DELTA_THRESHOLD_MS,
        playTimeRange: TimeRange? = null,
        enableSegmentPlayTimeRangeFix: Boolean = false,
    ): MediaAccuracyValidationError? {
        // Preview video tracks keyed by track index. When this map is null, every track in the
        // loop below is skipped.
        val previewTrackCompositionMap = previewMediaComposition.getAllTracks(TrackType.VIDEO)

        val playerTracks = previewMediaMetadata.typeToMediaMetadataMap?.get(TrackType.VIDEO)

        // Maps track index to segment index to the range the resizer actually produced. Each of
        // these ranges is compared below, as actualTrim, against the preview's expected range.
        val expectedTrimMs: Map<Int, Map<Int, TimeRange>> =
            MediaAccuracyValidationUtil.calculateActualTrimFromVideoResizeResult(videoResizeResultList, TrackType.VIDEO)

        // for every track and its trims, check if there's anything off
        for ((trackIndex, expectedTrackMediaTimes) in expectedTrimMs) {
            val trackComposition =
                previewTrackCompositionMap?.get(trackIndex) ?: continue
            // The preview player's video metadata is looked up by the track's name, and its first
            // entry is used. Without an entry, the track duration stays -1 and an open-ended
            // segment keeps its -1 end.
            val stagingPlayerTrack = playerTracks?.get(trackComposition.name)?.firstOrNull()
            val trackVideoDurationUs =
                stagingPlayerTrack?.let {
                    MediaCompositionUtil.getTrackDurationUs(trackComposition, stagingPlayerTrack)
                } ?: -1L
            for ((segmentIndex, actualTrim) in expectedTrackMediaTimes) {
                // A segment index that the preview track does not have skips that trim rather than
                // reporting it.
                var preTrimmedSegment =
                    previewTrackCompositionMap[trackIndex]
                        ?.segments
                        ?.getOrNull(segmentIndex)
                        ?.sourceTimeRange ?: continue

                // -1 marks an unknown start or end time
                if (preTrimmedSegment.getStartTime(TimeUnit.MILLISECONDS) == -1L) {
                    // An unknown start means the segment begins at the source start, so the start
                    // becomes 0 ms and the end is kept.
                    preTrimmedSegment = TimeRange(
                        0,
                        preTrimmedSegment.getEndTime(TimeUnit.MILLISECONDS),
                        TimeUnit.MILLISECONDS)
                }

                // An unknown end is replaced by the full track duration, truncated to
                // milliseconds, but only when player metadata was found for the track.
                if (stagingPlayerTrack != null && preTrimmedSegment.getEndTime(TimeUnit.MILLISECONDS) == -1L){
                    preTrimmedSegment = TimeRange(
                        preTrimmedSegment.getStartTime(TimeUnit.MILLISECONDS),
                        TimeUnit.MICROSECONDS.toMillis(trackVideoDurationUs),
                        TimeUnit.MILLISECONDS)
                }

                // widen the first and last segment to the play time range
                if (playTimeRange != null && trackIndex == 0 && !enableSegmentPlayTimeRangeFix) {
                    // This branch applies to track 0 only, and only when the segment
                    // play-time-range flag is off. A single-segment track takes the play time
                    // range verbatim. Otherwise the first segment's start is lowered to the range
                    // start and the last segment's end is raised to the range end; neither is ever
                    // narrowed. Example: a first segment of 1500–4000 with a range of 1000–9000
                    // becomes 1000–4000, and a last segment of 6000–8000 becomes 6000–9000.
                    val hasSingleTrack = trackComposition.segments.size == 1
                    val isFirstSegment = segmentIndex == 0
                    val isLastSegment = segmentIndex == trackComposition.segments.size - 1

                    if (hasSingleTrack) {
                        preTrimmedSegment = playTimeRange
                    } else {
                        if (isFirstSegment) {
                            preTrimmedSegment = TimeRange(
                                startTime = min(
                                    playTimeRange.getStartTime(TimeUnit.MILLISECONDS),
                                    preTrimmedSegment.getStartTime(TimeUnit.MILLISECONDS)),
                                endTime = preTrimmedSegment.getEndTime(TimeUnit.MILLISECONDS),
                                timeUnit = TimeUnit.MILLISECONDS)
                        }

                        if (isLastSegment) {
                            preTrimmedSegment = TimeRange(
                                startTime = preTrimmedSegment.getStartTime(TimeUnit.MILLISECONDS),
                                endTime = max(
                                    playTimeRange.getEndTime(TimeUnit.MILLISECONDS),
                                    preTrimmedSegment.getEndTime(TimeUnit.MILLISECONDS)),
                                timeUnit = TimeUnit.MILLISECONDS)
                        }
                    }
                } else if (shouldApplyPlayTimeRangeToSingleSegment(
                        playTimeRange = playTimeRange,
                        trackIndex = trackIndex,
                        segmentIndex = segmentIndex,
                        previewVideoTracksMap = previewTrackCompositionMap,
                    )) {
                    // Reached when the widening branch does not apply, in particular when the
                    // segment flag is on. Track 0 segment 0 is then replaced by the play time
                    // range only if the preview has exactly one video track, keyed 0, holding one
                    // segment. The helper returns false for a null range, so checkNotNull does not
                    // throw here.
                    preTrimmedSegment =
                        checkNotNull(playTimeRange) {
                            "playTimeRange should not be null"
                        }
                }

                // validate if trim is more than expected
                if (actualTrim.getStartTime(TimeUnit.MILLISECONDS) <
                    preTrimmedSegment.getStartTime(TimeUnit.MILLISECONDS) ||
                    actualTrim.getEndTime(TimeUnit.MILLISECONDS) >
                    preTrimmedSegment.getEndTime(TimeUnit.MILLISECONDS)) {
                        // Both conditions are needed. Overshooting either bound is tolerated while
                        // the ranges' getDifference values stay within trimDeltaThresholdMs of
                        // each other. Example: a realised start of 900 against an expected start
                        // of 1000 overshoots, but it is reported only if the getDifference gap
                        // also exceeds the threshold. A realised range lying entirely inside the
                        // expected one is never reported, however much shorter it is.
                        if (getTimeDifferenceMs(
                                preTrimmedSegment, actualTrim) > trimDeltaThresholdMs) {
                            return AssetTrimMismatchMediaAccuracyValidationError(
                                actualTrim = actualTrim,
                                expectedTrim = preTrimmedSegment,
                                trackIndex = trackIndex,
                                segmentIndex = segmentIndex)
                        }
                }
            }
        }

        return null
    }

    /**
     * Returns the absolute gap between the two ranges' getDifference values in milliseconds, so
     * the argument order does not matter.
     */
    private fun getTimeDifferenceMs(timeRange1: TimeRange, timeRange2: TimeRange): Long {
        return abs(
            timeRange1.getDifference(TimeUnit.MILLISECONDS) -
                timeRange2.getDifference(TimeUnit.MILLISECONDS))
    }

    /**
     * Decides whether the preview's mute state survived into the upload. It builds three booleans:
     * whether the upload source had no audio, whether the preview plays no audio, and, only when
     * resize results exist, whether every transcoded output lacks audio. A silent source never
     * raises an error, since no audio could have been lost. Otherwise the preview state must equal
     * the transcoded state when resize results exist, or the source state when they do not.
     */
    @Throws(IOException::class)
    fun validateAssetMutedAudio(
        previewMediaComposition: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        uploadMediaComposition: MediaComposition?,
        singleInputFile: File,
        videoResizeResultList: List<VideoResizeResult>?,
        mediaMetadataExtractor: MediaMetadataExtractor
    ): MediaAccuracyValidationError? {
        // Without an upload spec, the single input file is probed directly. With one, the source
        // counts as muted only if none of its audio source files has an audio track, so a single
        // audible file makes the source count as not muted.
        val isUploadAudioMuted =
            when (uploadMediaComposition) {
                null -> {
                    !MediaAccuracyValidationUtil.fileHasAudioTrack(mediaMetadataExtractor, singleInputFile)
                }
                else -> {
                    val allSourceFiles =
                        MediaAccuracyValidationUtil.getSourceAudioFilesFromMediaComposition(uploadMediaComposition)
                    !allSourceFiles.any {
                        MediaAccuracyValidationUtil.fileHasAudioTrack(mediaMetadataExtractor, it)
                    }
                }
            }

        // This composition-wide volume scales every track's volume in the check below.
        val globalVolume = getGlobalVolume(previewMediaComposition)

        // The preview counts as audible only when its metadata has an audio track and at least one
        // audio track has a non-zero effective volume. A null track map makes the all() chain
        // yield null, which is not true, so the preview then counts as audible. An empty map makes
        // all() return true, so the preview counts as muted.
        val isAudioMuted =
            !(MediaCompositionUtil.hasAudioTrack(previewMediaMetadata) &&
                previewMediaComposition
                    .getAllTracks(TrackType.AUDIO)
                    ?.values
                    ?.all { getVolume(it, globalVolume) == 0.0 } != true)

        // Null when there are no resize results. An empty list gives true, because any() over no
        // outputs is false.
        val isTranscodedUploadAudioMuted =
            videoResizeResultList?.let {
                !videoResizeResultList.any {
                    MediaAccuracyValidationUtil.fileHasAudioTrack(mediaMetadataExtractor, it.outputFile)
                }
            }

        // Example: the source is audible, the preview is muted by a zero VolumeEffect, and the
        // outputs still carry audio. That gives isAudioMuted true against false, so an
        // AssetAudioMuteMismatch error is returned with the transcoded state, or with the source
        // state when there were no resize results.
        return when {
            (isUploadAudioMuted ||
                (videoResizeResultList != null && isAudioMuted == isTranscodedUploadAudioMuted) ||
                (videoResizeResultList == null && isAudioMuted == isUploadAudioMuted)) -> {
                null
            }
            else -> {
                AssetAudioMuteMismatchMediaAccuracyValidationError(
                    isAudioMuted, isTranscodedUploadAudioMuted ?: isUploadAudioMuted)
            }
        }
    }

    /**
     * Returns the effective composition-wide audio volume: the amplitude of the last VolumeEffect
     * among the composition's audio timeline effects, or 1.0 when there is none. Amplitudes at or
     * below 0.0001 collapse to exactly 0, so the == 0.0 mute checks treat near-silence as muted.
     * For example, 0.00005 becomes 0 while 0.3 stays 0.3. Null entries and a null effect list are
     * skipped.
     */
    private fun getGlobalVolume(mediaComposition: MediaComposition): Float {
        val audioTimelineEffects = mediaComposition.getTimelineEffects(TrackType.AUDIO)
        var globalVolume = 1.0f
        audioTimelineEffects?.let {
            for (effect in audioTimelineEffects) {
                effect?.mediaEffect.let {
                    if (it is VolumeEffect) {
                        globalVolume = if (it.amplitude > 0.0001f) it.amplitude else 0f
                    }
                }
            }
        }
        return globalVolume
    }

    /**
     * Multiplies the track's volume by the global volume. The track volume is taken from the
     * track's last VolumeEffect, with the same 0.0001 floor. Example: a track volume of 0.5 with a
     * global volume of 0.8 gives 0.4. Any zero factor yields exactly 0.0, which is the value
     * callers test for.
     */
    private fun getVolume(trackComposition: MediaTrackComposition, globalVolume: Float): Double {
        val audioTimelineEffects = trackComposition.timelineEffects
        var localVolume = 1.0f
        for (effect in audioTimelineEffects) {
            effect.mediaEffect.apply {
                if (this is VolumeEffect) {
                    localVolume = if (amplitude > 0.0001f) amplitude else 0f
                }
            }
        }
        return (localVolume * globalVolume).toDouble()
    }

    /**
     * Compares mute state between two specs. With the metadata flag set, the presence of an audio
     * track in each side's metadata is compared first, and when neither side has audio the check
     * ends without error. Then, for each preview audio track index, the effective volume is
     * reduced to on/off and compared with the upload track at the same index. A missing upload
     * track counts as audible. Upload-only tracks are not examined, and nothing is compared if
     * either side has no audio track map.
     */
    fun validateAudioMuteSpec(
        previewMediaCompositionSpec: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        uploadMediaCompositionSpec: MediaComposition,
        uploadMediaMetadata: MediaMetadata,
        shouldCheckMetadataForAudioValidation: Boolean = false
    ): MediaAccuracyValidationError? {
        // Global volumes are computed per side, so each track's effective volume uses its own
        // composition's volume.
        val previewGlobalVolume = getGlobalVolume(previewMediaCompositionSpec)
        val uploadGlobalVolume = getGlobalVolume(uploadMediaCompositionSpec)
        val previewAudioTracks = previewMediaCompositionSpec.getAllTracks(TrackType.AUDIO)
        val uploadAudioTracks = uploadMediaCompositionSpec.getAllTracks(TrackType.AUDIO)

        if (shouldCheckMetadataForAudioValidation) {
            val previewHasAudio = MediaCompositionUtil.hasAudioTrack(previewMediaMetadata)
            val uploadHasAudio = MediaCompositionUtil.hasAudioTrack(uploadMediaMetadata)

            if (previewHasAudio != uploadHasAudio) {
                // The error fields receive the negated presence flags, so true means that side has
                // no audio track.
                return SpecMetadataAudioMuteMismatchMediaAccuracyValidationError(
                    previousAudioOn = !previewHasAudio,
                    uploadAudioOn = !uploadHasAudio
                )
            }
            if (!previewHasAudio) {
                return null
            }
        }

        if (previewAudioTracks != null && uploadAudioTracks != null) {
            for ((trackIndex, previewTrack) in previewAudioTracks) {
                val previewVolume = getVolume(previewTrack, previewGlobalVolume)
                val previewAudioOff = previewVolume == 0.0

                val uploadTrack = uploadAudioTracks[trackIndex]
                val uploadAudioOff = uploadTrack?.let {
                    getVolume(it, uploadGlobalVolume) == 0.0
                } ?: false

                // Check for discrepancy between preview and upload audio mute states
                if (previewAudioOff != uploadAudioOff) {
                    // Carries the off states as computed, so true means that side's effective
                    // volume is zero. The first mismatching track index ends the check.
                    return SpecAudioMuteMismatchMediaAccuracyValidationError(
                        previousAudioOn = previewAudioOff,
                        uploadAudioOn = uploadAudioOff
                    )
                }
            }
        }
        return null
    }

    /**
     * Both tolerances are in milliseconds, and every comparison against them uses a strict
     * greater-than, so a deviation of exactly 300 ms passes.
     */
    companion object {
        private const val DEFAULT_DURATION_MISMATCH_THRESHOLD_MS: Long = 300L
        private const val DEFAULT_TRIM_DELTA_THRESHOLD_MS : Long = 300L
    }

    /**
     * Decides, for the spec trim check, whether a segment's expected range is replaced by the play
     * time range. Only track 0 segment 0 qualifies, and only with a non-null range. With the
     * segment flag off it always applies there. With the flag on, both preview and upload must
     * consist of one video track keyed 0 holding exactly one segment.
     */
    private fun shouldApplyPlayTimeRange(
        playTimeRange: TimeRange?,
        trackIndex: Int,
        segmentIndex: Int,
        previewVideoTracksMap: HashMap<Int, MediaTrackComposition>?,
        uploadVideoTracksMap: HashMap<Int, MediaTrackComposition>?,
        enableSegmentPlayTimeRangeFix: Boolean
    ): Boolean {
        if (playTimeRange != null && trackIndex == 0 && segmentIndex == 0) {
            return if (!enableSegmentPlayTimeRangeFix) {
                // Always override first segment to playTimeRange
                true
            } else {
                // Fix enabled: only override if single-segment, single-track
                shouldApplyPlayTimeRangeToSingleSegment(
                    playTimeRange = playTimeRange,
                    trackIndex = trackIndex,
                    segmentIndex = segmentIndex,
                    previewVideoTracksMap = previewVideoTracksMap,
                    uploadVideoTracksMap = uploadVideoTracksMap)
            }
        }
        return false
    }

    /**
     * Helper function that determines if playTimeRange should be applied as an override for the
     * first segment, which requires a single track with a single segment.
     */
    private fun shouldApplyPlayTimeRangeToSingleSegment(
        playTimeRange: TimeRange?,
        trackIndex: Int,
        segmentIndex: Int,
        previewVideoTracksMap: HashMap<Int, MediaTrackComposition>?,
        uploadVideoTracksMap: HashMap<Int, MediaTrackComposition>? = null,
    ): Boolean {
        // A track map whose single entry is not keyed 0 fails, because the lookup at index 0 then
        // yields null. When no upload map is passed, only the preview's shape decides, which is
        // how validateAssetTrim calls it.
        return when {
            playTimeRange == null -> false
            trackIndex != 0 || segmentIndex != 0 -> false
            else -> {
                // Check preview video tracks
                val hasSingleTrack = previewVideoTracksMap != null && previewVideoTracksMap.size == 1
                val hasSingleSegment = hasSingleTrack &&
                    previewVideoTracksMap!![0]?.segments?.size == 1

                if (uploadVideoTracksMap != null) {
                    val hasSingleTrackOnUpload = uploadVideoTracksMap.size == 1
                    val hasSingleSegmentOnUpload = hasSingleTrackOnUpload &&
                        uploadVideoTracksMap[0]?.segments?.size == 1
                    hasSingleSegment && hasSingleSegmentOnUpload
                } else {
                    hasSingleSegment
                }
            }
        }
    }

    /**
     * Walks every upload video segment and compares its source range with the preview segment at
     * the same track and segment index. An upload segment without a preview counterpart is
     * reported with a null expected range. Because forEach is inline, each return here leaves the
     * whole function, so only the first mismatch is reported. A missing upload video map means
     * there is nothing to check.
     */
    @Throws(IOException::class)
    fun validateTrimDurationSpec(
        previewMediaCompositionSpec: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        uploadMediaCompositionSpec: MediaComposition,
        uploadMediaMetadata: MediaMetadata,
        playTimeRange: TimeRange? = null,
        enableSegmentPlayTimeRangeFix: Boolean = false,
    ): MediaAccuracyValidationError? {
        val previewVideoTracksMap = previewMediaCompositionSpec.getAllTracks(TrackType.VIDEO)
        val uploadVideoTracksMap = uploadMediaCompositionSpec.getAllTracks(TrackType.VIDEO) ?: return null
        for ((trackIndex, uploadTrack) in uploadVideoTracksMap) {
            uploadTrack.segments.indices.forEach { segmentIndex ->
                val uploadSegment = uploadTrack.segments[segmentIndex].sourceTimeRange
                val previewTrack = previewVideoTracksMap?.get(trackIndex)
                val previewSegment =
                    previewTrack
                        ?.segments
                        ?.getOrNull(segmentIndex)
                        ?.sourceTimeRange

                // Reported with the upload range and a null expected range, and no tolerance
                // applies.
                if (previewTrack == null || previewSegment == null) {
                    return SpecTrimMismatchMediaAccuracyValidationError(
                        uploadSegment,
                        null,
                        trackIndex,
                        segmentIndex)
                }

                // The substitution affects only the expected side; the upload range is never
                // replaced.
                val previewTrimmedSegment =
                if (shouldApplyPlayTimeRange(
                    playTimeRange = playTimeRange,
                    trackIndex = trackIndex,
                    segmentIndex = segmentIndex,
                    previewVideoTracksMap = previewVideoTracksMap,
                    uploadVideoTracksMap = uploadVideoTracksMap,
                    enableSegmentPlayTimeRangeFix = enableSegmentPlayTimeRangeFix
                )) {
                    checkNotNull(playTimeRange) { "playTimeRange should not be null" }
                } else {
                   previewSegment
               }

                // the combined start and end deviation must stay within the threshold; -1 marks an unknown time
                val startTimeMs =
                    uploadSegment.getStartTime(TimeUnit.MILLISECONDS).takeIf { it != -1L }
                        ?: 0L
                val expectedStartTimeMs =
                    previewTrimmedSegment.getStartTime(TimeUnit.MILLISECONDS).takeIf { it != -1L }
                        ?: 0L
                // An unknown end falls back to the full track duration from that side's own
                // metadata, truncated to milliseconds, so an untrimmed tail is compared at its
                // real length.
                val endTimeMs =
                    uploadSegment.getEndTime(TimeUnit.MILLISECONDS).takeIf { it != -1L }
                    ?: TimeUnit.MICROSECONDS.toMillis(
                            MediaCompositionUtil.getTrackDurationUs(
                                uploadTrack, uploadMediaMetadata))
                val expectedEndTimeMs =
                    previewTrimmedSegment.getEndTime(TimeUnit.MILLISECONDS).takeIf { it != -1L }
                    ?: TimeUnit.MICROSECONDS.toMillis(
                        MediaCompositionUtil.getTrackDurationUs(
                            previewTrack, previewMediaMetadata))
                // The start and end deviations are added together before the 300 ms test. Example:
                // upload 1000–5000 against expected 1100–5250 gives 100 + 250 = 350, which is an
                // error. Against 1100–5150 it gives 250, which passes. The error carries the
                // resolved ranges, so -1 bounds appear as 0 or as the computed duration.
                val diff =
                    abs(startTimeMs - expectedStartTimeMs) + abs(endTimeMs - expectedEndTimeMs)
                if (diff > DEFAULT_TRIM_DELTA_THRESHOLD_MS) {
                    return SpecTrimMismatchMediaAccuracyValidationError(
                        TimeRange(
                            startTimeMs, endTimeMs, TimeUnit.MILLISECONDS),
                        TimeRange(
                            expectedStartTimeMs,
                            expectedEndTimeMs,
                            TimeUnit.MILLISECONDS),
                        trackIndex,
                        segmentIndex)
                }
            }
        }
        return null
    }

    /**
     * Compares the total video durations of the two specs, each computed from its own video
     * metadata. A play time range replaces only the preview side. A duration of Long.MIN_VALUE
     * from either computation is always reported as a mismatch, whatever the gap; otherwise an
     * error needs a gap above 300 ms. Example: a preview of 12000 ms and an upload of 12350 ms
     * give 350, so an error is returned with the upload time and then the preview time, in
     * milliseconds.
     */
    @Throws(IOException::class)
    fun validateDurationSpec(
        previewMediaCompositionSpec: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        uploadMediaCompositionSpec: MediaComposition,
        uploadMediaMetadata: MediaMetadata,
        playTimeRange: TimeRange? = null
    ): MediaAccuracyValidationError? {

        val previewDurationUs =
            MediaCompositionUtil.getDurationUs(
                previewMediaCompositionSpec,
                TrackType.VIDEO,
                previewMediaMetadata.typeToMediaMetadataMap?.get(TrackType.VIDEO))

        val uploadDurationUs =
            MediaCompositionUtil.getDurationUs(
                uploadMediaCompositionSpec,
                TrackType.VIDEO,
                uploadMediaMetadata.typeToMediaMetadataMap?.get(TrackType.VIDEO))

        // Use playTimeRange duration if available
        val previewTime =
            playTimeRange?.let {
                it.getEndTime(TimeUnit.MILLISECONDS) - it.getStartTime(TimeUnit.MILLISECONDS)
            } ?: TimeUnit.MICROSECONDS.toMillis(previewDurationUs)

        val uploadTime = TimeUnit.MICROSECONDS.toMillis(uploadDurationUs)
        val diff = abs(previewTime - uploadTime)

        return if (previewDurationUs == Long.MIN_VALUE ||
                uploadDurationUs == Long.MIN_VALUE ||
                diff > DEFAULT_DURATION_MISMATCH_THRESHOLD_MS) {
                SpecDurationMismatchMediaAccuracyValidationError(uploadTime, previewTime)
            } else {
                null
            }
    }

    /**
     * Runs the spec checks in order: duration and trim always, audio mute unless skipped, then
     * crop, layout and drawable only when each of their flags is set. Every non-null error is
     * collected in one result, and each sub-check contributes at most one error. The drawable
     * comparator is used only by the drawable check, and the play time range feeds both the
     * duration and trim checks.
     */
    @Throws(IOException::class)
    fun validateSpec(
        previewMediaCompositionSpec: MediaComposition,
        previewMediaMetadata: MediaMetadata,
        uploadMediaCompositionSpec: MediaComposition,
        uploadMediaMetadata: MediaMetadata,
        shouldCheckMetadataForAudioValidation: Boolean = false,
        enableCropValidation: Boolean = false,
        enableLayoutValidation: Boolean = false,
        skipAudioMuteValidation: Boolean = false,
        enableDrawableValidation: Boolean = false,
        drawableDataComparator: DrawableDataComparator? = null,
        playTimeRange: TimeRange? = null,
        enableSegmentPlayTimeRangeFix: Boolean = false,
    ): MediaAccuracyValidationResult {
        val mediaAccuracyValidationResultBuilder = MediaAccuracyValidationResult.Builder()
        val durationValidationError =
            validateDurationSpec(
                previewMediaCompositionSpec,
                previewMediaMetadata,
                uploadMediaCompositionSpec,
                uploadMediaMetadata,
                playTimeRange = playTimeRange)
        durationValidationError?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }

        val validateTrimDurationSpec =
            validateTrimDurationSpec(
                previewMediaCompositionSpec,
                previewMediaMetadata,
                uploadMediaCompositionSpec,
                uploadMediaMetadata,
                playTimeRange = playTimeRange,
                enableSegmentPlayTimeRangeFix = enableSegmentPlayTimeRangeFix)
        validateTrimDurationSpec?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }

        if (!skipAudioMuteValidation) {
            val audioMuteValidationError =
                validateAudioMuteSpec(
                    previewMediaCompositionSpec,
                    previewMediaMetadata,
                    uploadMediaCompositionSpec,
                    uploadMediaMetadata,
                    shouldCheckMetadataForAudioValidation)
            audioMuteValidationError?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }
        }

        if (enableCropValidation) {
            val cropMediaEffectSpecValidationError =
                validateCropMediaEffectSpec(previewMediaCompositionSpec, uploadMediaCompositionSpec)
            cropMediaEffectSpecValidationError?.let {
                mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it)
            }
        }

        if (enableLayoutValidation) {
            val layoutMediaEffectSpecValidationError =
                validateLayoutMediaEffectSpec(previewMediaCompositionSpec, uploadMediaCompositionSpec)
            layoutMediaEffectSpecValidationError?.let {
                mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it)
            }
        }

        if (enableDrawableValidation) {
            val drawableSpecValidationError =
                validateDrawableSpec(
                    previewMediaCompositionSpec,
                    uploadMediaCompositionSpec,
                    drawableDataComparator)
            drawableSpecValidationError?.let { mediaAccuracyValidationResultBuilder.addMediaAccuracyError(it) }
            return mediaAccuracyValidationResultBuilder.build()
        } else {
            return mediaAccuracyValidationResultBuilder.build()
        }
    }

    /**
     * Validates that DrawableSource data matches between preview and upload compositions. Compares
     * drawable data content and background/foreground processing settings.
     *
     * @param drawableDataComparator Optional comparator for semantic DrawableData equality. If not
     *   provided, the serialized data must be equal.
     */
    fun validateDrawableSpec(
        previewMediaCompositionSpec: MediaComposition,
        uploadMediaCompositionSpec: MediaComposition,
        drawableDataComparator: DrawableDataComparator? = null
    ): MediaAccuracyValidationError? {
        // Only the upload tracks drive the walk. Upload segments with no preview counterpart are
        // skipped through return@forEach, which moves on to the next segment, while preview-only
        // segments are never visited. The first mismatch in presence, data, or the background or
        // foreground flags ends the whole function.
        val previewVideoTracksMap = previewMediaCompositionSpec.getAllTracks(TrackType.VIDEO)
        val uploadVideoTracksMap = uploadMediaCompositionSpec.getAllTracks(TrackType.VIDEO)

        if (uploadVideoTracksMap == null) {
            return null
        }

        for ((trackIndex, uploadTrack) in uploadVideoTracksMap) {
            uploadTrack.segments.indices.forEach { segmentIndex ->
                val uploadSegment = uploadTrack.segments[segmentIndex]
                val previewSegment =
                    previewVideoTracksMap?.get(trackIndex)
                        ?.segments
                        ?.getOrNull(segmentIndex)

                if (previewSegment == null) {
                    return@forEach
                }

                val uploadDrawable = uploadSegment.drawable
                val previewDrawable = previewSegment.drawable

                if (previewDrawable == null && uploadDrawable == null) {
                    // Both absent: nothing to compare
                } else if (previewDrawable == null || uploadDrawable == null) {
                    // Only presence is reported here, as present or null, since the missing side
                    // has no data to print.
                    return SpecDrawableMismatchMediaAccuracyValidationError(
                        "drawable: ${if (previewDrawable != null) "present" else "null"}",
                        "drawable: ${if (uploadDrawable != null) "present" else "null"}",
                        trackIndex,
                        segmentIndex,
                    )
                } else {
                    // Compare drawableData content
                    val drawableDataEqual =
                        if (uploadDrawable.drawableData is SerializableDrawableData &&
                            previewDrawable.drawableData is SerializableDrawableData) {
                            // Both sides must be SerializableDrawableData to take this path; if
                            // only one of them is, the equality in the else branch decides.
                            val uploadBytes =
                                (uploadDrawable.drawableData as SerializableDrawableData)
                                    .serialize()
                            val previewBytes =
                                (previewDrawable.drawableData as SerializableDrawableData)
                                    .serialize()

                            // Use semantic comparator if provided, otherwise exact comparison
                            if (drawableDataComparator != null) {
                                drawableDataComparator.areEquivalent(previewBytes, uploadBytes)
                            } else {
                                previewBytes == uploadBytes
                            }
                        } else {
                            // Used when either side is not serializable, so the result depends on
                            // the drawable data type's equals.
                            previewDrawable.drawableData == uploadDrawable.drawableData
                        }

                    if (!drawableDataEqual) {
                        // The error prints both data objects through their toString.
                        return SpecDrawableMismatchMediaAccuracyValidationError(
                            "drawableData: ${previewDrawable.drawableData}",
                            "drawableData: ${uploadDrawable.drawableData}",
                            trackIndex,
                            segmentIndex,
                        )
                    }

                    // Compare background/foreground settings
                    if (previewDrawable.disableBackground != uploadDrawable.disableBackground) {
                        return SpecDrawableMismatchMediaAccuracyValidationError(
                            "disableBackground: ${previewDrawable.disableBackground}",
                            "disableBackground: ${uploadDrawable.disableBackground}",
                            trackIndex,
                            segmentIndex,
                        )
                    }

                    if (previewDrawable.disableForeground != uploadDrawable.disableForeground) {
                        return SpecDrawableMismatchMediaAccuracyValidationError(
                            "disableForeground: ${previewDrawable.disableForeground}",
                            "disableForeground: ${uploadDrawable.disableForeground}",
                            trackIndex,
                            segmentIndex,
                        )
                    }
                }
            }
        }
        return null
    }

    /**
     * Crop effects of every preview video track are compared in id order using equals. A missing
     * upload track, a count difference or an unequal pair becomes a transforms error tagged
     * CropMediaEffect.
     */
    fun validateCropMediaEffectSpec(
        previewMediaCompositionSpec: MediaComposition,
        uploadMediaCompositionSpec: MediaComposition
    ): MediaAccuracyValidationError? {
        return validateEffectSpec(
            previewMediaCompositionSpec = previewMediaCompositionSpec,
            uploadMediaCompositionSpec = uploadMediaCompositionSpec,
            effectTypeCheck = { it is CropMediaEffect },
            effectExtractor = { it as CropMediaEffect },
            effectComparator = { previewEffect, uploadEffect -> previewEffect == uploadEffect },
            errorFactory = { previewValue, uploadValue, trackIndex, mismatchId ->
                SpecTransformsMismatchMediaAccuracyValidationError(
                    previewValue, uploadValue, trackIndex, mismatchId, "CropMediaEffect")
            })
    }

    /**
     * Layout effects of every preview video track are compared in id order using equals, with the
     * same missing-track and count rules as the crop check, and errors are tagged
     * LayoutMediaEffect.
     */
    fun validateLayoutMediaEffectSpec(
        previewMediaCompositionSpec: MediaComposition,
        uploadMediaCompositionSpec: MediaComposition
    ): MediaAccuracyValidationError? {
        return validateEffectSpec(
            previewMediaCompositionSpec = previewMediaCompositionSpec,
            uploadMediaCompositionSpec = uploadMediaCompositionSpec,
            effectTypeCheck = { it is LayoutMediaEffect },
            effectExtractor = { it as LayoutMediaEffect },
            effectComparator = { previewEffect, uploadEffect -> previewEffect == uploadEffect },
            errorFactory = { previewValue, uploadValue, trackIndex, mismatchId ->
                SpecTransformsMismatchMediaAccuracyValidationError(
                    previewValue, uploadValue, trackIndex, mismatchId, "LayoutMediaEffect")
            })
    }

    /**
     * Compares one effect type per track between two specs. If either track map is null, including
     * both, the error uses track index -1 and the id null_tracks, so a spec without tracks of the
     * chosen type always fails. Preview tracks drive the loop and upload-only tracks are ignored.
     * For each track, the matching effects are extracted in id order, the counts must agree, and
     * then effects are compared pairwise by position, with the mismatch id naming the position,
     * such as position_2. The first problem ends the check.
     */
    private fun <T> validateEffectSpec(
        previewMediaCompositionSpec: MediaComposition,
        uploadMediaCompositionSpec: MediaComposition,
        effectTypeCheck: (Any) -> Boolean,
        effectExtractor: (Any) -> T,
        effectComparator: (T, T) -> Boolean,
        trackType: TrackType = TrackType.VIDEO,
        errorFactory: (String, String, Int, String) -> MediaAccuracyValidationError,
    ): MediaAccuracyValidationError? {

        // Get tracks from both compositions
        val previewTracksMap = previewMediaCompositionSpec.getAllTracks(trackType)
        val uploadTracksMap = uploadMediaCompositionSpec.getAllTracks(trackType)
        if (previewTracksMap == null || uploadTracksMap == null) {
            return errorFactory(
                "Preview tracks: ${previewTracksMap != null}",
                "Upload tracks: ${uploadTracksMap != null}",
                -1,
                "null_tracks"
            )
        }

        // Validate effects per track
        for ((trackIndex, previewTrack) in previewTracksMap) {
            val uploadTrack = uploadTracksMap[trackIndex]
            if (uploadTrack == null) {
                return errorFactory(
                    "Preview track exists",
                    "Upload track null",
                    trackIndex,
                    "null_upload_track"
                )
            }

            // Extract effects from both compositions
            val previewEffects =
                extractEffectsFromTrackComposition(previewTrack, effectTypeCheck, effectExtractor)
            val uploadEffects =
                extractEffectsFromTrackComposition(uploadTrack, effectTypeCheck, effectExtractor)

            // Check effect count match
            if (previewEffects.size != uploadEffects.size) {
                return errorFactory(
                    "Effect count: ${previewEffects.size}",
                    "Effect count: ${uploadEffects.size}",
                    trackIndex,
                    "count_mismatch"
                )
            }

            // Compare field values individually per effect
            for (i in previewEffects.indices) {
                val previewEffect = previewEffects[i]
                val uploadEffect = uploadEffects[i]

                // Position i pairs the i-th matching effect in id order on each side, and the
                // error carries both toString forms.
                if (!effectComparator(previewEffect, uploadEffect)) {
                    return errorFactory(
                        previewEffect.toString(),
                        uploadEffect.toString(),
                        trackIndex,
                        "position_$i"
                    )
                }
            }
        }

        return null // No errors found
    }

    /**
     * Collects the effects that pass effectTypeCheck, converted by effectExtractor, in ascending
     * order of their ids in idToTimelineEffectMap. This makes the pairing in validateEffectSpec
     * independent of map iteration order. Example: ids 7 for crop A, 2 for crop B and 5 for a
     * blend give [B, A]. The extractor is called only on effects that passed the check, which is
     * what keeps the casts in the callers valid.
     */
    private fun <T> extractEffectsFromTrackComposition(
        trackComposition: MediaTrackComposition,
        effectTypeCheck: (Any) -> Boolean,
        effectExtractor: (Any) -> T
    ): List<T> {
        val effects = mutableListOf<T>()

        // Sort by ID and extract matching effects in position order
        val sortedTimelineEffects = trackComposition.idToTimelineEffectMap.toSortedMap()
        for ((_, timelineEffect) in sortedTimelineEffects) {
            val mediaEffect = timelineEffect.mediaEffect
            if (effectTypeCheck(mediaEffect)) {
                effects.add(effectExtractor(mediaEffect))
            }
        }

        return effects
    }

    /**
     * Compares the structure of two media compositions: tracks, segments, speed lists and
     * timeline effects. Ignores ar, detection, drawable, updateDrawable, and pending effects.
     */
    fun validateModel(
        previewMediaCompositionSpec: MediaComposition,
        uploadMediaCompositionSpec: MediaComposition
    ): MediaAccuracyValidationResult {
        // Unlike the spec checks, every mismatch is recorded and the walk continues, so one result
        // can hold many errors. For each track type, a count mismatch is reported once and that
        // type's tracks are then skipped.
        val resultBuilder = MediaAccuracyValidationResult.Builder()

        // Compare VIDEO and AUDIO tracks separately
        for (trackType in listOf(TrackType.VIDEO, TrackType.AUDIO)) {
            val previewTracksMap = previewMediaCompositionSpec.getAllTracks(trackType)
            val uploadTracksMap = uploadMediaCompositionSpec.getAllTracks(trackType)

            // Track count mismatch
            val previewCount = previewTracksMap?.size ?: 0
            val uploadCount = uploadTracksMap?.size ?: 0
            if (previewCount != uploadCount) {
                resultBuilder.addMediaAccuracyError(
                    ModelMismatchMediaAccuracyValidationError(
                        propertyName = "track_count",
                        errorMessage =
                            "Track count mismatch for $trackType: " +
                                "preview=$previewCount, upload=$uploadCount",
                        trackType = trackType,
                        trackIndex = -1,
                    )
                )
                continue
            }

            // Reached only with equal counts, so a null map on either side means both sides have
            // zero tracks (null or empty), leaving nothing to pair.
            if (previewTracksMap == null || uploadTracksMap == null) continue

            // Tracks are paired by index key, so equal counts with different keys show up as
            // missing upload tracks. Name, start offset, segments, speed list and effects are each
            // checked independently, and each adds its own error.
            for ((trackIndex, previewTrack) in previewTracksMap) {
                val uploadTrack = uploadTracksMap[trackIndex]
                if (uploadTrack == null) {
                    resultBuilder.addMediaAccuracyError(
                        ModelMismatchMediaAccuracyValidationError(
                            propertyName = "track_index_missing",
                            errorMessage =
                                "Upload missing track at $trackType[$trackIndex] (preview has track but upload does not)",
                            trackType = trackType,
                            trackIndex = trackIndex,
                        )
                    )
                    continue
                }

                // MediaTrackCompositionType checks
                if (previewTrack.name != uploadTrack.name) {
                    resultBuilder.addMediaAccuracyError(
                        ModelMismatchMediaAccuracyValidationError(
                            propertyName = "track_name",
                            errorMessage =
                                "Track name mismatch at $trackType[$trackIndex]: " +
                                    "preview=${previewTrack.name}, upload=${uploadTrack.name}",
                            trackType = trackType,
                            trackIndex = trackIndex,
                        )
                    )
                }

                if (previewTrack.startAtTimeUs != uploadTrack.startAtTimeUs) {
                    resultBuilder.addMediaAccuracyError(
                        ModelMismatchMediaAccuracyValidationError(
                            propertyName = "start_time",
                            errorMessage =
                                "startAtTimeUs mismatch at $trackType[$trackIndex]: " +
                                    "preview=${previewTrack.startAtTimeUs}, upload=${uploadTrack.startAtTimeUs}",
                            trackType = trackType,
                            trackIndex = trackIndex,
                        )
                    )
                }

                // Segment count
                val previewSegments = previewTrack.segments
                val uploadSegments = uploadTrack.segments
                if (previewSegments.size != uploadSegments.size) {
                    resultBuilder.addMediaAccuracyError(
                        ModelMismatchMediaAccuracyValidationError(
                            propertyName = "segment_count",
                            errorMessage =
                                "Segment count mismatch at $trackType[$trackIndex]: " +
                                    "preview=${previewSegments.size}, upload=${uploadSegments.size}",
                            trackType = trackType,
                            trackIndex = trackIndex,
                        )
                    )
                } else {
                    // Segments are compared range by range only when their counts match, using the
                    // ranges' equality and reporting the segment index in the message.
                    for (segIndex in previewSegments.indices) {
                        if (previewSegments[segIndex].sourceTimeRange != uploadSegments[segIndex].sourceTimeRange) {
                            resultBuilder.addMediaAccuracyError(
                                ModelMismatchMediaAccuracyValidationError(
                                    propertyName = "segment_time_range",
                                    errorMessage =
                                        "Segment sourceTimeRange mismatch at $trackType[$trackIndex] " +
                                            "segment[$segIndex]",
                                    trackType = trackType,
                                    trackIndex = trackIndex,
                                )
                            )
                        }
                    }
                }

                // TimelineSpeedList
                if (previewTrack.timelineSpeedList != uploadTrack.timelineSpeedList) {
                    resultBuilder.addMediaAccuracyError(
                        ModelMismatchMediaAccuracyValidationError(
                            propertyName = "speed_list",
                            errorMessage =
                                "TimelineSpeedList mismatch at $trackType[$trackIndex]",
                            trackType = trackType,
                            trackIndex = trackIndex,
                        )
                    )
                }

                // Compare timeline effects for this track (filtered by shouldValidateEffect)
                val previewEffects =
                    previewTrack.idToTimelineEffectMap.values
                        .filter { shouldValidateEffect(it.mediaEffect) }
                val uploadEffects =
                    uploadTrack.idToTimelineEffectMap.values
                        .filter { shouldValidateEffect(it.mediaEffect) }
                // Effects are paired by position in each map's values order after filtering. The
                // empty prefix keeps track-level property names such as effect_count.
                compareEffectLists(
                    previewEffects,
                    uploadEffects,
                    trackType,
                    trackIndex,
                    "",
                    resultBuilder,
                )
            }
        }

        // Compare composition-level timeline effects separately
        for (trackType in listOf(TrackType.VIDEO, TrackType.AUDIO)) {
            // Composition-level effects are reported with track index -1 and property names
            // prefixed composition_, for example composition_effect_count. A null effect list is
            // treated as empty, so null against empty is not a mismatch.
            val previewTimelineEffects =
                previewMediaCompositionSpec
                    .getTimelineEffects(trackType)
                    ?.filter { shouldValidateEffect(it.mediaEffect) } ?: emptyList()
            val uploadTimelineEffects =
                uploadMediaCompositionSpec
                    .getTimelineEffects(trackType)
                    ?.filter { shouldValidateEffect(it.mediaEffect) } ?: emptyList()
            compareEffectLists(
                previewTimelineEffects,
                uploadTimelineEffects,
                trackType,
                -1,
                "composition_",
                resultBuilder,
            )
        }

        return resultBuilder.build()
    }

    /**
     * Appends errors for one pair of effect lists. A count difference adds a single error and
     * skips the element comparison, since positions would no longer line up. Otherwise each
     * position is first checked for the same runtime class, reporting both names on a clash. Only
     * same-class pairs go on to the value comparison in getEffectMismatchError, with an id such as
     * effect_3.
     */
    private fun compareEffectLists(
        previewEffects: List<TimelineEffect>,
        uploadEffects: List<TimelineEffect>,
        trackType: TrackType,
        trackIndex: Int,
        errorPrefix: String,
        resultBuilder: MediaAccuracyValidationResult.Builder,
    ) {
        if (previewEffects.size != uploadEffects.size) {
            resultBuilder.addMediaAccuracyError(
                ModelMismatchMediaAccuracyValidationError(
                    propertyName = "${errorPrefix}effect_count",
                    errorMessage =
                        "Effect count mismatch at $trackType[$trackIndex]: " +
                            "preview=${previewEffects.size}, upload=${uploadEffects.size}",
                    trackType = trackType,
                    trackIndex = trackIndex,
                )
            )
            return
        }

        for (effectIndex in previewEffects.indices) {
            val previewEffect = previewEffects[effectIndex].mediaEffect
            val uploadEffect = uploadEffects[effectIndex].mediaEffect
            // Classes are compared exactly, so a subclass paired with its parent class counts as a
            // type mismatch even if equals would agree.
            if (previewEffect::class.java != uploadEffect::class.java) {
                resultBuilder.addMediaAccuracyError(
                    ModelMismatchMediaAccuracyValidationError(
                        propertyName = "${errorPrefix}effect_type",
                        errorMessage =
                            "Effect type mismatch at $trackType[$trackIndex] effect[$effectIndex]: " +
                                "preview=${previewEffect.name}, " +
                                "upload=${uploadEffect.name}",
                        trackType = trackType,
                        trackIndex = trackIndex,
                        effectIndex = effectIndex,
                    )
                )
            } else {
                getEffectMismatchError(
                    previewEffect,
                    uploadEffect,
                    trackType,
                    trackIndex,
                    "effect_$effectIndex",
                )?.let { resultBuilder.addMediaAccuracyError(it) }
            }
        }
    }

    /** Skip ar, detection, drawable, updateDrawable and pending effects. */
    private fun shouldValidateEffect(effect: MediaEffect): Boolean {
        // The pending case is matched by simple class name only, so any class with that simple
        // name is excluded regardless of its package.
        return effect !is ArMediaEffect &&
            effect !is DetectionMediaEffect &&
            effect !is DrawableMediaEffect &&
            effect !is UpdateDrawableMediaEffect &&
            effect::class.java.simpleName != "PendingMediaEffect"
    }

    /**
     * Maps a differing same-class pair to the error for that effect kind, relying on the effects'
     * equals; equal pairs yield null. Branches are tried top to bottom and the first matching type
     * wins, so an effect that is an instance of several listed types gets the earliest one. Crop
     * and layout produce transforms errors. The listed visual and audio kinds produce spec effect
     * errors with their own error type. Volume and all other kinds produce a generic model
     * mismatch carrying trackType.
     */
    private fun getEffectMismatchError(
        preview: MediaEffect,
        upload: MediaEffect,
        trackType: TrackType,
        trackIndex: Int,
        effectId: String,
    ): MediaAccuracyValidationError? {
        if (preview == upload) return null

        return when (preview) {
            is CropMediaEffect ->
                SpecTransformsMismatchMediaAccuracyValidationError(
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    "CropMediaEffect",
                )
            is LayoutMediaEffect ->
                SpecTransformsMismatchMediaAccuracyValidationError(
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    "LayoutMediaEffect",
                )
            is BlendMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "BlendMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_BLEND_ACCURACY,
                )
            is AlphaMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "AlphaMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_ALPHA_ACCURACY,
                )
            is MaskMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "MaskMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_MASK_ACCURACY,
                )
            is NestedMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "NestedMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_NESTED_ACCURACY,
                )
            is TransitionMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "TransitionMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_TRANSITION_ACCURACY,
                )
            is AnimatedMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "AnimatedMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_ANIMATED_ACCURACY,
                )
            is SAMMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "SAMMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_SAM_ACCURACY,
                )
            is RemoteAssetMediaEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "RemoteAssetMediaEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_REMOTE_ASSET_ACCURACY,
                )
            is FadeEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "FadeEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_FADE_ACCURACY,
                )
            is PitchEffect ->
                SpecEffectMismatchMediaAccuracyValidationError(
                    "PitchEffect",
                    preview.toString(),
                    upload.toString(),
                    trackIndex,
                    effectId,
                    MediaAccuracyErrorType.SPEC_PITCH_ACCURACY,
                )
            is VolumeEffect ->
                ModelMismatchMediaAccuracyValidationError(
                    propertyName = "effect_value",
                    errorMessage =
                        "VolumeEffect mismatch at track[$trackIndex] effect[$effectId]",
                    trackType = trackType,
                    trackIndex = trackIndex,
                )
            else ->
                ModelMismatchMediaAccuracyValidationError(
                    propertyName = "effect_value",
                    errorMessage =
                        "${preview.name} mismatch at track[$trackIndex] effect[$effectId]",
                    trackType = trackType,
                    trackIndex = trackIndex,
                )
        }
    }
}
