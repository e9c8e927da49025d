package com.facebook.anna.mediavalidation.pipeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import com.facebook.anna.mediavalidation.model.AcquiredFrame
import com.facebook.anna.mediavalidation.model.MediaInput
import com.facebook.debug.log.BLog
import kotlin.math.roundToInt

/**
 * Extracts frames from an image or video and handles EXIF orientation.
 * EXIF rotation is applied for images; video frames arrive upright from the retriever.
 */
class FrameAcquirer(private val context: Context) {

  companion object {
    private const val TAG = "FrameAcquirer"
    private const val MAX_FRAMES = 30
    private const val DEFAULT_SAMPLE_FPS = 2f
    // Downscale frames so the longest side is at most this many pixels.
    // Keeps memory bounded for high-resolution inputs.
    private const val MAX_DIMENSION = 1080

    /**
     * Compute the frame interval in milliseconds, capping at [MAX_FRAMES] total frames.
     */
    internal fun computeIntervalMs(durationMs: Long, sampleFps: Float): Long {
      // Example: 2 fps gives 1000 / 2 = 500 ms; the fractional part of the division is truncated.
      val intervalMs = (1000f / sampleFps).toLong()
      // The +1 counts the sample at 0 ms. Example: a 20000 ms clip at 500 ms gives 41 samples,
      // which is over the cap, so the interval becomes 20000 / 30 = 666 ms.
      return if (durationMs / intervalMs + 1 > MAX_FRAMES) {
        durationMs / MAX_FRAMES
      } else {
        intervalMs
      }
    }

    /**
     * Parse a rotation degree from [MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION] value.
     * Normalizes to the [0, 360) range.
     */
    internal fun parseVideoRotation(rotationMetadata: String?): Int {
      // The double modulo also maps negative values, so "-90" gives 270 and "450" gives 90. Null
      // or non-numeric metadata gives 0.
      return rotationMetadata?.toIntOrNull()?.let { ((it % 360) + 360) % 360 } ?: 0
    }

    /**
     * Rotate [bitmap] by [degrees] if non-zero. Returns the original if no rotation is needed;
     * otherwise a new rotated bitmap (caller must recycle input).
     */
    internal fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
      // Returning the same instance lets callers use an identity check to decide whether the input
      // must be recycled.
      if (degrees == 0) return bitmap
      val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
      val rotated =
          Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      return rotated
    }

