/*
 * Defines one fixed TigonPropertyContainer.Key for each named property, grouped into a top-level
 * set and twelve nested objects. Every constant passes a different integer to the Key constructor:
 * 165 values in all, covering 0 through 164 with no gaps and no repeats across the nested objects.
 * Keys are created once, when their holding object is first loaded. After that every read returns
 * the same instance, so callers pass these shared references rather than building their own Key
 * objects. Declaration order follows the numbers except for MobileProberEvent, which sits mid-file
 * but holds the top range.
 */
package com.facebook.tigon.iface

import kotlin.jvm.JvmField

object TigonPropertyConstants {
  /**
   * Top-level keys run from 0 to 27 in declaration order. The first sixteen, up to
   * SHOULD_LOG_TO_MHR at 15, have no nested object sharing their name.
   */
  @JvmField val BANDWIDTH_ESTIMATE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(0)

  @JvmField val DELAY_TIMEOUT_MS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(1)

  @JvmField val ENABLE_RESPONSE_BODY_BACKPRESSURE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(2)

  @JvmField val EVENT_NAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(3)

  @JvmField val EVENT_TIMESTAMP: TigonPropertyContainer.Key = TigonPropertyContainer.Key(4)

  @JvmField val IS_APP_START_MEDIA: TigonPropertyContainer.Key = TigonPropertyContainer.Key(5)

  @JvmField val IS_PJPEG: TigonPropertyContainer.Key = TigonPropertyContainer.Key(6)

  @JvmField val IS_SAFE_STACK_E2E_PROBE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(7)

  @JvmField val MNS_QPL_MARKER_STARTED_UPSTREAM: TigonPropertyContainer.Key = TigonPropertyContainer.Key(8)

  @JvmField val MNS_UNSUPPORTED_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(9)

  @JvmField val PRIORITIZATION_CONTEXT_CHANGES: TigonPropertyContainer.Key = TigonPropertyContainer.Key(10)

  @JvmField val QPL_CALLER_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(11)

  @JvmField val QPL_REQUEST_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(12)

  @JvmField val QUEUE_DURATION_MS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(13)

  @JvmField val RETRY_RULE_NAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(14)

  /**
   * SHOULD_LOG_TO_MHR holds 15, the last top-level key whose name matches no nested object below.
   */
  @JvmField val SHOULD_LOG_TO_MHR: TigonPropertyContainer.Key = TigonPropertyContainer.Key(15)

  /**
   * From here to 27 are twelve keys, one per nested object, each named like its object in upper
   * snake case. For example, CERT_VERIFICATION holds 18 and matches object CertVerification. The
   * integer of such a key is unrelated to the integers inside its namesake object:
   * CertVerification's own keys run 33 to 65.
   */
  @JvmField val APP_NET_SESSION_ID_INFO: TigonPropertyContainer.Key = TigonPropertyContainer.Key(16)

  @JvmField val AUTHENTICATION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(17)

  @JvmField val CERT_VERIFICATION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(18)

  @JvmField val CONNECTION_EVENT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(19)

  @JvmField val HTTP_MEASUREMENT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(20)

  @JvmField val REDIRECTOR: TigonPropertyContainer.Key = TigonPropertyContainer.Key(21)

  @JvmField val RELIABLE_MEDIA_SUMMARY: TigonPropertyContainer.Key = TigonPropertyContainer.Key(22)

  @JvmField val RETRIER_SUMMARY: TigonPropertyContainer.Key = TigonPropertyContainer.Key(23)

  @JvmField val RMD_MAP_FETCHER: TigonPropertyContainer.Key = TigonPropertyContainer.Key(24)

  @JvmField val SAMPLING_CONFIG: TigonPropertyContainer.Key = TigonPropertyContainer.Key(25)

  @JvmField val ZERO_RATING_INFO: TigonPropertyContainer.Key = TigonPropertyContainer.Key(26)

  /**
   * MOBILE_PROBER_EVENT takes 27, the last top-level number, and the nested objects continue the
   * count at 28. Its namesake object MobileProberEvent is numbered last of all, at 157 to 164, not
   * next in line.
   */
  @JvmField val MOBILE_PROBER_EVENT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(27)

