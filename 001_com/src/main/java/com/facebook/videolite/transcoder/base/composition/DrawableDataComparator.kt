package com.facebook.videolite.transcoder.base.composition

/** Tells whether two serialized drawable data mean the same drawing. */
fun interface DrawableDataComparator {
  fun areEquivalent(previewData: String, uploadData: String): Boolean
}
