/*
 * Holds a one-shot result behind a CountDownLatch with a count of one. get blocks until complete
 * counts the latch down, then reads the result. thenAccept either queues an action or, if
 * completion has already happened, runs it right away. The lock on this object ensures that a
 * registered action is either in complete's snapshot or sees a count of zero.
 */
package com.dalnera.common.util

import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CompletableFuture<T> {
    interface OnCompleteTask<T> {
        fun run(result: T?)
    }

    @Volatile
    private var countDownLatch: CountDownLatch = CountDownLatch(1)

    @Volatile
    private var result: T? = null

    @Volatile
    private var actions: ArrayList<OnCompleteTask<T>> = ArrayList()

    /**
     * Blocks with no timeout, exactly as get() does.
     */
    val orNull: T?
        get() = get()

    /**
     * If the wait is interrupted, the interrupt flag is restored and the current result is
     * returned, which may still be null.
     */
    fun get(): T?{
        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }

        return result
    }

    fun getOrNull(timeout: Int): T? {
        return get(timeout)
    }

    /**
     * The timeout is in seconds, so get(5) waits at most five seconds. After a timeout it returns
     * whatever result holds, which is null if the future has not completed.
     */
    fun get(timeout: Int): T? {
        try {
            countDownLatch.await(timeout.toLong(), TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        return result
    }

    fun complete(result: T?) {
        // The result is written before the latch counts down, so threads released by the latch
        // read the new value.
        this.result = result
        complete()
    }

    fun complete() {
        // Actions are copied under the lock and then run outside it, on the thread that completes
        // the future.
        val pending = synchronized(this) {
            countDownLatch.countDown()
            ArrayList(actions)
        }

        if (pending.isNotEmpty()) {
            for (action in pending) {
                action.run(result)
            }
        }
    }

    fun thenAccept(action: OnCompleteTask<T>) {
        // If completion is seen here, the action runs immediately on the caller's thread instead
        // of being queued.
        val runNow = synchronized(this) {
            if (countDownLatch.count == 0L) {
                true
            } else {
                actions.add(action)
                false
            }
        }
        if (runNow) {
            action.run(result)
        }
    }
}
