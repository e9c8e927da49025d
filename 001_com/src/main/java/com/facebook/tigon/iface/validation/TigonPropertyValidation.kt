package com.facebook.tigon.iface.validation

import com.facebook.tigon.unexpectedeventreporter.TigonUnexpectedEventReporter

/**
 * Checks a value read from a legacy layer against the same value read from a property group,
 * while the two sources both exist.
 */
object TigonPropertyValidation {
  private const val MISMATCH_EVENT_ID = 946674841

  /** Returns 1 and notes both values under the name when they differ, else 0. */
  @JvmStatic
  fun compareAndAnnotate(
      name: String,
      legacyValue: Any?,
      groupValue: Any?,
      annotations: MutableMap<String, String>
  ): Int {
    if (legacyValue == groupValue) {
      return 0
    }
    annotations[name] = "layer=$legacyValue group=$groupValue"
    return 1
  }

  /** Reports the collected differences once, when there are any. */
  @JvmStatic
  fun reportMismatchesIfAny(
      category: String,
      annotations: Map<String, String>,
      mismatchCount: Int,
      validationSource: String
  ) {
    if (mismatchCount == 0) {
      return
    }
    val event = TigonUnexpectedEventReporter.getEventBuilder(MISMATCH_EVENT_ID, category)
    annotations.forEach { (key, value) -> event.annotate(key, value) }
    event.annotate("mismatch_count", mismatchCount.toString())
    event.annotate("validation_source", validationSource)
    event.report()
  }
}
