package com.facebook.graphql.query.interfaces

import androidx.annotation.CheckResult
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.meta.kotlin.Try
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Generate a coroutine for a single GraphQL request. The returned coroutine represents a `Try`
 * encapsulating either an [IGraphQLResult] if the request is successful or the [Throwable] cause of
 * its failure.
 *
 * If the coroutine is cancelled, the underlying request is cancelled through its [IGraphQLToken].
 *
 * @see asFutureImpl
 * @see asFlowImpl
 */
@CheckResult
suspend fun <T> IGraphQLQueryExecutor.asCoroutineImpl(
    request: IGraphQLRequest<T>,
    executor: Executor = MoreExecutors.directExecutor()
): Try<IGraphQLResult<T>, Throwable> = suspendCancellableCoroutine {
  // Results pass through oneShot's onSuccess/onFailure rather than straight to the continuation,
  // because resuming a continuation a second time throws IllegalStateException.
  val oneShot =
      object : OneShotCallback<T>() {
        override fun onSuccessOnce(result: IGraphQLResult<T>) {
          it.resume(Try.Success(result))
        }

        override fun onFailureOnce(t: Throwable) {
          it.resume(Try.Failure(t))
        }
      }

  // With the default direct executor the callbacks may run inside execute(), before the
  // cancellation handler below is registered. If the coroutine is already cancelled when it is
  // registered, the handler runs at once.
  val token =
      execute(
          request,
          IGraphQLQueryExecutor.OnSuccessCallback(oneShot::onSuccess),
          IGraphQLQueryExecutor.OnFailureCallback(oneShot::onFailure),
          executor)

  // Clean up and cancel if the coroutine is cancelled.
  it.invokeOnCancellation { token.cancel() }
}

/**
 * Convert a GraphQL request into a ListenableFuture.
 *
 * Cancelling the returned future (by means of a [ListenableFuture.cancel]) cancels the request.
 *
 * @param executor The executor to use for callback execution.
 *
 * @see asCoroutineImpl
 * @see asFlowImpl
 */
@CheckResult
fun <T> IGraphQLQueryExecutor.asFutureImpl(
    request: IGraphQLRequest<T>,
    executor: Executor
): ListenableFuture<IGraphQLResult<T>> {
  val future = SettableFuture.create<IGraphQLResult<T>>()
  val oneShot =
      object : OneShotCallback<T>() {
        override fun onSuccessOnce(result: IGraphQLResult<T>) {
          future.set(result)
        }

        override fun onFailureOnce(t: Throwable) {
          future.setException(t)
        }
      }

  val token =
      execute(
          request,
          IGraphQLQueryExecutor.OnSuccessCallback {
            // Only a result without a summary or with a final summary completes the future.
            val summary = it.summary
            // Partial results whose summary is not final are dropped here, so the future holds
            // only the final result.
            if (summary == null || summary.isFinal) {
              oneShot.onSuccess(it)
            }
          },
          IGraphQLQueryExecutor.OnFailureCallback(oneShot::onFailure),
          executor)

  // The listener fires on any completion, including a normal set, so the token is also cancelled
  // after success or failure.
  future.addListener({ token.cancel() }, MoreExecutors.directExecutor())
  return future
}

/**
 * Return a [Flow] of all results from [request] This is a one-time request and **is not backed by a
 * subscription.**
 *
 * @see asSubscribingFlowImpl
 *
 * @param request The request to return the flow for
 * @param executor The executor to run the request on
 */
@CheckResult
fun <T> IGraphQLQueryExecutor.asFlowImpl(
    request: IGraphQLRequest<T>,
    executor: Executor = MoreExecutors.directExecutor()
): Flow<Try<IGraphQLResult<T>, Throwable>> = callbackFlow {
  val token =
      execute(
          request,
          IGraphQLQueryExecutor.OnSuccessCallback { trySend(Try.Success(it)) },
          IGraphQLQueryExecutor.OnFailureCallback { trySend(Try.Failure(it)) },
          executor)
  // Nothing in this block closes the channel, so the flow stays open until the collector cancels
  // it.
  awaitClose { token.cancel() }
}

/**
 * Return a [Flow] of all results from [request] This is backed by a subscription.
 *
 * @see asFlowImpl
 *
 * @param request The request to return the flow for
 * @param executor The executor to run the request on
 */
@CheckResult
fun <T> IGraphQLQueryExecutor.asSubscribingFlowImpl(
    request: IGraphQLRequest<T>,
    executor: Executor = MoreExecutors.directExecutor()
): Flow<Try<IGraphQLResult<T>, Throwable>> = callbackFlow {
  val token =
      executeAndSubscribe(
          request,
          IGraphQLQueryExecutor.OnSuccessCallback { trySend(Try.Success(it)) },
          IGraphQLQueryExecutor.OnFailureCallback { trySend(Try.Failure(it)) },
          executor)
  awaitClose { token.cancel() }
}
