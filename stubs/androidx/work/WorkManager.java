// Stand-in for androidx.work's WorkManager (not served): keeps the unique periodic work that it is
// given and runs each request's worker on its own background thread, at once and then once per
// interval, whenever the request's constraints hold on the device at that moment.
package androidx.work;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class WorkManager {
  private static @Nullable WorkManager sInstance;

  private final Context mContext;
  /**
   * This stub keeps work only in memory, so it is lost with the process; WorkManager persists it.
   */
  private final Map<String, Enqueued> mUniqueWork = new HashMap<>();
  private final ScheduledExecutorService mExecutor =
      Executors.newSingleThreadScheduledExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, "WorkManager");
            thread.setDaemon(true);
            return thread;
          });

  private static final class Enqueued {
    final PeriodicWorkRequest request;
    volatile WorkInfo.State state = WorkInfo.State.ENQUEUED;
    @Nullable ScheduledFuture<?> schedule;

    Enqueued(PeriodicWorkRequest request) {
      this.request = request;
    }
  }

  private WorkManager(Context context) {
    mContext = context;
  }

  /** The work manager of the context's application; a new application gets a new one. */
  public static synchronized WorkManager getInstance(Context context) {
    Context application = context.getApplicationContext();
    if (sInstance == null || sInstance.mContext != application) {
      sInstance = new WorkManager(application);
    }
    return sInstance;
  }

  public synchronized void enqueueUniquePeriodicWork(
      String uniqueWorkName, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
    Enqueued existing = mUniqueWork.get(uniqueWorkName);
    if (existing != null) {
      if (policy == ExistingPeriodicWorkPolicy.KEEP) {
        return;
      }
      existing.state = WorkInfo.State.CANCELLED;
      existing.schedule.cancel(false);
    }
    Enqueued work = new Enqueued(request);
    mUniqueWork.put(uniqueWorkName, work);
    work.schedule =
        mExecutor.scheduleWithFixedDelay(
            () -> runIfConstraintsMet(work), 0, request.getIntervalMillis(), TimeUnit.MILLISECONDS);
  }

  public synchronized ListenableFuture<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
    List<WorkInfo> infos = new ArrayList<>();
    Enqueued work = mUniqueWork.get(uniqueWorkName);
    if (work != null) {
      infos.add(new WorkInfo(work.request.getId(), work.state));
    }
    return Futures.immediateFuture(infos);
  }

  private void runIfConstraintsMet(Enqueued work) {
    // When the constraints fail, this stub skips the run until the next period; WorkManager holds
    // the work until they hold.
    if (work.state == WorkInfo.State.CANCELLED || !constraintsMet(work.request.getConstraints())) {
      return;
    }
    work.state = WorkInfo.State.RUNNING;
    try {
      ListenableWorker worker =
          work.request
              .getWorkerClass()
              .getConstructor(Context.class, WorkerParameters.class)
              .newInstance(mContext, new WorkerParameters(work.request.getId()));
      // This stub does not read the worker's result, so retry brings no backoff, unlike
      // WorkManager.
      worker.startWork().get();
    } catch (Exception e) {
      // A failed run is like a failed result: the periodic work stays for its next period.
    } finally {
      if (work.state == WorkInfo.State.RUNNING) {
        work.state = WorkInfo.State.ENQUEUED;
      }
    }
  }

  private boolean constraintsMet(Constraints constraints) {
    if (constraints.getRequiredNetworkType() == NetworkType.CONNECTED) {
      ConnectivityManager connectivity =
          (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
      if (network == null || !network.isConnected()) {
        return false;
      }
    }
    if (constraints.requiresBatteryNotLow()) {
      Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (battery != null && battery.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)) {
        return false;
      }
    }
    if (constraints.requiresDeviceIdle()) {
      PowerManager power = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
      return power != null && power.isDeviceIdleMode();
    }
    return true;
  }
}
