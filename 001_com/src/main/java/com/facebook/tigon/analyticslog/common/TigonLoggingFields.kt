/*
 * Gathers the string keys of Tigon's flat string maps of request stats, nested by the stage or
 * concern that reports them, so the code that writes a value and the loggers that read it agree on
 * the spelling. Each value is its constant's name in lower case. Every member is a const val, so
 * Kotlin and Java callers get the string inlined at compile time, and a changed value reaches them
 * only once they are rebuilt. Keys that go into one map share a single namespace: a value reused
 * by two groups would make one entry overwrite the other.
 */
package com.facebook.tigon.analyticslog.common

/**
 * The keys of the string maps that Tigon's summary layers carry (flow time data, certificate
 * verification, reliable-media summary), grouped by the stage that reports them.
 */
object TigonLoggingFields {
  /**
   * Top-level keys outside any stage group; REQUEST_ANNOTATION is singular and differs from the
   * "request_annotations" name of the annotation layers, so the two strings are not
   * interchangeable.
   */
  const val REQUEST_ANNOTATION = "request_annotation"
  const val REQUEST_FRIENDLY_NAME = "request_friendly_name"

  /**
   * Keys for whether certificate verification ran and which implementation did it; the detailed
   * results use TigonCertVerificationFields below.
   */
  object CertVerificationFields {
    const val CERT_VERIFICATION = "cert_verification"
    const val VERIFICATION_IMPL = "verification_impl"
  }

  /**
   * Keys describing the connection that carried the request: its life span, buffered egress and
   * session type.
   */
  object ConnInfoFields {
    const val CONNECTION_LIFE_SPAN = "connection_life_span"
    const val EGRESS_BUFFERED = "egress_buffered"
    const val SESSION_TYPE = "session_type"
  }

  /**
   * Single key for the QUIC outcome that the connection selector records.
   */
  object ConnSelectorFields {
    const val QUIC_RESULT = "quic_result"
  }

  /**
   * Single key for the transport type the data session manager reports.
   */
  object DataLigerSessionManagerFields {
    const val TRANSPORT_TYPE = "transport_type"
  }

  /**
   * Keys for how the response body was compressed and the time spent decompressing it.
   */
  object DecompressionFields {
    const val COMPRESSION_TYPE = "compression_type"
    const val RESPONSE_BODY_DECOMPRESSION_TIME = "response_body_decompression_time"
  }

  /**
   * Keys for DNS lookups: cache hit, staleness and age, the address obtained, answer and retry
   * counts, the address family asked for and whether resolution succeeded.
   */
  object DnsCacheFields {
    const val DNS_CACHE_AGE_SECS = "dns_cache_age_secs"
    const val DNS_CACHE_HIT = "dns_cache_hit"
    const val DNS_CACHE_STALE = "dns_cache_stale"
    const val IP_ADDRESS = "ip_address"
    const val NUMBER_ANSWERS = "number_answers"
    const val NUMBER_RETRIES = "number_retries"
    const val REQUEST_FAMILY = "request_family"
    const val RESOLVED_SUCCESS = "resolved_success"
  }

  /**
   * Keys that describe a failure: its description, its direction, the stage it happened in, and
   * the codec and proxygen errors behind it.
   */
  object ErrorFields {
    const val CODEC_ERROR = "codec_error"
    const val ERROR_DESCRIPTION = "error_description"
    const val ERROR_DIRECTION = "error_direction"
    const val ERROR_STAGE = "error_stage"
    const val PROXYGEN_ERROR = "proxygen_error"
  }

  /**
   * Keys for the Fizz handshake: success, protocol version, named group, PSK and early-data types,
   * PSK uses and the ECH fields.
   */
  object FizzConnectFields {
    const val FIZZ_EARLY_DATA_TYPE = "fizz_early_data_type"
    const val FIZZ_ECH_CONFIG_ID = "fizz_ech_config_id"
    const val FIZZ_ECH_DISPOSITION = "fizz_ech_disposition"
    const val FIZZ_ECH_SNI = "fizz_ech_sni"
    const val FIZZ_HANDSHAKE_SUCCESS = "fizz_handshake_success"
    const val FIZZ_NAMED_GROUP = "fizz_named_group"
    const val FIZZ_PROTOCOL_VERSION = "fizz_protocol_version"
    const val FIZZ_PSK_TYPE = "fizz_psk_type"
    const val PSK_USES = "psk_uses"
  }

  /**
   * Single key telling whether QUIC was enabled for a live-streaming session.
   */
  object LiveStreamingSessionFields {
    const val QUIC_ENABLED = "quic_enabled"
  }

  /**
   * Keys recorded once a connection was obtained: whether its session was new and how many
   * requests were waiting.
   */
  object PostConnectFields {
    const val NEW_SESSION = "new_session"
    const val NUM_WAITING = "num_waiting"
  }

