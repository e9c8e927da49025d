/*
 * Turns one finished Tigon request into a trace record for LigerRequestsTraceData. logToTA reads
 * the flow-time layer of the summary, and optionally the request-stats layer of the summary and
 * the Liger layer of the request. It copies their values into a single RequestResponseInfo, which
 * it then records. If the flow-time layer is missing, the call stops early and only counts that
 * case. ExtraInfo lets the caller add an exception text, an estimated TTFB and an estimated
 * bandwidth that the summary does not carry.
 */
package com.facebook.tigon.analyticslog.common

import com.facebook.cloudseeder.iface.LigerRequestsTraceData
import com.facebook.cloudseeder.iface.LigerRequestsTraceData.RequestResponseInfo
import com.facebook.tigon.TigonFlowTimeDataInfo
import com.facebook.tigon.TigonRequestStatsSummaryInfo
import com.facebook.tigon.TigonSummary
import com.facebook.tigon.TigonSummaryLayers
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.DataLigerSessionManagerFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.ErrorFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.PostConnectFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.PushFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.RequestExchangeFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.ResponseBodyReadFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.TotalRequestFields
import com.facebook.tigon.analyticslog.common.TigonLoggingFields.TransportInfoFields
import com.facebook.tigon.iface.TigonLigerRequestInfo
import com.facebook.tigon.iface.TigonRequest
import com.facebook.tigon.iface.TigonRequestLayers

object TAUtils {
  /**
   * Optional caller-supplied extras. The -1 and null defaults match the values logToTA uses when
   * no ExtraInfo is passed at all, so an untouched instance and null give the same record.
   */
  class ExtraInfo {
    @JvmField
    var exceptionString: String? = null

    @JvmField
    var estimatedTtfbMs = -1L

    @JvmField
    var estimatedBandwidthBps = -1L
  }

