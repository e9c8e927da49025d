/*
 * Enumerates two navigation-chain timing points: a user action and a GraphQL request.
 */
package com.meta.analytics.dsp.data

public enum class DSPNavChainTiming {
  USER_ACTION,
  GRAPHQL_REQUEST
}
