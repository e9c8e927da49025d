/*
 * Tracks running markers in a concurrent map keyed by marker id and instance key, from markerStart
 * through annotations and points to markerEnd. Listeners are held as an immutable
 * QuickEventListenersList. addListener and removeListener replace it under this object's lock, so
 * other threads read it through a volatile field without locking. withMarker and applyBatch hand
 * out MarkerEditor views of a running event, and applyBatch then reports which annotation and
 * point indexes a batch added.
 */
package com.facebook.quicklog;

import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicNanoClock;
import com.facebook.common.util.TriState;
import com.facebook.quicklog.metadata.QuickEventListenerCounter;
import com.facebook.quicklog.utils.UtilsFactory;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;
import javax.inject.Provider;

import kotlin.ranges.IntRange;

/**
 * A marker starts when it is sampled (1 in the config's rate, or all markers when the debug config
 * says so) or when a listener wants it. At its end, listeners, then visitors are told, and a
 * sampled marker goes to the honey-client logger.
 */
public class QuickPerformanceLoggerImpl implements QuickPerformanceLogger {
  private final String mClientLibrary;
  private final Provider<HoneyClientLogger> mHoneyClientLoggerProvider;
  private final AlwaysOnQPLConfig mConfig;
  private final MonotonicNanoClock mMonotonicClock;
  private final Clock mClock;
  private final DebugAndTestConfig mDebugAndTestConfig;
  private final BackgroundExecution mBackgroundExecution;
  private final UtilsFactory mUtilsFactory;
  private final QuicklogNameProvider mNameProvider;
  private final QuickEventVisitor[] mEventVisitors;
  private final HealthMonitor mHealthMonitor;
  private final QuickEventListenerCounter mListenerCounter = new QuickEventListenerCounter();
  private final ConcurrentHashMap<Long, QuickEventImpl> mRunningEvents = new ConcurrentHashMap<>();
  /**
   * Never written after it is handed to a listeners list: add and remove build a new array
   * instead, so a list already in use keeps the listeners it was given.
   */
  private QuickEventListener[] mListenerArray = new QuickEventListener[0];
  private volatile QuickEventListenersList mListeners;

  QuickPerformanceLoggerImpl(QuickPerformanceLoggerBuilder builder) {
    mClientLibrary = builder.mClientLibrary;
    mHoneyClientLoggerProvider = builder.mHoneyClientLoggerProvider;
    mConfig = builder.mConfig;
    mMonotonicClock = builder.mMonotonicClock;
    mClock = builder.mClock;
    mDebugAndTestConfig = builder.mDebugAndTestConfig;
    mBackgroundExecution = builder.mBackgroundExecution;
    mUtilsFactory = builder.mUtilsFactory;
    mNameProvider = builder.mNameProvider;
    mEventVisitors = builder.mEventVisitors;
    mHealthMonitor = new HealthMonitor(mUtilsFactory.getLogProxy());
    mListeners = newListenersList();
  }

  private QuickEventListenersList newListenersList() {
    return new QuickEventListenersList(
        mListenerArray,
        mHealthMonitor,
        null,
        mMonotonicClock,
        mListenerCounter,
        mUtilsFactory,
        mBackgroundExecution);
  }

  @Override
  public synchronized void addListener(QuickEventListener listener) {
    // Duplicates are allowed; a listener added twice is stored twice and needs two removes to
    // leave.
    mListenerArray = Arrays.copyOf(mListenerArray, mListenerArray.length + 1);
    mListenerArray[mListenerArray.length - 1] = listener;
    mListeners = newListenersList();
  }

  @Override
  public synchronized void removeListener(QuickEventListener listener) {
    // Finds the first entry equal to the listener; one not present leaves everything unchanged.
    // For [A, B, C], removing B gives index 1: the first copy takes [A] and the second copies one
    // element from index 2, giving [A, C].
    int index = Arrays.asList(mListenerArray).indexOf(listener);
    if (index >= 0) {
      QuickEventListener[] listeners = new QuickEventListener[mListenerArray.length - 1];
      System.arraycopy(mListenerArray, 0, listeners, 0, index);
      System.arraycopy(mListenerArray, index + 1, listeners, index, listeners.length - index);
      mListenerArray = listeners;
      mListeners = newListenersList();
    }
  }

  QuickEventListenersList getListeners() {
    return mListeners;
  }

  long nowNanos() {
    return mMonotonicClock.nowNanos();
  }

  /**
   * Packs the marker id into the high 32 bits and the instance key into the low 32. The mask stops
   * a negative key from sign-extending over the marker id: marker 1 with key -1 gives
   * 0x00000001FFFFFFFF, not -1.
   */
  private static long key(int markerId, int instanceKey) {
    return ((long) markerId << 32) | (instanceKey & 0xFFFFFFFFL);
  }

  @Override
  public void markerStart(int markerId) {
    markerStart(markerId, 0);
  }

