/*
 * Builds a MediaValidationPipeline around a new CheckRegistry that maps four check types to
 * factory lambdas, each taking the claims and building its check from one part of them.
 */
package com.facebook.anna.mediavalidation.pipeline

import android.content.Context
import com.facebook.anna.mediavalidation.checks.CheckRegistry
import com.facebook.anna.mediavalidation.checks.face.FaceRejectionCheck
import com.facebook.anna.mediavalidation.checks.pose.HandPresenceCheck
import com.facebook.anna.mediavalidation.checks.subject.SubjectPresenceCheck
import com.facebook.anna.mediavalidation.checks.text.TextLanguageCheck
import com.facebook.anna.mediavalidation.model.CheckType

/**
 * Factory for creating a [MediaValidationPipeline] with the default set of checks registered.
 */
object MediaValidationPipelineFactory {

  // Blur and exposure checks are currently disabled.
  private const val ENABLE_BLUR_CHECK = false
  private const val ENABLE_EXPOSURE_CHECK = false

  fun create(context: Context): MediaValidationPipeline {
    val registry = CheckRegistry()
    // The face check ignores the claims, while the other three pass claims.subjects,
    // claims.interactions or claims.textConstraints to their constructors.
    registry.register(CheckType.FACE_REJECTION) { FaceRejectionCheck() }
    registry.register(CheckType.SUBJECT_PRESENCE) { claims ->
      SubjectPresenceCheck(claims.subjects)
    }
    registry.register(CheckType.GESTURE) { claims -> HandPresenceCheck(claims.interactions) }
    registry.register(CheckType.TEXT_LANGUAGE) { claims ->
      TextLanguageCheck(claims.textConstraints)
    }

    // Each call builds its own registry, so pipelines from separate calls share no registrations.
    return MediaValidationPipeline(
        context = context,
        registry = registry,
    )
  }
}