  /**
   * Builds one RequestResponseInfo per call and returns nothing; a record reaches
   * LigerRequestsTraceData only when the flow-time layer exists.
   */
  @JvmStatic
  fun logToTA(
      summary: TigonSummary,
      request: TigonRequest,
      extraInfo: ExtraInfo?,
  ) {
    val flowTimeDataInfo =
        summary.getLayerInformation<TigonFlowTimeDataInfo>(TigonSummaryLayers.FLOW_TIME_DATA)
    // Without flow-time data there is nothing to log, so the call only increments the
    // missing-stats counter and records nothing.
    if (flowTimeDataInfo == null) {
      LigerRequestsTraceData.increaseMissingFlowStatsCnt()
      return
    }
    // -1 marks a timestamp or id as unknown, and these stay -1 when the request-stats layer is
    // absent.
    var endToEndTimeStartMs = -1L
    var endToEndTimeEndMs = -1L
    var throttlingId = -1L
    val requestStatsSummaryInfo =
        summary.getLayerInformation<TigonRequestStatsSummaryInfo>(TigonSummaryLayers.REQUEST_STATS)
    if (requestStatsSummaryInfo != null) {
      // This value fills both the end-to-end start slot and the request start slot below, and
      // requestId is passed as throttlingId.
      endToEndTimeStartMs = requestStatsSummaryInfo.timeAddedSinceEpochMS
      endToEndTimeEndMs = requestStatsSummaryInfo.timeEndedMS
      throttlingId = requestStatsSummaryInfo.requestId
    }
    val data = flowTimeDataInfo.flowTimeData()
    // Falls back to -1 when the status code field is absent; it is passed as the second-to-last
    // constructor argument.
    val httpStatusCode =
        CommonUtils.getIntFieldValueOrDefault(
            data,
            RequestExchangeFields.STATUS_CODE,
            -1,
        )
    val stringFieldValueDesc =
        CommonUtils.getStringFieldValue(
            data,
            ErrorFields.ERROR_DESCRIPTION,
        )
    // Merge rule: with both present, description "timeout" and extra "reset" give "timeout;reset".
    // With only one present, that one is used, and with neither the result is null.
    var exceptionStr = stringFieldValueDesc
    val eString = extraInfo?.exceptionString
    if (eString != null) {
      exceptionStr =
          if (stringFieldValueDesc == null) {
            eString
          } else {
            "$stringFieldValueDesc;$eString"
          }
    }
    // Headers stay null when the request has no Liger layer; otherwise the Liger properties are
    // remapped and filtered before logging.
    var httpHeaders: Map<String?, String?>? = null
    val tigonLigerRequestInfo =
        request.getLayerInformation<TigonLigerRequestInfo>(TigonRequestLayers.LIGER)
    if (tigonLigerRequestInfo != null) {
      httpHeaders = LigerRequestsTraceData.reMapAndFilterProperties(tigonLigerRequestInfo.properties)
    }
    // Arguments are positional, so their order must match the RequestResponseInfo constructor, and
    // the inline labels name each slot. Most numeric flow fields fall back to 0 when absent, while
    // streamId falls back to -1 and the estimates default to -1. retry is always false here, and
    // the last argument is null.
    val requestInfo =
        RequestResponseInfo(
            /* endToEndTimeStartMs = */ endToEndTimeStartMs,
            /* requestStartMs = */ endToEndTimeStartMs,
            /* connectionAcquireStartMs = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                RequestExchangeFields.CONNECTION_ACQUISITION_END,
                0,
            ),
            /* requestSendDoneMs = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                TotalRequestFields.TTFB,
                0,
            ),
            /* responseReceiveStartMs = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                TotalRequestFields.TTLB,
                0,
            ),
            /* endToEndTimeEndMs = */ endToEndTimeEndMs,
            /* throttlingId = */ throttlingId,
            /* exceptionString = */ exceptionStr,
            /* cachePolicyInfoAid = */ CommonUtils.getIntFieldValueOrDefault(
                data,
                RequestExchangeFields.LOCAL_PORT,
                0,
            ),
            /* endUrl = */ request.url(),
            /* friendlyName = */ CommonUtils.getStringFieldValue(
                data,
                TigonLoggingFields.REQUEST_FRIENDLY_NAME,
            ),
            /* range = */ CommonUtils.getStringFieldValue(
                data,
                RequestExchangeFields.RANGE_REQUEST,
            ),
            /* requestHeaderSize = */ CommonUtils.getIntFieldValueOrDefault(
                data,
                RequestExchangeFields.REQUEST_HEADER_COMPRESSED_SIZE,
                0,
            ),
            /* requestBodySize = */ CommonUtils.getIntFieldValueOrDefault(
                data,
                RequestExchangeFields.REQUEST_BODY_SIZE,
                0,
            ),
            /* responseHeaderSize = */ CommonUtils.getIntFieldValueOrDefault(
                data,
                RequestExchangeFields.RESPONSE_HEADER_COMPRESSED_SIZE,
                0,
            ),
            /* responseBodySize = */ CommonUtils.getIntFieldValueOrDefault(
                data,
                RequestExchangeFields.RESPONSE_BODY_COMPRESSED_SIZE,
                0,
            ),
            /* newSession = */ CommonUtils.getBooleanFieldValueOrDefault(
                data,
                PostConnectFields.NEW_SESSION,
                false,
            ),
            /* retry = */ false,
            /* serverRTX = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                ResponseBodyReadFields.SERVER_RTX,
                0,
            ),
            /* upstreamLatencyMs = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                ResponseBodyReadFields.UPSTREAM_LATENCY,
                0,
            ),
            httpHeaders,
            /* firstBodyByteFlushTimeTicks = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                RequestExchangeFields.FIRST_BODY_BYTE_FLUSHED,
                0,
            ),
            /* lastBodyByteFlushTimeTicks = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                RequestExchangeFields.LAST_BODY_BYTE_FLUSHED,
                0,
            ),
            /* estimatedTtfb = */ extraInfo?.estimatedTtfbMs ?: -1L,
            /* estimatedBandwidth = */ extraInfo?.estimatedBandwidthBps ?: -1L,
            /* connectionType = */ CommonUtils.getStringFieldValue(
                data,
                DataLigerSessionManagerFields.TRANSPORT_TYPE,
            ),
            /* serverConnectionId = */ CommonUtils.getStringFieldValue(
                data,
                TransportInfoFields.QUIC_SERVER_CID,
            ),
            /* clientConnectionId = */ CommonUtils.getStringFieldValue(
                data,
                TransportInfoFields.QUIC_CLIENT_CID,
            ),
            /* isPushed = */ CommonUtils.getBooleanFieldValueOrDefault(
                data,
                PushFields.IS_PUSH_REQUEST,
                false,
            ),
            /* streamId = */ CommonUtils.getLongFieldValueOrDefault(
                data,
                RequestExchangeFields.HTTP_STREAM_ID,
                -1L,
            ),
            httpStatusCode,
            null,
        )
    // Only reached after the flow-time check passes, so each such call records exactly one entry.
    LigerRequestsTraceData.recordRequestInfo(requestInfo)
  }
}
