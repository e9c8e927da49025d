package com.facebook.graphql.query.interfaces

/** The handle of a running request. */
fun interface IGraphQLToken {
  /** Stops the request: no callback is delivered after this. */
  fun cancel()
}
