package com.facebook.analytics2.federatedanalytics

import com.facebook.crudolib.params.ParamsCollectionMap

/** Logs an event for federated analytics, under a trace id. */
interface FederatedAnalyticsLogger {
  fun logFederatedEvent(eventName: String, baseParams: ParamsCollectionMap, traceId: String)
}
