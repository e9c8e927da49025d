package com.facebook.errorreporting.appstate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import com.meta.common.appcontext.AppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

/**
 * Whether the app is in the foreground: kept from its activities' starts and stops, and synced
 * from the process importance the system reports on {@link #forceSync}. Listeners hear each
 * change.
 */
public final class GlobalAppState {

  /** Told when the app enters or leaves the foreground. */
  public interface ForegroundListener {
    void onAppEnteredForeground();

    void onAppLeftForeground();
  }

  private static final List<ForegroundListener> sListeners = new CopyOnWriteArrayList<>();
  private static @Nullable Application sTrackedApplication;
  private static int sStartedActivities;
  private static boolean sInForeground;

  private GlobalAppState() {}

  /**
   * Adds a listener; with notifyCurrentState, it is told the current state at once. The first
   * listener starts tracking the application's activities.
   */
  public static void addForegroundListener(
      ForegroundListener listener, boolean notifyCurrentState) {
    boolean inForeground;
    synchronized (GlobalAppState.class) {
      trackActivities();
      sListeners.add(listener);
      inForeground = sInForeground;
    }
    if (notifyCurrentState) {
      notify(listener, inForeground);
    }
  }

  public static synchronized boolean isInForeground() {
    return sInForeground;
  }

  /** Reads the process importance from the system and takes it as the current state. */
  public static void forceSync() {
    ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(state);
    setInForeground(
        state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
  }

  private static void trackActivities() {
    Application application = AppContext.get();
    if (application == null || application == sTrackedApplication) {
      return;
    }
    sTrackedApplication = application;
    application.registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityStarted(Activity activity) {
            synchronized (GlobalAppState.class) {
              sStartedActivities++;
            }
            setInForeground(true);
          }

          @Override
          public void onActivityStopped(Activity activity) {
            boolean anyStarted;
            synchronized (GlobalAppState.class) {
              sStartedActivities = Math.max(0, sStartedActivities - 1);
              anyStarted = sStartedActivities > 0;
            }
            setInForeground(anyStarted);
          }

          @Override
          public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {}

          @Override
          public void onActivityResumed(Activity activity) {}

          @Override
          public void onActivityPaused(Activity activity) {}

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

          @Override
          public void onActivityDestroyed(Activity activity) {}
        });
  }

  private static void setInForeground(boolean inForeground) {
    synchronized (GlobalAppState.class) {
      if (sInForeground == inForeground) {
        return;
      }
      sInForeground = inForeground;
    }
    for (ForegroundListener listener : sListeners) {
      notify(listener, inForeground);
    }
  }

  private static void notify(ForegroundListener listener, boolean inForeground) {
    if (inForeground) {
      listener.onAppEnteredForeground();
    } else {
      listener.onAppLeftForeground();
    }
  }
}
