package com.facebook.graphql.query.interfaces

import java.util.concurrent.atomic.AtomicBoolean

/** Passes on only the first success or failure that it is given; later ones are dropped. */
abstract class OneShotCallback<T> {
  private val done = AtomicBoolean()

  fun onSuccess(result: IGraphQLResult<T>) {
    if (done.compareAndSet(false, true)) {
      onSuccessOnce(result)
    }
  }

  fun onFailure(t: Throwable) {
    if (done.compareAndSet(false, true)) {
      onFailureOnce(t)
    }
  }

  protected abstract fun onSuccessOnce(result: IGraphQLResult<T>)

  protected abstract fun onFailureOnce(t: Throwable)
}
