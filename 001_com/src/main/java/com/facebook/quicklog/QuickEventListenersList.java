/*
 * Routes QuickEvent lifecycle notifications (start, end, restart, drop, annotate, mark event,
 * point, batch mutation) to the listeners interested in the event's marker. Each public notifyOn
 * method funnels into notify, which gets a bitmask of interested listeners from the base-class
 * mask lookups, where bit i stands for mListeners[i]. Bits of listeners annotated as realtime are
 * called at once on the caller's thread. The rest go through BackgroundExecution under the event's
 * lock when offloading is enabled, and inline otherwise. notifyNow walks the bits, traces and
 * times each call, and reports listener exceptions to the health monitor instead of rethrowing
 * them.
 */
package com.facebook.quicklog;

import com.facebook.common.time.MonotonicNanoClock;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.quicklog.metadata.QuickEventListenerCounter;
import com.facebook.quicklog.utils.UtilsFactory;

import javax.annotation.Nullable;

import kotlin.ranges.IntRange;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class QuickEventListenersList extends BaseListenersList {
  /**
   * Instruction codes carried from notify into notifyNow's switch; any other value reaches the
   * default branch, whose exception is caught per listener and soft-reported.
   */
  private static final int LISTENER_MARKER_START = 1;
  private static final int LISTENER_MARKER_END = 2;
  private static final int LISTENER_MARKER_RESTART = 3;
  private static final int LISTENER_MARKER_DROP = 4;
  private static final int LISTENER_MARKER_ANNOTATE = 5;
  private static final int LISTENER_MARK_EVENT = 6;
  private static final int LISTENER_MARKER_POINT = 7;
  private static final int LISTENER_BATCH_MUTATION = 8;

  /**
   * Read for per-listener timing in notifyNow and passed on unchanged by createNewUpdatedList.
   */
  private final MonotonicNanoClock mNanoClock;
  /**
   * Fixed at construction from gks, and false when gks is null; when false, notifyLater runs every
   * non-realtime listener inline.
   */
  private final boolean mShouldOffloadListeners;

  // Tracks which listeners must be notified in real time (bitset corresponds with listeners array).
  private long realtimeListenersMask;
  /**
   * When null, notifyLater cannot defer and calls listeners inline.
   */
  @Nullable private BackgroundExecution mBackgroundExecution;
  @Nullable private final QuickEventListenerCounter mQuickEventListenerCounter;

  /**
   * Without a BackgroundExecution the realtime mask stays zero and notifyLater falls back to
   * inline calls, so all listeners run synchronously.
   */
  public QuickEventListenersList(
      @Nullable QuickEventListener[] listeners,
      @Nullable HealthMonitor healthMonitor,
      @Nullable QuickPerformanceLoggerGKs gks,
      MonotonicNanoClock nanoClock,
      @Nullable QuickEventListenerCounter quickEventListenerCounter,
      UtilsFactory utilsFactory) {
    this(
        listeners,
        healthMonitor,
        gks,
        nanoClock,
        quickEventListenerCounter,
        utilsFactory,
        null /* backgroundExecution */);
  }

  public QuickEventListenersList(
      @Nullable QuickEventListener[] listeners,
      @Nullable HealthMonitor healthMonitor,
      @Nullable QuickPerformanceLoggerGKs gks,
      MonotonicNanoClock nanoClock,
      @Nullable QuickEventListenerCounter quickEventListenerCounter,
      UtilsFactory utilsFactory,
      @Nullable BackgroundExecution backgroundExecution) {
    super(listeners, healthMonitor, utilsFactory);
    mNanoClock = nanoClock;
    mQuickEventListenerCounter = quickEventListenerCounter;

    if (gks != null) {
      mShouldOffloadListeners = gks.shouldOffloadListeners();
    } else {
      mShouldOffloadListeners = false;
    }
    mBackgroundExecution = backgroundExecution;
    // The realtime mask is built only when offloading is on and both listeners and an executor
    // exist; otherwise it stays 0 and every interested listener takes the notifyLater path.
    if (mShouldOffloadListeners) {
      if (listeners != null && backgroundExecution != null) {
        // Bit position follows array index: with three listeners where only the second is
        // annotated, the loop sets bit 1 and the mask becomes 2 (binary 010).
        long marker = 1L;
        for (QuickEventListener listener : listeners) {
          if (listener.getClass().isAnnotationPresent(RealtimeQuickEventListener.class)) {
            realtimeListenersMask |= marker;
          }
          marker <<= 1;
        }
      }
    }
  }

  /**
   * Hook for the base class's marker masks: a listener that returns no ListenerMarkers yields
   * null, and otherwise its normalMarkersList is used.
   */
  @Override
  @Nullable
  protected int[] getListenerMarkers(QuickEventListener listener) {
    QuickEventListener.ListenerMarkers markers = listener.getListenerMarkers();
    return (markers == null) ? null : markers.normalMarkersList;
  }

  /**
   * A listener without ListenerFlags contributes flag value 0.
   */
  @Override
  protected int getListenerFlag(QuickEventListener listener) {
    QuickEventListener.ListenerFlags listenerFlags = listener.getListenerFlags();
    return (listenerFlags == null) ? 0 : listenerFlags.flags;
  }

  /**
   * An empty list is returned as is; otherwise a new list over the same listeners recomputes
   * mShouldOffloadListeners and the realtime mask from the given gks.
   */
  public QuickEventListenersList createNewUpdatedList(QuickPerformanceLoggerGKs gks) {
    if (isEmpty()) {
      return this;
    }
    // The new list keeps this list's BackgroundExecution, so offloading follows the new gks.
    return new QuickEventListenersList(
        mListeners,
        mHealthMonitor,
        gks,
        mNanoClock,
        mQuickEventListenerCounter,
        mUtilsFactory,
        mBackgroundExecution);
  }

  public void notifyOnMarkerStart(QuickEvent event, @Nullable HealthPerfLog healthPerfLog) {
    notify(event, LISTENER_MARKER_START, healthPerfLog);
  }

  public void notifyOnMarkerEnd(QuickEvent event, @Nullable HealthPerfLog healthPerfLog) {
    notify(event, LISTENER_MARKER_END, healthPerfLog);
  }

  /**
   * Checks the marker's own mask first and falls back only to the pivot's host marker; the pivot
   * marker id itself is not consulted here.
   */
  public boolean isAnyoneInterested(int markerId, int markerFlags, @Nullable PivotData pivotData) {
    boolean isAnyoneInterested = getListenersMaskForMarker(markerId, markerFlags) != 0L;
    if (!isAnyoneInterested && pivotData != null) {
      isAnyoneInterested = getListenersMaskForMarker(pivotData.hostMarkerId, markerFlags) != 0L;
    }
    return isAnyoneInterested;
  }

  public boolean isAnyoneInterestedInStandalone(int markerId, @Nullable PivotData pivotData) {
    boolean isAnyoneInterested = getListenersMaskForStandalone(markerId) != 0L;
    if (!isAnyoneInterested && pivotData != null) {
      isAnyoneInterested = getListenersMaskForStandalone(pivotData.hostMarkerId) != 0L;
    }
    return isAnyoneInterested;
  }

  public void notifyOnMarkerRestart(QuickEvent event, @Nullable HealthPerfLog healthPerfLog) {
    notify(event, LISTENER_MARKER_RESTART, healthPerfLog);
  }

  public void notifyOnMarkerCancel(QuickEvent event, @Nullable HealthPerfLog healthPerfLog) {
    notify(event, LISTENER_MARKER_DROP, healthPerfLog);
  }

  /**
   * Shorthand for the lifecycle instructions, which need no annotation index (-1) and no batch
   * ranges.
   */
  private void notify(
      QuickEvent event, int listenerInstruction, @Nullable HealthPerfLog healthPerfLog) {
    notify(event, listenerInstruction, -1, healthPerfLog, null, null);
  }

  /**
   * Mark events use the standalone mask, and everything else uses the marker mask with the event's
   * flags. With pivot data the host and pivot masks are ORed, both with the event's own flags: for
   * example, host 001 and pivot 100 give 101.
   */
  private long getListenersMask(QuickEvent event, int listenerInstruction) {
    @Nullable PivotData pivotData = event.getPivotData();
    if (pivotData == null) {
      return listenerInstruction != LISTENER_MARK_EVENT
          ? getListenersMaskForMarker(event.getMarkerId(), event.getFlags())
          : getListenersMaskForStandalone(event.getMarkerId());
    } else {
      if (listenerInstruction != LISTENER_MARK_EVENT) {
        return getListenersMaskForMarker(
                pivotData.hostMarkerId, event.getFlags()) // dont accept host flags
            | getListenersMaskForMarker(pivotData.pivotMarkerId, event.getFlags());
      } else {
        return getListenersMaskForStandalone(pivotData.hostMarkerId)
            | getListenersMaskForStandalone(pivotData.pivotMarkerId);
      }
    }
  }

  /**
   * Splits the interested mask into realtime bits, notified synchronously first, and the remaining
   * bits, notified through notifyLater.
   */
  private void notify(
      QuickEvent event,
      int listenerInstruction,
      int annotationIndex,
      @Nullable HealthPerfLog healthPerfLog,
      @Nullable IntRange batchRangePopulated,
      @Nullable IntRange batchRangeUpdated) {
    long listenersMask = getListenersMask(event, listenerInstruction);
    if (listenersMask != 0L && mListeners != null) {
      // This local shadows the field; the field holds every realtime listener, and the local holds
      // only those interested in this event.
      long realtimeListenersMask = listenersMask & this.realtimeListenersMask;
      if (realtimeListenersMask != 0L) {
        notifyNow(
            realtimeListenersMask,
            event,
            listenerInstruction,
            annotationIndex,
            healthPerfLog,
            batchRangePopulated,
            batchRangeUpdated);
      }
      // Complement of the realtime field, so each interested listener lands in exactly one of the
      // two calls.
      long eventualListenersMask = listenersMask & ~this.realtimeListenersMask;
      if (eventualListenersMask != 0L) {
        notifyLater(
            eventualListenersMask,
            event,
            listenerInstruction,
            annotationIndex,
            healthPerfLog,
            batchRangePopulated,
            batchRangeUpdated);
      }
    }
  }

  private void notifyLater(
      final long listenersMask,
      final QuickEvent event,
      final int listenerInstruction,
      final int annotationIndex,
      final @Nullable HealthPerfLog healthPerfLog,
      final @Nullable IntRange batchRangePopulated,
      final @Nullable IntRange batchRangeUpdated) {
    // The inline fallback keeps the healthPerfLog, so timings are recorded just as on the realtime
    // path.
    if (!mShouldOffloadListeners || mBackgroundExecution == null) {
      notifyNow(
          listenersMask,
          event,
          listenerInstruction,
          annotationIndex,
          healthPerfLog,
          batchRangePopulated,
          batchRangeUpdated);
      return;
    }
    // The deferred task runs inside event.withLock, so listeners read the event while holding its
    // lock. The event's state is read when the task runs, not when it is queued.
    mBackgroundExecution.execute(
        () ->
            event.withLock(
                () -> {
                  // Deferred invocations do not pass the HealthPerfLog.
                  notifyNow(
                      listenersMask,
                      event,
                      listenerInstruction,
                      annotationIndex,
                      null,
                      batchRangePopulated,
                      batchRangeUpdated);
                }));
  }

  private void notifyNow(
      final long listenersMask,
      final QuickEvent event,
      final int listenerInstruction,
      final int annotationIndex,
      final @Nullable HealthPerfLog healthPerfLog,
      final @Nullable IntRange batchRangePopulated,
      final @Nullable IntRange batchRangeUpdated) {
    if (listenersMask != 0L && mListeners != null) {
      // A batch is expanded into single calls through direct recursion with the same mask, so the
      // realtime split is not redone. Both ranges are inclusive: a populated range of 2..4 yields
      // annotate calls for indexes 2, 3 and 4. A range whose start exceeds its end yields no
      // calls.
      if (listenerInstruction == LISTENER_BATCH_MUTATION) {
        QPLTracing.traceBeginSection("qpl.QuickEventListenersList.notifyBatch");
        try {
          if (batchRangePopulated != null) {
            for (int i = batchRangePopulated.getStart();
                i <= batchRangePopulated.getEndInclusive();
                i++) {
              notifyNow(
                  listenersMask,
                  event,
                  LISTENER_MARKER_ANNOTATE,
                  i,
                  healthPerfLog,
                  null,
                  null);
            }
          }
          if (batchRangeUpdated != null) {
            for (int i = batchRangeUpdated.getStart();
                i <= batchRangeUpdated.getEndInclusive();
                i++) {
              notifyNow(
                  listenersMask, event, LISTENER_MARKER_POINT, i, healthPerfLog, null, null);
            }
          }
        } finally {
          QPLTracing.traceEndSection();
        }
        // The batch path returns before the per-call counter update below; each recursive annotate
        // or point call reports its own count.
        return;
      }

      QPLTracing.traceBeginSection("qpl.QuickEventListenersList.notify");
      try {
        // Holds nanoseconds despite its name and is read only when healthPerfLog is set. After
        // each successful listener it moves to that call's end time, so each recorded duration
        // runs from the previous successful listener's end.
        long startMs = (healthPerfLog == null) ? 0 : mNanoClock.nowNanos();
        int handledListenersCount = 0;
        long marker = 1L;
        // i and marker advance together, keeping bit i paired with mListeners[i]; unset bits are
        // skipped without a call.
        for (int i = 0; i < mListeners.length; ++i, marker <<= 1) {
          if ((listenersMask & marker) == 0L) {
            continue;
          }
          // Catching per listener lets the remaining listeners still run. A failing listener is
          // not counted and gets no perf entry, and because startMs is not advanced, its time is
          // folded into the next listener's recorded duration.
          try {
            @Nullable String name = mListeners[i].getName();
            // The outer section closes in the finally near the catch and the inner one in the
            // nested finally, so both stay balanced when a listener throws.
            QPLTracing.traceBeginSection("qpl.listener.notify(%s)", name);
            QPLTracing.traceBeginSection(
                "qpl.quickEventListenersList.notify.%s.%d.%d",
                name, event.getMarkerId(), listenerInstruction);
            try {
              switch (listenerInstruction) {
                case LISTENER_MARKER_START:
                  mListeners[i].onMarkerStart(event);
                  break;
                case LISTENER_MARKER_ANNOTATE:
                  mListeners[i].onMarkerAnnotate(event, annotationIndex);
                  break;
                case LISTENER_MARKER_END:
                  mListeners[i].onMarkerStop(event);
                  break;
                case LISTENER_MARKER_RESTART:
                  mListeners[i].onMarkerRestart(event);
                  break;
                case LISTENER_MARKER_DROP:
                  mListeners[i].onMarkerDrop(event);
                  break;
                case LISTENER_MARK_EVENT:
                  mListeners[i].onMarkEvent(event);
                  break;
                case LISTENER_MARKER_POINT:
                  // Point timestamps are stored relative to the event's monotonic start: a stored
                  // 5,000 ns on an event starting at 1,000,000 ns reports 1,005,000 ns.
                  long absoluteTimestampNanos = event.ensurePoints().getTimestampNano(annotationIndex)
                      + event.getMonotonicTimestampNanos();
                  boolean isTimestampManual = event.ensurePoints().isTimestampManual(annotationIndex);
                  mListeners[i].onMarkerPoint(
                      event,
                      annotationIndex,
                      absoluteTimestampNanos,
                      isTimestampManual);
                  break;
                default:
                  throw new IllegalArgumentException(
                      "Unknown listenerMethod: " + listenerInstruction);
              }
              // Counted only after the callback returns normally.
              ++handledListenersCount;
              if (healthPerfLog != null) {
                long endMs = mNanoClock.nowNanos();
                healthPerfLog.addListenerPerf(mListeners[i].getName(), (endMs - startMs));
                startMs = endMs;
              }
            } finally {
              QPLTracing.traceEndSection();
            }
          } catch (final Exception ex) {
            if (mHealthMonitor != null) {
              mHealthMonitor.softReportError(ex);
            }
          } finally {
            QPLTracing.traceEndSection();
          }
        }
        // The counter gets one increment per notifyNow pass, carrying the number of listeners that
        // returned normally.
        if (mQuickEventListenerCounter != null) {
          mQuickEventListenerCounter.incrementQuickEventListenerCallbackCount(
              handledListenersCount);
        }
      } finally {
        QPLTracing.traceEndSection();
      }
    }
  }

  public void notifyOnMarkerPoint(
      QuickEvent quickEvent, int annotationIndex, @Nullable HealthPerfLog healthPerfLog) {
    notify(quickEvent, LISTENER_MARKER_POINT, annotationIndex, healthPerfLog, null, null);
  }

  /**
   * Batch mutations carry no HealthPerfLog, so the expanded annotate and point calls record no
   * listener timings.
   */
  public void notifyOnBatchMutation(
      QuickEventImpl quickEvent,
      @Nullable IntRange populatedAnnotationsRange,
      @Nullable IntRange updatedAnnotationsRange) {
    notify(
        quickEvent,
        LISTENER_BATCH_MUTATION,
        -1,
        null,
        populatedAnnotationsRange,
        updatedAnnotationsRange);
  }

  /**
   * The index is passed to listeners unchanged as the annotation position.
   */
  public void notifyOnMarkerAnnotate(
      QuickEvent quickEvent, int index, @Nullable HealthPerfLog healthPerfLog) {
    notify(quickEvent, LISTENER_MARKER_ANNOTATE, index, healthPerfLog, null, null);
  }

  /**
   * Routed through the standalone masks rather than the marker-and-flags masks used by the other
   * notifications.
   */
  public void notifyOnMarkEvent(QuickEvent event, @Nullable HealthPerfLog healthPerfLog) {
    notify(event, LISTENER_MARK_EVENT, healthPerfLog);
  }
}
