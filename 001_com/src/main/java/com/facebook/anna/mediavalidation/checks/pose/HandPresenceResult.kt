package com.facebook.anna.mediavalidation.checks.pose

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * Result of single-frame hand-presence detection: one boolean + one confidence.
 * `present=true` means a hand IS visible.
 *
 * Pure value type with no MediaPipe dependencies so it can be constructed in
 * unit tests without loading the native bundle.
 */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class HandPresenceResult(val present: Boolean, val confidence: Float) {
  companion object {
    /**
     * Shared result for the no-landmarker, thrown and no-landmarks paths: present=false,
     * confidence 0.
     */
    fun absent(): HandPresenceResult = HandPresenceResult(false, 0f)
  }
}