  @Override
  public void markerStart(int markerId, int instanceKey) {
    int rate = mConfig.getSampleRate(markerId);
    // A rate of N samples about one start in N. The rate > 0 check runs first because nextInt
    // needs a positive bound. A rate of 0 or below samples nothing unless the debug config sends
    // all markers.
    boolean sampled =
        mDebugAndTestConfig.isSendingAllMarkersEnabled() == TriState.YES
            || (rate > 0 && ThreadLocalRandom.current().nextInt(rate) == 0);
    // An unsampled marker is still tracked when a listener asks for it, but it never reaches the
    // honey-client logger.
    if (!sampled && !mListeners.isAnyoneInterested(markerId, 0, null)) {
      return;
    }
    QuickEventImpl event =
        new QuickEventImpl(markerId, instanceKey, nowNanos(), mClock.now(), sampled);
    // Starting a marker that is already on starts it again from now.
    if (mRunningEvents.put(key(markerId, instanceKey), event) == null) {
      mListeners.notifyOnMarkerStart(event, null);
    } else {
      mListeners.notifyOnMarkerRestart(event, null);
    }
  }

  @Override
  public void markerAnnotate(int markerId, String key, @Nullable String value) {
    withMarker(markerId).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, String key, int value) {
    withMarker(markerId).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, String key, long value) {
    withMarker(markerId).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, String key, boolean value) {
    withMarker(markerId).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, String key, double value) {
    withMarker(markerId).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, int instanceKey, String key, @Nullable String value) {
    withMarker(markerId, instanceKey).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, int instanceKey, String key, int value) {
    withMarker(markerId, instanceKey).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, int instanceKey, String key, long value) {
    withMarker(markerId, instanceKey).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, int instanceKey, String key, boolean value) {
    withMarker(markerId, instanceKey).annotate(key, value);
  }

  @Override
  public void markerAnnotate(int markerId, int instanceKey, String key, double value) {
    withMarker(markerId, instanceKey).annotate(key, value);
  }

  @Override
  public void markerPoint(int markerId, String name) {
    markerPoint(markerId, 0, name);
  }

  @Override
  public void markerPoint(int markerId, int instanceKey, @Nullable String name) {
    // A null name is dropped rather than recorded as a point.
    if (name != null) {
      withMarker(markerId, instanceKey).point(name);
    }
  }

  @Override
  public void markerEnd(int markerId, short actionId) {
    markerEnd(markerId, 0, actionId);
  }

  @Override
  public void markerEnd(int markerId, int instanceKey, short actionId) {
    // Removing first means two threads ending the same marker cannot both report it. Ending a
    // marker that never started, or one skipped at start, does nothing.
    QuickEventImpl event = mRunningEvents.remove(key(markerId, instanceKey));
    if (event == null) {
      return;
    }
    event.end(actionId, nowNanos());
    mListeners.notifyOnMarkerEnd(event, null);
    for (QuickEventVisitor visitor : mEventVisitors) {
      visitor.visit(event);
    }
    // The debug config can turn off analytics logging while listeners and visitors still run.
    if (event.isSampled() && !mDebugAndTestConfig.isAnalyticsLoggingDisabled()) {
      mHoneyClientLoggerProvider
          .get()
          .logPerfEvent(event, mNameProvider.getMarkerName(markerId), mClientLibrary);
    }
  }

  @Override
  public boolean isMarkerOn(int markerId) {
    return isMarkerOn(markerId, 0);
  }

  @Override
  public boolean isMarkerOn(int markerId, int instanceKey) {
    return mRunningEvents.containsKey(key(markerId, instanceKey));
  }

  @Override
  public MarkerEditor withMarker(int markerId) {
    return withMarker(markerId, 0);
  }

  @Override
  public MarkerEditor withMarker(int markerId, int instanceKey) {
    // A marker that is not running gives an editor over null; the flag is false here and true only
    // inside applyBatch.
    return new MarkerEditor(this, mRunningEvents.get(key(markerId, instanceKey)), false);
  }

  /** Runs the mutation under the event's lock, then tells the listeners of what it added. */
  void applyBatch(QuickEventImpl event, MarkerBatchMutation mutation) {
    final IntRange populated;
    final IntRange updated;
    synchronized (event) {
      // The sizes are taken and the mutation is run under the event's monitor, so another batch
      // cannot add entries in between and shift the reported ranges.
      int annotationsBefore = event.getAnnotationsSize();
      int pointsBefore = event.ensurePoints().size();
      mutation.mutate(new MarkerEditor(this, event, true));
      // Ranges are inclusive: annotations growing from 2 to 4 give 2..3, and a batch that adds
      // none gives the empty range 2..1.
      populated = new IntRange(annotationsBefore, event.getAnnotationsSize() - 1);
      updated = new IntRange(pointsBefore, event.ensurePoints().size() - 1);
    }
    // Listeners are told after the monitor is released, so a slow listener does not hold the
    // event.
    mListeners.notifyOnBatchMutation(event, populated, updated);
  }
}
