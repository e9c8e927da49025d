package com.facebook.videolite.transcoder.render

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface
import com.facebook.common.references.CloseableReference
import com.facebook.onecamera.utils.HdrMetadata
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.MultiOutputParams
import com.facebook.videolite.transcoder.resizer.OnFrameRenderLatencyListener
import com.facebook.videolite.transcoder.resizer.OnFrameRenderedListener

/** This interface updates MediaTracks and draws frames. */
interface FrameRenderer {
  /**
   * outputIndex picks the output that displayFrame, saveFrame and updateOutputColorTransfer refer
   * to later. multiOutputParams may be null.
   */
  fun setOutputSurface(
      outputIndex: Int,
      surface: Surface,
      multiOutputParams: MultiOutputParams?,
  )

  /** Sets the scale, rotation and position of the OpenGL viewport. */
  fun setViewport(
      viewportScale: Float,
      viewportRotation: Float,
      viewportPosX: Float,
      viewportPosY: Float
  ) {}

  /** Adds a MediaTrack. Use updateTrack to update the value. */
  fun addTrack(trackName: String)

  /** Updates the MediaTrack. */
  fun updateTrack(trackName: String, mediaMetadata: MediaMetadata)

  /** Removes the MediaTrack. */
  fun removeTrack(trackName: String)

  /*
   Every MediaTrack supports multiple MediaEffects. This method adds the given MediaEffect.
  */
  fun addEffect(trackName: String, mediaEffect: MediaEffect, effectId: String, zIndex: Int)

  /*
   Removes the MediaEffect.
  */
  fun removeEffect(trackName: String, mediaEffect: MediaEffect, effectId: String, zIndex: Int)

  /**
   * Required, with no default body, unlike the optional hooks below.
   */
  fun updateMediaComposition(mediaComposition: MediaComposition)

  /**
   * Optional. The default body does nothing, so a renderer may ignore dynamic resolution.
   */
  fun setDynamicResolution(dynamicResolution: Int) {}

  /**
   * Updates an image to a particular track.
   *
   * @param trackName The track or media id to associate this image.
   * @param bitmap The bitmap object to draw onto the render target.
   * @param bitmapCloseableReference The fresco counted reference wrapping the bitmap.
   */
  fun updateBitmap(
      trackName: String,
      bitmap: Bitmap,
      bitmapCloseableReference: CloseableReference<Bitmap>?
  )

  /**
   * Updates the drawable of a track for the given PTS.
   *
   * @param trackName The track to update.
   * @param ptsUs The presentation timestamp in microseconds.
   */
  fun updateDrawable(trackName: String, ptsUs: Long) {}

  /**
   * Perform required configuration to prepare a surface for data input.
   *
   * @param trackName The id of the surface that needs to be configured.
   */
  fun configureInput(trackName: String) {}

  /**
   * Obtain a SurfaceTexture to pass to MediaCodec for direct output.
   *
   * @param trackName The id of the surface the SurfaceTexture should be associated with.
   */
  fun getInputSurfaceTexture(
      trackName: String,
      disableSurfaceTextureRelease: Boolean
  ): SurfaceTexture?

  /**
   * Update MediaTracks with new State before a single rendering pass.
   *
   * @param ptNs The presentation timestamp of the frame that we are going to draw onto the target
   *   surface
   */
  fun drawFrame(ptNs: Long)

  /**
   * Render latest content of corresponding surfaceTexture into surfaceTexture buffer but don't draw
   * just yet
   */
  fun updateSurfaceTexture(trackName: String) {}

  /**
   * Display buffer that was updated for the given track
   *
   * @param trackName The track to draw
   */
  fun drawFrame(trackName: String, ptsUs: Long) {}

  /**
   * Releases the surface with the given trackName, which is no longer being used as an input for
   * decoding
   */
  fun releaseInput(trackName: String) {}

  /** Used to release resources acquired in configureInput */
  fun onInputSurfaceReleased(trackName: String, surfaceTexture: SurfaceTexture) {}

  /** This method should be called after we finish updating surface textures */
  fun onUpdateComplete(ptsUs: Long) {}

  // Called on start up to set up the surface.
  fun init()

  /**
   * Optional counterpart of addEffect with the same arguments. The default does nothing.
   */
  fun loadEffect(
      trackName: String,
      mediaEffect: MediaEffect,
      effectId: String,
      zIndex: Int
  ) {}

  /**
   * Optional counterpart of removeEffect with the same arguments. The default does nothing.
   */
  fun releaseEffect(
      trackName: String,
      mediaEffect: MediaEffect,
      effectId: String,
      zIndex: Int
  ) {}

  fun onOutputViewSurfaceCreated()

  fun onOutputViewSurfaceDestroyed()

  /**
   * ptNs is in nanoseconds, while the track-level drawFrame and updateDrawable take microseconds.
   */
  fun displayFrame(outputIndex: Int, ptNs: Long)

  /**
   * May throw any Exception, so callers must handle failure when capturing a frame.
   */
  @Throws(Exception::class) fun saveFrame(outputIndex: Int): Bitmap

  fun enableTrack(trackName: String)

  fun disableTrack(trackName: String)

  fun release()

  fun flush()

  /**
   * Optional. The default does nothing.
   */
  fun cancel() {}

  fun warmUp()

  fun updateOutputColorTransfer(index: Int, transfer: Int) {}

  fun setOnFrameRenderedListener(listener: OnFrameRenderedListener) {}

  fun setOnFrameRenderLatencyListener(listener: OnFrameRenderLatencyListener
  ) {}

  /**
   * The default returns false and never runs onFrameReady, which may be null.
   */
  fun prepareFrameWithoutDecoderSeek(
      presentationTimeNs: Long,
      onFrameReady: Runnable?,
  ): Boolean {
    return false
  }

  /** Sets the [MediaAccuracySnapshotCoordinator] for this renderer. */
  fun setSnapshotCoordinator(coordinator: MediaAccuracySnapshotCoordinator) {}

  /**
   * Required, with no default body.
   */
  fun updateHdrMetadata(
      trackName: String,
      hdrMetadata: HdrMetadata
  )
}
