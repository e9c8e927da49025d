/*
 * Collects validation errors through Builder and freezes them into a result. hasErrors is true
 * once any error has been added. build copies the error list, so errors added to the builder later
 * leave earlier results unchanged. The exception hands the result to whoever catches it.
 */
package com.facebook.videolite.transcoder.base.mediavalidation

import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.mediavalidation.errors.MediaAccuracyValidationError

/** The errors one validation found, with the two compositions it compared. */
class MediaAccuracyValidationResult
/**
 * Either spec is null when the builder never set it.
 */
private constructor(
    val errors: List<MediaAccuracyValidationError>,
    val previewMediaCompositionSpec: MediaComposition?,
    val uploadMediaCompositionSpec: MediaComposition?
) {
  fun hasErrors(): Boolean = errors.isNotEmpty()

  class Builder {
    private val errors = mutableListOf<MediaAccuracyValidationError>()
    private var previewMediaCompositionSpec: MediaComposition? = null
    private var uploadMediaCompositionSpec: MediaComposition? = null

    // Errors keep the order they were added in, duplicates included.
    fun addMediaAccuracyError(error: MediaAccuracyValidationError): Builder = apply { errors.add(error) }

    fun setPreviewMediaCompositionSpec(spec: MediaComposition?): Builder = apply {
      previewMediaCompositionSpec = spec
    }

    fun setUploadMediaCompositionSpec(spec: MediaComposition?): Builder = apply {
      uploadMediaCompositionSpec = spec
    }

    fun build(): MediaAccuracyValidationResult =
        MediaAccuracyValidationResult(errors.toList(), previewMediaCompositionSpec, uploadMediaCompositionSpec)
  }

  /** Raised when the upload would not match what the preview showed. */
  class MediaAccuracyValidationException(message: String, val result: MediaAccuracyValidationResult) :
      Exception(message)
}
