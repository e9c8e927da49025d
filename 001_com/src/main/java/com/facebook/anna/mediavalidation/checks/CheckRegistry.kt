package com.facebook.anna.mediavalidation.checks

import com.facebook.anna.mediavalidation.claims.InstructionClaims
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.debug.log.BLog
import javax.annotation.concurrent.NotThreadSafe

/**
 * Maps [CheckType] to factory functions that create [FrameCheck] instances.
 * Instantiates the registered checks whose type is active.
 */
@NotThreadSafe
class CheckRegistry {
  /**
   * A list of pairs rather than a map: registering the same type twice keeps both factories, and
   * results follow registration order.
   */
  private val factories =
      mutableListOf<Pair<CheckType, (InstructionClaims) -> FrameCheck>>()

  /**
   * Registers a check factory for the given type. The factory receives the instruction claims
   * when the checks are resolved.
   */
  fun register(type: CheckType, factory: (InstructionClaims) -> FrameCheck) {
    factories.add(type to factory)
  }

  /**
   * Resolves all checks that should run for the given instruction. Every check type is
   * active; factories that throw are logged and skipped.
   */
  fun resolveChecks(claims: InstructionClaims): List<FrameCheck> {
    val activeTypes = mutableSetOf<CheckType>()

    // Only types added here pass the filter below. A registered factory whose type is missing from
    // this set is never invoked.
    activeTypes.add(CheckType.TECHNICAL_QUALITY)
    activeTypes.add(CheckType.FACE_REJECTION)
    activeTypes.add(CheckType.SUBJECT_PRESENCE)
    activeTypes.add(CheckType.GESTURE)
    activeTypes.add(CheckType.TEXT_LANGUAGE)

    return factories.mapNotNull { (type, factory) ->
      if (type in activeTypes) {
        try {
          factory(claims)
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to create check for type $type", e)
          null
        }
      } else {
        null
      }
    }
  }

  companion object {
    private const val TAG = "CheckRegistry"
  }
}