  /**
   * Holds 28 to 30, starting right after the top-level block ends at 27.
   */
  object AppNetSessionIdInfo {
    @JvmField val CONNECTION_UUID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(28)

    @JvmField val NETWORK_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(29)

    @JvmField val SESSION_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(30)
  }

  /**
   * Holds 31 and 32, continuing directly from AppNetSessionIdInfo's 30.
   */
  object Authentication {
    @JvmField val ENABLE_AUTHENTICATION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(31)

    @JvmField val ACTOR_FOR_AUTHENTICATION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(32)
  }

  /**
   * The largest group, with 33 keys numbered 33 to 65, each one higher than the key above it in
   * the listing. A key added in the middle of this list cannot take the next integer in line,
   * because 66 already belongs to ConnectionEvent.
   */
  object CertVerification {
    @JvmField val CIPHER_NAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(33)

    @JvmField val FAILURE_VERIFIED_CERT_DEPTH_IN_CHAIN: TigonPropertyContainer.Key = TigonPropertyContainer.Key(34)

    @JvmField val OPENSSL_LIB_VERSION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(35)

    @JvmField val SIGNATURE_ALGORITHM_VERIFIED_CERT_SHA1: TigonPropertyContainer.Key = TigonPropertyContainer.Key(36)

    @JvmField val SSL_VERSION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(37)

    @JvmField val TIMESTAMP_VERIFIED_CERT_NOT_AFTER_TIME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(38)

    @JvmField val TIMESTAMP_VERIFIED_CERT_NOT_BEFORE_TIME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(39)

    @JvmField val TIMESTAMP_VERIFIED_CLIENT_TIME_OVERRIDE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(40)

    @JvmField val TIMESTAMP_VERIFIED_TRUSTED_TIME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(41)

    @JvmField val VERIFICATION_IMPL: TigonPropertyContainer.Key = TigonPropertyContainer.Key(42)

    @JvmField val VERIFIED_CHAIN: TigonPropertyContainer.Key = TigonPropertyContainer.Key(43)

    @JvmField val VERIFIED_CHAIN_FAILURE_VERIFICATION_TIME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(44)

    @JvmField val VERIFIED_CHAIN_FAILURES_OVERRIDDEN: TigonPropertyContainer.Key = TigonPropertyContainer.Key(45)

    @JvmField val VERIFIED_ERROR: TigonPropertyContainer.Key = TigonPropertyContainer.Key(46)

    @JvmField val VERIFIED_HOSTNAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(47)

    @JvmField val VERIFIED_KEY_LENGTH_SUCCESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(48)

    @JvmField val VERIFIED_PINNING_EXCLUDED_FOUND: TigonPropertyContainer.Key = TigonPropertyContainer.Key(49)

    @JvmField val VERIFIED_PINNING_HOST: TigonPropertyContainer.Key = TigonPropertyContainer.Key(50)

    @JvmField val VERIFIED_PINNING_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(51)

    @JvmField val VERIFIED_PINNING_REQUIRED_FOUND: TigonPropertyContainer.Key = TigonPropertyContainer.Key(52)

    @JvmField val VERIFIED_PINNING_REQUIRED_HASH: TigonPropertyContainer.Key = TigonPropertyContainer.Key(53)

    @JvmField val VERIFIED_PINNING_SUCCESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(54)

    @JvmField val VERIFIED_PINNING_TIME_PIN: TigonPropertyContainer.Key = TigonPropertyContainer.Key(55)

    @JvmField val VERIFIED_PINNING_USER_HASH: TigonPropertyContainer.Key = TigonPropertyContainer.Key(56)

    @JvmField val VERIFIED_PINNING_USER_INSTALLED_COUNT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(57)

    @JvmField val VERIFIED_PINNING_USER_INSTALLED_FOUND: TigonPropertyContainer.Key = TigonPropertyContainer.Key(58)

    @JvmField val VERIFIED_PROXY_ADDRESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(59)

    @JvmField val VERIFIED_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(60)

    @JvmField val VERIFIED_REVOKE_SUCCESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(61)

