package instagram.core.common.analytics.quicklog.intf

import com.facebook.debug.log.BLog
import com.facebook.telemetry.ueinterface.UnexpectedEvent
import com.facebook.telemetry.ueinterface.UnexpectedEventReporter

/**
 * The process's sink of unexpected events, for Instagram callers and behind [UnexpectedEventReporter]
 * alike: a reported event is written to the log under [TAG] as its marker id, its category, its
 * annotations and its cause.
 */
object IgUnexpectedEventReporter : UnexpectedEventReporter {
  const val TAG: String = "UnexpectedEvent"

  override fun buildUnexpectedEvent(markerId: Int, category: String): UnexpectedEvent =
      Event(markerId, category)

  private class Event(private val markerId: Int, private val category: String) : UnexpectedEvent {
    private val annotations = LinkedHashMap<String, String?>()
    private var cause: Throwable? = null

    override fun annotate(key: String, value: String?): UnexpectedEvent = apply {
      annotations[key] = value
    }

    override fun setCause(cause: Throwable): UnexpectedEvent = apply { this.cause = cause }

    override fun report() {
      BLog.w(TAG, "$markerId $category $annotations", cause)
    }
  }
}
