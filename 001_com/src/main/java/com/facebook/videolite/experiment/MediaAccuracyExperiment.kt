package com.facebook.videolite.experiment

/** Media accuracy settings; a subclass overrides what it changes. */
open class MediaAccuracyExperiment {
  open val enableMediaAccuracyValidationForImages: Boolean = false
}