    @JvmField val VERIFIED_SERVER_ADDRESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(62)

    @JvmField val VERIFIED_SUCCESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(63)

    @JvmField val VERIFIED_TIME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(64)

    @JvmField val VERIFIED_TIME_MERGE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(65)
  }

  /**
   * Holds 66 to 94, 29 keys, continuing from CertVerification's last value of 65.
   */
  object ConnectionEvent {
    @JvmField val ACTIVE_CONNECTIONS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(66)

    @JvmField val ATTEMPT_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(67)

    @JvmField val CACHE_AGE_SECONDS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(68)

    @JvmField val CLOSE_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(69)

    /**
     * CONNECTION_ID here is 70, while MobileProberEvent.CONNECTION_ID is 160. The two share a
     * simple name but are distinct Key instances built from different integers. Code must qualify
     * them by their enclosing object, and importing both by simple name into one Kotlin file would
     * clash.
     */
    @JvmField val CONNECTION_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(70)

    @JvmField val CONNECTION_PURPOSE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(71)

    @JvmField val CORRELATION_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(72)

    @JvmField val DURATION_MS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(73)

    @JvmField val ERROR_CODE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(74)

    /**
     * FALLBACK_REASON here is 75. ReliableMediaSummary has its own FALLBACK_REASON at 132, so the
     * enclosing object decides which key a caller gets.
     */
    @JvmField val FALLBACK_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(75)

    @JvmField val FROM_PROTOCOL: TigonPropertyContainer.Key = TigonPropertyContainer.Key(76)

    @JvmField val HOSTNAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(77)

    @JvmField val HOST_SESSION_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(78)

    @JvmField val IP_VERSION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(79)

    @JvmField val IS_CACHE_HIT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(80)

    @JvmField val LOCAL_ADDRESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(81)

    @JvmField val LOCAL_PORT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(82)

    @JvmField val LOSER_CONNECTION_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(83)

    @JvmField val PENDING_TRANSACTIONS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(84)

    @JvmField val RESOLVED_IPS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(85)

    @JvmField val TARGET_HOST: TigonPropertyContainer.Key = TigonPropertyContainer.Key(86)

    @JvmField val TARGET_IP: TigonPropertyContainer.Key = TigonPropertyContainer.Key(87)

    @JvmField val TARGET_PORT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(88)

    @JvmField val TLS_BACKEND: TigonPropertyContainer.Key = TigonPropertyContainer.Key(89)

    @JvmField val TLS_EARLY_DATA_STATUS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(90)

    @JvmField val TLS_HANDSHAKE_DURATION_MS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(91)

    @JvmField val TLS_SESSION_RESUMED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(92)

    @JvmField val TO_PROTOCOL: TigonPropertyContainer.Key = TigonPropertyContainer.Key(93)

    @JvmField val TRANSPORT_PROTOCOL: TigonPropertyContainer.Key = TigonPropertyContainer.Key(94)
  }

  /**
   * Holds 95 to 117, 23 keys. The numbering then resumes at 118 in Redirector, skipping over
   * MobileProberEvent, which is declared between them.
   */
  object HttpMeasurement {
    @JvmField val CONNECTION_LIFE_SPAN: TigonPropertyContainer.Key = TigonPropertyContainer.Key(95)

    @JvmField val NEW_SESSION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(96)

    @JvmField val CWND: TigonPropertyContainer.Key = TigonPropertyContainer.Key(97)

    @JvmField val CWND_BYTES: TigonPropertyContainer.Key = TigonPropertyContainer.Key(98)

    @JvmField val RTO: TigonPropertyContainer.Key = TigonPropertyContainer.Key(99)

    @JvmField val SENDING_MSS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(100)

    @JvmField val TOTAL_RETX: TigonPropertyContainer.Key = TigonPropertyContainer.Key(101)

    @JvmField val INFLIGHT_PACKET_LOSS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(102)

    @JvmField val RTT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(103)

    @JvmField val RTT_VARIANCE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(104)

    @JvmField val MTU: TigonPropertyContainer.Key = TigonPropertyContainer.Key(105)

