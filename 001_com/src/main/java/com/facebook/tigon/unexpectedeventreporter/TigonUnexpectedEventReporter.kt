package com.facebook.tigon.unexpectedeventreporter

import com.facebook.debug.log.BLog

/**
 * Reports events that should not happen (e.g. two sources of the same data that disagree) as soft
 * errors, each with an id, a category and its annotations.
 */
object TigonUnexpectedEventReporter {
  private const val TAG = "TigonUnexpectedEvent"

  /** Where reports go; the soft-error log unless replaced. */
  fun interface Sink {
    fun report(id: Int, category: String, annotations: Map<String, String>)
  }

  @JvmStatic
  @Volatile
  var sink: Sink = Sink { id, category, annotations ->
    BLog.w(TAG, "%s (%d): %s", category, id, annotations)
  }

  @JvmStatic fun getEventBuilder(id: Int, category: String): EventBuilder = EventBuilder(id, category)

  class EventBuilder internal constructor(private val id: Int, private val category: String) {
    private val annotations = LinkedHashMap<String, String>()

    fun annotate(key: String, value: String): EventBuilder = apply { annotations[key] = value }

    fun report() {
      sink.report(id, category, annotations)
    }
  }
}
