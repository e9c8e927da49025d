package com.facebook.anna.mediavalidation.pipeline

import android.graphics.Bitmap
import com.facebook.anna.mediavalidation.model.AcquiredFrame
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame

/**
 * Produces derived representations from an [AcquiredFrame] for downstream checks.
 * Each derived representation is computed once per frame and shared across checks.
 */
class FramePreprocessor {

  companion object {
    const val THUMBNAIL_SIZE = 256

    // MobileCLIP-S1 input resolution (256×256 RGB)
    private const val CLIP_INPUT_SIZE = 256
  }

  /**
   * Preprocess an acquired frame, computing derived representations.
   *
   * Cheap derivations (grayscale, thumbnail, pHash) are always computed.
   * The CLIP tensor is only computed when required by an enabled check.
   *
   * @param frame The raw acquired frame.
   * @param requiredModels The set of model specs needed by enabled checks.
   * @return A [PreprocessedFrame] containing all computed representations.
   */
  fun preprocess(
      frame: AcquiredFrame,
      requiredModels: Set<ModelSpec> = emptySet(),
  ): PreprocessedFrame {
    val bitmap = frame.bitmap
    val grayscale = GrayscaleUtil.extractGrayscale(bitmap)
    // Non-square frames are stretched to 256×256 rather than cropped.
    val thumbnail = Bitmap.createScaledBitmap(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE, true)
    val perceptualHash = PHashUtil.compute(bitmap)
    // The tensor stays null unless MOBILECLIP_S1 is requested, which skips the extra scale and the
    // 196,608-float allocation.
    val clipTensor =
        if (ModelSpec.MOBILECLIP_S1 in requiredModels) toClipTensorNCHW(bitmap)
        else null
    return PreprocessedFrame(
        source = frame,
        grayscale = grayscale,
        thumbnailRgb = thumbnail,
        phash = perceptualHash,
        tensorClip = clipTensor,
    )
  }

  /**
   * Convert a bitmap to a normalized NCHW RGB float tensor for MobileCLIP-S1.
   *
   * Pipeline:
   * 1. Scale to 256×256 with bilinear filtering
   * 2. Decode ARGB_8888 pixels to RGB float channels
   * 3. Normalize each channel to [0, 1]
   *
   * @param bitmap The input bitmap in ARGB_8888 format.
   * @return A FloatArray of size 3 * 256 * 256 in NCHW order (channel-major).
   */
  private fun toClipTensorNCHW(bitmap: Bitmap): FloatArray {
    val resized =
        Bitmap.createScaledBitmap(bitmap, CLIP_INPUT_SIZE, CLIP_INPUT_SIZE, true)
    try {
      val pixelCount = CLIP_INPUT_SIZE * CLIP_INPUT_SIZE
      // The layout is planar: R at [0, 65536), G at [65536, 131072), B at [131072, 196608).
      val tensor = FloatArray(3 * pixelCount)
      val pixels = IntArray(pixelCount)
      resized.getPixels(pixels, 0, CLIP_INPUT_SIZE, 0, 0, CLIP_INPUT_SIZE, CLIP_INPUT_SIZE)

      for (i in pixels.indices) {
        // ARGB pixel layout -> split into R, G, B channels
        val pixel = pixels[i]
        // Alpha is dropped. Values are only divided by 255, with no mean or std adjustment.
        tensor[i] = ((pixel shr 16) and 0xFF) / 255f // R channel
        tensor[pixelCount + i] = ((pixel shr 8) and 0xFF) / 255f // G channel
        tensor[2 * pixelCount + i] = (pixel and 0xFF) / 255f // B channel
      }
      return tensor
    } finally {
      // Only the temporary resize is recycled, never the frame's own bitmap.
      if (resized !== bitmap) {
        resized.recycle()
      }
    }
  }
}
