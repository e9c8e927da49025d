/*
 * Tests the future, coroutine and flow wrappers over a GraphQL query executor. TestExecutor keeps
 * the callbacks of the latest execute call so that a test can answer later, and every token it
 * returns adds to one shared cancel counter. Answers carry a final flag: the future waits for a
 * final answer, the coroutine takes whatever arrives first, and the flow emits each answer and
 * each failure.
 */
package com.facebook.graphql.query.interfaces

import com.facebook.pando.PandoGraphQLResult
import com.facebook.pando.Summary
import com.meta.kotlin.Try
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class IGraphQLQueryExecutorExtensionsTest {
  /** Keeps the callbacks of the last request, to answer it later; counts token cancels. */
  private class TestExecutor : JavaGraphQLQueryExecutor() {
    var onSuccess: IGraphQLQueryExecutor.OnSuccessCallback<Any?>? = null
    var onFailure: IGraphQLQueryExecutor.OnFailureCallback? = null
    var cancels = 0

    @Suppress("UNCHECKED_CAST")
    override fun <T> execute(
        request: IGraphQLRequest<T>,
        onSuccess: IGraphQLQueryExecutor.OnSuccessCallback<T>,
        onFailure: IGraphQLQueryExecutor.OnFailureCallback?,
        executor: Executor
    ): IGraphQLToken {
      // The cast lets one field hold the callback for any result type; answer passes it a result
      // typed Any?.
      this.onSuccess = onSuccess as IGraphQLQueryExecutor.OnSuccessCallback<Any?>
      this.onFailure = onFailure
      return IGraphQLToken { cancels++ }
    }

    fun answer(data: String, isFinal: Boolean): IGraphQLResult<Any?> =
        PandoGraphQLResult<Any?>(data, Summary(isFinal)).also { onSuccess!!.invoke(it) }
  }

  private val request = object : IGraphQLRequest<String> {}

  @Test
  fun futureCompletesOnTheFinalResultThenCancelsTheToken() {
    val executor = TestExecutor()
    val future = executor.asFuture(request)

    executor.answer("partial", isFinal = false)
    assertFalse(future.isDone)
    // A non-final answer neither completes the future nor cancels the token.
    assertEquals(0, executor.cancels)

    executor.answer("final", isFinal = true)
    assertEquals("final", future.get().result)
    assertEquals(1, executor.cancels)
  }

  @Test
  fun coroutineTakesTheFirstAnswerAndCancelsTheTokenWhenCancelled() = runBlocking {
    val executor = TestExecutor()
    // UNDISPATCHED runs the block at once up to its first suspension, so execute has stored the
    // callbacks before answer is called.
    val answered = async(start = CoroutineStart.UNDISPATCHED) { executor.asCoroutine(request) }
    val result = executor.answer("first", isFinal = false)
    // The failure comes after the first answer, and the coroutine still returns that answer.
    executor.onFailure!!.invoke(IllegalStateException("late"))
    assertEquals(Try.Success(result), answered.await())

    val cancelled = async(start = CoroutineStart.UNDISPATCHED) { executor.asCoroutine(request) }
    cancelled.cancel()
    assertTrue(cancelled.isCancelled)
    // The count is one in all, so the completed first call did not cancel its token, while
    // cancelling the second coroutine did.
    assertEquals(1, executor.cancels)
  }

  @Test
  fun flowEmitsEachAnswerAndCancelsTheTokenWhenClosed() = runBlocking {
    val executor = TestExecutor()
    val collected =
        async(start = CoroutineStart.UNDISPATCHED) { executor.asFlow(request).take(2).toList() }
    yield() // the flow's producer runs the request
    val error = IllegalStateException("failed")
    val first = executor.answer("partial", isFinal = false)
    executor.onFailure!!.invoke(error)

    // The failure is emitted as an item rather than ending the flow; take(2) then closes the flow,
    // which cancels the token once.
    assertEquals(listOf(Try.Success(first), Try.Failure(error)), collected.await())
    assertEquals(1, executor.cancels)
  }
}