    /**
     * Downscale [bitmap] if its longest side exceeds [MAX_DIMENSION]. Returns the original
     * if no scaling is needed; otherwise a new scaled bitmap (caller must recycle input).
     */
    internal fun downscaleIfNeeded(bitmap: Bitmap): Bitmap {
      val w = bitmap.width
      val h = bitmap.height
      if (w <= MAX_DIMENSION && h <= MAX_DIMENSION) return bitmap
      // Example: 4000×3000 scales by 0.27 to 1080×810. The minimum of 1 keeps very thin images
      // from rounding a side down to zero.
      val scale = MAX_DIMENSION.toFloat() / maxOf(w, h)
      val scaledW = (w * scale).roundToInt().coerceAtLeast(1)
      val scaledH = (h * scale).roundToInt().coerceAtLeast(1)
      return Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true)
    }
  }

  /**
   * Acquire frames from the given [input].
   *
   * Images produce a single frame. Videos are sampled at [sampleFps] frames per second,
   * capped at [MAX_FRAMES] total frames. Rotation is automatically applied.
   *
   * @param input The media input (image or video).
   * @param sampleFps Number of frames to sample per second for video inputs. Ignored for images.
   * @return List of acquired frames ready for downstream processing.
   */
  @WorkerThread
  fun acquire(input: MediaInput, sampleFps: Float = DEFAULT_SAMPLE_FPS): List<AcquiredFrame> {
    return when (input) {
      is MediaInput.Image -> acquireFromImage(input)
      is MediaInput.Video -> acquireFromVideo(input, sampleFps)
    }
  }

  private fun acquireFromImage(input: MediaInput.Image): List<AcquiredFrame> {
    // A supplied bitmap wins over the URI, but EXIF orientation is still read from the URI below.
    // It is copied: the pipeline recycles each pass's frames and acquires the image again.
    val originalBitmap =
        input.bitmap?.copy(Bitmap.Config.ARGB_8888, false) ?: loadBitmapFromUri(input.uri)
    if (originalBitmap == null) {
      BLog.e(TAG, "Failed to load bitmap from URI: ${input.uri}")
      return emptyList()
    }
    val rotated = applyExifRotation(originalBitmap, input.uri)
    val scaled = downscaleIfNeeded(rotated)
    // Only intermediates are recycled, never the returned bitmap. This includes the copy of
    // input.bitmap once a rotated copy replaces it.
    if (scaled !== rotated) rotated.recycle()
    if (rotated !== originalBitmap) originalBitmap.recycle()
    return listOf(
        AcquiredFrame(
            bitmap = scaled,
            timestampMs = 0,
            isKeyframe = true,
            frameIndex = 0,
            totalFrames = 1))
  }

  private fun acquireFromVideo(input: MediaInput.Video, sampleFps: Float): List<AcquiredFrame> {
    val retriever = MediaMetadataRetriever()
    val frames = mutableListOf<AcquiredFrame>()

    return try {
      retriever.setDataSource(context, input.uri)

      // Prefer the durationMs supplied with the input; fall back to the retriever
      // when it wasn't set.
      val durationMs =
          input.durationMs.takeIf { it > 0 }
              ?: retriever
                  .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                  ?.toLongOrNull()
              ?: 0L
      // The early return still runs the finally block, so the retriever is released.
      if (durationMs <= 0) {
        BLog.e(TAG, "Video has invalid duration: $durationMs")
        return emptyList()
      }

      // The container-supplied rotation metadata is only logged; the retriever already returns
      // upright frames.
      val rotation =
          parseVideoRotation(
              retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))

      val intervalMs = computeIntervalMs(durationMs, sampleFps)
      // This is computed before sampling. Frames that fail to decode are skipped, so fewer than
      // totalFrames may be delivered.
      val totalPossibleFrames = ((durationMs / intervalMs).toInt() + 1).coerceAtMost(MAX_FRAMES)

      var currentMs = 0L
      var frameIndex = 0

      // The inclusive bound allows a sample exactly at the end. frameIndex counts only decoded
      // frames, so failed decodes do not use up the cap.
      while (currentMs <= durationMs && frameIndex < MAX_FRAMES) {
        // Sample at OPTION_CLOSEST_SYNC (keyframe).
        val rawBitmap = retriever.getFrameAtTime(currentMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        if (rawBitmap != null) {
          val bitmap = downscaleIfNeeded(rawBitmap)
          if (bitmap !== rawBitmap) rawBitmap.recycle()
          frames.add(
              AcquiredFrame(
                  bitmap = bitmap,
                  timestampMs = currentMs,
                  isKeyframe = (frameIndex == 0 || currentMs + intervalMs > durationMs),
                  frameIndex = frameIndex,
                  totalFrames = totalPossibleFrames))
          frameIndex++
        }
        // Time advances even when a decode returns null.
        currentMs += intervalMs
      }

      BLog.i(
          TAG,
          "Acquired ${frames.size} frames from ${durationMs}ms video at ${sampleFps}fps " +
              "(rotation=${rotation}°)")
      frames
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to acquire video frames", e)
      // Frames collected before the failure are recycled so that none leak with the empty result.
      frames.forEach { it.bitmap.recycle() }
      emptyList()
    } finally {
      // A release failure is logged and swallowed so it cannot replace the result being returned.
      try {
        retriever.release()
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to release MediaMetadataRetriever", e)
      }
    }
  }

  /**
   * Read EXIF orientation from the image and rotate the bitmap if needed.
   */
  private fun applyExifRotation(bitmap: Bitmap, uri: Uri): Bitmap {
    val rotation =
        try {
          val inputStream =
              context.contentResolver.openInputStream(uri) ?: return bitmap
          inputStream.use { stream ->
            val exif = ExifInterface(stream)
            // Mirrored and transposed orientations fall to 0, so those images are left unchanged.
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
              ExifInterface.ORIENTATION_ROTATE_90 -> 90f
              ExifInterface.ORIENTATION_ROTATE_180 -> 180f
              ExifInterface.ORIENTATION_ROTATE_270 -> 270f
              else -> 0f
            }
          }
        } catch (e: Exception) {
          BLog.w(TAG, "Could not read EXIF orientation, skipping rotation", e)
          0f
        }

    if (rotation == 0f) return bitmap

    BLog.i(TAG, "Applying EXIF rotation: ${rotation.toInt()}°")
    return rotateBitmap(bitmap, rotation.toInt())
  }

  private fun loadBitmapFromUri(uri: Uri): Bitmap? {
    return try {
      // This is null when the stream cannot be opened or decoding fails; use closes the stream
      // either way.
      context.contentResolver.openInputStream(uri)?.use { stream ->
        BitmapFactory.decodeStream(stream)
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to decode bitmap from URI", e)
      null
    }
  }
}
