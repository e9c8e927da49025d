package com.facebook.videolite.transcoder.resizer

import android.os.Handler
import android.os.SystemClock
import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.ValueMapFilterModel
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import java.util.concurrent.ConcurrentHashMap

class FBMediaCompositionPlayer :
    Handler.Callback,
    MediaCompositionPlayerInterface {

  // Track multiple inputs to the player
  @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null
  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null

  lateinit var videoResizerParams: VideoResizerParams

  // Allows us to drop or groups messages
  private val igluEffectParamMapPendingUpdates = ConcurrentHashMap<String, Any>()
  private val mediaEffectMap = ConcurrentHashMap<Any, Any>()

  /**
   * Stays 0 until an FPS update has been processed on the player thread.
   */
  private var customFps = 0

  /**
   * Must be initialized before the first UPDATE_MEDIA_EFFECT message is handled.
   */
  private lateinit var updateMediaEffectTimeMs: RollingIntAverage

  /**
   * Must be initialized before the first batch message is handled.
   */
  private lateinit var updateEffectsBatchTimeMs: RollingIntAverage

  private fun updateEffect(
      type: TrackType,
      timeRange: TimeRange?,
      newEffect: MediaEffect?,
      effectId: String
  ): Boolean {
    // With neither a time range nor an effect there is nothing to apply, so nothing is queued.
    if (timeRange == null && newEffect == null) {
      return false
    }

    if (getExperimentConfig().getMediaAccuracy().enableSnapshotValidation) {
      invalidateSnapshots()
    }

    timeRange?.let { logHelper("updateEffect: timeRange=%s, effectId=%s", it.toString(), effectId) }
    newEffect?.let { logHelper("updateEffect: newEffect=%s, effectId=%s", it.toString(), effectId) }

    // Throws IllegalStateException if no composition is set; videoResizerParams must be
    // initialized before any update.
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)

    return if (mediaComposition.containsEffect(type, effectId)) {
      val startMs = System.currentTimeMillis()
      // Cancels only this effect's queued update, so each effect ID has at most one pending
      // UPDATE_MEDIA_EFFECT and the newest parameters win.
      mediaEffectMap.remove(effectId)?.let { removeMessage(PlayerMessage.UPDATE_MEDIA_EFFECT, it) }
      // Layout read by processUpdateMediaEffect: type, time range, effect, effect ID, start time
      // in wall-clock ms.
      val params = arrayOf(type, timeRange, newEffect, effectId, startMs)
      mediaEffectMap[effectId] = params
      sendMessage(PlayerMessage.UPDATE_MEDIA_EFFECT, params, 0)
      true
    } else {
      false
    }
  }

  private fun processAddTracks(obj: Any) {
    logHelper("processAddTracks")
    (obj as Array<*>).let {
      // Expected layout: composition, added track IDs, seek position in ns, start time in ms.
      val mediaComposition = it[0] as MediaComposition
      val mediaTracksAdded = it[1] as List<String>
      val seekToPositionNs = it[2] as Long
      val startMs = it[3] as Long
      doAddTracks(mediaComposition, mediaTracksAdded, seekToPositionNs, startMs)
    }
  }

  private fun processRemoveTracks(obj: Any) {
    logHelper("processRemoveTracks")
    (obj as Array<*>).let {
      // Same layout as add: composition, removed track IDs, seek position in ns, start time in ms.
      val mediaComposition = it[0] as MediaComposition
      val mediaTracksRemoved = it[1] as List<String>
      val seekToPositionNs = it[2] as Long
      val startMs = it[3] as Long
      doRemoveTracks(mediaComposition, mediaTracksRemoved, seekToPositionNs, startMs)
    }
  }

  private fun processUpdateMediaEffect(obj: Any) {
    logHelper("processUpdateMediaEffect")
    (obj as Array<*>).let {
      // Drops the map entry before applying, so a later updateEffect for this ID won't try to
      // cancel a message that has already run.
      mediaEffectMap.remove(it[3])
      val type = it[0] as TrackType
      val timeRange = it[1] as TimeRange?
      val newEffect = it[2] as MediaEffect?
      val effectId = it[3] as String
      val startMs = it[4] as Long
      doUpdateEffect(type, timeRange, newEffect, effectId, startMs)
    }
  }

  private fun processUpdateEffectsBatch(obj: Any) {
    logHelper("processUpdateEffectsBatch")
    (obj as Pair<*, *>).let { pair ->
      @Suppress("UNCHECKED_CAST")
      val effectUpdates = pair.first as List<Triple<TrackType, MediaEffect, String>>
      val batchStartTimeMs = (pair.second as Number).toLong()

      val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
      // The time range is always null here, so the time range cache is left alone.
      effectUpdates.forEach { (type, effect, effectId) ->
        mediaComposition.updateEffect(
            type = type, timeRange = null, newEffect = effect, effectId = effectId)
      }

      multipleOutputCoordinatorRealtime?.updateShouldLowerResolutionForEffect(mediaComposition)
      // The whole batch is followed by a single render instead of one per effect.
      maybeRenderFrame()

      // batchStartTimeMs must come from SystemClock.elapsedRealtime(); a value from another clock
      // gives a meaningless cost.
      val updateEffectsBatchTimeCost = (SystemClock.elapsedRealtime() - batchStartTimeMs).toInt()
      updateEffectsBatchTimeMs.addSample(updateEffectsBatchTimeCost)

      updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }
  }

  private fun doUpdateEffect(
      type: TrackType,
      timeRange: TimeRange?,
      newEffect: MediaEffect?,
      effectId: String,
      startMs: Long,
  ) {
    logHelper("doUpdateEffect")
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
    mediaComposition.updateEffect(type, timeRange, newEffect, effectId)
    multipleOutputCoordinatorRealtime?.updateShouldLowerResolutionForEffect(mediaComposition)
    // A changed time range makes the coordinator's cached ranges stale, so they are reset before
    // the next render.
    timeRange?.run { checkNotNull(multipleTrackCoordinatorRealtime).resetTimeRangeCache() }
    // Measured against System.currentTimeMillis(), matching the start time taken in updateEffect.
    updateMediaEffectTimeMs.addSample((System.currentTimeMillis() - startMs).toInt())
    maybeRenderFrame()
    updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
  }

  /**
   * Update the FPS for the final output.
   *
   * @param frameRate the frame rate to update
   */
  override fun updateFPS(frameRate: Int) {
    logHelper("updateFPS: frameRate=%s", frameRate)
    // Only the latest requested frame rate stays queued.
    removeMessage(PlayerMessage.UPDATE_FPS)
    sendMessage(PlayerMessage.UPDATE_FPS, arrayOf(frameRate), 0)
  }

  private fun doUpdateFPS(obj: Any) {
    logHelper("doUpdateFPS")
    (obj as Array<*>).let {
      val frameRate = it[0] as Int

      // Throws if the track coordinator has not been created yet; customFps is only recorded after
      // the coordinator accepts the rate.
      checkNotNull(multipleTrackCoordinatorRealtime).updateFps(frameRate)
      customFps = frameRate
      updateAndPropagateDebugInfo(
          fps = frameRate,
      )
    }
  }

  /**
   * Update [com.facebook.videolite.transcoder.base.composition.IgluMediaEffect]'s parameter
   *
   * @param effectId effect's id
   * @param filterParamKey [com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model]
   *   FilterParamKey name
   * @param filterParamValue the new value
   * @return the updated result
   */
  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Float
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: FloatArray,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Int,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Boolean,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: String,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: ValueMapFilterModel,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: List<FloatArray>,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameterMap(
      effectId: String,
      paramMap: Map<String, Any?>
  ): Boolean {
    return sendUpdateIgluEffectParameterMap(effectId, paramMap)
  }

  private fun sendUpdateIgluEffectParameterMap(
      effectId: String,
      paramMap: Map<String, Any?>
  ): Boolean {
    if (getExperimentConfig().getMediaAccuracy().enableSnapshotValidation) {
      invalidateSnapshots()
    }
    // Returns false without queuing when the effect is not a video effect in the composition.
    return checkNotNull(videoResizerParams.mediaComposition)
        .run {
          if (containsEffect(TrackType.VIDEO, effectId)) {
            // Same coalescing as updateEffect: any pending map update for this effect ID is
            // cancelled and replaced by the new map.
            igluEffectParamMapPendingUpdates.remove(effectId)?.let {
              removeMessage(PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER_MAP, it)
            }
            val params = arrayOf(effectId, paramMap)
            igluEffectParamMapPendingUpdates[effectId] = params
            sendMessage(PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER_MAP, params, 0)
            return true
          } else {
            return false
          }
        }
  }

  /**
   * Queues a single Iglu effect parameter update, replacing any pending one, to be applied on the
   * player thread.
   */
  private fun sendUpdateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Any
  ): Boolean {
    if (getExperimentConfig().getMediaAccuracy().enableSnapshotValidation) {
      invalidateSnapshots()
    }
    logHelper(
        "updateIgluEffectParameter: effectId=%s, key=%s, value=%d",
        effectId,
        filterParamKey,
        filterParamValue)
    return checkNotNull(videoResizerParams.mediaComposition)
        .run {
          if (containsEffect(TrackType.VIDEO, effectId)) {
            // Removes every queued single-parameter update, whatever its effect or key, so only
            // the latest call stays queued.
            removeMessage(PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER)
            sendMessage(
                PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER,
                arrayOf(effectId, filterParamKey, filterParamValue),
                0)
            return true
          } else {
            return false
          }
        }
  }

  private fun processUpdateIgluEffectParameterMap(obj: Any) {
    logHelper("processUpdateIgluEffectParameterMap")
    (obj as Array<*>).let {
      val effectId = it[0] as String
      // Clears the pending entry before applying, so a new map queued during this run is not
      // cancelled by the next send.
      igluEffectParamMapPendingUpdates.remove(effectId)
      @Suppress("UNCHECKED_CAST") val paramMap = it[1] as MutableMap<String, Any>
      for (entry in paramMap) {
        // Each entry is applied separately, each rendering a frame and publishing debug info; an
        // unknown effect ID throws on the first entry and skips the rest.
        doUpdateIgluEffectParameter(effectId, entry.key, entry.value)
      }
    }
  }

  private fun processUpdateIgluEffectParameter(obj: Any) {
    logHelper("processUpdateIgluEffectParameter")
    (obj as Array<*>).let {
      doUpdateIgluEffectParameter(
          effectId = it[0] as String,
          filterParamKey = it[1] as String,
          filterParamValue = it[2] as Any)
    }
  }

  private fun doUpdateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Any,
  ) {
    if (!MediaEffectUpdateUtil.updateIgluEffectParameter(
        effectId = effectId,
        mediaComposition = checkNotNull(videoResizerParams.mediaComposition),
        filterParamKey = filterParamKey,
        filterParamValue = filterParamValue,
        callback = {})) {
      // containsEffect is checked when the update is queued; this catches an effect that is gone
      // by the time the message runs.
      throw IllegalArgumentException(
          "doUpdateIgluEffectParameter: no IgluMediaEffect found with id $effectId")
    } else {
      maybeRenderFrame()
      updateAndPropagateDebugInfo(
          composition = videoResizerParams.mediaComposition,
          allowShiftingTimeline = true,
      )
    }
  }

  override fun setKeyFrame(
      effectId: String,
      relativeKeyFramePosition: Long,
      keyframe: MediaEffect.MediaEffectKeyFrame
  ) {
    logHelper(
        "setKeyFrame: effectId=" +
            effectId +
            " relativeKeyFramePosition=" +
            relativeKeyFramePosition +
            " keyframe=" +
            keyframe)
    // Only the latest pending keyframe set survives, even if it targets a different effect.
    removeMessage(PlayerMessage.SET_KEYFRAMES)
    sendMessage(
        PlayerMessage.SET_KEYFRAMES,
        arrayOf(effectId, mapOf(relativeKeyFramePosition to keyframe)),
        0)
  }

  override fun removeKeyFrame(effectId: String, relativeKeyFramePosition: Long) {
    logHelper(
        "removeKeyFrame: effectId=" +
            effectId +
            " relativeKeyFramePosition=" +
            relativeKeyFramePosition)
    // Only the latest pending single-keyframe removal survives, regardless of effect ID.
    removeMessage(PlayerMessage.REMOVE_KEYFRAME)
    sendMessage(
        PlayerMessage.REMOVE_KEYFRAME, arrayOf(effectId, relativeKeyFramePosition), delayMs = 0)
  }

  override fun removeAllKeyFrames(effectId: String) {
    logHelper("removeAllKeyFrames: effectId=" + effectId)
    // Only the latest pending remove-all request survives, regardless of effect ID.
    removeMessage(PlayerMessage.REMOVE_ALL_KEYFRAMES)
    sendMessage(PlayerMessage.REMOVE_ALL_KEYFRAMES, arrayOf(effectId), delayMs = 0)
  }

  private fun processRemoveKeyFrame(obj: Any) {
    logHelper("processRemoveKeyFrame")
    (obj as Array<*>).let {
      doRemoveKeyFrame(effectId = it[0] as String, relativeKeyFramePosition = it[1] as Long)
    }
  }

  private fun doRemoveKeyFrame(effectId: String, relativeKeyFramePosition: Long) {
    logHelper("doRemoveKeyFrame")
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
    mediaComposition.removeKeyFrame(effectId, relativeKeyFramePosition)
    maybeRenderFrame()
    updateAndPropagateDebugInfo(
        composition = mediaComposition,
    )
  }

  private fun processRemoveAllKeyFrames(obj: Any) {
    logHelper("processRemoveAllKeyFrames")
    (obj as Array<*>).let { doRemoveAllKeyFrames(effectId = it[0] as String) }
  }
}
