package com.facebook.auth.component.listener;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * One subscriber's share of an auth event. Running it takes the next instance key of the event's
 * counter, opens the event marker (when the event has one) annotated with the subscriber's name,
 * and times the call under the listener marker. A failure ends both markers as failed; it is
 * rethrown when the event needs every subscriber to succeed, else logged so the others still run.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class AuthOperationRunnable implements Runnable {
  private static final String TAG = "AuthOperationRunnable";
  private static final short ACTION_SUCCESS = 2;
  private static final short ACTION_FAIL = 3;
  private static final int NO_MARKER = -1;

  private final String mEvent;
  private final Class<?> mListenerClass;
  private final String mListenerName;
  private final String mMethodName;
  private final QuickPerformanceLogger mQuickPerformanceLogger;
  private final int mEventMarkerId;
  private final AtomicInteger mInstanceKey;
  private final @Nullable String mListenerAnnotationKey;
  private final boolean mRethrowFailure;
  private final int mListenerMarkerId;

  public AuthOperationRunnable(
      String event,
      Class<?> listenerClass,
      String listenerName,
      String methodName,
      QuickPerformanceLogger quickPerformanceLogger,
      int eventMarkerId,
      AtomicInteger instanceKey,
      @Nullable String listenerAnnotationKey,
      boolean rethrowFailure,
      int listenerMarkerId) {
    mEvent = event;
    mListenerClass = listenerClass;
    mListenerName = listenerName;
    mMethodName = methodName;
    mQuickPerformanceLogger = quickPerformanceLogger;
    mEventMarkerId = eventMarkerId;
    mInstanceKey = instanceKey;
    mListenerAnnotationKey = listenerAnnotationKey;
    mRethrowFailure = rethrowFailure;
    mListenerMarkerId = listenerMarkerId;
  }

  /** The subscriber's call. */
  protected abstract void authOperation();

  public String getListenerName() {
    return mListenerName;
  }

  @Override
  public void run() {
    int instanceKey = mInstanceKey.incrementAndGet();
    if (mEventMarkerId != NO_MARKER) {
      mQuickPerformanceLogger.markerStart(mEventMarkerId, instanceKey);
      if (mListenerAnnotationKey != null) {
        mQuickPerformanceLogger.markerAnnotate(
            mEventMarkerId, instanceKey, mListenerAnnotationKey, mListenerName);
      }
    }
    mQuickPerformanceLogger.markerStart(mListenerMarkerId, instanceKey);
    mQuickPerformanceLogger.markerAnnotate(mListenerMarkerId, instanceKey, "event", mEvent);
    mQuickPerformanceLogger.markerAnnotate(
        mListenerMarkerId, instanceKey, "listener", mListenerClass.getName() + "." + mMethodName);
    short action = ACTION_SUCCESS;
    try {
      authOperation();
    } catch (RuntimeException e) {
      action = ACTION_FAIL;
      if (mRethrowFailure) {
        throw e;
      }
      BLog.e(TAG, e, "%s.%s failed on %s", mListenerName, mMethodName, mEvent);
    } finally {
      mQuickPerformanceLogger.markerEnd(mListenerMarkerId, instanceKey, action);
      if (mEventMarkerId != NO_MARKER) {
        mQuickPerformanceLogger.markerEnd(mEventMarkerId, instanceKey, action);
      }
    }
  }
}
