/*
 * Checks CertVerUtils.shouldLog against summaries that carry a certificate verification layer, a
 * matching property group, both or neither. In the cases tested, the result follows the layer
 * alone: true only when it is present and not empty. Any disagreement with the group goes to
 * TigonUnexpectedEventReporter.sink with a divergence field. Each test swaps in a sink that
 * records those fields, and restoreSink puts the default back afterwards because the sink is
 * shared static state.
 */
package com.facebook.tigon.analyticslog.common

import com.facebook.tigon.TigonCertificateVerificationInfo
import com.facebook.tigon.TigonSummary
import com.facebook.tigon.TigonSummaryLayers
import com.facebook.tigon.iface.TigonPropertyConstants
import com.facebook.tigon.iface.TigonPropertyContainer
import com.facebook.tigon.unexpectedeventreporter.TigonUnexpectedEventReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CertVerUtilsTest {
  /**
   * Captured when the test instance is made, before any test replaces the sink.
   */
  private val defaultSink = TigonUnexpectedEventReporter.sink
  private val reports = mutableListOf<Map<String, String>>()

  @After
  fun restoreSink() {
    TigonUnexpectedEventReporter.sink = defaultSink
  }

  /**
   * A null layer or group leaves that part of the summary empty. A given layer map becomes the
   * CERT_VERIFICATION layer, and a given group is copied property by property into a Group under
   * the CERT_VERIFICATION key.
   */
  private fun summary(layer: Map<String, String>?, group: Map<TigonPropertyContainer.Key, Any>?) =
      TigonSummary(
          "",
          layer?.let { mapOf(TigonSummaryLayers.CERT_VERIFICATION to TigonCertificateVerificationInfo(it)) }
              ?: emptyMap(),
          groups =
              group?.let {
                val g = TigonPropertyContainer.Group()
                it.forEach { (key, value) -> g.setProperty(key, value) }
                mapOf(TigonPropertyConstants.CERT_VERIFICATION.value to g)
              } ?: emptyMap())

  @Test
  fun logsOnlyAPresentNonEmptyLayer() {
    TigonUnexpectedEventReporter.sink = TigonUnexpectedEventReporter.Sink { _, _, a -> reports.add(a) }
    val success = mapOf(TigonPropertyConstants.CertVerification.VERIFIED_SUCCESS to "1")

    assertTrue(CertVerUtils.shouldLog(summary(mapOf("verified_success" to "1"), success)))
    // An empty layer counts as absent for logging even though the group holds data.
    assertFalse(CertVerUtils.shouldLog(summary(emptyMap(), success)))
    assertFalse(CertVerUtils.shouldLog(summary(null, null)))
    // the two agreeing cases and the absent pair report nothing; the empty layer beside data does
    assertEquals(listOf("empty"), reports.map { it["divergence"] })
  }

  @Test
  fun reportsAPresenceMismatchWithoutChangingTheResult() {
    TigonUnexpectedEventReporter.sink = TigonUnexpectedEventReporter.Sink { _, _, a -> reports.add(a) }
    assertTrue(CertVerUtils.shouldLog(summary(mapOf("verified_success" to "1"), null)))
    assertEquals("presence", reports.single()["divergence"])
    // group_present set to false tells which side was missing.
    assertEquals("false", reports.single()["group_present"])

    // A sink that throws must neither change the result nor let the exception out of shouldLog.
    TigonUnexpectedEventReporter.sink =
        TigonUnexpectedEventReporter.Sink { _, _, _ -> throw IllegalStateException("reporter down") }
    assertTrue(CertVerUtils.shouldLog(summary(mapOf("verified_success" to "1"), null)))
  }
}
