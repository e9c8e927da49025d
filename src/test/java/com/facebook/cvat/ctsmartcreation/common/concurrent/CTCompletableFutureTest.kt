/*
 * Checks the future's contract: a value set by complete survives a later cancel, get on a canceled
 * future throws the user-cancel exception, and a timed get on a future that is never completed
 * throws TimeoutException.
 */
package com.facebook.cvat.ctsmartcreation.common.concurrent

import com.facebook.cvat.ctsmartcreation.sdk.CTMediaEventDetectorUserCanceledException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test

class CTCompletableFutureTest {
  @Test
  fun completeThenGetGivesTheValue() {
    val future = CTCompletableFuture<Int>()

    // Completion comes first, so the cancel below must not discard the value.
    future.complete(5)
    future.cancel()

    assertEquals(5, future.get())
  }

  @Test(expected = CTMediaEventDetectorUserCanceledException::class)
  fun getAfterCancelThrowsTheUserCancelException() {
    val future = CTCompletableFuture<Int>()

    future.cancel()

    future.get()
  }

  @Test(expected = TimeoutException::class)
  fun timedGetBeforeCompletionTimesOut() {
    CTCompletableFuture<Int>().get(10, TimeUnit.MILLISECONDS)
  }
}
