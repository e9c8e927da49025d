/*
 * Runs media accuracy checks against the params and throws MediaAccuracyValidationException when a
 * check reports errors. The spec check compares the preview composition and metadata with the
 * upload's. The asset check compares the preview with the input file and the resize results. Each
 * check runs only when validation is enabled and the values it needs are non-null. Otherwise it
 * returns without doing anything.
 */
package com.facebook.videolite.transcoder

import com.facebook.debug.log.BLog
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.mediavalidation.MediaAccuracyValidationResult
import com.facebook.videolite.transcoder.base.mediavalidation.MediaAccuracyValidator as BaseMediaAccuracyValidator
import java.io.IOException

/**
 * Runs the media accuracy checks when the params turn them on and hold what a check compares,
 * and raises MediaAccuracyValidationException when a check finds errors.
 */
object MediaAccuracyValidator {
  private const val TAG = "MediaAccuracyValidator"

  @JvmStatic
  @Throws(MediaAccuracyValidationResult.MediaAccuracyValidationException::class)
  fun maybeValidateSpecAndRaise(waterfallId: String, params: MediaAccuracyParams) {
    // These values are copied to locals so that, after the null checks, Kotlin smart-casts them to
    // non-null for the call below.
    val extractor = params.mediaMetadataExtractor
    val previewComposition = params.previewMediaComposition
    val previewMetadata = params.previewMediaMetadata
    val uploadComposition = params.uploadMediaComposition
    val uploadMetadata = params.uploadMediaMetadata
    // If the flag is off or any of the five values is null, the spec check is skipped silently,
    // with no log.
    if (!params.enableMediaAccuracyValidation ||
        extractor == null ||
        previewComposition == null ||
        previewMetadata == null ||
        uploadComposition == null ||
        uploadMetadata == null) {
      return
    }
    raiseOnErrors(waterfallId, "spec") {
      BaseMediaAccuracyValidator(extractor)
          .validateSpec(
              previewComposition,
              previewMetadata,
              uploadComposition,
              uploadMetadata,
              skipAudioMuteValidation = params.skipAudioMuteValidation)
    }
  }

  /**
   * The asset check does not need the upload composition or either upload metadata. The upload
   * composition is passed through even when it is null.
   */
  @JvmStatic
  @Throws(MediaAccuracyValidationResult.MediaAccuracyValidationException::class)
  fun maybeValidateAssetAndRaise(
      waterfallId: String,
      params: MediaAccuracyParams,
      videoResizeResults: List<VideoResizeResult>?
  ) {
    val extractor = params.mediaMetadataExtractor
    val previewComposition = params.previewMediaComposition
    val previewMetadata = params.previewMediaMetadata
    val inputFile = params.inputFile
    // This check needs the input file where the spec check needs the upload values. A null file
    // skips it silently.
    if (!params.enableMediaAccuracyValidation ||
        extractor == null ||
        previewComposition == null ||
        previewMetadata == null ||
        inputFile == null) {
      return
    }
    raiseOnErrors(waterfallId, "asset") {
      BaseMediaAccuracyValidator(extractor)
          .validateAsset(
              previewComposition,
              previewMetadata,
              params.uploadMediaComposition,
              inputFile,
              videoResizeResults,
              false,
              params.skipAudioMuteValidation)
    }
  }

  /** A check that cannot read its files is skipped, not failed. */
  private fun raiseOnErrors(waterfallId: String, kind: String, validate: () -> MediaAccuracyValidationResult) {
    // Only IOException is caught here. Any other exception thrown by a check reaches the caller.
    val result =
        try {
          validate()
        } catch (e: IOException) {
          BLog.w(TAG, "Skipped $kind validation for $waterfallId", e)
          return
        }
    // A result with errors becomes an exception. The message names the check kind and the
    // waterfall id, and the exception carries the full result.
    if (result.hasErrors()) {
      throw MediaAccuracyValidationResult.MediaAccuracyValidationException(
          "Media accuracy $kind validation failed for $waterfallId: ${result.errors}", result)
    }
  }
}
