package com.facebook.pando

/** The GraphQL service's side of a request: what it hands back to the caller. */
interface IPandoGraphQLService {
  interface Callbacks<T> {
    fun onUpdate(data: T, summary: Summary)

    fun onError(error: PandoError)
  }
}
