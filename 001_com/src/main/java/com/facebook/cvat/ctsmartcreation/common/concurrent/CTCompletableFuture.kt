/*
 * Holds a single result. Whichever of complete, completeExceptionally or cancel first wins the
 * compare-and-set stores a Success or Failure and opens the one-count latch, and later calls are
 * ignored. get blocks on the latch, then returns the value or throws the stored exception. cancel
 * stores a CTMediaEventDetectorUserCanceledException.
 */
package com.facebook.cvat.ctsmartcreation.common.concurrent

import androidx.annotation.CheckResult

import com.facebook.cvat.ctsmartcreation.sdk.CTMediaEventDetectorException
import com.facebook.cvat.ctsmartcreation.sdk.CTMediaEventDetectorUserCanceledException
import com.meta.kotlin.Try

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/** Resembles [CompletableFuture] from Java. */
class CTCompletableFuture<T> {
    private val countDownLatch: CountDownLatch = CountDownLatch(1)
    private val result: AtomicReference<Try<T, CTMediaEventDetectorException>?> =
        AtomicReference(null)
    /**
     * Built on first use without locking. If two threads cancel at once, each may build one, but
     * only the instance in the winning compare-and-set is stored.
     */
    private val canceledException: CTMediaEventDetectorUserCanceledException by
        lazy(LazyThreadSafetyMode.NONE) { CTMediaEventDetectorUserCanceledException() }

    fun isDone(): Boolean {
        // The result is stored before countDown, so a true here means get will not block.
        return countDownLatch.count == 0L
    }

    fun complete(result: T) {
        if (this.result.compareAndSet(null, Try.Success(result))) {
            countDownLatch.countDown()
        }
    }

    fun completeExceptionally(exception: CTMediaEventDetectorException) {
        if (result.compareAndSet(null, Try.Failure(exception))) {
            countDownLatch.countDown()
        }
    }

    fun cancel() {
        if (result.compareAndSet(null, Try.Failure(canceledException))) {
            countDownLatch.countDown()
        }
    }

    @CheckResult
    @Throws(CTMediaEventDetectorException::class)
    fun get(): T {
        countDownLatch.await()
        return when (val t = result.get() ?: throw IllegalStateException("CTCompletableFuture is not completed")) {
            is Try.Success -> t.value
            is Try.Failure -> throw t.error
        }
    }

    @CheckResult
    @Throws(CTMediaEventDetectorException::class, TimeoutException::class)
    fun get(
        timeout: Long,
        unit: TimeUnit,
    ): T {
        // await returns false when the wait elapses, so get(100, MILLISECONDS) with no completion
        // throws after about 100 ms.
        if (!countDownLatch.await(timeout, unit)) {
            throw TimeoutException("Timeout waiting for future to complete")
        }
        return when (val t = result.get() ?: throw IllegalStateException("CTCompletableFuture is not completed")) {
            is Try.Success -> t.value
            is Try.Failure -> throw t.error
        }
    }
}
