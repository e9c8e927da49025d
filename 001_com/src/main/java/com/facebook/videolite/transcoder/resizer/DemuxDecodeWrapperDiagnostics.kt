package com.facebook.videolite.transcoder.resizer

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/** Diagnostic snapshot of a [DemuxDecodeWrapper]'s seek state at a given moment. */
@DataClassGenerate(toString = Mode.KEEP, equalsHashCode = Mode.OMIT)
data class DemuxDecodeWrapperDiagnostics(
    /** Which track the caller asked for. */
    val requestedTrack: String,
    /** All tracks registered in the [DemuxDecodeManager] at snapshot time. */
    val managerTracks: List<String>,
    /** The PTS that all tracks are seeking to. */
    val targetPtsUs: Long,
    /** Whether a seek is in progress at snapshot time. */
    val isSeekInProgress: Boolean,
    /** Classification of the fast-seek direction. */
    val fastSeekDirection: FastSeekDirection,
    /** Tracks that advanced to the target frame during the seek. */
    val presentationTracksAtTarget: List<String>,
    /** Per-track seek state for all tracks registered in the manager. */
    val perTrackState: Map<String, TrackState>,
) {
  /** Classification of the fast-seek direction. */
  enum class FastSeekDirection {
    /** Fast-seek is going forward in presentation time. */
    FORWARD,
    /** Fast-seek is going backward in presentation time. */
    BACKWARD,
    /** No fast-seek direction. */
    NONE,
  }

  /**
   * One entry per track in perTrackState. It keeps the decoded frame PTS beside the keyframe PTS
   * the decoder sought to, so both can be read from a single snapshot.
   */
  @DataClassGenerate(toString = Mode.KEEP, equalsHashCode = Mode.OMIT)
  data class TrackState(
      /** The current decoded frame presentation time. */
      val currentDecodedFramePtsUs: Long,
      /** The keyframe the decoder sought to. */
      val soughtToKeyFramePtsUs: Long,
  )
}