    @JvmField val RECV_WINDOW: TigonPropertyContainer.Key = TigonPropertyContainer.Key(106)

    @JvmField val UPSTREAM_CAPACITY: TigonPropertyContainer.Key = TigonPropertyContainer.Key(107)

    /**
     * STATUS_CODE here is 108, separate from MobileProberEvent.STATUS_CODE at 163. A caller
     * reaching it through a static import must pick the right enclosing object.
     */
    @JvmField val STATUS_CODE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(108)

    @JvmField val RESPONSE_BODY_SIZE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(109)

    @JvmField val RESPONSE_BODY_COMPRESSED_SIZE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(110)

    @JvmField val TRANSPORT_TYPE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(111)

    @JvmField val PROXY_HOST: TigonPropertyContainer.Key = TigonPropertyContainer.Key(112)

    @JvmField val CONTENT_TYPE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(113)

    @JvmField val URI: TigonPropertyContainer.Key = TigonPropertyContainer.Key(114)

    @JvmField val HTTP_REQUEST_EXCHANGE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(115)

    @JvmField val HTTP_RESPONSE_BODY_READ: TigonPropertyContainer.Key = TigonPropertyContainer.Key(116)

    /**
     * TOTAL_CONNECT holds 117, the last of this group. Redirector.MAX_REDIRECTS continues at 118.
     */
    @JvmField val TOTAL_CONNECT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(117)
  }

  /**
   * Declared between HttpMeasurement and Redirector but numbered 157 to 164, above every other key
   * in the file. Reading the listing top to bottom therefore does not show the highest value in
   * use. The highest is ERROR_DESCRIPTION at 164, so the next unused integer is 165.
   */
  object MobileProberEvent {
    @JvmField val PROBE_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(157)

    @JvmField val REQUEST_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(158)

    @JvmField val ATTEMPT_NUM: TigonPropertyContainer.Key = TigonPropertyContainer.Key(159)

    /**
     * Holds 160, distinct from ConnectionEvent.CONNECTION_ID at 70, despite the shared name.
     */
    @JvmField val CONNECTION_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(160)

    @JvmField val RESOLVED_ADDRESSES: TigonPropertyContainer.Key = TigonPropertyContainer.Key(161)

    @JvmField val SERVER_ADDRESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(162)

    /**
     * Holds 163, distinct from HttpMeasurement.STATUS_CODE at 108.
     */
    @JvmField val STATUS_CODE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(163)

    /**
     * Holds 164, the largest integer passed to Key anywhere in this object.
     */
    @JvmField val ERROR_DESCRIPTION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(164)
  }

  /**
   * Holds 118 and 119, picking up right after HttpMeasurement.TOTAL_CONNECT at 117.
   */
  object Redirector {
    @JvmField val MAX_REDIRECTS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(118)

    @JvmField val REDIRECT_DISABLED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(119)
  }

  /**
   * Holds 120 to 134, fifteen keys, continuing from Redirector's 119.
   */
  object ReliableMediaSummary {
    @JvmField val STATE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(120)

    @JvmField val ORIGINAL_HOSTNAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(121)

    @JvmField val ORIGINAL_SERVER_ADDRESS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(122)

    @JvmField val HOSTNAME_CANDIDATES: TigonPropertyContainer.Key = TigonPropertyContainer.Key(123)

    @JvmField val ERROR: TigonPropertyContainer.Key = TigonPropertyContainer.Key(124)

    @JvmField val URL_MODIFIED_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(125)

    @JvmField val INVALID_MAP_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(126)

    @JvmField val FAILURE_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(127)

    @JvmField val IS_HARDCODED_MAP: TigonPropertyContainer.Key = TigonPropertyContainer.Key(128)

    @JvmField val FALLBACK_HOST_HEALTH_RESPONSE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(129)

    @JvmField val FALLBACK_HOSTS_AVAILABLE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(130)

    @JvmField val FALLBACK_HOST_USED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(131)

    /**
     * Holds 132, a different key from ConnectionEvent.FALLBACK_REASON at 75. The enclosing object
     * name is the only thing that tells them apart in calling code.
     */
    @JvmField val FALLBACK_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(132)

