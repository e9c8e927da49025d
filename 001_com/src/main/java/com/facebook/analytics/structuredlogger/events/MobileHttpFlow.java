/*
 * Declares the typed setter surface for one structured network-request event and a factory that
 * hands out its implementation. Both Factory methods pass the Logger, and optionally a config
 * object, to MobileHttpFlowImpl.newInstance and return a MobileHttpFlow, whose only declared
 * method is setWeight. That call returns the nested Loggable, and every per-field setter lives on
 * Loggable and returns Loggable. The usual order is therefore create, then setWeight, then any
 * chain of field setters, then logging through Loggable. Unlike VpClick, none of the field setters
 * is declared on the object that create returns.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface MobileHttpFlow extends SampleableEvent {
    MobileHttpFlow.Loggable setWeight(@Nonnull Long weight);

    /**
     * Represents an event waiting to be logged. Adds a log() method to MobileHttpFlow
     */
    interface Loggable extends StructuredEventLoggable<MobileHttpFlow> {
        /**
         * Every Loggable setter accepts null and returns Loggable, so the declared types allow
         * chaining in any order. The interface states no rule about which fields must be present
         * or about setting one field twice. The five AppNetSession setters starting here all take
         * String.
         */
        Loggable setAppNetSessionConnectionUuid(@Nullable String value);

        Loggable setAppNetSessionIdRaw(@Nullable String value);

        Loggable setAppNetSessionNetworkId(@Nullable String value);

        Loggable setAppNetSessionSessionId(@Nullable String value);

        Loggable setAppNetSessionTransactionId(@Nullable String value);

        /**
         * Counters such as this one are typed Long, and Java will not box an int into a Long
         * parameter, so a count must be written as 3L rather than 3. Under the datatype rule
         * above, no other numeric type may be passed.
         */
        Loggable setCachedActiveSessions(@Nullable Long value);

        Loggable setCachedFamily(@Nullable String value);

        Loggable setCachedFamilyStatus(@Nullable String value);

        Loggable setCachedSessions(@Nullable Long value);

        Loggable setCbQueryParam(@Nullable String value);

        /**
         * Timing and size values throughout Loggable are Long, not Double, so a fractional
         * measurement must be rounded or truncated to a whole number before the call.
         */
        Loggable setCertificateVerificationDurationMs(@Nullable Long value);

        Loggable setCipherName(@Nullable String value);

        Loggable setClientPublicAddress(@Nullable String value);

        Loggable setCodecError(@Nullable String value);

        Loggable setCompressionType(@Nullable String value);

        Loggable setConnclsBandwidthBps(@Nullable Long value);

        Loggable setConnclsLatencyMs(@Nullable Long value);

        Loggable setConnectionDozState(@Nullable Long value);

        Loggable setConnectionLifeSpan(@Nullable Long value);

        Loggable setConnectionRoutingStale(@Nullable Long value);

        Loggable setConnectionSubtype(@Nullable String value);

        Loggable setConnectionType(@Nullable String value);

        Loggable setContentType(@Nullable String value);

        Loggable setCurrentTxns(@Nullable Long value);

        Loggable setCwnd(@Nullable Long value);

        Loggable setCwndBytes(@Nullable Long value);

        /**
         * The upper-case setDNSCache, setDNSConnect and setDNSResolution are distinct methods from
         * the later setDnsCacheAgeSecs, setDnsCacheHit and setDnsCacheStale. Check the exact
         * casing when choosing one, since the interface does not link them.
         */
        Loggable setDNSCache(@Nullable Long value);

        Loggable setDNSConnect(@Nullable Long value);

        Loggable setDNSResolution(@Nullable Long value);

        Loggable setDelayMs(@Nullable Long value);

        Loggable setDelayTimeoutMs(@Nullable Long value);

        Loggable setDnsCacheAgeSecs(@Nullable Long value);

        Loggable setDnsCacheHit(@Nullable Long value);

        Loggable setDnsCacheStale(@Nullable Long value);

        Loggable setDnsFallbackReason(@Nullable String value);

        Loggable setDnsProtocol(@Nullable String value);

        Loggable setDurationMs(@Nullable Long value);

        Loggable setEgressBuffered(@Nullable Long value);

        Loggable setErrorDescription(@Nullable String value);

        Loggable setErrorDirection(@Nullable Long value);

        Loggable setErrorRetryCategory(@Nullable String value);

        Loggable setErrorStage(@Nullable String value);

        Loggable setEstimatedBandwidthBps(@Nullable Long value);

        Loggable setEstimatedTtfbMs(@Nullable Long value);

        Loggable setEvbAvgLoopTime(@Nullable Long value);

        Loggable setFallbackToOsStackReason(@Nullable String value);

        Loggable setFetchPurpose(@Nullable String value);

        Loggable setFetchReasonHeuristics(@Nullable String value);

        /**
         * This ratio is typed String rather than a number, so callers must format it themselves.
         * The same holds for setLastBodyByteFlushedRatio.
         */
        Loggable setFirstBodyByteFlushedRatio(@Nullable String value);

        Loggable setFizzConnect(@Nullable Long value);

        Loggable setFizzEarlyDataType(@Nullable String value);

        Loggable setFizzEchConfigId(@Nullable Long value);

        Loggable setFizzEchDisposition(@Nullable String value);

        Loggable setFizzEchRetryUsed(@Nullable String value);

        Loggable setFizzEchSni(@Nullable String value);

        Loggable setFizzHandshakeSuccess(@Nullable Long value);

        Loggable setFizzNamedGroup(@Nullable String value);

        Loggable setFizzProtocolVersion(@Nullable String value);

        Loggable setFizzPskType(@Nullable String value);

        Loggable setFlowControlPauses(@Nullable Long value);

        Loggable setFlowControlRecvToAck(@Nullable Long value);

        Loggable setFosEligibilityHash(@Nullable String value);

        Loggable setH3PriorityChanges(@Nullable String value);

        Loggable setHTTPRequestExchange(@Nullable Long value);

        Loggable setHTTPResponseBodyRead(@Nullable Long value);

        /**
         * Boolean is used for only some yes/no fields, such as this one, setIsPeak and
         * setIsPrefetch. Others that read like flags, including setIsAd, setIsSampled, setIsSecure
         * and setIsTriggered, take Long, so under the datatype rule true cannot be passed to them.
         */
        Loggable setHasAuthorizationHeader(@Nullable Boolean value);

        /**
         * This is the only setter taking a collection: a List<String> rather than one joined
         * String. As with every other field, it also accepts null.
         */
        Loggable setHeaders(@Nullable List<String> value);

        Loggable setHistoricalMaxTxns(@Nullable Long value);

        Loggable setHttpMethod(@Nullable String value);

        Loggable setHttpResponsePri(@Nullable String value);

        Loggable setHttpStack(@Nullable String value);

        Loggable setInFlightConns(@Nullable Long value);

        Loggable setInFlightQuicConns(@Nullable Long value);

        Loggable setInflightPacketLoss(@Nullable Long value);

        Loggable setIpAddress(@Nullable String value);

        Loggable setIsAd(@Nullable Long value);

        Loggable setIsPeak(@Nullable Boolean value);

        Loggable setIsPrefetch(@Nullable Boolean value);

        Loggable setIsRetryable(@Nullable Boolean value);

        Loggable setIsRtcEstablishing(@Nullable Boolean value);

        Loggable setIsSampled(@Nullable Long value);

        Loggable setIsSecure(@Nullable Long value);

        Loggable setIsTriggered(@Nullable Long value);

        Loggable setLastBodyByteFlushedRatio(@Nullable String value);

        Loggable setLastErrorDescription(@Nullable String value);

        Loggable setLoadBalancing(@Nullable Long value);

        Loggable setLocalAddr(@Nullable String value);

        Loggable setLocalPort(@Nullable Long value);

        Loggable setLoggingId(@Nullable String value);

        Loggable setMtu(@Nullable Long value);

        Loggable setNcCbQueryParam(@Nullable String value);

        Loggable setNetworkInfoAppBackgrounded(@Nullable String value);

        Loggable setNetworkType(@Nullable String value);

        Loggable setNewConnTimeout(@Nullable Long value);

        Loggable setNewConnType(@Nullable String value);

        Loggable setNewConnection(@Nullable Long value);

        Loggable setNewSession(@Nullable Long value);

        Loggable setNumRedirectAttempt(@Nullable Long value);

        Loggable setNumRetryAttempt(@Nullable Long value);

        Loggable setNumWaiting(@Nullable Long value);

        Loggable setNumberAnswers(@Nullable Long value);

        Loggable setNumberHttpclientInits(@Nullable Long value);

        Loggable setNumberRetries(@Nullable Long value);

        Loggable setNumberTxnsServed(@Nullable Long value);

        /**
         * setOpensslVersion and setSslVersion both take Long rather than a version string, so
         * dotted version text cannot be passed to them directly.
         */
        Loggable setOpensslVersion(@Nullable Long value);

        Loggable setPerDomainLimit(@Nullable Long value);

        Loggable setPlatformPath(@Nullable String value);

        Loggable setPreviousNetworkType(@Nullable String value);

        Loggable setPrioritizationContext(@Nullable String value);

        Loggable setProtocol(@Nullable String value);

        Loggable setProxyConnect(@Nullable Long value);

        Loggable setProxyHost(@Nullable String value);

        Loggable setProxyStatus(@Nullable String value);

        Loggable setProxygenError(@Nullable String value);

        Loggable setPskUses(@Nullable Long value);

        Loggable setQuicClientCid(@Nullable String value);

        Loggable setQuicConnect(@Nullable Long value);

        Loggable setQuicDnsAddrs(@Nullable String value);

        Loggable setQuicEarlyDataEnabled(@Nullable Long value);

        Loggable setQuicEnabled(@Nullable Long value);

        Loggable setQuicResult(@Nullable String value);

        Loggable setQuicServerCid(@Nullable String value);

        Loggable setQuicTransportRecvd(@Nullable Long value);

        Loggable setQuicTransportSent(@Nullable Long value);

        Loggable setRangeRequest(@Nullable String value);

        Loggable setRecvWindow(@Nullable Long value);

        Loggable setRedirectLocation(@Nullable String value);

        /**
         * setReplaySafe, setReplaySafety and setTransportReplaySafe are three distinct Long
         * setters. The interface does not tie them together, so choose by exact name.
         */
        Loggable setReplaySafe(@Nullable Long value);

        Loggable setReplaySafety(@Nullable Long value);

        Loggable setRequestAnalyticsTag(@Nullable String value);

        Loggable setRequestAnnotation(@Nullable String value);

        Loggable setRequestBodySize(@Nullable Long value);

        Loggable setRequestCallPath(@Nullable String value);

        Loggable setRequestCategory(@Nullable String value);

        Loggable setRequestFamily(@Nullable Long value);

        Loggable setRequestFeatureTag(@Nullable String value);

        Loggable setRequestFriendlyName(@Nullable String value);

        Loggable setRequestHeaderCompressedSize(@Nullable Long value);

        Loggable setRequestHeaderSize(@Nullable Long value);

        Loggable setRequestModuleAnalyticsTag(@Nullable String value);

        Loggable setRequestPurpose(@Nullable String value);

        Loggable setRequestQueueTimeMs(@Nullable Long value);

        Loggable setRequestStatus(@Nullable String value);

        Loggable setRequestSurface(@Nullable String value);

        Loggable setRequestTimeoutMs(@Nullable Long value);

        Loggable setRequestType(@Nullable Long value);

        Loggable setRequestsWaited(@Nullable Long value);

        Loggable setResolvedSuccess(@Nullable Long value);

        Loggable setResponseBodyCompressedSize(@Nullable Long value);

        Loggable setResponseBodyDecompressionTime(@Nullable Long value);

        Loggable setResponseBodySize(@Nullable Long value);

        Loggable setResponseHeaderCompressedSize(@Nullable Long value);

        Loggable setResponseHeaderSize(@Nullable Long value);

        Loggable setResponseIntervalAverage(@Nullable Long value);

        Loggable setResponseIntervalStddev(@Nullable Long value);

        Loggable setResponseNumberOnBody(@Nullable Long value);

        Loggable setResponseServerQuality(@Nullable String value);

        Loggable setRetryAfterDelayMs(@Nullable Long value);

        Loggable setRetryRuleName(@Nullable String value);

        Loggable setRetryingDNSResolution(@Nullable Long value);

        /**
         * The Rmd setters from here through setRmdUrlModifiedReason mix types. Error, fallback
         * counters, health report, host used and fallback reason take Long, while the failure,
         * fetch and invalid-map reasons, host names, state and the hardcoded-map value take
         * String. As a result, setRmdIsHardcodedMap needs text, not a Boolean.
         */
        Loggable setRmdError(@Nullable Long value);

        Loggable setRmdFailureReason(@Nullable String value);

        Loggable setRmdFallbackConsecutiveFailures(@Nullable Long value);

        Loggable setRmdFallbackHealthReport(@Nullable Long value);

        Loggable setRmdFallbackHostUsed(@Nullable Long value);

        Loggable setRmdFallbackHostsAvailable(@Nullable Long value);

        Loggable setRmdFallbackPreviouslyFailedHostHealthResponse(
            @Nullable String value
        );

        Loggable setRmdFallbackReason(@Nullable Long value);

        Loggable setRmdFetchReason(@Nullable String value);

        Loggable setRmdHostnameCandidates(@Nullable String value);

        Loggable setRmdInvalidMapReason(@Nullable String value);

        Loggable setRmdIsHardcodedMap(@Nullable String value);

        Loggable setRmdNetworkState(@Nullable String value);

        Loggable setRmdOriginalHostname(@Nullable String value);

        Loggable setRmdOriginalServerAddress(@Nullable String value);

        Loggable setRmdState(@Nullable String value);

        Loggable setRmdUrlModifiedReason(@Nullable String value);

        /**
         * setRto, setRtoCount and setTotalRtoCount are separate Long fields, as are setRtt and
         * setRttVariance. Passing one value does not fill the others.
         */
        Loggable setRto(@Nullable Long value);

        Loggable setRtoCount(@Nullable Long value);

        Loggable setRtt(@Nullable Long value);

        Loggable setRttVariance(@Nullable Long value);

        Loggable setSecurityProtocol(@Nullable String value);

        Loggable setSendingMss(@Nullable Long value);

        Loggable setServerAddress(@Nullable String value);

        Loggable setServerCluster(@Nullable String value);

        Loggable setSessionType(@Nullable String value);

        Loggable setSslVersion(@Nullable Long value);

        Loggable setStartMs(@Nullable Long value);

        Loggable setStartedExtraTcp(@Nullable Long value);

        Loggable setStartedQuicAsync(@Nullable Long value);

        Loggable setStartupStatusOnAdded(@Nullable Long value);

        Loggable setStatusCode(@Nullable Long value);

        Loggable setStreamType(@Nullable String value);

        Loggable setTCPConnect(@Nullable Long value);

        Loggable setTLSSetup(@Nullable Long value);

        /**
         * The Tigon setters mix types: error code, error domain, priority changes and session id
         * are String, while queue duration and transaction id are Long. So setTigonSessionId needs
         * text even though setTigonTransactionId needs a Long.
         */
        Loggable setTigonErrorCode(@Nullable String value);

        Loggable setTigonErrorDomain(@Nullable String value);

        Loggable setTigonPriorityChanges(@Nullable String value);

        Loggable setTigonQueueDurationMs(@Nullable Long value);

        Loggable setTigonSessionId(@Nullable String value);

        Loggable setTigonTransactionId(@Nullable Long value);

        Loggable setTimeSinceFirstHttpclientInit(@Nullable Long value);

        Loggable setTimeSinceHttpclientInit(@Nullable Long value);

        Loggable setTlsCacheHit(@Nullable Long value);

        Loggable setTlsCachePersistence(@Nullable Long value);

        Loggable setTlsReused(@Nullable Long value);

        Loggable setTotalConnect(@Nullable Long value);

        Loggable setTotalConnsStarted(@Nullable Long value);

        Loggable setTotalRequestsWaited(@Nullable Long value);

        Loggable setTotalRetx(@Nullable Long value);

        Loggable setTotalRtoCount(@Nullable Long value);

        Loggable setTraceStringId(@Nullable String value);

        Loggable setTransportReplaySafe(@Nullable Long value);

        Loggable setTransportType(@Nullable String value);

        Loggable setTriggeredLoggingIds(@Nullable String value);

        Loggable setUpstreamCapacity(@Nullable Long value);

        Loggable setUpstreamLatency(@Nullable Long value);

        Loggable setUri(@Nullable String value);

        /**
         * The expiry timestamp is a Long, so a date object must first be converted to a number.
         * The interface does not state the unit.
         */
        Loggable setUrlExpiryTimestamp(@Nullable Long value);

        Loggable setUsingManualProxy(@Nullable Boolean value);

        Loggable setVerificationImpl(@Nullable String value);

        Loggable setVideoId(@Nullable String value);

        Loggable setWaitingForNewConnection(@Nullable Long value);

        Loggable setWillRetryRequest(@Nullable Boolean value);

        Loggable setZeroBalanceState(@Nullable String value);

        Loggable setZeroContentTypeId(@Nullable Long value);

        /**
         * Within the zero-rating group only setZeroRated is Boolean. setZeroContentTypeId is Long,
         * and setZeroBalanceState and the three ZeroRating setters are String.
         */
        Loggable setZeroRated(@Nullable Boolean value);

        Loggable setZeroRatingOriginalHost(@Nullable String value);

        Loggable setZeroRatingRewrittenHost(@Nullable String value);

        Loggable setZeroRatingRuleName(@Nullable String value);
    }

    /**
     * Factory gives callers a static entry point so they never name MobileHttpFlowImpl. Both
     * overloads return the MobileHttpFlow view rather than Loggable, so setWeight must still be
     * called before any field can be set.
     */
    class Factory {
        /**
         * Takes a raw Logger and forwards it unchanged. Nothing here checks logger for null, so a
         * null logger reaches MobileHttpFlowImpl.newInstance as it is.
         */
        public static MobileHttpFlow create(Logger logger) {
            return MobileHttpFlowImpl.newInstance(logger);
        }

        /**
         * This generic overload binds the config type to the logger's type parameter, so the
         * compiler rejects a config of the wrong type. The config is forwarded together with the
         * logger.
         */
        public static <ConfigType> MobileHttpFlow create(Logger<ConfigType> logger, ConfigType config) {
            return MobileHttpFlowImpl.newInstance(logger, config);
        }
    }
}
