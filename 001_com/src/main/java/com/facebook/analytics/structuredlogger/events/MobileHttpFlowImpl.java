/*
 * Builds the mobile_http_flow analytics event, whose optional fields describe one HTTP request and
 * the connection that carried it. A static newInstance acquires a TypedEvent from the Logger under
 * that name, optionally with a config, and wraps it so TypedEventBase holds it. Each setter then
 * writes exactly one field through addLong, addString, addBoolean or addStringList and returns
 * this, so calls chain on the concrete type until log() hands off to the base class. The key is
 * the setter name in snake_case, with runs of capitals lowered as one word, and the parameter type
 * fixes the datatype written under that key.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class MobileHttpFlowImpl<T> extends TypedEventBase implements MobileHttpFlow, MobileHttpFlow.Loggable {
    /**
     * Shared by both newInstance overloads, so every instance, with or without a config, is
     * acquired under this same event name.
     */
    private static final String sEventName = "mobile_http_flow";

    /**
     * Private, so instances come only from newInstance, which guarantees the wrapped TypedEvent
     * was acquired under sEventName.
     */
    private MobileHttpFlowImpl(TypedEvent event) {
        super(event);
    }

    static MobileHttpFlowImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new MobileHttpFlowImpl(event);
    }

    /**
     * Forwards config to acquireEvent; the ConfigType parameter binds the config's type to the
     * Logger's type parameter, while the one-argument overload uses a raw Logger and passes no
     * config at all.
     */
    static <ConfigType> MobileHttpFlowImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new MobileHttpFlowImpl(event);
    }

    /**
     * Only delegates to TypedEventBase. It never calls setIsSampled, which writes a separate
     * is_sampled field into the payload through addLong.
     */
    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public MobileHttpFlowImpl setWeight(@Nonnull Long value) {
        addLong("weight", value);
        return this;
    }

    /**
     * The five app_net_session_* setters write five separate String keys; each identifier is taken
     * as a String, so a numeric id has to be turned into text by the caller before this call.
     */
    @Override
    public MobileHttpFlowImpl setAppNetSessionConnectionUuid(@Nullable String value) {
        addString("app_net_session_connection_uuid", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setAppNetSessionIdRaw(@Nullable String value) {
        addString("app_net_session_id_raw", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setAppNetSessionNetworkId(@Nullable String value) {
        addString("app_net_session_network_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setAppNetSessionSessionId(@Nullable String value) {
        addString("app_net_session_session_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setAppNetSessionTransactionId(@Nullable String value) {
        addString("app_net_session_transaction_id", value);
        return this;
    }

    /**
     * cached_active_sessions and cached_sessions are counts written as Longs, while cached_family
     * and cached_family_status next to them are Strings; each setter's parameter type decides its
     * key's datatype.
     */
    @Override
    public MobileHttpFlowImpl setCachedActiveSessions(@Nullable Long value) {
        addLong("cached_active_sessions", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCachedFamily(@Nullable String value) {
        addString("cached_family", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCachedFamilyStatus(@Nullable String value) {
        addString("cached_family_status", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCachedSessions(@Nullable Long value) {
        addLong("cached_sessions", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCbQueryParam(@Nullable String value) {
        addString("cb_query_param", value);
        return this;
    }

    /**
     * The value is written as given: nothing here converts units, so the caller must already
     * supply milliseconds to match the key's _ms suffix.
     */
    @Override
    public MobileHttpFlowImpl setCertificateVerificationDurationMs(@Nullable Long value) {
        addLong("certificate_verification_duration_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCipherName(@Nullable String value) {
        addString("cipher_name", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setClientPublicAddress(@Nullable String value) {
        addString("client_public_address", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCodecError(@Nullable String value) {
        addString("codec_error", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCompressionType(@Nullable String value) {
        addString("compression_type", value);
        return this;
    }

    /**
     * conncls_bandwidth_bps and conncls_latency_ms carry their units in the key; there is no range
     * check, so a negative or zero value is written unchanged.
     */
    @Override
    public MobileHttpFlowImpl setConnclsBandwidthBps(@Nullable Long value) {
        addLong("conncls_bandwidth_bps", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setConnclsLatencyMs(@Nullable Long value) {
        addLong("conncls_latency_ms", value);
        return this;
    }

    /**
     * connection_doz_state is recorded as a Long rather than a String, so the state arrives as a
     * number and any meaning of its values lies with the caller.
     */
    @Override
    public MobileHttpFlowImpl setConnectionDozState(@Nullable Long value) {
        addLong("connection_doz_state", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setConnectionLifeSpan(@Nullable Long value) {
        addLong("connection_life_span", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setConnectionRoutingStale(@Nullable Long value) {
        addLong("connection_routing_stale", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setConnectionSubtype(@Nullable String value) {
        addString("connection_subtype", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setConnectionType(@Nullable String value) {
        addString("connection_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setContentType(@Nullable String value) {
        addString("content_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCurrentTxns(@Nullable Long value) {
        addLong("current_txns", value);
        return this;
    }

    /**
     * cwnd and cwnd_bytes are distinct keys; setting one leaves the other unset, and nothing here
     * derives one from the other.
     */
    @Override
    public MobileHttpFlowImpl setCwnd(@Nullable Long value) {
        addLong("cwnd", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setCwndBytes(@Nullable Long value) {
        addLong("cwnd_bytes", value);
        return this;
    }

    /**
     * Runs of capitals become one lowercase word: setDNSCache writes dns_cache, not d_n_s_cache.
     * The same rule gives dns_connect and dns_resolution below, and later http_request_exchange,
     * tcp_connect, tls_setup and retrying_dns_resolution.
     */
    @Override
    public MobileHttpFlowImpl setDNSCache(@Nullable Long value) {
        addLong("dns_cache", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setDNSConnect(@Nullable Long value) {
        addLong("dns_connect", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setDNSResolution(@Nullable Long value) {
        addLong("dns_resolution", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setDelayMs(@Nullable Long value) {
        addLong("delay_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setDelayTimeoutMs(@Nullable Long value) {
        addLong("delay_timeout_ms", value);
        return this;
    }

    /**
     * dns_cache_age_secs is a separate key from dns_cache even though both names start the same,
     * and its unit is seconds, unlike the _ms keys.
     */
    @Override
    public MobileHttpFlowImpl setDnsCacheAgeSecs(@Nullable Long value) {
        addLong("dns_cache_age_secs", value);
        return this;
    }

    /**
     * dns_cache_hit and dns_cache_stale are Long-typed flags, not Booleans; switching them to
     * addBoolean would change the datatype recorded under these keys.
     */
    @Override
    public MobileHttpFlowImpl setDnsCacheHit(@Nullable Long value) {
        addLong("dns_cache_hit", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setDnsCacheStale(@Nullable Long value) {
        addLong("dns_cache_stale", value);
        return this;
    }

    /**
     * dns_fallback_reason and dns_protocol are free-form Strings; no set of allowed values is
     * checked here.
     */
    @Override
    public MobileHttpFlowImpl setDnsFallbackReason(@Nullable String value) {
        addString("dns_fallback_reason", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setDnsProtocol(@Nullable String value) {
        addString("dns_protocol", value);
        return this;
    }

    /**
     * duration_ms is a single total the caller computes; this class neither records a start time
     * nor subtracts one.
     */
    @Override
    public MobileHttpFlowImpl setDurationMs(@Nullable Long value) {
        addLong("duration_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setEgressBuffered(@Nullable Long value) {
        addLong("egress_buffered", value);
        return this;
    }

    /**
     * error_description, error_retry_category and error_stage are Strings while error_direction is
     * a Long, so an error is spread over keys of mixed types.
     */
    @Override
    public MobileHttpFlowImpl setErrorDescription(@Nullable String value) {
        addString("error_description", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setErrorDirection(@Nullable Long value) {
        addLong("error_direction", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setErrorRetryCategory(@Nullable String value) {
        addString("error_retry_category", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setErrorStage(@Nullable String value) {
        addString("error_stage", value);
        return this;
    }

    /**
     * Estimates are stored as Longs, so a fractional bandwidth or time-to-first-byte has to be
     * rounded or truncated by the caller first.
     */
    @Override
    public MobileHttpFlowImpl setEstimatedBandwidthBps(@Nullable Long value) {
        addLong("estimated_bandwidth_bps", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setEstimatedTtfbMs(@Nullable Long value) {
        addLong("estimated_ttfb_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setEvbAvgLoopTime(@Nullable Long value) {
        addLong("evb_avg_loop_time", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFallbackToOsStackReason(@Nullable String value) {
        addString("fallback_to_os_stack_reason", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFetchPurpose(@Nullable String value) {
        addString("fetch_purpose", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFetchReasonHeuristics(@Nullable String value) {
        addString("fetch_reason_heuristics", value);
        return this;
    }

    /**
     * The ratio is stored as a String, not a number, so its format is chosen by the caller;
     * last_body_byte_flushed_ratio below follows the same rule.
     */
    @Override
    public MobileHttpFlowImpl setFirstBodyByteFlushedRatio(@Nullable String value) {
        addString("first_body_byte_flushed_ratio", value);
        return this;
    }

    /**
     * fizz_connect and fizz_handshake_success are Longs, while fizz_early_data_type,
     * fizz_named_group, fizz_protocol_version and fizz_psk_type are Strings.
     */
    @Override
    public MobileHttpFlowImpl setFizzConnect(@Nullable Long value) {
        addLong("fizz_connect", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzEarlyDataType(@Nullable String value) {
        addString("fizz_early_data_type", value);
        return this;
    }

    /**
     * fizz_ech_config_id is a Long while the neighbouring fizz_ech_* fields are Strings; keep each
     * on its own add method, because the method picks the datatype.
     */
    @Override
    public MobileHttpFlowImpl setFizzEchConfigId(@Nullable Long value) {
        addLong("fizz_ech_config_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzEchDisposition(@Nullable String value) {
        addString("fizz_ech_disposition", value);
        return this;
    }

    /**
     * fizz_ech_retry_used is written as a String through addString, not through addBoolean, even
     * though its name reads like a flag.
     */
    @Override
    public MobileHttpFlowImpl setFizzEchRetryUsed(@Nullable String value) {
        addString("fizz_ech_retry_used", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzEchSni(@Nullable String value) {
        addString("fizz_ech_sni", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzHandshakeSuccess(@Nullable Long value) {
        addLong("fizz_handshake_success", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzNamedGroup(@Nullable String value) {
        addString("fizz_named_group", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzProtocolVersion(@Nullable String value) {
        addString("fizz_protocol_version", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFizzPskType(@Nullable String value) {
        addString("fizz_psk_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFlowControlPauses(@Nullable Long value) {
        addLong("flow_control_pauses", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFlowControlRecvToAck(@Nullable Long value) {
        addLong("flow_control_recv_to_ack", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setFosEligibilityHash(@Nullable String value) {
        addString("fos_eligibility_hash", value);
        return this;
    }

    /**
     * h3_priority_changes is one String, as is tigon_priority_changes later; several changes must
     * be joined into that single value by the caller.
     */
    @Override
    public MobileHttpFlowImpl setH3PriorityChanges(@Nullable String value) {
        addString("h3_priority_changes", value);
        return this;
    }

    /**
     * setHTTPRequestExchange writes http_request_exchange and setHTTPResponseBodyRead writes
     * http_response_body_read, again lowering the capital run HTTP as one word.
     */
    @Override
    public MobileHttpFlowImpl setHTTPRequestExchange(@Nullable Long value) {
        addLong("http_request_exchange", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setHTTPResponseBodyRead(@Nullable Long value) {
        addLong("http_response_body_read", value);
        return this;
    }

    /**
     * One of eight Boolean fields in this class; it goes through addBoolean, and a null Boolean is
     * passed on as null rather than turned into false.
     */
    @Override
    public MobileHttpFlowImpl setHasAuthorizationHeader(@Nullable Boolean value) {
        addBoolean("has_authorization_header", value);
        return this;
    }

    /**
     * The only list-valued field: the whole List<String> goes under the single key headers through
     * addStringList, rather than one key per header.
     */
    @Override
    public MobileHttpFlowImpl setHeaders(@Nullable List<String> value) {
        addStringList("headers", value);
        return this;
    }

    /**
     * historical_max_txns and current_txns are separate Long keys; nothing here compares them or
     * keeps one at or below the other.
     */
    @Override
    public MobileHttpFlowImpl setHistoricalMaxTxns(@Nullable Long value) {
        addLong("historical_max_txns", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setHttpMethod(@Nullable String value) {
        addString("http_method", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setHttpResponsePri(@Nullable String value) {
        addString("http_response_pri", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setHttpStack(@Nullable String value) {
        addString("http_stack", value);
        return this;
    }

    /**
     * in_flight_conns and in_flight_quic_conns are independent counts; nothing here checks that
     * the QUIC count stays within the overall count.
     */
    @Override
    public MobileHttpFlowImpl setInFlightConns(@Nullable Long value) {
        addLong("in_flight_conns", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setInFlightQuicConns(@Nullable Long value) {
        addLong("in_flight_quic_conns", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setInflightPacketLoss(@Nullable Long value) {
        addLong("inflight_packet_loss", value);
        return this;
    }

    /**
     * ip_address is a String, so both IPv4 and IPv6 text forms fit; the value is not parsed or
     * checked here.
     */
    @Override
    public MobileHttpFlowImpl setIpAddress(@Nullable String value) {
        addString("ip_address", value);
        return this;
    }

    /**
     * is_ad, is_sampled, is_secure and is_triggered are Long-typed even though is_peak,
     * is_prefetch, is_retryable and is_rtc_establishing are Boolean; the datatype follows the add
     * method each setter uses.
     */
    @Override
    public MobileHttpFlowImpl setIsAd(@Nullable Long value) {
        addLong("is_ad", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setIsPeak(@Nullable Boolean value) {
        addBoolean("is_peak", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setIsPrefetch(@Nullable Boolean value) {
        addBoolean("is_prefetch", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setIsRetryable(@Nullable Boolean value) {
        addBoolean("is_retryable", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setIsRtcEstablishing(@Nullable Boolean value) {
        addBoolean("is_rtc_establishing", value);
        return this;
    }

    /**
     * Writes the payload field is_sampled; isSampled() above reads from TypedEventBase instead and
     * never calls this setter.
     */
    @Override
    public MobileHttpFlowImpl setIsSampled(@Nullable Long value) {
        addLong("is_sampled", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setIsSecure(@Nullable Long value) {
        addLong("is_secure", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setIsTriggered(@Nullable Long value) {
        addLong("is_triggered", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setLastBodyByteFlushedRatio(@Nullable String value) {
        addString("last_body_byte_flushed_ratio", value);
        return this;
    }

    /**
     * last_error_description is a separate key from error_description; setting one does not copy
     * or clear the other.
     */
    @Override
    public MobileHttpFlowImpl setLastErrorDescription(@Nullable String value) {
        addString("last_error_description", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setLoadBalancing(@Nullable Long value) {
        addLong("load_balancing", value);
        return this;
    }

    /**
     * local_addr is a String and local_port a Long, so an address and port are logged as two
     * fields, not as one host:port string.
     */
    @Override
    public MobileHttpFlowImpl setLocalAddr(@Nullable String value) {
        addString("local_addr", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setLocalPort(@Nullable Long value) {
        addLong("local_port", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setLoggingId(@Nullable String value) {
        addString("logging_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setMtu(@Nullable Long value) {
        addLong("mtu", value);
        return this;
    }

    /**
     * nc_cb_query_param and cb_query_param are distinct keys; each has to be set on its own.
     */
    @Override
    public MobileHttpFlowImpl setNcCbQueryParam(@Nullable String value) {
        addString("nc_cb_query_param", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNetworkInfoAppBackgrounded(@Nullable String value) {
        addString("network_info_app_backgrounded", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNetworkType(@Nullable String value) {
        addString("network_type", value);
        return this;
    }

    /**
     * new_conn_timeout and new_connection are Longs while new_conn_type is a String, three
     * separate keys despite the shared prefix.
     */
    @Override
    public MobileHttpFlowImpl setNewConnTimeout(@Nullable Long value) {
        addLong("new_conn_timeout", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNewConnType(@Nullable String value) {
        addString("new_conn_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNewConnection(@Nullable Long value) {
        addLong("new_connection", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNewSession(@Nullable Long value) {
        addLong("new_session", value);
        return this;
    }

    /**
     * num_redirect_attempt, num_retry_attempt and number_retries are three independent keys;
     * nothing here derives one from another or keeps them consistent.
     */
    @Override
    public MobileHttpFlowImpl setNumRedirectAttempt(@Nullable Long value) {
        addLong("num_redirect_attempt", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNumRetryAttempt(@Nullable Long value) {
        addLong("num_retry_attempt", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNumWaiting(@Nullable Long value) {
        addLong("num_waiting", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNumberAnswers(@Nullable Long value) {
        addLong("number_answers", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNumberHttpclientInits(@Nullable Long value) {
        addLong("number_httpclient_inits", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNumberRetries(@Nullable Long value) {
        addLong("number_retries", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setNumberTxnsServed(@Nullable Long value) {
        addLong("number_txns_served", value);
        return this;
    }

    /**
     * openssl_version and ssl_version are both Longs, while security_protocol is a String, so
     * version data is spread over keys of different types.
     */
    @Override
    public MobileHttpFlowImpl setOpensslVersion(@Nullable Long value) {
        addLong("openssl_version", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setPerDomainLimit(@Nullable Long value) {
        addLong("per_domain_limit", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setPlatformPath(@Nullable String value) {
        addString("platform_path", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setPreviousNetworkType(@Nullable String value) {
        addString("previous_network_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setPrioritizationContext(@Nullable String value) {
        addString("prioritization_context", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setProtocol(@Nullable String value) {
        addString("protocol", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setProxyConnect(@Nullable Long value) {
        addLong("proxy_connect", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setProxyHost(@Nullable String value) {
        addString("proxy_host", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setProxyStatus(@Nullable String value) {
        addString("proxy_status", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setProxygenError(@Nullable String value) {
        addString("proxygen_error", value);
        return this;
    }

    /**
     * psk_uses is a Long count taken as given, with no check for negative values.
     */
    @Override
    public MobileHttpFlowImpl setPskUses(@Nullable Long value) {
        addLong("psk_uses", value);
        return this;
    }

    /**
     * quic_client_cid and quic_server_cid are Strings, so each connection id arrives already
     * formatted as text.
     */
    @Override
    public MobileHttpFlowImpl setQuicClientCid(@Nullable String value) {
        addString("quic_client_cid", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicConnect(@Nullable Long value) {
        addLong("quic_connect", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicDnsAddrs(@Nullable String value) {
        addString("quic_dns_addrs", value);
        return this;
    }

    /**
     * quic_early_data_enabled and quic_enabled are Long-typed, while quic_result is a String.
     */
    @Override
    public MobileHttpFlowImpl setQuicEarlyDataEnabled(@Nullable Long value) {
        addLong("quic_early_data_enabled", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicEnabled(@Nullable Long value) {
        addLong("quic_enabled", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicResult(@Nullable String value) {
        addString("quic_result", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicServerCid(@Nullable String value) {
        addString("quic_server_cid", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicTransportRecvd(@Nullable Long value) {
        addLong("quic_transport_recvd", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setQuicTransportSent(@Nullable Long value) {
        addLong("quic_transport_sent", value);
        return this;
    }

    /**
     * range_request is stored as a String, not a pair of numbers, so the range's start and end
     * must be formatted by the caller.
     */
    @Override
    public MobileHttpFlowImpl setRangeRequest(@Nullable String value) {
        addString("range_request", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRecvWindow(@Nullable Long value) {
        addLong("recv_window", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRedirectLocation(@Nullable String value) {
        addString("redirect_location", value);
        return this;
    }

    /**
     * replay_safe, replay_safety and transport_replay_safe are three distinct Long keys with no
     * link between them here.
     */
    @Override
    public MobileHttpFlowImpl setReplaySafe(@Nullable Long value) {
        addLong("replay_safe", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setReplaySafety(@Nullable Long value) {
        addLong("replay_safety", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestAnalyticsTag(@Nullable String value) {
        addString("request_analytics_tag", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestAnnotation(@Nullable String value) {
        addString("request_annotation", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestBodySize(@Nullable Long value) {
        addLong("request_body_size", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestCallPath(@Nullable String value) {
        addString("request_call_path", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestCategory(@Nullable String value) {
        addString("request_category", value);
        return this;
    }

    /**
     * request_family is a Long while cached_family is a String; the two keys take different
     * datatypes.
     */
    @Override
    public MobileHttpFlowImpl setRequestFamily(@Nullable Long value) {
        addLong("request_family", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestFeatureTag(@Nullable String value) {
        addString("request_feature_tag", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestFriendlyName(@Nullable String value) {
        addString("request_friendly_name", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestHeaderCompressedSize(@Nullable Long value) {
        addLong("request_header_compressed_size", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestHeaderSize(@Nullable Long value) {
        addLong("request_header_size", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestModuleAnalyticsTag(@Nullable String value) {
        addString("request_module_analytics_tag", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestPurpose(@Nullable String value) {
        addString("request_purpose", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestQueueTimeMs(@Nullable Long value) {
        addLong("request_queue_time_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestStatus(@Nullable String value) {
        addString("request_status", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestSurface(@Nullable String value) {
        addString("request_surface", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestTimeoutMs(@Nullable Long value) {
        addLong("request_timeout_ms", value);
        return this;
    }

    /**
     * Takes a Long here, whereas the client-unregistration event writes request_type as an enum's
     * string; the same key name carries different datatypes in the two events.
     */
    @Override
    public MobileHttpFlowImpl setRequestType(@Nullable Long value) {
        addLong("request_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRequestsWaited(@Nullable Long value) {
        addLong("requests_waited", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResolvedSuccess(@Nullable Long value) {
        addLong("resolved_success", value);
        return this;
    }

    /**
     * Compressed and uncompressed sizes are separate keys: response_body_compressed_size and
     * response_body_size, and likewise for headers, with nothing deriving one from the other.
     */
    @Override
    public MobileHttpFlowImpl setResponseBodyCompressedSize(@Nullable Long value) {
        addLong("response_body_compressed_size", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseBodyDecompressionTime(@Nullable Long value) {
        addLong("response_body_decompression_time", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseBodySize(@Nullable Long value) {
        addLong("response_body_size", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseHeaderCompressedSize(@Nullable Long value) {
        addLong("response_header_compressed_size", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseHeaderSize(@Nullable Long value) {
        addLong("response_header_size", value);
        return this;
    }

    /**
     * response_interval_average and response_interval_stddev are Longs, so statistics with a
     * fractional part must be rounded or truncated by the caller.
     */
    @Override
    public MobileHttpFlowImpl setResponseIntervalAverage(@Nullable Long value) {
        addLong("response_interval_average", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseIntervalStddev(@Nullable Long value) {
        addLong("response_interval_stddev", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseNumberOnBody(@Nullable Long value) {
        addLong("response_number_on_body", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setResponseServerQuality(@Nullable String value) {
        addString("response_server_quality", value);
        return this;
    }

    /**
     * retry_after_delay_ms is a Long written as given, and retry_rule_name below is a String.
     */
    @Override
    public MobileHttpFlowImpl setRetryAfterDelayMs(@Nullable Long value) {
        addLong("retry_after_delay_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRetryRuleName(@Nullable String value) {
        addString("retry_rule_name", value);
        return this;
    }

    /**
     * setRetryingDNSResolution writes retrying_dns_resolution, again lowering the capital run DNS
     * as a single word.
     */
    @Override
    public MobileHttpFlowImpl setRetryingDNSResolution(@Nullable Long value) {
        addLong("retrying_dns_resolution", value);
        return this;
    }

    /**
     * rmd_error is a Long while rmd_failure_reason is a String; the rmd_* setters mix the two
     * types, so check each one before changing a caller.
     */
    @Override
    public MobileHttpFlowImpl setRmdError(@Nullable Long value) {
        addLong("rmd_error", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFailureReason(@Nullable String value) {
        addString("rmd_failure_reason", value);
        return this;
    }

    /**
     * rmd_fallback_consecutive_failures, rmd_fallback_health_report, rmd_fallback_host_used,
     * rmd_fallback_hosts_available and rmd_fallback_reason are Longs, while
     * rmd_fallback_previously_failed_host_health_response is a String.
     */
    @Override
    public MobileHttpFlowImpl setRmdFallbackConsecutiveFailures(@Nullable Long value) {
        addLong("rmd_fallback_consecutive_failures", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFallbackHealthReport(@Nullable Long value) {
        addLong("rmd_fallback_health_report", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFallbackHostUsed(@Nullable Long value) {
        addLong("rmd_fallback_host_used", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFallbackHostsAvailable(@Nullable Long value) {
        addLong("rmd_fallback_hosts_available", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFallbackPreviouslyFailedHostHealthResponse(@Nullable String value) {
        addString("rmd_fallback_previously_failed_host_health_response", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFallbackReason(@Nullable Long value) {
        addLong("rmd_fallback_reason", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdFetchReason(@Nullable String value) {
        addString("rmd_fetch_reason", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdHostnameCandidates(@Nullable String value) {
        addString("rmd_hostname_candidates", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdInvalidMapReason(@Nullable String value) {
        addString("rmd_invalid_map_reason", value);
        return this;
    }

    /**
     * rmd_is_hardcoded_map is a String, not a Boolean, even though its name reads like a flag.
     */
    @Override
    public MobileHttpFlowImpl setRmdIsHardcodedMap(@Nullable String value) {
        addString("rmd_is_hardcoded_map", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdNetworkState(@Nullable String value) {
        addString("rmd_network_state", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdOriginalHostname(@Nullable String value) {
        addString("rmd_original_hostname", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdOriginalServerAddress(@Nullable String value) {
        addString("rmd_original_server_address", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdState(@Nullable String value) {
        addString("rmd_state", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRmdUrlModifiedReason(@Nullable String value) {
        addString("rmd_url_modified_reason", value);
        return this;
    }

    /**
     * rto, rto_count and total_rto_count are independent Long keys; nothing here adds rto_count
     * into total_rto_count.
     */
    @Override
    public MobileHttpFlowImpl setRto(@Nullable Long value) {
        addLong("rto", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRtoCount(@Nullable Long value) {
        addLong("rto_count", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRtt(@Nullable Long value) {
        addLong("rtt", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setRttVariance(@Nullable Long value) {
        addLong("rtt_variance", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setSecurityProtocol(@Nullable String value) {
        addString("security_protocol", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setSendingMss(@Nullable Long value) {
        addLong("sending_mss", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setServerAddress(@Nullable String value) {
        addString("server_address", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setServerCluster(@Nullable String value) {
        addString("server_cluster", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setSessionType(@Nullable String value) {
        addString("session_type", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setSslVersion(@Nullable Long value) {
        addLong("ssl_version", value);
        return this;
    }

    /**
     * start_ms is written as given; nothing here reads a clock, so the caller supplies the start
     * time.
     */
    @Override
    public MobileHttpFlowImpl setStartMs(@Nullable Long value) {
        addLong("start_ms", value);
        return this;
    }

    /**
     * started_extra_tcp and started_quic_async are Long-typed flags or counts, taken as given.
     */
    @Override
    public MobileHttpFlowImpl setStartedExtraTcp(@Nullable Long value) {
        addLong("started_extra_tcp", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setStartedQuicAsync(@Nullable Long value) {
        addLong("started_quic_async", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setStartupStatusOnAdded(@Nullable Long value) {
        addLong("startup_status_on_added", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setStatusCode(@Nullable Long value) {
        addLong("status_code", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setStreamType(@Nullable String value) {
        addString("stream_type", value);
        return this;
    }

    /**
     * setTCPConnect writes tcp_connect and setTLSSetup writes tls_setup, each capital run lowered
     * as one word.
     */
    @Override
    public MobileHttpFlowImpl setTCPConnect(@Nullable Long value) {
        addLong("tcp_connect", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTLSSetup(@Nullable Long value) {
        addLong("tls_setup", value);
        return this;
    }

    /**
     * tigon_error_code and tigon_error_domain are both Strings, so a numeric error code arrives as
     * text.
     */
    @Override
    public MobileHttpFlowImpl setTigonErrorCode(@Nullable String value) {
        addString("tigon_error_code", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTigonErrorDomain(@Nullable String value) {
        addString("tigon_error_domain", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTigonPriorityChanges(@Nullable String value) {
        addString("tigon_priority_changes", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTigonQueueDurationMs(@Nullable Long value) {
        addLong("tigon_queue_duration_ms", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTigonSessionId(@Nullable String value) {
        addString("tigon_session_id", value);
        return this;
    }

    /**
     * tigon_transaction_id is a Long while tigon_session_id above is a String.
     */
    @Override
    public MobileHttpFlowImpl setTigonTransactionId(@Nullable Long value) {
        addLong("tigon_transaction_id", value);
        return this;
    }

    /**
     * time_since_first_httpclient_init and time_since_httpclient_init are separate Long keys, each
     * computed by the caller.
     */
    @Override
    public MobileHttpFlowImpl setTimeSinceFirstHttpclientInit(@Nullable Long value) {
        addLong("time_since_first_httpclient_init", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTimeSinceHttpclientInit(@Nullable Long value) {
        addLong("time_since_httpclient_init", value);
        return this;
    }

    /**
     * tls_cache_hit, tls_cache_persistence and tls_reused are Long-typed, not Boolean.
     */
    @Override
    public MobileHttpFlowImpl setTlsCacheHit(@Nullable Long value) {
        addLong("tls_cache_hit", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTlsCachePersistence(@Nullable Long value) {
        addLong("tls_cache_persistence", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTlsReused(@Nullable Long value) {
        addLong("tls_reused", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTotalConnect(@Nullable Long value) {
        addLong("total_connect", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTotalConnsStarted(@Nullable Long value) {
        addLong("total_conns_started", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTotalRequestsWaited(@Nullable Long value) {
        addLong("total_requests_waited", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTotalRetx(@Nullable Long value) {
        addLong("total_retx", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTotalRtoCount(@Nullable Long value) {
        addLong("total_rto_count", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTraceStringId(@Nullable String value) {
        addString("trace_string_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTransportReplaySafe(@Nullable Long value) {
        addLong("transport_replay_safe", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setTransportType(@Nullable String value) {
        addString("transport_type", value);
        return this;
    }

    /**
     * triggered_logging_ids is a single String, unlike headers, which is a List, so several ids
     * must be joined by the caller.
     */
    @Override
    public MobileHttpFlowImpl setTriggeredLoggingIds(@Nullable String value) {
        addString("triggered_logging_ids", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setUpstreamCapacity(@Nullable Long value) {
        addLong("upstream_capacity", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setUpstreamLatency(@Nullable Long value) {
        addLong("upstream_latency", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setUri(@Nullable String value) {
        addString("uri", value);
        return this;
    }

    /**
     * url_expiry_timestamp is a Long written as given; nothing here checks it against the current
     * time.
     */
    @Override
    public MobileHttpFlowImpl setUrlExpiryTimestamp(@Nullable Long value) {
        addLong("url_expiry_timestamp", value);
        return this;
    }

    /**
     * using_manual_proxy is Boolean, while proxy_connect is a Long and proxy_host and proxy_status
     * are Strings.
     */
    @Override
    public MobileHttpFlowImpl setUsingManualProxy(@Nullable Boolean value) {
        addBoolean("using_manual_proxy", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setVerificationImpl(@Nullable String value) {
        addString("verification_impl", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setVideoId(@Nullable String value) {
        addString("video_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setWaitingForNewConnection(@Nullable Long value) {
        addLong("waiting_for_new_connection", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setWillRetryRequest(@Nullable Boolean value) {
        addBoolean("will_retry_request", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setZeroBalanceState(@Nullable String value) {
        addString("zero_balance_state", value);
        return this;
    }

    /**
     * zero_content_type_id is a Long, zero_rated is a Boolean, and the other zero_* setters write
     * Strings.
     */
    @Override
    public MobileHttpFlowImpl setZeroContentTypeId(@Nullable Long value) {
        addLong("zero_content_type_id", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setZeroRated(@Nullable Boolean value) {
        addBoolean("zero_rated", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setZeroRatingOriginalHost(@Nullable String value) {
        addString("zero_rating_original_host", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setZeroRatingRewrittenHost(@Nullable String value) {
        addString("zero_rating_rewritten_host", value);
        return this;
    }

    @Override
    public MobileHttpFlowImpl setZeroRatingRuleName(@Nullable String value) {
        addString("zero_rating_rule_name", value);
        return this;
    }

    /**
     * Delegates straight to TypedEventBase.log; this class adds no step at logging time, so the
     * logged fields are whatever the setters have added to the base event.
     */
    @Override
    public void log() {
        super.log();
    }
}
