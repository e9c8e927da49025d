package com.facebook.anna.mediavalidation.claims

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * A subject claim: zero or more `textPrompts` and/or optional pre-computed
 * text and image embeddings that serve as anchors for classifying an image,
 * together with the `acceptThreshold` and `rejectThreshold` used for the
 * decision and whether the claim should reject when the subject is present.
 */
@DataClassGenerate(toString_uniqueJvmName = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class SubjectClaim(
    val id: String,
    val label: String,
    val textPrompts: List<String> = emptyList(),
    val textEmbeddings: List<FloatArray> = emptyList(),
    val imageEmbeddings: List<FloatArray> = emptyList(),
    val acceptThreshold: Float = DEFAULT_ACCEPT_THRESHOLD,
    val rejectThreshold: Float = DEFAULT_REJECT_THRESHOLD,
    val rejectWhenPresent: Boolean = false,
) {
  companion object {
    const val DEFAULT_ACCEPT_THRESHOLD = 0.23f

    const val DEFAULT_REJECT_THRESHOLD = 0.15f
  }

  // Standard data-class equality compares array fields by reference.
  // Hand-roll equality to compare each embedding array by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubjectClaim) return false
    // Sizes are checked before each zip because zip stops at the shorter list, so without them a
    // claim would equal one holding extra embeddings.
    return id == other.id &&
        label == other.label &&
        textPrompts == other.textPrompts &&
        textEmbeddings.size == other.textEmbeddings.size &&
        textEmbeddings
            .zip(other.textEmbeddings)
            .all { (a, b) -> a.contentEquals(b) } &&
        imageEmbeddings.size == other.imageEmbeddings.size &&
        imageEmbeddings
            .zip(other.imageEmbeddings)
            .all { (a, b) -> a.contentEquals(b) } &&
        acceptThreshold == other.acceptThreshold &&
        rejectThreshold == other.rejectThreshold &&
        rejectWhenPresent == other.rejectWhenPresent
  }

  /**
   * Must stay in step with equals: any field added there needs a term here, or hash-based sets and
   * maps will misbehave.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + label.hashCode()
    result = 31 * result + textPrompts.hashCode()
    // Hash each array by content, in order, so claims that equals calls equal also hash equal; an
    // empty list contributes 0.
    result = 31 * result + textEmbeddings.fold(0) { acc, e -> 31 * acc + e.contentHashCode() }
    result = 31 * result + imageEmbeddings.fold(0) { acc, e -> 31 * acc + e.contentHashCode() }
    result = 31 * result + acceptThreshold.hashCode()
    result = 31 * result + rejectThreshold.hashCode()
    result = 31 * result + rejectWhenPresent.hashCode()
    return result
  }
}
