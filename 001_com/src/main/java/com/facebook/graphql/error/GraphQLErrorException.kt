package com.facebook.graphql.error

/** A failed GraphQL request, with the trace of where the request was made as its cause. */
open class GraphQLErrorException(message: String?, originTrace: Throwable?) :
    Exception(message, originTrace) {

  /** The transport failed with a Tigon error code before any response came. */
  class TigonError(message: String?, originTrace: Throwable?, val tigonErrorCode: Int) :
      GraphQLErrorException(message, originTrace)

  /** The server answered with an error. */
  class GraphQLResponseError(
      message: String?,
      originTrace: Throwable?,
      val code: Int,
      val isTransient: Boolean,
      val summary: String?,
      val description: String?,
      val additionalInfoFromREST: String?,
      val isRetryable: Boolean,
      val isSummary: Boolean,
      val path: String?,
      val severity: GraphQLErrorSeverity,
      val backoff: Int,
      val allErrors: List<GraphQLResponseError>,
  ) : GraphQLErrorException(message, originTrace)
}
