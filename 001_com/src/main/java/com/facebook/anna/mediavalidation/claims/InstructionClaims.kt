package com.facebook.anna.mediavalidation.claims

/**
 * Complete InstructionClaims document.
 */
data class InstructionClaims(
    val subjects: List<SubjectClaim> = emptyList(),
    val spatialConstraints: List<SpatialConstraint> = emptyList(),
    val interactions: List<Interaction> = emptyList(),
    val textConstraints: List<TextConstraint> = emptyList(),
)
