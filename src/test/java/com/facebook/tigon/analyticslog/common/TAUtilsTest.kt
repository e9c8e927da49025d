/*
 * Checks that TAUtils.logToTA turns a summary with flow time data and request stats into one
 * LigerRequestsTraceData entry. A summary with neither layer adds no entry but raises the missing
 * flow stats count. Counts are read first and compared as differences, because the recorded list
 * and the counter are static and may already hold values.
 */
package com.facebook.tigon.analyticslog.common

import com.facebook.cloudseeder.iface.LigerRequestsTraceData
import com.facebook.tigon.TigonFlowTimeDataInfo
import com.facebook.tigon.TigonRequestStatsSummaryInfo
import com.facebook.tigon.TigonSummary
import com.facebook.tigon.TigonSummaryLayers
import com.facebook.tigon.iface.TigonRequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class TAUtilsTest {
  private val request = TigonRequestBuilder("GET", "https://example.com/a").build()

  @Test
  fun recordsOneEntryOrCountsTheMissingStats() {
    val recorded = LigerRequestsTraceData.getRecordedRequests().size
    val missing = LigerRequestsTraceData.getMissingFlowStatsCnt()
    val flowTimeData =
        mapOf(
            TigonLoggingFields.RequestExchangeFields.STATUS_CODE to "200",
            TigonLoggingFields.ErrorFields.ERROR_DESCRIPTION to "timeout",
            TigonLoggingFields.PostConnectFields.NEW_SESSION to "1")
    // The 7, 100 and 250 in the request stats come back as throttlingId and as the end-to-end
    // start and end times.
    val summary =
        TigonSummary(
            "",
            mapOf(
                TigonSummaryLayers.FLOW_TIME_DATA to TigonFlowTimeDataInfo(flowTimeData, 1),
                TigonSummaryLayers.REQUEST_STATS to TigonRequestStatsSummaryInfo(7, 100, 250, 0, 0)))
    // The exception string is expected after the error description, joined by a semicolon, giving
    // timeout;reset.
    val extraInfo = TAUtils.ExtraInfo().apply { exceptionString = "reset" }

    TAUtils.logToTA(summary, request, extraInfo)
    TAUtils.logToTA(TigonSummary("", emptyMap()), request, null)

    // last() is the entry from the first call, since the second call records nothing.
    val entry = LigerRequestsTraceData.getRecordedRequests().last()
    assertEquals(recorded + 1, LigerRequestsTraceData.getRecordedRequests().size)
    assertEquals(missing + 1, LigerRequestsTraceData.getMissingFlowStatsCnt())
    assertEquals(200, entry.httpStatusCode)
    assertEquals("timeout;reset", entry.exceptionString)
    assertEquals(100L, entry.endToEndTimeStartMs)
    assertEquals(250L, entry.endToEndTimeEndMs)
    assertEquals(7L, entry.throttlingId)
    // NEW_SESSION given as the text 1 reads back as true.
    assertEquals(true, entry.newSession)
    assertEquals("https://example.com/a", entry.endUrl)
  }
}