    @JvmField val FALLBACK_PREVIOUSLY_FAILED_HOST_HEALTH_RESPONSE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(133)

    /**
     * FALLBACK_CONSECUTIVE_FAILURES holds 134. RetrierSummary continues at 135.
     */
    @JvmField val FALLBACK_CONSECUTIVE_FAILURES: TigonPropertyContainer.Key = TigonPropertyContainer.Key(134)
  }

  /**
   * Holds 135 to 139, five keys, continuing from ReliableMediaSummary's 134.
   */
  object RetrierSummary {
    @JvmField val RETRY_ATTEMPTS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(135)

    @JvmField val WILL_RETRY_REQUEST: TigonPropertyContainer.Key = TigonPropertyContainer.Key(136)

    @JvmField val ERROR_RETRY_CATEGORY: TigonPropertyContainer.Key = TigonPropertyContainer.Key(137)

    @JvmField val RETRY_AFTER_DELAY_MS: TigonPropertyContainer.Key = TigonPropertyContainer.Key(138)

    @JvmField val LAST_ERROR_DESCRIPTION: TigonPropertyContainer.Key = TigonPropertyContainer.Key(139)
  }

  /**
   * Holds 140 and 141, following RetrierSummary's 139.
   */
  object RmdMapFetcher {
    @JvmField val FETCH_REASON: TigonPropertyContainer.Key = TigonPropertyContainer.Key(140)

    @JvmField val NETWORK_STATE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(141)
  }

  /**
   * Holds 142 to 148. Most names come in pairs sharing a prefix: an _IS_SAMPLED key followed by a
   * weight key. The exception is CERTIFICATE_VERIFICATION_IS_SAMPLED at 144, which has no weight
   * key beside it.
   */
  object SamplingConfig {
    @JvmField val CELL_TOWER_INFO_IS_SAMPLED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(142)

    @JvmField val CELL_TOWER_INFO_WEIGHT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(143)

    @JvmField val CERTIFICATE_VERIFICATION_IS_SAMPLED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(144)

    @JvmField val MHR_FBC_IS_SAMPLED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(145)

    @JvmField val MHR_FBC_WEIGHT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(146)

    /**
     * MHR_IS_SAMPLED at 147 pairs with MHR_SAMPLE_WEIGHT at 148. That name spells its weight
     * differently from the _WEIGHT suffix used by the other two pairs.
     */
    @JvmField val MHR_IS_SAMPLED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(147)

    @JvmField val MHR_SAMPLE_WEIGHT: TigonPropertyContainer.Key = TigonPropertyContainer.Key(148)
  }

  /**
   * Holds 149 to 156, the last group in the file. Its numbers stop one short of
   * MobileProberEvent's 157, which closes the range at 0 to 164.
   */
  object ZeroRatingInfo {
    @JvmField val ZERO_RATED: TigonPropertyContainer.Key = TigonPropertyContainer.Key(149)

    @JvmField val ZERO_RATING_ORIGINAL_HOST: TigonPropertyContainer.Key = TigonPropertyContainer.Key(150)

    @JvmField val ZERO_RATING_REWRITTEN_HOST: TigonPropertyContainer.Key = TigonPropertyContainer.Key(151)

    @JvmField val ZERO_RATING_REWRITTEN_RULE_NAME: TigonPropertyContainer.Key = TigonPropertyContainer.Key(152)

    @JvmField val ZERO_BALANCE_STATE: TigonPropertyContainer.Key = TigonPropertyContainer.Key(153)

    @JvmField val ELIGIBILITY_HASH: TigonPropertyContainer.Key = TigonPropertyContainer.Key(154)

    @JvmField val NETWORK_KEY: TigonPropertyContainer.Key = TigonPropertyContainer.Key(155)

    /**
     * ZERO_CONTENT_TYPE_ID holds 156. It is the last constant in the file but not the highest
     * number, since MobileProberEvent's keys go up to 164.
     */
    @JvmField val ZERO_CONTENT_TYPE_ID: TigonPropertyContainer.Key = TigonPropertyContainer.Key(156)
  }
}
