package com.facebook.anna.mediavalidation.claims

/**
 * A spatial relationship constraint between subjects.
 */
data class SpatialConstraint(
    val type: String,
    val subjects: List<String>,  // Subject IDs involved
)
