// Stand-in for androidx.work's ListenableWorker (WorkManager is not served): a unit of background
// work that WorkManager creates by class and starts; its result says whether the work succeeded.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public abstract class ListenableWorker {
  private final Context mAppContext;
  private final WorkerParameters mWorkerParams;

  public ListenableWorker(Context appContext, WorkerParameters workerParams) {
    mAppContext = appContext.getApplicationContext();
    mWorkerParams = workerParams;
  }

  public final Context getApplicationContext() {
    return mAppContext;
  }

  public final UUID getId() {
    return mWorkerParams.getId();
  }

  public abstract ListenableFuture<Result> startWork();

  /** How a run of the work ended. */
  public static final class Result {
    public enum Kind {
      SUCCESS,
      FAILURE,
      RETRY
    }

    private final Kind mKind;

    private Result(Kind kind) {
      mKind = kind;
    }

    public Kind getKind() {
      return mKind;
    }

    public static Result success() {
      return new Result(Kind.SUCCESS);
    }

    public static Result failure() {
      return new Result(Kind.FAILURE);
    }

    public static Result retry() {
      return new Result(Kind.RETRY);
    }
  }
}
