/*
 * Holds the shared TigonLayer keys that a TigonRequest's information is stored under; since layers
 * match by instance, callers must use these objects, not new layers with the same names.
 */
package com.facebook.tigon.iface

object TigonRequestLayers {
  @JvmField val TRIGGERED_LOGGING_INFO = TigonLayer<TriggeredLoggingInfo>("triggered_logging_info")
  @JvmField val REQUEST_TAGS = TigonLayer<RequestTags>("request_tags")
  @JvmField val FACEBOOK_LOGGING = TigonLayer<FacebookLoggingRequestInfo>("facebook_logging")
  @JvmField val LIGER = TigonLayer<TigonLigerRequestInfo>("liger")
  @JvmField val REQUEST_ANNOTATIONS = TigonLayer<RequestAnnotations>("request_annotations")
  @JvmField val ZERO_RATING_INFO = TigonLayer<TigonZeroRatingInfo>("zero_rating_info")
}