  /**
   * Keys recorded while a connection is being found: cached and in-flight session counts, limits,
   * load balancing, whether and how a new connection was started, and how many requests waited.
   */
  object PreConnectFields {
    const val CACHED_ACTIVE_SESSIONS = "cached_active_sessions"
    const val CACHED_SESSIONS = "cached_sessions"
    const val CONNECTION_ROUTING_STALE = "connection_routing_stale"
    const val IN_FLIGHT_CONNS = "in_flight_conns"
    const val IN_FLIGHT_QUIC_CONNS = "in_flight_quic_conns"
    const val LOAD_BALANCING = "load_balancing"
    const val NEW_CONNECTION = "new_connection"
    const val NEW_CONN_TIMEOUT = "new_conn_timeout"
    const val NEW_CONN_TYPE = "new_conn_type"
    const val PER_DOMAIN_LIMIT = "per_domain_limit"
    const val REQUESTS_WAITED = "requests_waited"
    const val STARTED_EXTRA_TCP = "started_extra_tcp"
    const val STARTED_QUIC_ASYNC = "started_quic_async"
    const val TOTAL_CONNS_STARTED = "total_conns_started"
    const val TOTAL_REQUESTS_WAITED = "total_requests_waited"
    const val WAITING_FOR_NEW_CONNECTION = "waiting_for_new_connection"
  }

  /**
   * Single key for the proxy host used.
   */
  object ProxyConnectFields {
    const val PROXY_HOST = "proxy_host"
  }

  /**
   * Single key marking a request as a push request.
   */
  object PushFields {
    const val IS_PUSH_REQUEST = "is_push_request"
  }

  /**
   * Keys for the QUIC connect: the DNS addresses and whether early data was enabled.
   */
  object QuicConnectFields {
    const val QUIC_DNS_ADDRS = "quic_dns_addrs"
    const val QUIC_EARLY_DATA_ENABLED = "quic_early_data_enabled"
  }

  /**
   * The largest group, for the HTTP exchange itself: method, URI, status code, protocol, header
   * and body sizes both raw and compressed, body flush points and their ratios, local and client
   * addresses, network types, and replay safety at the HTTP and the transport level.
   */
  object RequestExchangeFields {
    const val CLIENT_PUBLIC_ADDRESS = "client_public_address"
    const val CONNECTION_ACQUISITION_END = "connection_acquisition_end"
    const val CONTENT_TYPE = "content_type"
    const val EVB_AVG_LOOP_TIME = "evb_avg_loop_time"
    const val FIRST_BODY_BYTE_FLUSHED = "first_body_byte_flushed"
    /**
     * The _ratio keys sit beside the flush keys of the same stem; like every value in these maps,
     * both are carried as strings.
     */
    const val FIRST_BODY_BYTE_FLUSHED_RATIO = "first_body_byte_flushed_ratio"
    const val FLOW_CONTROL_PAUSES = "flow_control_pauses"
    const val H3_PRIORITY_CHANGES = "h3_priority_changes"
    const val HTTP_METHOD = "http_method"
    const val HTTP_RESPONSE_PRI = "http_response_pri"
    const val HTTP_STREAM_ID = "http_stream_id"
    const val IS_SECURE = "is_secure"
    const val LAST_BODY_BYTE_FLUSHED = "last_body_byte_flushed"
    const val LAST_BODY_BYTE_FLUSHED_RATIO = "last_body_byte_flushed_ratio"
    const val LOCAL_ADDR = "local_addr"
    const val LOCAL_PORT = "local_port"
    const val NETWORK_TYPE = "network_type"
    const val PREVIOUS_NETWORK_TYPE = "previous_network_type"
    const val PROTOCOL = "protocol"
    const val RANGE_REQUEST = "range_request"
    const val REDIRECT_LOCATION = "redirect_location"
    const val REPLAY_SAFE = "replay_safe"
    const val REQUEST_BODY_SIZE = "request_body_size"
    const val REQUEST_HEADER_COMPRESSED_SIZE = "request_header_compressed_size"
    const val REQUEST_HEADER_SIZE = "request_header_size"
    const val RESPONSE_BODY_COMPRESSED_SIZE = "response_body_compressed_size"
    const val RESPONSE_BODY_SIZE = "response_body_size"
    const val RESPONSE_HEADER_COMPRESSED_SIZE = "response_header_compressed_size"
    const val RESPONSE_HEADER_SIZE = "response_header_size"
    const val SECURITY_PROTOCOL = "security_protocol"
    const val SERVER_CLUSTER = "server_cluster"
    const val STATUS_CODE = "status_code"
    const val TRACE_STRING_ID = "trace_string_id"
    const val TRANSPORT_REPLAY_SAFE = "transport_replay_safe"
    const val URI = "uri"
    const val USING_MANUAL_PROXY = "using_manual_proxy"
  }

