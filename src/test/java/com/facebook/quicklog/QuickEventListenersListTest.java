package com.facebook.quicklog;

import static org.junit.Assert.assertEquals;

import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickEventListenersListTest {
  private static final int MARKER = 1;

  private final List<String> mCalls = new ArrayList<>();
  private final List<Throwable> mReported = new ArrayList<>();
  private final UtilsFactoryAndroid mUtils = new UtilsFactoryAndroid();
  private final HealthMonitor mHealthMonitor =
      new HealthMonitor(mUtils.getLogProxy()) {
        @Override
        public void softReportError(Throwable error) {
          mReported.add(error);
        }
      };

  @RealtimeQuickEventListener
  private static class RealtimeListener extends RecordingListener {
    RealtimeListener(List<String> calls) {
      super("realtime", calls, MARKER);
    }
  }

  private QuickEventListenersList list(
      boolean offload, BackgroundExecution execution, QuickEventListener... listeners) {
    return new QuickEventListenersList(
        listeners, mHealthMonitor, () -> offload, System::nanoTime, null, mUtils, execution);
  }

  private static QuickEventImpl event(int markerId) {
    return new QuickEventImpl(markerId, 0, 0, 0, true);
  }

  @Test
  public void realtimeListenerRunsFirstAndOthersGoToBackgroundWhenOffloading() {
    List<Runnable> deferred = new ArrayList<>();
    QuickEventListenersList list =
        list(
            true,
            deferred::add,
            new RecordingListener("other", mCalls, MARKER),
            new RealtimeListener(mCalls));

    list.notifyOnMarkerStart(event(MARKER), null);
    assertEquals(Arrays.asList("realtime start"), mCalls);
    assertEquals(1, deferred.size());
    deferred.get(0).run();
    assertEquals(Arrays.asList("realtime start", "other start"), mCalls);
  }

  @Test
  public void withoutOffloadingEveryListenerRunsInOrderOnTheCaller() {
    List<Runnable> deferred = new ArrayList<>();
    QuickEventListenersList list =
        list(
            false,
            deferred::add,
            new RecordingListener("other", mCalls, MARKER),
            new RealtimeListener(mCalls));

    list.notifyOnMarkerStart(event(MARKER), null);
    assertEquals(Arrays.asList("other start", "realtime start"), mCalls);
    assertEquals(0, deferred.size());
  }

  @Test
  public void updatedListOffloadsWhenTheNewGksSaySo() {
    List<Runnable> deferred = new ArrayList<>();
    list(false, deferred::add, new RecordingListener("other", mCalls, MARKER))
        .createNewUpdatedList(() -> true)
        .notifyOnMarkerStart(event(MARKER), null);
    assertEquals(1, deferred.size());
    assertEquals(0, mCalls.size());
  }

  @Test
  public void throwingListenerIsReportedAndTheNextStillRuns() {
    RuntimeException failure = new RuntimeException("listener failed");
    QuickEventListenersList list =
        list(
            false,
            ImmediateExecutor.getInstance(),
            new RecordingListener("thrower", mCalls, MARKER) {
              @Override
              public void onMarkerStop(QuickEvent event) {
                throw failure;
              }
            },
            new RecordingListener("next", mCalls, MARKER));

    list.notifyOnMarkerEnd(event(MARKER), null);
    assertEquals(Arrays.asList(failure), mReported);
    assertEquals(Arrays.asList("next stop 0"), mCalls);
  }

  @Test
  public void pivotMarkerTellsHostAndPivotListenersOnly() {
    QuickEventListenersList list =
        list(
            false,
            ImmediateExecutor.getInstance(),
            new RecordingListener("host", mCalls, 10),
            new RecordingListener("pivot", mCalls, 20),
            new RecordingListener("unrelated", mCalls, 30));
    QuickEventImpl pivotEvent =
        new QuickEventImpl(30, 0, 0, 0, true) {
          @Override
          public PivotData getPivotData() {
            return new PivotData(10, 20);
          }
        };

    list.notifyOnMarkerStart(pivotEvent, null);
    assertEquals(Arrays.asList("host start", "pivot start"), mCalls);
  }

  @Test
  public void listenerOfAllMarkersGetsEveryMarkerAndOthersOnlyTheirOwn() {
    QuickEventListener all =
        new RecordingListener("all", mCalls) {
          @Override
          public ListenerFlags getListenerFlags() {
            return new ListenerFlags(ListenerFlags.ALL_MARKERS);
          }
        };
    QuickEventListenersList list =
        list(false, ImmediateExecutor.getInstance(), all, new RecordingListener("one", mCalls, 7));

    list.notifyOnMarkerStart(event(8), null);
    list.notifyOnMarkerStart(event(7), null);
    assertEquals(Arrays.asList("all start", "all start", "one start"), mCalls);
  }
}
