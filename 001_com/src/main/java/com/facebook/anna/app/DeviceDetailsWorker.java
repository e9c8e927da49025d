/*
 * Schedules a background job through WorkManager that logs a general analytics event named
 * "vp_pulse" in category "pulse" every eight hours. schedule enqueues unique periodic work named
 * by TAG. WorkManager later builds the worker and calls doWork, which hands the event to the
 * lazily resolved logger.
 */
package com.facebook.anna.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.anna.analytics.AnnaClientEvent;
import com.facebook.debug.log.BLog;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.Lazy;

import java.util.concurrent.TimeUnit;

/**
 * This class takes care of registering periodic Pulse {@link AnnaClientEvent}s.
 */
public class DeviceDetailsWorker extends Worker {
  /**
   * TAG is also the unique work name, so renaming it would enqueue a second schedule beside the
   * old one.
   */
  private static final String TAG = "DeviceDetailsWorker";

  public static final String KEEP_ALIVE_EVENT_CATEGORY = "pulse";
  public static final String KEEP_ALIVE_EVENT_NAME = "vp_pulse";
  public static final int HOURS_BETWEEN_RUNS = 8;

  private Lazy<AnnaAnalyticsLogger> mLogger = ApplicationScope.get(AnnaAnalyticsLogger.class);

  public DeviceDetailsWorker(Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    BLog.d(TAG, "doWork");

    AnnaClientEvent keepAliveEvent = AnnaClientEvent.ClientEventBuilder.newGeneralEvent(
            KEEP_ALIVE_EVENT_NAME,
            KEEP_ALIVE_EVENT_CATEGORY)
        .build();
    mLogger.get().logEvent(keepAliveEvent);
    // Success is reported whatever logging does, so WorkManager never retries a run.
    return Result.success();
  }

  /**
   * This method is responsible for scheduling the periodic work.
   * Be mindful when adding constraints to the work - especially the CONNECTED network type requirement.
   * @param context the current application context
   */
  public static void schedule(@NonNull final Context context) {
    BLog.d(TAG, "schedule");
    // All three constraints must hold at once, so a device rarely idle, offline or low on battery
    // may skip runs for long stretches.
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(true)
        .setRequiresDeviceIdle(true)
        .build();
    PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
        DeviceDetailsWorker.class,
        HOURS_BETWEEN_RUNS,
        TimeUnit.HOURS
    )
        .setConstraints(constraints)
        .build();

    // With KEEP, an existing schedule under TAG is left as is, so changed constraints or intervals
    // don't reach it.
    WorkManager
        .getInstance(context)
        .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest);
  }

}
