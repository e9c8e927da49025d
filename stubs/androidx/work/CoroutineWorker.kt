// Stand-in for androidx.work's CoroutineWorker (WorkManager is not served): work done in a
// suspending doWork, run to its end on WorkManager's background thread.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

  abstract suspend fun doWork(): Result

  final override fun startWork(): ListenableFuture<Result> =
      try {
        Futures.immediateFuture(runBlocking(Dispatchers.Default) { doWork() })
      } catch (e: Exception) {
        Futures.immediateFailedFuture(e)
      }
}
