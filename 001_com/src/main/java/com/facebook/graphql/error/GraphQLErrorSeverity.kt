/*
 * Severity levels carried by a GraphQLResponseError.
 */
package com.facebook.graphql.error

enum class GraphQLErrorSeverity {
  NONE,
  WARNING,
  ERROR,
  CRITICAL,
  UNSET,
  UNKNOWN,
}