  /**
   * Keys for reading the response body: the mean and standard deviation of the response intervals,
   * server quality, packet and loss counts, RTX and latencies.
   */
  object ResponseBodyReadFields {
    const val FLOW_CONTROL_RECV_TO_ACK = "flow_control_recv_to_ack"
    const val RESPONSE_INTERVAL_AVERAGE = "response_interval_average"
    const val RESPONSE_INTERVAL_STDDEV = "response_interval_stddev"
    const val RESPONSE_NUMBER_ON_BODY = "response_number_on_body"
    const val RESPONSE_SERVER_QUALITY = "response_server_quality"
    const val SERVER_RTX = "server_rtx"
    const val SERVER_TOTAL_PACKETS = "server_total_packets"
    const val SERVER_TOTAL_PACKETS_LOST = "server_total_packets_lost"
    const val SERVER_UPLOAD_LATENCY = "server_upload_latency"
    const val UPSTREAM_LATENCY = "upstream_latency"
  }

  /**
   * Keys for the transactions on the session: current, historical maximum and total served.
   */
  object SessionTransactionsFields {
    const val CURRENT_TXNS = "current_txns"
    const val HISTORICAL_MAX_TXNS = "historical_max_txns"
    const val NUMBER_TXNS_SERVED = "number_txns_served"
  }

  /**
   * Keys for the TCP connect: the server address and the cached address family with its status.
   */
  object TcpConnectFields {
    const val CACHED_FAMILY = "cached_family"
    const val CACHED_FAMILY_STATUS = "cached_family_status"
    const val SERVER_ADDRESS = "server_address"
  }

  /**
   * Detailed certificate verification results: overall success, error and reason, chain and
   * hostname checks, pinning, key length, revocation, timestamps, and which chain failures were
   * overridden.
   */
  object TigonCertVerificationFields {
    const val FAILURE_VERIFIED_CERT_DEPTH_IN_CHAIN = "failure_verified_cert_depth_in_chain"
    const val SIGNATURE_ALGORITHM_VERIFIED_CERT_SHA1 = "signature_algorithm_verified_cert_sha1"
    const val TIMESTAMP_VERIFIED_CERT_NOT_AFTER_TIME = "timestamp_verified_cert_not_after_time"
    const val TIMESTAMP_VERIFIED_CERT_NOT_BEFORE_TIME = "timestamp_verified_cert_not_before_time"
    const val TIMESTAMP_VERIFIED_CLIENT_TIME_OVERRIDE = "timestamp_verified_client_time_override"
    const val TIMESTAMP_VERIFIED_TRUSTED_TIME = "timestamp_verified_trusted_time"
    const val VERIFIED_CHAIN = "verified_chain"
    const val VERIFIED_CHAIN_FAILURES_OVERRIDDEN = "verified_chain_failures_overridden"
    const val VERIFIED_CHAIN_FAILURE_VERIFICATION_TIME = "verified_chain_failure_verification_time"
    const val VERIFIED_ERROR = "verified_error"
    const val VERIFIED_HOSTNAME = "verified_hostname"
    const val VERIFIED_KEY_LENGTH_SUCCESS = "verified_key_length_success"
    const val VERIFIED_PINNING_EXCLUDED_FOUND = "verified_pinning_excluded_found"
    const val VERIFIED_PINNING_HOST = "verified_pinning_host"
    const val VERIFIED_PINNING_REASON = "verified_pinning_reason"
    const val VERIFIED_PINNING_REQUIRED_FOUND = "verified_pinning_required_found"
    const val VERIFIED_PINNING_REQUIRED_HASH = "verified_pinning_required_hash"
    const val VERIFIED_PINNING_SUCCESS = "verified_pinning_success"
    const val VERIFIED_PINNING_TIME_PIN = "verified_pinning_time_pin"
    const val VERIFIED_PINNING_USER_HASH = "verified_pinning_user_hash"
    const val VERIFIED_PINNING_USER_INSTALLED_COUNT = "verified_pinning_user_installed_count"
    const val VERIFIED_PINNING_USER_INSTALLED_FOUND = "verified_pinning_user_installed_found"
    const val VERIFIED_PROXY_ADDRESS = "verified_proxy_address"
    const val VERIFIED_REASON = "verified_reason"
    const val VERIFIED_REVOKE_SUCCESS = "verified_revoke_success"
    const val VERIFIED_SERVER_ADDRESS = "verified_server_address"
    const val VERIFIED_SUCCESS = "verified_success"
    const val VERIFIED_TIME = "verified_time"
    const val VERIFIED_TIME_MERGE = "verified_time_merge"
  }


