/*
 * Runs one-off app startup work off the calling thread. init builds a helper and hands a single
 * task to an urgent executor with a concurrency of one. That task synchronizes the phone id,
 * starts Stetho in debug builds, refreshes push tokens, creates the notification channel and
 * starts the referrer service, in that order. init returns without waiting for any of it.
 */
package com.facebook.anna.app;

import android.app.Application;
import android.content.Context;

import com.facebook.anna.app.push.pushlight.AnnaPushManager;
import com.facebook.anna.app.referrerInstall.ReferrerDetailsService;
import com.facebook.anna.debug.StethoInitializer;
import com.facebook.anna.familyid.AnnaPhoneIdUpdater;
import com.facebook.anna.utils.NotificationsUtils;
import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.executors.ExecutorFactory;
import com.facebook.debug.log.BLog;
import com.facebook.inject.ApplicationScope;

class AnnaAppInitializer {

  private static final String TAG = AnnaAppInitializer.class.getSimpleName();
  private static final int MAX_UI_WAITING_TIME_MS = 5000; // 5s

  private Application mApplication;
  private Context mContext;

  public static void init(Application application) {
    final AnnaAppInitializer helper = new AnnaAppInitializer(application);
    helper.init();
  }

  private AnnaAppInitializer(Application application) {
    mApplication = application;
    mContext = mApplication.getApplicationContext();
  }

  private void init() {
    // With maxConcurrency 1, the background inits never overlap each other, even if init is called
    // again.
    ApplicationScope.getEager(ExecutorFactory.class)
        .createNonUserAwareExecutor(
            1 /* maxConcurrency */, Priority.URGENT, "app_initializer")
        .execute(
            new Runnable() {
              @Override
              public void run() {
                runBackgroundInits();
              }
            });
  }

  private void runBackgroundInits() {
    BLog.d(TAG, "[START] Background thread inits");

    // Family id updater
    AnnaPhoneIdUpdater familyIMUpdater = new AnnaPhoneIdUpdater(mContext);
    // Runs synchronously on the background thread, so every later step waits for it to finish.
    familyIMUpdater.runSynchronization();

    // Stetho
    if (com.facebook.catalyst.shell.BuildConfig.DEBUG) {
      StethoInitializer.initialize(mContext);
    }

    // Unlike the referrer step below, failures here and in the steps above are not caught, so an
    // exception stops the remaining inits.
    AnnaPushManager.get().getPushTokenManager().checkAndUpdateAllTokens();
    NotificationsUtils.createNotificationChannel(mContext);

    // Start referrer info service
    try {
      ReferrerDetailsService.startService(mContext);
    } catch (Exception e) {
      BLog.e(TAG, e, "Failed to start ReferrerDetailsService");
    }
    BLog.d(TAG, "[DONE] Background thread inits");
  }
}
