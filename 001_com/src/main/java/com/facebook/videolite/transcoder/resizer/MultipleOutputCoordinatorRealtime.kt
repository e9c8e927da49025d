/*
 * Fans one set of render, track and effect calls out to a map of video encoders keyed by output
 * index, so one composition can drive several encoded outputs or a single one. With a multi-output
 * surface, configureEncoderSurface builds one encoder per key of its surface texture map.
 * Otherwise it builds a single encoder at index 0, drawing onto the given surface or onto a
 * DummySurface. Most calls then loop over every encoder. A few go only to the encoder picked by
 * the surface's current index. Frame size per render comes from effect detection and the
 * aspect-ratio class thresholds.
 */
package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.media.MediaFormat
import android.view.Surface
import com.facebook.videocodec.effects.renderers.common.FrameSnapshotCallback
import com.facebook.videocodec.effects.renderers.common.RendererEvent
import com.facebook.videocodec.effects.renderers.common.RendererEventListener
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.debug.FrameTrackingLogger
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.VideoTranscoderJBMR2.VideoEncoderJBMR2
import com.facebook.videolite.transcoder.resizer.encodemux.EncoderCheck
import java.io.File
import kotlin.jvm.JvmOverloads

class MultipleOutputCoordinatorRealtime @JvmOverloads constructor(
    encoder: VideoEncoderJBMR2?,
    private val outputSurface: FBMediaCompositionSurface? = null,
    private val videoTranscoder: VideoTranscoder? = null,
    private val context: Context? = null,
    private val mediaTranscodeParams: MediaTranscodeParams? = null,
    experimentConfig: ExperimentConfiguration,
    private val multiOutputParams: MultiOutputParams? = null



) {
    /**
     * Index 0 holds the constructor's encoder when one is given. configureEncoderSurface
     * overwrites or adds entries, so with a multi-output surface whose keys do not include 0, the
     * constructor's encoder stays at 0 next to the new ones.
     */
    private val encoderMap = mutableMapOf<Int, VideoEncoderJBMR2>()
    /**
     * Both thresholds and arClass are read once from the experiment config at construction and
     * only compared in dynamicResolution.
     */
    private var arClassThresholdTier1: Int
    private var arClassThresholdTier2: Int
    private var arClass: Int
    private var dummySurface: DummySurface? = null
    private val experimentConfig: ExperimentConfiguration
    /**
     * Written by updateShouldLowerResolutionForEffect and read on each renderFrame through
     * dynamicResolution.
     */
    private var shouldLowerResolutionForEffect = false

    init {
        encoder?.let { encoderMap[0] = encoder }
        this.experimentConfig = experimentConfig
        arClassThresholdTier1 = experimentConfig.videoTranscode.getArClassThresholds.first.toInt()
        arClassThresholdTier2 = experimentConfig.videoTranscode.getArClassThresholds.second.toInt()
        arClass = experimentConfig.videoTranscode.arClass.toInt()
    }

    companion object {
        private const val DYNAMIC_RES_720P = 720
        private const val DYNAMIC_RES_540P = 540
        private const val DYNAMIC_RES_480P = 480
        private const val VIDEO_EFFECT_FILTER_ID_PREFIX = "video_effect_filter_"
        private const val TIMED_VIDEO_EFFECT_ADJUSTMENTS_ID_PREFIX = "timed_video_effect_adjustments_"
        private const val BACKGROUND_VIDEO_EFFECT_FILTER_ID_PREFIX =
            "background_video_effect_filter_"
    }

    /**
     * Does nothing unless transcoder, context, transcode params and multiOutputParams are all
     * non-null. The single-output branch needs multiOutputParams too, although it passes null for
     * it.
     */
    fun configureEncoderSurface() {
        val videoTranscode = experimentConfig.videoTranscode
        if (videoTranscoder != null &&
            context != null &&
            mediaTranscodeParams != null &&
            multiOutputParams != null
        ) {
            // Configure for Surface with multiple output
            if (outputSurface is MediaCompositionSurfaceWithMultiOutput) {
                for ((key) in outputSurface.surfaceTextureMap) {
                    val outputIndex = key
                    val encoder = videoTranscoder.createEncoder() as VideoEncoderJBMR2
                    // currentIndex is set before getSurface and configure run so they work on this
                    // output. After the loop it is left at the last key, which is the index the
                    // encoder getter then returns.
                    outputSurface.currentIndex = outputIndex
                    encoder.configureEncoderSurface(
                        outputSurface.getSurface(videoTranscode),
                        context,
                        outputIndex,
                        mediaTranscodeParams,
                        experimentConfig,
                        outputSurface,
                        multiOutputParams
                    )
                    encoderMap[outputIndex] = encoder
                }
            } else {
                // Configure for Surface for single output
                val encoder = videoTranscoder.createEncoder() as VideoEncoderJBMR2
                outputSurface?.let {
                    encoder.configureEncoderSurface(
                        it.getSurface(videoTranscode),
                        context,
                        0,
                        mediaTranscodeParams,
                        experimentConfig,
                        it,
                        null
                    )
                } ?: run {
                    // Kept in a field so release() can free it later.
                    dummySurface = DummySurface.newInstance(videoTranscode)
                    encoder.configureEncoderSurface(
                        dummySurface!!,
                        context,
                        0,
                        mediaTranscodeParams,
                        experimentConfig,
                    null,
                        null
                    )
                }
                encoderMap[0] = encoder
            }
        }
    }

    fun updateMediaComposition(mediaComposition: MediaComposition) {
        updateShouldLowerResolutionForEffect(mediaComposition)
        encoderMap.forEach {
            it.value.updateMediaComposition(mediaComposition)
        }
    }

    fun updateShouldLowerResolutionForEffect(mediaComposition: MediaComposition) {
        shouldLowerResolutionForEffect = hasVideoEffect(mediaComposition)
    }

    fun updateEncoderSurface(surface: Surface) {
        encoderMap.forEach {
            it.value.updateEncoderSurface(surface)
        }
    }

    fun updateOutputColorTransfer(colorTransfer: Int) {
        encoderMap.forEach {
            it.value.updateOutputColorTransfer(colorTransfer)
        }
    }

    fun setViewport(viewportScale: Float, viewportRotation: Float, viewportPosX: Float, viewportPosY: Float) {
        encoderMap.forEach {
            it.value.setViewport(viewportScale, viewportRotation, viewportPosX, viewportPosY)
        }
    }

    /**
     * An encoder gets the frame when there are no multi-output params or when
     * shouldAddFrameToOutput accepts this pts for that output index.
     */
    fun displayFrame(targetPtsUs: Long, ptsUs: Long) {
        encoderMap.forEach { (outputIndex:Int, encoder: VideoEncoderJBMR2) ->
            if (multiOutputParams == null ||
                MultiOutputCoordinator.shouldAddFrameToOutput(outputIndex, targetPtsUs, multiOutputParams, true)) {
                encoder.displayFrame(ptsUs)
            }
        }
    }

    /**
     * dynamicResolution is re-read for every frame, so a composition update or effect change takes
     * effect on the next render.
     */
    fun renderFrame(ptsUs: Long) {
        FrameTrackingLogger.recordFrameRendered(ptsUs)
        encoderMap.forEach {
            val encoder: VideoEncoderJBMR2 = it.value
            encoder.setDynamicResolution(dynamicResolution)
            encoder.renderFrame(ptsUs)
        }
    }

    /**
     * Stops at the first encoder that reports success; the return inside the inline forEach leaves
     * the whole function, so later encoders are not asked.
     */
    fun prepareFrameWithoutDecoderSeek(presentationTimeNs: Long, onFrameReady: Runnable?): Boolean {
      encoderMap.forEach {
          val success: Boolean = it.value.prepareFrameWithoutDecoderSeek(presentationTimeNs, onFrameReady)
          if (success) {
              return true
          }
      }
      return false
    }

    /**
     * Locks on this instance. Concurrent drawFrame calls are serialized, but the other fan-out
     * methods take no lock.
     */
    @Synchronized
    fun drawFrame(trackName: String, ptsUs: Long) {
        encoderMap.forEach {
            it.value.drawFrame(trackName, ptsUs)
        }
    }

    fun onUpdateComplete(ptsUs: Long) {
        encoderMap.forEach {
            it.value.onUpdateComplete(ptsUs)
        }
    }

    /**
     * A null listener selects the encoder overload that takes no listener.
     */
    fun sendRendererEvent(rendererEvent: RendererEvent, listener: RendererEventListener?) {
        encoderMap.forEach {
            val encoder: VideoEncoderJBMR2 = it.value
            listener?.let {
                encoder.sendRendererEvent(rendererEvent, listener)
            } ?: run {
                encoder.sendRendererEvent(rendererEvent)
            }
        }
    }

    fun setOnFrameRenderLatencyListener(listener: OnFrameRenderLatencyListener) {
        encoderMap.forEach {
            it.value.setOnFrameRenderLatencyListener(listener)
        }
    }

    fun warmUp() {
        encoderMap.forEach {
            it.value.warmUp()
        }
    }

    fun cancel() {
        encoderMap.forEach {
            it.value.cancel()
        }
    }

    /**
     * An exception from one encoder propagates at once, and encoders later in the map are not
     * finished.
     */
    @Throws(Throwable::class)
    fun finish() {
        encoderMap.forEach {
            it.value.finish()
        }
    }

    /**
     * Frees only the dummy surface; the encoders are released through their own cancel or finish.
     * A failure is recorded in ExceptionContext instead of thrown, and the field is cleared either
     * way, so a second call does nothing.
     */
    fun release() {
        try {
            dummySurface?.release()
        } catch (e: Throwable) {
            ExceptionContext().with(e)
        }
        dummySurface = null
    }

    /**
     * Goes only to the encoder chosen by the encoder getter, not to every output.
     */
    fun takeSnapshot(outputFile: File?, skipBitmap: Boolean, width: Int, height: Int, callback: FrameSnapshotCallback
    ) {
        encoder.takeSnapshot(outputFile, skipBitmap, width, height, callback)
    }

    /**
     * Index 0 unless the surface is multi-output, where the surface's currentIndex is used.
     * checkNotNull throws IllegalStateException when no encoder sits at that index, for example
     * when the constructor got null and configureEncoderSurface has not filled the map.
     */
    val encoder: VideoEncoderJBMR2
        get() {
            var outputIndex = 0;
            if (outputSurface is MediaCompositionSurfaceWithMultiOutput) {
                outputIndex = outputSurface.currentIndex
            }
            return checkNotNull(encoderMap[outputIndex])
        }

    /**
     * The outer loop is over tracks, so each encoder receives the tracks in list order.
     */
    fun addTracks(mediaTracksAdded: List<String>) {
        mediaTracksAdded.forEach {
            encoderMap.forEach { entry ->
                entry.value.addTrack(it)
            }
        }
    }

    fun removeTracks(mediaTracksRemoved: List<String>) {
        mediaTracksRemoved.forEach {
            encoderMap.forEach { entry ->
                entry.value.removeTrack(it)
            }
        }
    }

    /**
     * Only the output surface gets the new metadata; the encoders are not told, and a null surface
     * makes this a no-op.
     */
    fun updateTrack(trackName: String, mediaMetadata: MediaMetadata) {
        outputSurface?.updateTrack(trackName, mediaMetadata)
    }

    fun enableTrack(trackName: String) {
        encoderMap.forEach {
            it.value.enableTrack(trackName)
        }
    }

    fun disableTrack(trackName: String) {
        encoderMap.forEach {
            it.value.disableTrack(trackName)
        }
    }

    fun addEffect(
        trackName: String,
        mediaEffect: MediaEffect,
        effectId: String,
        zIndex: Int
    ) {
        encoderMap.forEach {
            it.value.addEffect(trackName, mediaEffect, effectId, zIndex)
        }
    }

    fun removeEffect(
        trackName: String,
        mediaEffect: MediaEffect,
        effectId: String,
        zIndex: Int
    ) {
        encoderMap.forEach {
            it.value.removeEffect(trackName, mediaEffect, effectId, zIndex)
        }
    }

    fun loadEffect(
        trackName: String,
        mediaEffect: MediaEffect,
        effectId: String,
        zIndex: Int
    ) {
        encoderMap.forEach {
            it.value.loadEffect(trackName, mediaEffect, effectId, zIndex)
        }
    }

    fun releaseEffect(
        trackName: String,
        mediaEffect: MediaEffect,
        effectId: String,
        zIndex: Int
    ) {
        encoderMap.forEach {
            it.value.releaseEffect(trackName, mediaEffect, effectId, zIndex)
        }
    }

    /**
     * Resets the target transfer to SDR, then asks EncoderCheck for codec settings. A null params
     * object counts as not forcing AVC. At the first setting that wants HLG HDR, the method
     * returns. Before returning it switches to HLG only when HDR preview is enabled. With HLG
     * wanted but preview disabled, the target stays SDR.
     */
    fun updateTargetColorTransfer(
        experimentConfig: ExperimentConfiguration,
        mediaMetadata: MediaMetadata?,
        mediaComposition: MediaComposition?
    ) {
        mediaTranscodeParams?.let {
            it.targetColorTransfer = MediaFormat.COLOR_TRANSFER_SDR_VIDEO
        }
        val codecSettings = EncoderCheck.produceCodecSettings(
            mediaTranscodeParams?.forceAvcEncoding == true,
            experimentConfig.videoTranscode,
            mediaComposition,
            mediaMetadata,
            null
        )
        codecSettings.forEach {
            if (it.useHLGHdrTranscode) {
                if (experimentConfig.videoTranscode.enableHdrPreview) {
                    mediaTranscodeParams?.apply {
                        targetColorTransfer = MediaFormat.COLOR_TRANSFER_HLG
                    }
                }
                return
            }
        }
    }

    /**
     * Only the currently selected encoder receives the coordinator.
     */
    fun setSnapshotCoordinator(coordinator: MediaAccuracySnapshotCoordinator) {
        encoder.setSnapshotCoordinator(coordinator)
    }

    /**
     * The effect rule is checked first. An arClass of 0 or below skips both tier checks and gives
     * 720. Example with tier1 = 5 and tier2 = 8: arClass 3 gives 480, arClass 6 gives 540, and
     * arClass 9 gives 720. With tier2 at or below tier1, the 540 branch can never be reached.
     */
    private val dynamicResolution: Int
        get() = if (shouldLowerResolutionForEffect && experimentConfig.videoTranscode.useLowerResolutionForEffect) {
            DYNAMIC_RES_480P
        } else if (arClass > 0 && arClass < arClassThresholdTier1) {
            DYNAMIC_RES_480P
        } else if (arClass > 0 && arClass < arClassThresholdTier2) {
            DYNAMIC_RES_540P
        } else {
            DYNAMIC_RES_720P
        }

    // detect whether the video composition contains video effect
    private fun hasVideoEffect(mediaComposition: MediaComposition): Boolean {
        // A null track map from getAllTracks counts as having no video effect.
        return mediaComposition.getAllTracks(TrackType.VIDEO)
            ?.values
            ?.any { it.effectIds.any { id -> isVideoEffectId(id) } }
            ?: false
    }

    /**
     * Prefix match only, so an id such as "video_effect_filter_7" counts, while one that merely
     * contains a prefix elsewhere does not.
     */
    private fun isVideoEffectId(effectId: String): Boolean {
        return effectId.startsWith(VIDEO_EFFECT_FILTER_ID_PREFIX) ||
            effectId.startsWith(BACKGROUND_VIDEO_EFFECT_FILTER_ID_PREFIX) ||
            effectId.startsWith(TIMED_VIDEO_EFFECT_ADJUSTMENTS_ID_PREFIX)
    }
}
