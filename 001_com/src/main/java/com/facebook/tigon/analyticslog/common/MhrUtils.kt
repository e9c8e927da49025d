/*
 * Copies the details of a finished network request into a MobileHttpFlow structured-log event. The
 * caller first asks shouldLog whether the summary's flow-time layer has a positive sample weight,
 * then calls createEvent to get a sampled builder carrying that weight and the HTTP stack name,
 * and then passes the builder to setCommonLogging. setCommonLogging runs a fixed list of helpers.
 * Each helper reads one optional layer from the summary or the request, returns without writing
 * when that layer is absent, and otherwise chains setters on the same builder. The flow-time layer
 * holds a map of strings. setFlowTimeData splits that map into groups, copying string values as
 * they are and turning numeric ones into longs through CommonUtils. The only state the object
 * keeps is the precompiled expiry regex.
 */
package com.facebook.tigon.analyticslog.common

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.analytics.structuredlogger.events.MobileHttpFlow
import com.facebook.secure.uriparser.SecureUriParser
import com.facebook.tigon.TigonDelayerRequestInfo
import com.facebook.tigon.TigonError
import com.facebook.tigon.TigonErrorException
import com.facebook.tigon.TigonFlowTimeDataInfo
import com.facebook.tigon.TigonRedirectorSummary
import com.facebook.tigon.TigonReliableMediaSummary
import com.facebook.tigon.TigonRequestStatsSummaryInfo
import com.facebook.tigon.TigonRetrierSummary
import com.facebook.tigon.TigonSummary
import com.facebook.tigon.TigonSummaryLayers
import com.facebook.tigon.TigonUrlMapFetcherLayeredInfo
import com.facebook.tigon.analyticslog.common.CommonUtils.getIntFieldValueOrDefault
import com.facebook.tigon.analyticslog.common.CommonUtils.getLongFieldValue
import com.facebook.tigon.analyticslog.common.CommonUtils.toLong
import com.facebook.tigon.iface.RequestAnnotations
import com.facebook.tigon.iface.RequestPurpose
import com.facebook.tigon.iface.RequestTags
import com.facebook.tigon.iface.TigonPrioritizationContextInfo
import com.facebook.tigon.iface.TigonRequest
import com.facebook.tigon.iface.TigonRequestLayers
import com.facebook.tigon.iface.TigonZeroRatingInfo
import com.facebook.tigon.iface.TriggeredLoggingInfo
import java.util.regex.Pattern

object MhrUtils {

    /**
     * Radix passed to String.toLong when parsing the captured "oe" value, so the digits are read
     * as hexadecimal rather than decimal.
     */
    private const val HEX_BASE = 16
    private val EXPIRY_TIMESTAMP_REGEX: Pattern = Pattern.compile("(&|\\?)oe=([0-9a-fA-F]+)(&|#|$)")

    /**
     * Gate for the rest of the flow. It returns false when the FLOW_TIME_DATA layer is missing or
     * when its sample weight is 0 or negative, and true only for a weight of 1 or more. A true
     * result also ensures that getMhrWeight, which createEvent calls, will find the layer it
     * requires.
     */
    @JvmStatic
    fun shouldLog(summary: TigonSummary): Boolean {
        val flowTimeDataInfo: TigonFlowTimeDataInfo? =
            summary.getLayerInformation(TigonSummaryLayers.FLOW_TIME_DATA)
        return flowTimeDataInfo != null && flowTimeDataInfo.mhrSampleWeight() > 0
    }

    /**
     * Returns null whenever the factory's builder reports that it is not sampled, and callers must
     * then skip setCommonLogging. Otherwise it sets the weight, widened from Int to Long, and the
     * HTTP stack label, and returns the result of that setter chain. Because getMhrWeight runs
     * requireNotNull, calling this on a summary without a FLOW_TIME_DATA layer throws
     * IllegalArgumentException; calling shouldLog first avoids that.
     */
    @JvmStatic
    fun createEvent(logger: Logger<*>?, tigonSummary: TigonSummary): MobileHttpFlow.Loggable? {
        val builder = MobileHttpFlow.Factory.create(logger)
        if (!builder.isSampled()) {
            return null
        }
        // The isEmpty check below shows serviceUsed is a non-null String. An empty value yields
        // the bare "Tigon" label, and a value such as "X" yields "Tigon/X".
        val serviceUsed = tigonSummary.serviceUsed()
        // Use serviceUsed to figure out the HTTP client to be used.
        val fullyQualifiedServiceUsedString = if (serviceUsed.isEmpty()) "Tigon" else "Tigon/$serviceUsed"
        return builder
            .setWeight(getMhrWeight(tigonSummary).toLong())
            .setHttpStack(fullyQualifiedServiceUsedString)
    }

