/*
 * Gives executors without subscription support a default executeAndSubscribe that logs a warning,
 * then runs the request once through execute and hands back that call's token.
 */
package com.facebook.graphql.query.interfaces

import androidx.annotation.CheckResult
import com.facebook.debug.log.BLog
import com.google.common.util.concurrent.ListenableFuture
import com.meta.kotlin.Try
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow

/**
 * Base class for executors that do not support subscriptions; [executeAndSubscribe] falls back to
 * a plain [execute].
 */
abstract class JavaGraphQLQueryExecutor : IGraphQLQueryExecutor {
  /**
   * Callers such as asSubscribingFlowImpl receive only what a single execute call delivers, so
   * cancelling the returned token cancels that one request.
   */
  override fun <T> executeAndSubscribe(
      request: IGraphQLRequest<T>,
      onSuccess: IGraphQLQueryExecutor.OnSuccessCallback<T>,
      onFailure: IGraphQLQueryExecutor.OnFailureCallback?,
      callbackExecutor: Executor
  ): IGraphQLToken {
    // Logged on every call, not just the first.
    BLog.w(TAG, "executeAndSubscribe is not supported by this executor. Falling back to execute().")
    return execute(request, onSuccess, onFailure, callbackExecutor)
  }

  companion object {
    private const val TAG = "JavaGraphQLQueryExecutor"
  }
}
