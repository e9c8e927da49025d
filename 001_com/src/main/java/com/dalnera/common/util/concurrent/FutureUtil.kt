/*
 * Blocks until a future finishes, logging interruption or cancellation instead of throwing, so
 * only an ExecutionException reaches the caller.
 */
package com.dalnera.common.util.concurrent

import com.facebook.debug.log.BLog
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object FutureUtil {
    private val TAG: String = "FutureUtil"
    @Throws(ExecutionException::class)
    fun waitUntilCompletion(future: Future<*>) {
        try {
            future.get()
        } catch (e: InterruptedException) {
            // Catching the exception cleared the interrupt flag, so it is set again for callers to
            // see.
            Thread.currentThread().interrupt()
            BLog.e(TAG, "Interrupted while blocking for future result", e)
        } catch (e: CancellationException) {
            BLog.e(TAG, "Future cancelled while blocking for result", e)
        }
    }
}
