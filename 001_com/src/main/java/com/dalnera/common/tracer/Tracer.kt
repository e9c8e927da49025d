/*
 * Times a named operation on one thread. startTracer stamps uptime and thread time and pushes the
 * tracer onto a per-thread list. addComment attaches a timestamped event to the newest active
 * tracer on that thread with a matching tag. markAndGetElapsedMs records the end, which logTrace
 * needs before it prints its table. stopTracer removes the tracer from the list.
 */
package com.dalnera.common.tracer

import android.os.SystemClock
import com.facebook.debug.log.BLog
import com.dalnera.common.thread.ThreadUtil
import kotlin.jvm.JvmStatic

class Tracer(
        private val name: String,
        val tag: String,
        val startTimestampInMs: Long,
        private val inThreadStartTimestampInMs: Long
) {

    val traceEvents: ArrayList<TraceEvent> = ArrayList()
    /**
     * Stays -1 until markAndGetElapsedMs runs, so logTrace called before it prints negative
     * totals.
     */
    private var endTimestampInMs: Long = -1
    private var inThreadEndTimestampInMs: Long = 0
    private fun addTraceEvent(traceEvent: TraceEvent) {
        traceEvents.add(traceEvent)
    }

    fun markAndGetElapsedMs(): Long {
        endTimestampInMs = SystemClock.uptimeMillis()
        inThreadEndTimestampInMs = SystemClock.currentThreadTimeMillis()
        // For example, a start of 1000 and a current uptime of 1250 return 250.
        return endTimestampInMs - startTimestampInMs
    }

    fun getElapsedMs(): Long {
        // Does not record an end time, so logTrace is unaffected.
        return SystemClock.uptimeMillis() - startTimestampInMs
    }

    fun stopTracer() {
        // Only removes from the calling thread's list; called on another thread, nothing is
        // removed.
        ACTIVE_TRACERS.get()!!.remove(this)
    }

    fun logTrace(level: Int, tag: String?) {
        if (BLog.isLoggable(level)) {
            val builder = StringBuilder()
            builder.append(".                   TOTAL   THREAD\n")
            appendDurationAndTimeStampPrefix(builder, 0, 0)
            builder.append("Start    ...     ...   ").append(name).append("\n")
            val size = traceEvents.size
            // startMs trails the previous row, so the first column is the gap since that row and
            // the second column is the time since the start. With a start of 1000 and events at
            // 1100 and 1350, the rows read 100/00.100 and 250/00.350.
            var startMs = startTimestampInMs
            for (i in 0 until size) {
                val traceEvent = traceEvents[i]
                appendDurationAndTimeStampPrefix(
                        builder,
                        traceEvent.eventTimestampInMs - startMs,
                        traceEvent.eventTimestampInMs - startTimestampInMs
                )
                builder.append("Comment  ...     ...   |  ").append(traceEvent.comment)
                builder.append("\n")
                startMs = traceEvent.eventTimestampInMs
            }
            // The final row covers the span from the last comment, or from the start, to the
            // recorded end.
            appendDurationAndTimeStampPrefix(
                    builder,
                    endTimestampInMs - startMs,
                    endTimestampInMs - startTimestampInMs
            )
            builder.append("Done ")
                    .append(formatDurationWithPadding(endTimestampInMs - startTimestampInMs))
                    .append(" ms ")
                    .append(formatDurationWithPadding(inThreadEndTimestampInMs - inThreadStartTimestampInMs))
                    .append(" ms ")
                    .append(name)
            BLog.log(level, tag, builder.toString())
        }
    }

    companion object {
        /**
         * Each thread gets its own list, and initialValue makes get() non-null.
         */
        private val ACTIVE_TRACERS = object : ThreadLocal<ArrayList<Tracer>>() {
            override fun initialValue(): ArrayList<Tracer> {
                return ArrayList()
            }
        }

        @JvmStatic
        fun addComment(comment: String, tracerTag: String) {
            addCommentWithTime(comment, tracerTag, SystemClock.uptimeMillis())
        }

        /**
         * Takes the uptime as a parameter, but the thread time is read on the thread that runs
         * this.
         */
        internal fun addCommentWithTime(comment: String, tracerTag: String, currentTimeInMs: Long) {
            val activeTracers = ACTIVE_TRACERS.get()!!
            val tracerDebugComment = TraceEvent(
                    comment,
                    currentTimeInMs,
                    SystemClock.currentThreadTimeMillis()
            )
            // Searches newest first; only the first tracer with a matching tag gets the event, and
            // with no match the event is dropped.
            for (index in activeTracers.indices.reversed()) {
                val tracer = activeTracers[index]
                if (tracer.tag == tracerTag) {
                    tracer.addTraceEvent(tracerDebugComment)
                    break
                }
            }
        }

        @JvmStatic
        fun addCommentToUIThread(comment: String, tracerTag: String) {
            // The uptime is taken on the caller's thread; the lookup runs on the UI thread, so
            // only tracers started there can receive it.
            val currentTimeInMs = SystemClock.uptimeMillis()
            ThreadUtil.runOnUiThread { addCommentWithTime(comment, tracerTag, currentTimeInMs) }
        }

        @JvmStatic
        fun startTracer(name: String, tracerTag: String): Tracer {
            val tracer = Tracer(
                    name,
                    tracerTag,
                    SystemClock.uptimeMillis(),
                    SystemClock.currentThreadTimeMillis()
            )
            ACTIVE_TRACERS.get()!!.add(tracer)
            return tracer
        }

        private fun appendDurationAndTimeStampPrefix(
                sb: StringBuilder, durationInMs: Long, timestampInMs: Long) {
            sb.append(formatDurationWithPadding(durationInMs))
            sb.append(" ")
            // Prints seconds with three decimals and replaces the padding spaces with zeros: 350
            // ms gives " 0.350", which becomes "00.350".
            sb.append(String.format(null, "%6.3f", timestampInMs.toFloat() / 1000.0f)
                    .replace(" ", "0"))
            sb.append(" ")
        }

        private fun formatDurationWithPadding(durationInMs: Long): String {
            // Pads to five characters with underscores: 250 gives "__250".
            val format = String.format(null, "%5d", durationInMs)
            return format.replace(" ", "_")
        }
    }
}
