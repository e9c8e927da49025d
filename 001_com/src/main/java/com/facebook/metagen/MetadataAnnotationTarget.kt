package com.facebook.metagen

/** What kind of element a metagen annotation is put on. */
enum class MetadataAnnotationTarget {
  CLASS,
}
