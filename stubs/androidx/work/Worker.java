// Stand-in for androidx.work's Worker (WorkManager is not served): work done synchronously in
// doWork on WorkManager's background thread.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class Worker extends ListenableWorker {
  public Worker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  public abstract Result doWork();

  @Override
  public final ListenableFuture<Result> startWork() {
    try {
      return Futures.immediateFuture(doWork());
    } catch (RuntimeException e) {
      return Futures.immediateFailedFuture(e);
    }
  }
}