  /**
   * Keys prefixed rmd_ for the reliable-media layer: its state, errors, the original host and
   * server address, hostname candidates, map validity and the fallback host chosen, with its
   * health data.
   */
  object TigonReliableMediaSummaryFields {
    const val RMD_ERROR = "rmd_error"
    const val RMD_FAILURE_REASON = "rmd_failure_reason"
    const val RMD_FALLBACK_CONSECUTIVE_FAILURES = "rmd_fallback_consecutive_failures"
    const val RMD_FALLBACK_HEALTH_REPORT = "rmd_fallback_health_report"
    const val RMD_FALLBACK_HOSTS_AVAILABLE = "rmd_fallback_hosts_available"
    const val RMD_FALLBACK_HOST_USED = "rmd_fallback_host_used"
    const val RMD_FALLBACK_PREVIOUSLY_FAILED_HOST_HEALTH_RESPONSE = "rmd_fallback_previously_failed_host_health_response"
    const val RMD_FALLBACK_REASON = "rmd_fallback_reason"
    const val RMD_HOSTNAME_CANDIDATES = "rmd_hostname_candidates"
    const val RMD_INVALID_MAP_REASON = "rmd_invalid_map_reason"
    const val RMD_IS_HARDCODED_MAP = "rmd_is_hardcoded_map"
    const val RMD_ORIGINAL_HOSTNAME = "rmd_original_hostname"
    const val RMD_ORIGINAL_SERVER_ADDRESS = "rmd_original_server_address"
    const val RMD_STATE = "rmd_state"
    const val RMD_URL_MODIFIED_REASON = "rmd_url_modified_reason"
  }

  /**
   * Keys for TLS setup: cipher, SSL and OpenSSL versions, and whether the TLS cache was hit,
   * persisted or the session reused.
   */
  object TlsSetupFields {
    const val CIPHER_NAME = "cipher_name"
    const val OPENSSL_VERSION = "openssl_version"
    const val SSL_VERSION = "ssl_version"
    const val TLS_CACHE_HIT = "tls_cache_hit"
    const val TLS_CACHE_PERSISTENCE = "tls_cache_persistence"
    const val TLS_REUSED = "tls_reused"
  }

  /**
   * Request-wide TTFB and TTLB, kept apart from the per-stage times.
   */
  object TotalRequestFields {
    const val TTFB = "ttfb"
    const val TTLB = "ttlb"
  }

  /**
   * Keys naming the timed stages of a request; several line up by name with the groups above, such
   * as TCP_CONNECT with TcpConnectFields and TLS_SETUP with TlsSetupFields, and
   * RETRYING_DNS_RESOLUTION is kept apart from DNS_RESOLUTION.
   */
  object TraceEventTimeFields {
    const val DNS_CONNECT = "dns_connect"
    const val DNS_RESOLUTION = "dns_resolution"
    const val FIZZ_CONNECT = "fizz_connect"
    const val HTTP_REQUEST_EXCHANGE = "http_request_exchange"
    const val HTTP_RESPONSE_BODY_READ = "http_response_body_read"
    const val PROXY_CONNECT = "proxy_connect"
    const val QUIC_CONNECT = "quic_connect"
    const val REPLAY_SAFETY = "replay_safety"
    const val RETRYING_DNS_RESOLUTION = "retrying_dns_resolution"
    const val TCP_CONNECT = "tcp_connect"
    const val TLS_SETUP = "tls_setup"
    const val TOTAL_CONNECT = "total_connect"
  }

  /**
   * Transport-level keys: CWND in two forms, MSS, MTU, receive window, RTT and its variance, RTO
   * and its counts, packet, loss and RETX totals, upstream capacity, and the QUIC connection ids
   * and transport counters in each direction.
   */
  object TransportInfoFields {
    const val CWND = "cwnd"
    const val CWND_BYTES = "cwnd_bytes"
    const val INFLIGHT_PACKET_LOSS = "inflight_packet_loss"
    const val MTU = "mtu"
    const val QUIC_CLIENT_CID = "quic_client_cid"
    const val QUIC_SERVER_CID = "quic_server_cid"
    const val QUIC_TRANSPORT_RECVD = "quic_transport_recvd"
    const val QUIC_TRANSPORT_SENT = "quic_transport_sent"
    const val RECV_WINDOW = "recv_window"
    const val RTO = "rto"
    const val RTO_COUNT = "rto_count"
    const val RTT = "rtt"
    const val RTT_VARIANCE = "rtt_variance"
    const val SENDING_MSS = "sending_mss"
    const val TOTAL_PACKETS = "total_packets"
    const val TOTAL_PACKETS_LOST = "total_packets_lost"
    const val TOTAL_RETX = "total_retx"
    const val TOTAL_RTO_COUNT = "total_rto_count"
    const val UPSTREAM_CAPACITY = "upstream_capacity"
  }
}