    /**
     * Fills every non-weight field from the three inputs. The helpers run in the order written,
     * all on the same builder. A missing layer only leaves that helper's fields unset; it never
     * stops the helpers that follow. The builder must come from a non-null createEvent result.
     */
    @JvmStatic
    fun setCommonLogging(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
        tigonRequest: TigonRequest,
        tigonError: TigonError,
    ) {
        // This and the last four helpers in the list read layers from the request; most of the
        // others read the summary, and setRequestInfo and setTigonErrorInfo also use the error.
        setTriggeredLoggingInfo(eventBuilder, tigonRequest)
        // Expands the flow-time string map into many builder fields through the group setters
        // defined further down.
        setFlowTimeData(eventBuilder, tigonSummary)
        setRequestAnnotations(eventBuilder, tigonSummary)
        setPrioritizationContext(eventBuilder, tigonSummary)
        setTigonReliableMediaSummary(eventBuilder, tigonSummary)
        setTigonUrlMapFetcherLayeredInfo(eventBuilder, tigonSummary)
        setRetrierSummary(eventBuilder, tigonSummary)
        // Combines request properties with a status derived from the error, and also extracts two
        // query parameters from the request URL.
        setRequestInfo(eventBuilder, tigonRequest, tigonError)
        setTigonErrorInfo(eventBuilder, tigonError)
        setTigonRequestStatsSummaryInfo(eventBuilder, tigonSummary)
        setDelayerRequestInfo(eventBuilder, tigonSummary)
        setTigonQueueInfo(eventBuilder, tigonSummary)
        setTigonRedirectorSummary(eventBuilder, tigonSummary)
        // setProductAttribution, setPlatformPath and setFetchReasonHeuristics each fetch the
        // REQUEST_TAGS layer on their own, so any one of them can be called or moved without the
        // others.
        setProductAttribution(eventBuilder, tigonRequest)
        setPlatformPath(eventBuilder, tigonRequest)
        setFetchReasonHeuristics(eventBuilder, tigonRequest)
        // Despite its name, this only parses the expiry timestamp out of the request URL.
        setMhrLoggingInfo(eventBuilder, tigonRequest)
        setZeroRatingInfo(eventBuilder, tigonRequest)
    }

    /**
     * Uses requireNotNull, so a summary without a FLOW_TIME_DATA layer throws
     * IllegalArgumentException instead of returning a default. It does not check the weight's
     * sign, so it can return 0 or a negative number when the caller has skipped shouldLog.
     */
    fun getMhrWeight(tigonSummary: TigonSummary): Int {
        val flowTimeDataInfo: TigonFlowTimeDataInfo =
            requireNotNull(tigonSummary.getLayerInformation(TigonSummaryLayers.FLOW_TIME_DATA))
        return flowTimeDataInfo.mhrSampleWeight()
    }

    /**
     * An empty error domain leaves the field unset rather than writing an empty string.
     */
    private fun setTigonErrorInfo(eventBuilder: MobileHttpFlow.Loggable, error: TigonError) {
        if (error.errorDomain.isNotEmpty()) {
            eventBuilder.setTigonErrorDomain(error.errorDomain)
        }
    }

