package com.facebook.graphql.query.interfaces

/** The last step of a generated mutation builder. */
interface IMutationRequestBuilder<R : IMutationRequest<T>, T> {
  fun build(): R
}
