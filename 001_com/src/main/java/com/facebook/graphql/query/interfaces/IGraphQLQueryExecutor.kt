/*
 * Declares how a GraphQL request is run: either with success and failure callbacks that return a
 * token, or as a future, a suspend call or a flow. The last four are default methods that pass the
 * request and executor straight to matching Impl functions.
 */
package com.facebook.graphql.query.interfaces

import androidx.annotation.CheckResult
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.meta.kotlin.Try
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import org.json.JSONException

interface IGraphQLQueryExecutor {

    fun interface OnSuccessCallback<T> {
        /**
         * Declared to throw JSONException so that Java implementations may throw that checked
         * exception from the callback.
         */
        @Throws(JSONException::class)
        fun invoke(response: IGraphQLResult<T>)
    }

    fun interface OnFailureCallback {
        fun invoke(t: Throwable)
    }

    fun <T> execute(
        request: IGraphQLRequest<T>,
        onSuccess: OnSuccessCallback<T>,
        onFailure: OnFailureCallback?,
        executor: Executor = MoreExecutors.directExecutor()
    ): IGraphQLToken

    fun <T> executeAndSubscribe(
        request: IGraphQLRequest<T>,
        onSuccess: OnSuccessCallback<T>,
        onFailure: OnFailureCallback?,
        callbackExecutor: Executor = MoreExecutors.directExecutor()
    ): IGraphQLToken

    @CheckResult
    fun <T> asFuture(
        request: IGraphQLRequest<T>,
        executor: Executor = MoreExecutors.directExecutor()
    ): ListenableFuture<IGraphQLResult<T>> = asFutureImpl(request, executor)

    @CheckResult
    suspend fun <T> asCoroutine(
        request: IGraphQLRequest<T>,
        executor: Executor = MoreExecutors.directExecutor()
    ): Try<IGraphQLResult<T>, Throwable> = asCoroutineImpl(request, executor)

    @CheckResult
    fun <T> asFlow(
        request: IGraphQLRequest<T>,
        executor: Executor = MoreExecutors.directExecutor()
    ): Flow<Try<IGraphQLResult<T>, Throwable>> = asFlowImpl(request, executor)

    @CheckResult
    fun <T> asSubscribingFlow(
        request: IGraphQLRequest<T>,
        executor: Executor = MoreExecutors.directExecutor()
    ): Flow<Try<IGraphQLResult<T>, Throwable>> = asSubscribingFlowImpl(request, executor)
}
