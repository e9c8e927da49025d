/*
 * Robolectric tests for the tracing helpers. They check three things: igTrace closes its systrace
 * section even when its block throws, a tracer's logged table includes its comments and a Done
 * line, and addComment reaches only the innermost open tracer with a matching tag. The After hook
 * disables systrace after each test so that enabling it in one test does not carry over.
 */
package com.dalnera.common.tracer

import android.app.Application
import android.util.Log
import com.dalnera.common.tracer.kotlin.igTrace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracerTest {
  @After fun disableTracing() = IgSystrace.disable()

  @Test
  fun igTraceEndsItsSectionWhenTheBlockThrows() {
    IgSystrace.enable()
    try {
      igTrace("s") { throw IllegalStateException() }
    } catch (expected: IllegalStateException) {}
    // The exception path still ended the section. No section stays open, and exactly one section,
    // named s, is recorded as finished.
    assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    assertEquals(listOf("s"), ShadowTrace.getPreviousSections().toList())
  }

  @Test
  fun logTraceLogsTheCommentsAndDone() {
    val tracer = Tracer.startTracer("n", "t")
    Tracer.addComment("c", "t")
    tracer.markAndGetElapsedMs()
    tracer.logTrace(Log.INFO, "TracerTest")
    tracer.stopTracer()
    val table = ShadowLog.getLogsForTag("TracerTest").single().msg
    // The table text is passed as the assertion message, so a failure shows what was actually
    // logged.
    assertTrue(table, table.contains("|  c\n") && table.contains("Done"))
  }

  @Test
  fun commentsReachOnlyTheInnermostTracerWithTheTag() {
    val outer = Tracer.startTracer("outer", "t")
    val inner = Tracer.startTracer("inner", "t")
    val other = Tracer.startTracer("other", "u")
    Tracer.addComment("c", "t")
    // inner was the last tracer started with tag t, so only inner receives the comment; other has
    // tag u.
    assertEquals(listOf("c"), inner.traceEvents.map { it.comment })
    assertTrue(outer.traceEvents.isEmpty() && other.traceEvents.isEmpty())
    // The tracers are stopped in the reverse of the order they were started.
    listOf(other, inner, outer).forEach { it.stopTracer() }
  }
}
