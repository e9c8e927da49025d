/*
 * Holds one shared TigonLayer key for each kind of information a TigonSummary can carry; each
 * key's type argument fixes what getLayerInformation returns, e.g. FLOW_TIME_DATA yields a
 * TigonFlowTimeDataInfo.
 */
package com.facebook.tigon

import com.facebook.tigon.iface.AppNetSessionIdInfo
import com.facebook.tigon.iface.RequestAnnotations
import com.facebook.tigon.iface.TigonLayer
import com.facebook.tigon.iface.TigonPrioritizationContextInfo

/**
 * TigonLayer does not override equals, so layer maps match these keys by identity: a lookup must
 * use these very objects, and a new TigonLayer with the same name finds nothing.
 */
object TigonSummaryLayers {
  @JvmField val APP_NET_SESSION_ID_INFO = TigonLayer<AppNetSessionIdInfo>("app_net_session_id_info")
  @JvmField
  val CERT_VERIFICATION = TigonLayer<TigonCertificateVerificationInfo>("cert_verification")
  @JvmField val DELAYER_REQUEST_INFO = TigonLayer<TigonDelayerRequestInfo>("delayer_request_info")
  @JvmField val FLOW_TIME_DATA = TigonLayer<TigonFlowTimeDataInfo>("flow_time_data")
  @JvmField
  val PRIORITIZATION_CONTEXT_INFO =
      TigonLayer<TigonPrioritizationContextInfo>("prioritization_context_info")
  @JvmField val QUEUE_INFO = TigonLayer<TigonQueueInfo>("queue_info")
  @JvmField val REDIRECT_SUMMARY = TigonLayer<TigonRedirectorSummary>("redirect_summary")
  @JvmField
  val RELIABLE_MEDIA_SUMMARY = TigonLayer<TigonReliableMediaSummary>("reliable_media_summary")
  /**
   * Equal in name to TigonRequestLayers.REQUEST_ANNOTATIONS but a different instance, so
   * information stored under one is not found through the other.
   */
  @JvmField val REQUEST_ANNOTATIONS = TigonLayer<RequestAnnotations>("request_annotations")
  @JvmField val REQUEST_STATS = TigonLayer<TigonRequestStatsSummaryInfo>("request_stats")
  @JvmField val TIGON_RETRIER_SUMMARY = TigonLayer<TigonRetrierSummary>("tigon_retrier_summary")
  @JvmField val URL_MAP_FETCHER = TigonLayer<TigonUrlMapFetcherLayeredInfo>("url_map_fetcher")
}
