/*
 * Checks that ManagedMobileErrorReport writes a creation error as one log entry under the
 * unexpected-event reporter's tag, read back through Robolectric's ShadowLog. It also checks that
 * the crash variant throws exactly in a debug build.
 */
package com.dalnera.common.analytics.quicklog.mme

import android.app.Application
import com.facebook.common.build.config.BuildConfig
import instagram.core.common.analytics.quicklog.intf.IgUnexpectedEventReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManagedMobileErrorReportTest {
  private fun events() = ShadowLog.getLogsForTag(IgUnexpectedEventReporter.TAG).map { it.msg }

  @Test
  fun reportCreationErrorReportsOneEventUnderItsMarkerWithTheMessage() {
    ManagedMobileErrorReport.reportCreationError("cat", "msg")
    // The text follows the reporter's format: marker id, category, then the annotation map.
    assertEquals(listOf("817903358 cat {message=msg}"), events())
  }

  @Test
  fun crashVariantReportsAndThrowsOnlyInADebugBuild() {
    val thrown = runCatching { ManagedMobileErrorReport.reportCreationErrorThenCrashDebugBuild("cat", "msg") }
    // runCatching turns a throw into a failure, so the failure flag must equal BuildConfig.DEBUG;
    // the event is expected either way, so it is logged before any throw.
    assertEquals(BuildConfig.DEBUG, thrown.isFailure)
    assertEquals(listOf("817903358 cat {message=msg}"), events())
  }
}
