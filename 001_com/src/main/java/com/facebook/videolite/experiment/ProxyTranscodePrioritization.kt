package com.facebook.videolite.experiment

/** The order in which eligible proxy jobs are dispatched. */
enum class ProxyTranscodePrioritization {
  NONE,
  RESOLUTION_DESC_DURATION_ASC,
  RESOLUTION_DESC_DURATION_DESC,
}
