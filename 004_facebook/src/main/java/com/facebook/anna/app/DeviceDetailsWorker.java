/*
 * A periodic background job that logs one analytics event each time it runs. scheduleWork enqueues
 * it as unique periodic work named TAG and requires a connected network. The constructor injects a
 * lazy AnalyticsLogger, so the logger is obtained only when doWork calls get().
 */
package com.facebook.anna.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.facebook.anna.analytics.AnalyticsEvent;
import com.facebook.anna.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.facebook.anna.analytics.AnalyticsLogger;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ultralight.Inject;
import com.facebook.ultralight.StaticBindings;

import java.util.concurrent.TimeUnit;

public class DeviceDetailsWorker extends Worker {
    /**
     * Used as the unique work name, so scheduling again under it follows the existing-work policy
     * instead of adding a second job.
     */
    private static final String TAG = "DeviceDetailsWorker";

    /**
     * Set by injectMe during construction, and resolved by get() in doWork.
     */
    @Inject
    private Lazy<AnalyticsLogger> analyticsLogger;

    public DeviceDetailsWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        injectMe(appContext, this);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        AnalyticsEvent evt = AnalyticsEventBuilder.param("vp_pulse", "pulse").build();
        analyticsLogger.get().log(evt);
        return ListenableWorker.Result.a();
    }

    /**
     * The network constraint means runs wait until the device is connected.
     */
    public static void scheduleWork() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .b()
                .a()
                .build();
        PeriodicWorkRequest pingWorkRequest =
                new PeriodicWorkRequest.Builder(DeviceDetailsWorker.class, TimeUnit.HOURS)
                        .setConstraints(constraints)
                        .build();
        WorkManager.getInstance().enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.b, pingWorkRequest);
    }

    /**
     * Makes the same choice as AnnaNativeModule: static binding when checks are enabled, otherwise
     * FbInjector.inject.
     */
    private static final void injectMe(final Context context, final DeviceDetailsWorker instance) {
        if (StaticBindings.checksEnabled) {
            DeviceDetailsWorker.staticInjectMe(FbInjector.get(context), instance);
        } else {
            FbInjector.inject(DeviceDetailsWorker.class, instance, context);
        }
    }

    private static void staticInjectMe(final InjectorLike injector, final DeviceDetailsWorker instance) {
        instance.analyticsLogger = AnalyticsLogger.getLazy(injector);
    }
}
