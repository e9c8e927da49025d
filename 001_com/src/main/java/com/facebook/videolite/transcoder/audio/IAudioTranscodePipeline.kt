/*
 * Declares the contract for an audio transcoding pipeline that is driven through lifecycle and
 * seek calls, reconfigured by passing a new media composition, and inspected through statistics,
 * per-track effect maps and a render clock that may be null.
 */
package com.facebook.videolite.transcoder.audio

import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.resizer.RenderClock

interface IAudioTranscodePipeline {
  fun seek(timeUs: Long)

  fun prepare()

  fun start()

  fun pause()

  fun release()

  fun updateAudioEffects(newComposition: MediaComposition)

  val audioPipelineStatistics: AudioTranscodePipeline.AudioTranscodePipelineStatistics

  val activeAudioTrackToEffectsMap: Map<String, Map<String, AudioTranscodePipeline.TimelineAudioEffect>>

  val areActiveAudioTracksAndEffectsUpdated: Boolean

  val renderClock: RenderClock?

  fun resetTimeRangeCache()
}
