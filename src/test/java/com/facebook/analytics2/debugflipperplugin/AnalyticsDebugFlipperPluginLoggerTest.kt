/*
 * Checks that the debug logger forwards entries only to the listener set last, and that it hands
 * over the payload lambda without evaluating it. The Recorder stores each entry as "module: entry"
 * along with the latest payload. The test calls that payload itself to count how many times it is
 * built.
 */
package com.facebook.analytics2.debugflipperplugin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AnalyticsDebugFlipperPluginLoggerTest {
  private class Recorder : AnalyticsDebugFlipperPluginLogListener {
    val entries = mutableListOf<String>()
    /**
     * Overwritten on every call, so a call that passes no payload leaves null here.
     */
    var payload: (() -> Map<String, String>)? = null

    override fun captureDebugLog(
        logEntry: String,
        logModule: String,
        logPayload: (() -> Map<String, String>)?,
    ) {
      entries.add("$logModule: $logEntry")
      payload = logPayload
    }
  }

  @Test
  fun entriesAndTheLazyPayloadReachTheOneListenerSet() {
    val replaced = Recorder()
    val listener = Recorder()
    AnalyticsDebugFlipperPluginLogger.setListener(replaced)
    AnalyticsDebugFlipperPluginLogger.setListener(listener)
    var built = 0

    AnalyticsDebugFlipperPluginLogger.captureDebugLog("streamed", "Logger") {
      built++
      mapOf("traceId" to "t1")
    }
    // The builder has not run yet; it runs only when the test invokes the payload, which brings
    // the count to 1.
    assertEquals(0, built)
    assertEquals(mapOf("traceId" to "t1"), listener.payload!!())
    assertEquals(1, built)

    AnalyticsDebugFlipperPluginLogger.captureDebugLog("plain", "Logger")
    assertEquals(listOf("Logger: streamed", "Logger: plain"), listener.entries)
    assertNull(listener.payload)
    // The first listener was replaced by the second setListener call and received nothing.
    assertEquals(emptyList<String>(), replaced.entries)
  }
}
