package com.facebook.quicklog.filelogger

import com.facebook.quicklog.QuickEvent
import com.facebook.quicklog.QuickEventListener
import com.facebook.quicklog.QuickPerformanceLoggerProvider
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer

/**
 * The file behind QPLFileLogManager: a writer on the log file, and a listener of every marker that
 * writes one line per ended marker to it while it is registered.
 */
object QPLFileLoggerBridge {
  private var writer: Writer? = null

  private val delegate =
      object : QuickEventListener {
        override fun getListenerMarkers(): QuickEventListener.ListenerMarkers? = null

        override fun getListenerFlags() =
            QuickEventListener.ListenerFlags(QuickEventListener.ListenerFlags.ALL_MARKERS)

        override fun onMarkerStop(event: QuickEvent) {
          val annotations = StringBuilder()
          event.withLock {
            for (i in 0 until event.annotationsSize) {
              annotations.append(' ').append(event.getAnnotationKey(i)).append('=')
              annotations.append(event.getAnnotationValue(i))
            }
          }
          writeLine(
              "${event.timestampMs} marker=${event.markerId} instance=${event.instanceKey} " +
                  "action=${event.actionId} duration_ms=${event.durationNanos / 1_000_000}" +
                  annotations)
        }
      }

  /** Opens a new log at [path]; on failure, logging stays off. */
  @Synchronized
  fun enable(path: String) {
    disable()
    writer =
        try {
          FileWriter(File(path), false)
        } catch (e: IOException) {
          null
        }
  }

  @Synchronized fun isEnabledInternal(): Boolean = writer != null

  fun registerDelegate() {
    QuickPerformanceLoggerProvider.getQPLInstance()?.addListener(delegate)
  }

  fun unregisterDelegate() {
    QuickPerformanceLoggerProvider.getQPLInstance()?.removeListener(delegate)
  }

  fun writeHeader(lifecycleStage: String) {
    writeLine("QPL file log, started ${System.currentTimeMillis()}, lifecycle_stage=$lifecycleStage")
  }

  @Synchronized
  fun disable() {
    try {
      writer?.close()
    } catch (e: IOException) {
      // the log is closed either way
    }
    writer = null
  }

  @Synchronized
  private fun writeLine(line: String) {
    val out = writer ?: return
    try {
      out.write(line)
      out.write("\n")
      out.flush()
    } catch (e: IOException) {
      disable()
    }
  }
}