    /**
     * Writes the request's identity, category, purpose, timeout, retry flag and final status, then
     * adds the "cb" and "_nc_cb" query parameters when the URL parses.
     */
    private fun setRequestInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonRequest: TigonRequest,
        tigonError: TigonError,
    ) {
        // An empty logging id is skipped, just as the empty error domain is skipped in
        // setTigonErrorInfo.
        val loggingId: String = tigonRequest.loggingId()
        if (loggingId.isNotEmpty()) {
            eventBuilder.setLoggingId(loggingId)
        }
        // The category enum is logged by its numeric value, the purpose by the string
        // RequestPurpose returns for it, and the status is computed from the error through
        // TigonErrorException. startupStatusOnAdded is widened to Long; the timeout and retry flag
        // are passed through unchanged.
        eventBuilder
            .setRequestType(tigonRequest.requestCategory().value.toLong())
            .setFetchPurpose(RequestPurpose.requestPurposeToString(tigonRequest.purpose()))
            .setRequestTimeoutMs(tigonRequest.requestTimeoutMS())
            .setRequestStatus(TigonErrorException.convertErrorToRequestStatus(tigonError))
            .setStartupStatusOnAdded(tigonRequest.startupStatusOnAdded().toLong())
            .setIsRetryable(tigonRequest.retryable())

        val url = SecureUriParser.parseEncodedRFC2396NoThrow(tigonRequest.url())
        if (url != null && url.isHierarchical) {
            eventBuilder
                .setCbQueryParam(url.getQueryParameter("cb"))
                .setNcCbQueryParam(url.getQueryParameter("_nc_cb"))
        }
    }

    /**
     * The safe call covers two cases at once: a missing layer and a layer whose map is null both
     * return early, and in either case no flow-time field is written.
     */
    private fun setFlowTimeData(eventBuilder: MobileHttpFlow.Loggable, tigonSummary: TigonSummary) {
        val flowTimeDataInfo: TigonFlowTimeDataInfo? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.FLOW_TIME_DATA)
        if (flowTimeDataInfo?.flowTimeData() == null) {
            return
        }
        // The same map is handed to each group setter below, and each reads only its own keys.
        // String fields receive map[key], which is null for a missing key; numeric fields go
        // through CommonUtils.getLongFieldValue.
        val stats = flowTimeDataInfo.flowTimeData()
        setFlowTimeDataLigerSessionManagerInfo(eventBuilder, stats)
        setFlowTimeDataCertVerificationInfo(eventBuilder, stats)
        setFlowTimeDataConnSelectorInfo(eventBuilder, stats)
        setFlowTimeDataTraceEventTime(eventBuilder, stats)
        setFlowTimeDataFizzConnectInfo(eventBuilder, stats)
        setFlowTimeDataTransportInfo(eventBuilder, stats)
        setFlowTimeDataConnInfo(eventBuilder, stats)
        setFlowTimeDataLiveStreamingSessionInfo(eventBuilder, stats)
        setFlowTimeDataRequestExchangeInfo(eventBuilder, stats)
        setFlowTimeDataSessionTransactionsInfo(eventBuilder, stats)
        setFlowTimeDataDecompressionInfo(eventBuilder, stats)
        setFlowTimeDataTlsSetupInfo(eventBuilder, stats)
        setFlowTimeDataDnsCacheInfo(eventBuilder, stats)
        setFlowTimeDataQuicConnectInfo(eventBuilder, stats)
        setFlowTimeDataPreConnectInfo(eventBuilder, stats)
        setFlowTimeDataTcpConnectInfo(eventBuilder, stats)
        setFlowTimeDataResponseBodyReadInfo(eventBuilder, stats)
        setFlowTimeDataErrorInfo(eventBuilder, stats)
        setFlowTimeDataDnsResolutionInfo(eventBuilder, stats)
        setFlowTimeDataPostConnectInfo(eventBuilder, stats)
    }

    /**
     * Reads the TRIGGERED_LOGGING_INFO layer from the request, not the summary. The two booleans
     * are turned into longs with CommonUtils.toLong, and the id list is passed through as it is.
     */
    private fun setTriggeredLoggingInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonRequest: TigonRequest,
    ) {
        val layerInformation: TriggeredLoggingInfo? =
            tigonRequest.getLayerInformation(TigonRequestLayers.TRIGGERED_LOGGING_INFO)
        if (layerInformation == null) {
            return
        }
        eventBuilder
            .setIsSampled(toLong(layerInformation.isSampled))
            .setIsTriggered(toLong(layerInformation.isTriggered))
            .setTriggeredLoggingIds(layerInformation.triggeredLoggingIds())
    }

    /**
     * Writes the per-phase times as longs, one trace-event key each. The proxy host is the only
     * string here, and it comes from the ProxyConnectFields key group.
     */
    private fun setFlowTimeDataTraceEventTime(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setHTTPRequestExchange(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.HTTP_REQUEST_EXCHANGE,
                ),
            )
            .setHTTPResponseBodyRead(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.HTTP_RESPONSE_BODY_READ,
                ),
            )
            .setTotalConnect(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.TOTAL_CONNECT,
                ),
            )
            .setTCPConnect(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.TCP_CONNECT,
                ),
            )
            .setRetryingDNSResolution(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.RETRYING_DNS_RESOLUTION,
                ),
            )
            .setDNSResolution(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.DNS_RESOLUTION,
                ),
            )
            .setReplaySafety(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.REPLAY_SAFETY,
                ),
            )
            .setDNSConnect(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.DNS_CONNECT,
                ),
            )
            .setFizzConnect(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.FIZZ_CONNECT,
                ),
            )
            .setProxyConnect(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.PROXY_CONNECT,
                ),
            )
            .setProxyHost(flowTimeDataInfo[TigonLoggingFields.ProxyConnectFields.PROXY_HOST])
            .setQuicConnect(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.QUIC_CONNECT,
                ),
            )
            .setTLSSetup(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TraceEventTimeFields.TLS_SETUP,
                ),
            )
    }

    /**
     * Copies one string. The setter is called even when the key is missing, and then receives
     * null.
     */
    private fun setFlowTimeDataLigerSessionManagerInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder.setTransportType(
            flowTimeDataInfo[TigonLoggingFields.DataLigerSessionManagerFields.TRANSPORT_TYPE],
        )
    }

    /**
     * The implementation string is always written, possibly as null. The duration is written only
     * under the condition below. For example, a map that has a CERT_VERIFICATION value but no
     * VERIFICATION_IMPL value logs neither a duration nor an implementation.
     */
    private fun setFlowTimeDataCertVerificationInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder.setVerificationImpl(
            flowTimeDataInfo[TigonLoggingFields.CertVerificationFields.VERIFICATION_IMPL],
        )
        // Log the duration only when a verification impl is reported
        if (flowTimeDataInfo[TigonLoggingFields.CertVerificationFields.VERIFICATION_IMPL] !=
            null
        ) {
            eventBuilder.setCertificateVerificationDurationMs(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.CertVerificationFields.CERT_VERIFICATION,
                ),
            )
        }
    }

    /**
     * Copies the QUIC result string unchanged; a missing key passes null.
     */
    private fun setFlowTimeDataConnSelectorInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder.setQuicResult(
            flowTimeDataInfo[TigonLoggingFields.ConnSelectorFields.QUIC_RESULT],
        )
    }

    /**
     * The only value taken from the live-streaming key group is parsed as a number, not copied as
     * a string.
     */
    private fun setFlowTimeDataLiveStreamingSessionInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder.setQuicEnabled(
            getLongFieldValue(
                flowTimeDataInfo,
                TigonLoggingFields.LiveStreamingSessionFields.QUIC_ENABLED,
            ),
        )
    }

    /**
     * Mixes the two conversions. Handshake success, ECH config id and PSK uses are converted to
     * longs; early-data type, protocol version, named group, PSK type, ECH SNI and ECH disposition
     * are copied as raw strings.
     */
    private fun setFlowTimeDataFizzConnectInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setFizzEarlyDataType(
                flowTimeDataInfo[TigonLoggingFields.FizzConnectFields.FIZZ_EARLY_DATA_TYPE],
            )
            .setFizzHandshakeSuccess(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.FizzConnectFields.FIZZ_HANDSHAKE_SUCCESS,
                ),
            )
            .setFizzProtocolVersion(
                flowTimeDataInfo[TigonLoggingFields.FizzConnectFields.FIZZ_PROTOCOL_VERSION],
            )
            .setFizzNamedGroup(
                flowTimeDataInfo[TigonLoggingFields.FizzConnectFields.FIZZ_NAMED_GROUP],
            )
            .setFizzPskType(flowTimeDataInfo[TigonLoggingFields.FizzConnectFields.FIZZ_PSK_TYPE])
            .setFizzEchSni(flowTimeDataInfo[TigonLoggingFields.FizzConnectFields.FIZZ_ECH_SNI])
            .setFizzEchConfigId(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.FizzConnectFields.FIZZ_ECH_CONFIG_ID,
                ),
            )
            .setFizzEchDisposition(
                flowTimeDataInfo[TigonLoggingFields.FizzConnectFields.FIZZ_ECH_DISPOSITION],
            )
            .setPskUses(
                getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.FizzConnectFields.PSK_USES),
            )
    }

    /**
     * Every value is converted to a long except the two QUIC connection ids, which are copied as
     * strings, so they can hold any textual form.
     */
    private fun setFlowTimeDataTransportInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setCwnd(
                getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.TransportInfoFields.CWND),
            )
            .setCwndBytes(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.CWND_BYTES,
                ),
            )
            .setRto(
                getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.TransportInfoFields.RTO),
            )
            .setSendingMss(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.SENDING_MSS,
                ),
            )
            .setTotalRetx(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.TOTAL_RETX,
                ),
            )
            .setInflightPacketLoss(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.INFLIGHT_PACKET_LOSS,
                ),
            )
            .setRtt(getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.TransportInfoFields.RTT))
            .setRttVariance(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.RTT_VARIANCE,
                ),
            )
            .setRtoCount(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.RTO_COUNT,
                ),
            )
            .setTotalRtoCount(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.TOTAL_RTO_COUNT,
                ),
            )
            .setMtu(getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.TransportInfoFields.MTU))
            .setRecvWindow(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.RECV_WINDOW,
                ),
            )
            .setUpstreamCapacity(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.UPSTREAM_CAPACITY,
                ),
            )
            .setQuicClientCid(
                flowTimeDataInfo[TigonLoggingFields.TransportInfoFields.QUIC_CLIENT_CID],
            )
            .setQuicServerCid(
                flowTimeDataInfo[TigonLoggingFields.TransportInfoFields.QUIC_SERVER_CID],
            )
            .setQuicTransportRecvd(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.QUIC_TRANSPORT_RECVD,
                ),
            )
            .setQuicTransportSent(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TransportInfoFields.QUIC_TRANSPORT_SENT,
                ),
            )
    }

    /**
     * Converts connection lifetime and egress-buffered to longs and copies the session type
     * string.
     */
    private fun setFlowTimeDataConnInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setConnectionLifeSpan(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ConnInfoFields.CONNECTION_LIFE_SPAN,
                ),
            )
            .setEgressBuffered(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ConnInfoFields.EGRESS_BUFFERED,
                ),
            )
            .setSessionType(flowTimeDataInfo[TigonLoggingFields.ConnInfoFields.SESSION_TYPE])
    }

    /**
     * Three transaction counters on the session, each converted to a long.
     */
    private fun setFlowTimeDataSessionTransactionsInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setCurrentTxns(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.SessionTransactionsFields.CURRENT_TXNS,
                ),
            )
            .setHistoricalMaxTxns(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.SessionTransactionsFields.HISTORICAL_MAX_TXNS,
                ),
            )
            .setNumberTxnsServed(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.SessionTransactionsFields.NUMBER_TXNS_SERVED,
                ),
            )
    }

    /**
     * Takes the two response body sizes from the request-exchange key group and the decompression
     * time and compression type from the decompression key group. Changing either group's
     * constants therefore affects this helper.
     */
    private fun setFlowTimeDataDecompressionInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setResponseBodySize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.RESPONSE_BODY_SIZE,
                ),
            )
            .setResponseBodyCompressedSize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.RESPONSE_BODY_COMPRESSED_SIZE,
                ),
            )
            .setResponseBodyDecompressionTime(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DecompressionFields.RESPONSE_BODY_DECOMPRESSION_TIME,
                ),
            )
            .setCompressionType(
                flowTimeDataInfo[TigonLoggingFields.DecompressionFields.COMPRESSION_TYPE],
            )
    }

    /**
     * The cipher name stays a string. The SSL and OpenSSL versions, as well as the TLS cache hit,
     * cache persistence and reuse flags, are converted to longs.
     */
    private fun setFlowTimeDataTlsSetupInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setCipherName(flowTimeDataInfo[TigonLoggingFields.TlsSetupFields.CIPHER_NAME])
            .setSslVersion(
                getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.TlsSetupFields.SSL_VERSION),
            )
            .setTlsCacheHit(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TlsSetupFields.TLS_CACHE_HIT,
                ),
            )
            .setTlsCachePersistence(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TlsSetupFields.TLS_CACHE_PERSISTENCE,
                ),
            )
            .setTlsReused(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TlsSetupFields.TLS_REUSED,
                ),
            )
            .setOpensslVersion(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.TlsSetupFields.OPENSSL_VERSION,
                ),
            )
    }

    /**
     * Converts cache hit, staleness and age to longs; all three keys are in the DNS cache key
     * group.
     */
    private fun setFlowTimeDataDnsCacheInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setDnsCacheHit(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.DNS_CACHE_HIT,
                ),
            )
            .setDnsCacheStale(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.DNS_CACHE_STALE,
                ),
            )
            .setDnsCacheAgeSecs(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.DNS_CACHE_AGE_SECS,
                ),
            )
    }

    /**
     * Although it handles resolution results, every key here also comes from the DnsCacheFields
     * group. Only the IP address is copied as a string; family, answer count, retry count and
     * success are converted to longs.
     */
    private fun setFlowTimeDataDnsResolutionInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setIpAddress(flowTimeDataInfo[TigonLoggingFields.DnsCacheFields.IP_ADDRESS])
            .setRequestFamily(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.REQUEST_FAMILY,
                ),
            )
            .setNumberAnswers(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.NUMBER_ANSWERS,
                ),
            )
            .setNumberRetries(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.NUMBER_RETRIES,
                ),
            )
            .setResolvedSuccess(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.DnsCacheFields.RESOLVED_SUCCESS,
                ),
            )
    }

    /**
     * Converts the new-session and number-waiting values to longs.
     */
    private fun setFlowTimeDataPostConnectInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setNewSession(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PostConnectFields.NEW_SESSION,
                ),
            )
            .setNumWaiting(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PostConnectFields.NUM_WAITING,
                ),
            )
    }

    /**
     * The QUIC DNS addresses are copied as one raw string; the early-data flag is converted to a
     * long.
     */
    private fun setFlowTimeDataQuicConnectInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setQuicDnsAddrs(flowTimeDataInfo[TigonLoggingFields.QuicConnectFields.QUIC_DNS_ADDRS])
            .setQuicEarlyDataEnabled(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.QuicConnectFields.QUIC_EARLY_DATA_ENABLED,
                ),
            )
    }

    /**
     * Fifteen connection-pool counters and flags are converted to longs. The connection type, set
     * last, is the only string.
     */
    private fun setFlowTimeDataPreConnectInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setNewConnection(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.NEW_CONNECTION,
                ),
            )
            .setWaitingForNewConnection(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.WAITING_FOR_NEW_CONNECTION,
                ),
            )
            .setNewConnTimeout(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.NEW_CONN_TIMEOUT,
                ),
            )
            .setCachedSessions(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.CACHED_SESSIONS,
                ),
            )
            .setInFlightConns(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.IN_FLIGHT_CONNS,
                ),
            )
            .setCachedActiveSessions(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.CACHED_ACTIVE_SESSIONS,
                ),
            )
            .setRequestsWaited(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.REQUESTS_WAITED,
                ),
            )
            .setTotalConnsStarted(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.TOTAL_CONNS_STARTED,
                ),
            )
            .setTotalRequestsWaited(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.TOTAL_REQUESTS_WAITED,
                ),
            )
            .setPerDomainLimit(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.PER_DOMAIN_LIMIT,
                ),
            )
            .setLoadBalancing(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.LOAD_BALANCING,
                ),
            )
            .setStartedQuicAsync(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.STARTED_QUIC_ASYNC,
                ),
            )
            .setInFlightQuicConns(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.IN_FLIGHT_QUIC_CONNS,
                ),
            )
            .setStartedExtraTcp(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.STARTED_EXTRA_TCP,
                ),
            )
            .setConnectionRoutingStale(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.PreConnectFields.CONNECTION_ROUTING_STALE,
                ),
            )
            .setNewConnType(flowTimeDataInfo[TigonLoggingFields.PreConnectFields.NEW_CONN_TYPE])
    }

    /**
     * All three TCP connect values are copied as strings, with no numeric conversion.
     */
    private fun setFlowTimeDataTcpConnectInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setServerAddress(
                flowTimeDataInfo[TigonLoggingFields.TcpConnectFields.SERVER_ADDRESS],
            )
            .setCachedFamily(flowTimeDataInfo[TigonLoggingFields.TcpConnectFields.CACHED_FAMILY])
            .setCachedFamilyStatus(
                flowTimeDataInfo[TigonLoggingFields.TcpConnectFields.CACHED_FAMILY_STATUS],
            )
    }

    /**
     * The server quality value is copied as a string; the interval statistics, body count,
     * flow-control delay and upstream latency are converted to longs.
     */
    private fun setFlowTimeDataResponseBodyReadInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setResponseIntervalAverage(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ResponseBodyReadFields.RESPONSE_INTERVAL_AVERAGE,
                ),
            )
            .setResponseIntervalStddev(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ResponseBodyReadFields.RESPONSE_INTERVAL_STDDEV,
                ),
            )
            .setResponseNumberOnBody(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ResponseBodyReadFields.RESPONSE_NUMBER_ON_BODY,
                ),
            )
            .setResponseServerQuality(
                flowTimeDataInfo[TigonLoggingFields.ResponseBodyReadFields.RESPONSE_SERVER_QUALITY],
            )
            .setFlowControlRecvToAck(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ResponseBodyReadFields.FLOW_CONTROL_RECV_TO_ACK,
                ),
            )
            .setUpstreamLatency(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.ResponseBodyReadFields.UPSTREAM_LATENCY,
                ),
            )
    }

    /**
     * Only the error direction is converted to a long; description, stage, proxygen error and
     * codec error are copied as strings.
     */
    private fun setFlowTimeDataErrorInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setErrorDescription(
                flowTimeDataInfo[TigonLoggingFields.ErrorFields.ERROR_DESCRIPTION],
            )
            .setErrorStage(flowTimeDataInfo[TigonLoggingFields.ErrorFields.ERROR_STAGE])
            .setErrorDirection(
                getLongFieldValue(flowTimeDataInfo, TigonLoggingFields.ErrorFields.ERROR_DIRECTION),
            )
            .setProxygenError(flowTimeDataInfo[TigonLoggingFields.ErrorFields.PROXYGEN_ERROR])
            .setCodecError(flowTimeDataInfo[TigonLoggingFields.ErrorFields.CODEC_ERROR])
    }

    /**
     * The largest group. Besides the plain string and long copies, the two flushed-ratio values
     * are passed as raw strings, not parsed. The manual-proxy flag is read as an int with 0 passed
     * as the default and compared with 0, so any nonzero value such as 2 logs true and 0 logs
     * false.
     */
    private fun setFlowTimeDataRequestExchangeInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        flowTimeDataInfo: Map<String, String>,
    ) {
        eventBuilder
            .setUri(flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.URI])
            .setIsSecure(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.IS_SECURE,
                ),
            )
            .setStatusCode(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.STATUS_CODE,
                ),
            )
            .setProtocol(flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.PROTOCOL])
            .setSecurityProtocol(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.SECURITY_PROTOCOL],
            )
            .setLocalAddr(flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.LOCAL_ADDR])
            .setLocalPort(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.LOCAL_PORT,
                ),
            )
            .setContentType(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.CONTENT_TYPE],
            )
            .setServerCluster(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.SERVER_CLUSTER],
            )
            .setRequestHeaderSize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.REQUEST_HEADER_SIZE,
                ),
            )
            .setRequestBodySize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.REQUEST_BODY_SIZE,
                ),
            )
            .setResponseHeaderSize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.RESPONSE_HEADER_SIZE,
                ),
            )
            .setRequestHeaderCompressedSize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.REQUEST_HEADER_COMPRESSED_SIZE,
                ),
            )
            .setResponseHeaderCompressedSize(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.RESPONSE_HEADER_COMPRESSED_SIZE,
                ),
            )
            .setTransportReplaySafe(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.TRANSPORT_REPLAY_SAFE,
                ),
            )
            .setRedirectLocation(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.REDIRECT_LOCATION],
            )
            .setFirstBodyByteFlushedRatio(
                flowTimeDataInfo[
                    TigonLoggingFields.RequestExchangeFields.FIRST_BODY_BYTE_FLUSHED_RATIO,
                ],
            )
            .setLastBodyByteFlushedRatio(
                flowTimeDataInfo[
                    TigonLoggingFields.RequestExchangeFields.LAST_BODY_BYTE_FLUSHED_RATIO,
                ],
            )
            .setFlowControlPauses(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.FLOW_CONTROL_PAUSES,
                ),
            )
            .setReplaySafe(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.REPLAY_SAFE,
                ),
            )
            .setRangeRequest(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.RANGE_REQUEST],
            )
            .setTraceStringId(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.TRACE_STRING_ID],
            )
            .setEvbAvgLoopTime(
                getLongFieldValue(
                    flowTimeDataInfo,
                    TigonLoggingFields.RequestExchangeFields.EVB_AVG_LOOP_TIME,
                ),
            )
            .setNetworkType(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.NETWORK_TYPE],
            )
            .setPreviousNetworkType(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.PREVIOUS_NETWORK_TYPE],
            )
            .setHttpResponsePri(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.HTTP_RESPONSE_PRI],
            )
            .setH3PriorityChanges(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.H3_PRIORITY_CHANGES],
            )
            .setHttpMethod(
                flowTimeDataInfo[TigonLoggingFields.RequestExchangeFields.HTTP_METHOD],
            )
            .setUsingManualProxy(
                getIntFieldValueOrDefault(
                        flowTimeDataInfo,
                        TigonLoggingFields.RequestExchangeFields.USING_MANUAL_PROXY,
                        0,
                    ) !=
                    0,
            )
            .setClientPublicAddress(
                flowTimeDataInfo[
                    TigonLoggingFields.RequestExchangeFields.CLIENT_PUBLIC_ADDRESS,
                ],
            )
    }

    /**
     * Looks up one entry in the annotations map from the summary layer. A missing layer, a missing
     * entry or an empty string each leave the field unset.
     */
    private fun setRequestAnnotations(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val requestAnnotations: RequestAnnotations? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.REQUEST_ANNOTATIONS)
        if (requestAnnotations == null) {
            return
        }
        val annotation: String? =
            requestAnnotations.annotations()[TigonLoggingFields.REQUEST_ANNOTATION] as String?
        if (
            annotation == null || annotation.isEmpty()
        ) {
            return
        }
        eventBuilder.setRequestAnnotation(annotation)
    }

    /**
     * Passes reqContextChanges through unchanged whenever the layer exists.
     */
    private fun setPrioritizationContext(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val prioritizationContextInfo: TigonPrioritizationContextInfo? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.PRIORITIZATION_CONTEXT_INFO)
        if (prioritizationContextInfo != null) {
            eventBuilder.setPrioritizationContext(prioritizationContextInfo.reqContextChanges)
        }
    }

    @JvmStatic
    fun setRetrierSummary(eventBuilder: MobileHttpFlow.Loggable, tigonSummary: TigonSummary) {
        val retrierSummary: TigonRetrierSummary? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.TIGON_RETRIER_SUMMARY)
        if (retrierSummary == null) {
            return
        }
        // Under the check below, a delay of -1 leaves the field unset, while a delay of 0 is
        // logged as 0.
        val retryAfterDelayMs = retrierSummary.retryAfterDelayMS()
        // Only a non-negative retry-after delay is logged
        if (retryAfterDelayMs >= 0) {
            eventBuilder.setRetryAfterDelayMs(retryAfterDelayMs)
        }
        eventBuilder
            .setWillRetryRequest(retrierSummary.willRetryRequest())
            .setErrorRetryCategory(retrierSummary.errorRetryCategory())
            .setNumRetryAttempt(retrierSummary.retryAttempts().toLong())
    }

    /**
     * Reads a string map from the reliable-media layer. Most entries are copied as strings. The
     * error code and the fallback availability, host-used, reason, consecutive-failure and
     * health-report values are converted to longs with the same helper that the flow-time groups
     * use.
     */
    private fun setTigonReliableMediaSummary(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val reliableMediaSummary: TigonReliableMediaSummary? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.RELIABLE_MEDIA_SUMMARY)
        if (reliableMediaSummary == null) {
            return
        }
        val summaryInfo = reliableMediaSummary.summaryInfo
        eventBuilder
            .setRmdState(
                summaryInfo[TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_STATE],
            )
            .setRmdOriginalHostname(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_ORIGINAL_HOSTNAME,
                ],
            )
            .setRmdOriginalServerAddress(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_ORIGINAL_SERVER_ADDRESS,
                ],
            )
            .setRmdHostnameCandidates(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_HOSTNAME_CANDIDATES,
                ],
            )
            .setRmdError(
                getLongFieldValue(
                    summaryInfo,
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_ERROR,
                ),
            )
            .setRmdUrlModifiedReason(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_URL_MODIFIED_REASON,
                ],
            )
            .setRmdInvalidMapReason(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_INVALID_MAP_REASON,
                ],
            )
            .setRmdFailureReason(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_FAILURE_REASON,
                ],
            )
            .setRmdIsHardcodedMap(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_IS_HARDCODED_MAP,
                ],
            )
            .setRmdFallbackHostsAvailable(
                getLongFieldValue(
                    summaryInfo,
                    TigonLoggingFields.TigonReliableMediaSummaryFields
                        .RMD_FALLBACK_HOSTS_AVAILABLE,
                ),
            )
            .setRmdFallbackHostUsed(
                getLongFieldValue(
                    summaryInfo,
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_FALLBACK_HOST_USED,
                ),
            )
            .setRmdFallbackReason(
                getLongFieldValue(
                    summaryInfo,
                    TigonLoggingFields.TigonReliableMediaSummaryFields.RMD_FALLBACK_REASON,
                ),
            )
            .setRmdFallbackPreviouslyFailedHostHealthResponse(
                summaryInfo[
                    TigonLoggingFields.TigonReliableMediaSummaryFields
                        .RMD_FALLBACK_PREVIOUSLY_FAILED_HOST_HEALTH_RESPONSE,
                ],
            )
            .setRmdFallbackConsecutiveFailures(
                getLongFieldValue(
                    summaryInfo,
                    TigonLoggingFields.TigonReliableMediaSummaryFields
                        .RMD_FALLBACK_CONSECUTIVE_FAILURES,
                ),
            )
            .setRmdFallbackHealthReport(
                getLongFieldValue(
                    summaryInfo,
                    TigonLoggingFields.TigonReliableMediaSummaryFields
                        .RMD_FALLBACK_HEALTH_REPORT,
                ),
            )
    }

    /**
     * Once the layer exists, both the fetch reason and the network state are written, as two
     * separate calls instead of one chain.
     */
    private fun setTigonUrlMapFetcherLayeredInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val urlMapFetcherLayeredInfo: TigonUrlMapFetcherLayeredInfo? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.URL_MAP_FETCHER)
        if (urlMapFetcherLayeredInfo == null) {
            return
        }
        eventBuilder.setRmdFetchReason(urlMapFetcherLayeredInfo.fetchReason())
        eventBuilder.setRmdNetworkState(urlMapFetcherLayeredInfo.networkState())
    }

    /**
     * Queue time is the difference between two monotonic millisecond readings. For example,
     * attempt added at 1200 and started at 1500 give 300. A missing layer leaves the field unset.
     */
    private fun setTigonRequestStatsSummaryInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val tigonRequestStatsSummaryInfo: TigonRequestStatsSummaryInfo? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.REQUEST_STATS)
        if (tigonRequestStatsSummaryInfo == null) {
            return
        }
        val queueTimeMs =
            tigonRequestStatsSummaryInfo.monotonicTimeStartedMS -
                tigonRequestStatsSummaryInfo.monotonicTimeAttemptAddedMS
        eventBuilder.setRequestQueueTimeMs(queueTimeMs)
    }

    /**
     * Logs the delay timeout exactly as the layer reports it.
     */
    private fun setDelayerRequestInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val tigonDelayerRequestInfo: TigonDelayerRequestInfo? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.DELAYER_REQUEST_INFO)
        if (tigonDelayerRequestInfo == null) {
            return
        }
        eventBuilder.setDelayTimeoutMs(tigonDelayerRequestInfo.delayTimeoutMS())
    }

    /**
     * The layer type is inferred from the generic getLayerInformation call; durationMS is logged
     * only when the layer is present.
     */
    private fun setTigonQueueInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        summary: TigonSummary,
    ) {
        val queueInfo = summary.getLayerInformation(TigonSummaryLayers.QUEUE_INFO)
        if (queueInfo != null) {
            eventBuilder.setTigonQueueDurationMs(queueInfo.durationMS())
        }
    }

    /**
     * The redirect count is widened from Int to Long before logging.
     */
    private fun setTigonRedirectorSummary(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonSummary: TigonSummary,
    ) {
        val tigonRedirectorSummary: TigonRedirectorSummary? =
            tigonSummary.getLayerInformation(TigonSummaryLayers.REDIRECT_SUMMARY)
        if (tigonRedirectorSummary == null) {
            return
        }
        eventBuilder.setNumRedirectAttempt(tigonRedirectorSummary.redirectCount.toLong())
    }

    /**
     * The surface tag is written even when absent, as null. The is_ad tag is written only when
     * present, parsed as a decimal long, so "1" becomes 1.
     */
    private fun setProductAttribution(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonRequest: TigonRequest,
    ) {
        val tags: RequestTags? = tigonRequest.getLayerInformation(TigonRequestLayers.REQUEST_TAGS)
        if (tags == null) {
            return
        }
        eventBuilder.setRequestSurface(tags.map["surface"] as String?)
        val isAd: String? = tags.map["is_ad"] as String?
        if (isAd != null) {
            eventBuilder.setIsAd(isAd.toLong())
        }
    }

    /**
     * Writes the platform_path tag whenever the tags layer exists, passing null when the tag is
     * missing.
     */
    private fun setPlatformPath(eventBuilder: MobileHttpFlow.Loggable, tigonRequest: TigonRequest) {
        val tags: RequestTags? = tigonRequest.getLayerInformation(TigonRequestLayers.REQUEST_TAGS)
        if (tags == null) {
            return
        }
        val platformPath: String? = tags.map["platform_path"] as String?
        eventBuilder.setPlatformPath(platformPath)
    }

    /**
     * Copies the fetch_reason_heuristics tag as one string; this code does not parse it.
     */
    private fun setFetchReasonHeuristics(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonRequest: TigonRequest,
    ) {
        val tags: RequestTags? = tigonRequest.getLayerInformation(TigonRequestLayers.REQUEST_TAGS)
        if (tags == null) {
            return
        }
        val fetchReasonHeuristicsMap: String? =
            tags.map["fetch_reason_heuristics"] as String?
        eventBuilder.setFetchReasonHeuristics(fetchReasonHeuristicsMap)
    }

    /**
     * Always writes an expiry value, which is 0 for an empty URL or one without a matching "oe"
     * parameter.
     */
    private fun setMhrLoggingInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonRequest: TigonRequest,
    ) {
        eventBuilder.setUrlExpiryTimestamp(getUrlExpiryTimestamp(tigonRequest.url()))
    }

    // Reads the hex expiry timestamp from the "oe" query parameter; 0 if absent
    internal fun getUrlExpiryTimestamp(url: String?): Long {
        // Null and empty URLs return 0 before the regex runs.
        if (url.isNullOrEmpty()) {
            return 0L
        }
        // find() stops at the first match, so for "?oe=A&oe=B" only "A" is used.
        val m = EXPIRY_TIMESTAMP_REGEX.matcher(url)
        if (!m.find()) {
            return 0L
        }
        if (m.group(2).isNullOrEmpty()) {
            return 0L
        }
        // Parses the captured digits in base 16, so "oe=1F" yields 31 and "oe=ff" yields 255.
        return m.group(2).toLong(HEX_BASE)
    }

    /**
     * The zero-rated flag, balance state, eligibility hash and content type id are always written
     * once the layer exists; the id is widened to Long.
     */
    private fun setZeroRatingInfo(
        eventBuilder: MobileHttpFlow.Loggable,
        tigonRequest: TigonRequest,
    ) {
        val zeroRatingInfo: TigonZeroRatingInfo? =
            tigonRequest.getLayerInformation(TigonRequestLayers.ZERO_RATING_INFO)
        if (zeroRatingInfo == null) {
            return
        }
        eventBuilder.setZeroRated(zeroRatingInfo.zeroRated())
        eventBuilder.setZeroBalanceState(zeroRatingInfo.zeroBalanceState())
        eventBuilder.setFosEligibilityHash(zeroRatingInfo.eligibilityHash())
        eventBuilder.setZeroContentTypeId(zeroRatingInfo.zeroContentTypeId().toLong())
        // A non-empty rewritten host is the trigger for logging all three rewrite fields together:
        // the original host, the rewritten host and the rule name. An empty rewritten host leaves
        // all three unset.
        if (zeroRatingInfo.zeroRatingRewrittenHost().isNotEmpty()) {
            eventBuilder.setZeroRatingOriginalHost(zeroRatingInfo.zeroRatingOriginalHost())
            eventBuilder.setZeroRatingRewrittenHost(zeroRatingInfo.zeroRatingRewrittenHost())
            eventBuilder.setZeroRatingRuleName(zeroRatingInfo.zeroRatingRewrittenRuleName())
        }
    }
}
