/*
 * Robolectric tests of ViewpointManager's visibility scanning, using a 100 by 100 child inside a
 * FrameLayout set as an activity's content. Each test watches the root through a lifecycle
 * controller, registers ViewpointData whose actions record what they see, and starts scanning.
 * Each scan() call then advances the main looper by one default scan interval. The tests cover the
 * ENTER, UPDATE and EXIT sequence, dwell-time actions, after-scan callbacks and listener updates,
 * clip regions, deterministic enter and exit events, and separate entries under unique keys.
 */
package com.dalnera.common.viewpoint.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewpointManagerTest {

  /** Records each call as "STATE percentage". */
  private static class Recorder implements ViewpointAction<String, Object> {
    /**
     * Each entry is the view state followed by the visible fraction, for example ENTER 1.0 for a
     * fully visible first sighting.
     */
    final List<String> calls = new ArrayList<>();

    @Override
    public void execute(ViewpointData<String, Object> viewpointData, ViewpointSnapshot snapshot) {
      calls.add(
          snapshot.getViewState(viewpointData) + " " + snapshot.getVisiblePercentage(viewpointData));
    }
  }

  private FrameLayout mRoot;
  private View mChild;
  /**
   * Each test instance gets its own controller, and each test starts scanning on it only after
   * registering its data.
   */
  private final ViewpointLifecycleController mController = new ViewpointLifecycleController();

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    mRoot = new FrameLayout(activity);
    mChild = new View(activity);
    mRoot.addView(mChild, new FrameLayout.LayoutParams(100, 100));
    activity.setContentView(mRoot);
    // Runs pending layout so the child has its 100 by 100 size before any scan.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void scan() {
    // Advances the looper by one default interval. The call counts asserted in these tests show
    // that this lets one scan run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewpointScanner.DEFAULT_SCAN_INTERVAL_MS));
  }

  private static ViewpointData<String, Object> data(String key, ViewpointAction<String, Object> action) {
    // Builds data with the given key and a single action; every test uses the same model string.
    return ViewpointData.<String, Object>create("model", null, key).addAction(action).build();
  }

  @Test
  public void tracksEnterUpdateExitAndStopsAfterUnregister() {
    ViewpointManager manager = ViewpointManager.create();
    manager.watch(mController, mRoot);
    Recorder recorder = new Recorder();
    manager.register(mChild, data("k", recorder));
    mController.startScan();

    scan();
    // The first scan that sees the fully visible child reports ENTER at 1.0.
    assertEquals(Arrays.asList("ENTER 1.0"), recorder.calls);
    scan();
    // A second scan with nothing changed reports UPDATE.
    assertEquals("UPDATE 1.0", recorder.calls.get(1));
    mChild.setVisibility(View.GONE);
    // Once the child is GONE, the next scan reports EXIT with 0.0 visible.
    scan();
    assertEquals(Arrays.asList("ENTER 1.0", "UPDATE 1.0", "EXIT 0.0"), recorder.calls);

    manager.unregister(mChild);
    mChild.setVisibility(View.VISIBLE);
    scan();
    scan();
    // After unregister, making the child visible again produces no further calls, so the count
    // stays at 3.
    assertEquals(3, recorder.calls.size());
  }

  @Test
  public void dwellActionWaitsForDwellTimeAndRestartsAfterExit() {
    ViewpointManager manager = ViewpointManager.create();
    manager.watch(mController, mRoot);
    int[] calls = {0};
    // The action needs at least 50 percent visibility held for 100 ms, and the dwell time restarts
    // whenever the view exits.
    ViewpointAction<String, Object> dwell =
        new ViewpointAction.Builder<String, Object>()
            .setVisibilityThreshold(0.5f)
            .setDwellTimeAfterVisibility(100)
            .setResetDwellTimeOnViewExit(true)
            .onAction(
                (viewpointData, snapshot) -> {
                  calls[0]++;
                  return Unit.INSTANCE;
                })
            .build();
    manager.register(mChild, data("k", dwell));
    mController.startScan();

    scan();
    // The first visible scan only starts the dwell; the action runs on the next scan.
    assertEquals(0, calls[0]);
    scan();
    assertEquals(1, calls[0]);

    mChild.setVisibility(View.GONE);
    scan();
    mChild.setVisibility(View.VISIBLE);
    scan();
    // The exit reset the dwell, so the first scan back in view starts it again and the action
    // fires only on the scan after that.
    assertEquals(1, calls[0]);
    scan();
    assertEquals(2, calls[0]);
  }

  @Test
  public void afterScanCallbacksRunOnceByKeyAndListenerSeesOnScreenItems() {
    ViewpointManager manager = ViewpointManager.create();
    manager.watch(mController, mRoot);
    ViewpointData<String, Object> data = data("k", new Recorder());
    manager.register(mChild, data);
    List<ViewpointUpdate> updates = new ArrayList<>();
    manager.setViewpointListener(updates::add);
    List<String> ran = new ArrayList<>();
    // Both callbacks share key 1, so the second replaces the first and only r2 runs.
    manager.postAfterScan(1, () -> ran.add("r1"));
    manager.postAfterScan(1, () -> ran.add("r2"));
    // Nothing was posted under key 2, so removing it returns null.
    assertNull(manager.removeAfterScanCallback(2));
    mController.startScan();

    scan();
    scan();
    // r2 appears once after two scans, so an after-scan callback runs only once.
    assertEquals(Arrays.asList("r2"), ran);
    // The listener gets one update per scan, and the second update lists the registered data as on
    // screen.
    assertEquals(2, updates.size());
    assertEquals(Arrays.asList(data), new ArrayList<>(updates.get(1).onScreenItems));
  }

  @Test
  public void clipRegionSplitsVisibleAreaAndHidesChildUnderIt() {
    View view = new View(mRoot.getContext());
    view.layout(0, 0, 100, 100);
    ClipRegionsProvider clips = new ClipRegionsProvider.DefaultClipRegionsProvider();
    // Cuts a 40 by 40 hole, from 20,30 to 60,70, out of the 100 by 100 view.
    clips.add(outRect -> outRect.set(20, 30, 60, 70));
    List<Rect> rects = new ArrayList<>();
    new SimpleViewpointContainer(view, clips).getVisibleRects(rects);
    // The remaining area comes back as four rects: the full-width strips above and below the hole
    // first, then the pieces to its left and right.
    assertEquals(
        Arrays.asList(
            new Rect(0, 0, 100, 30),
            new Rect(0, 70, 100, 100),
            new Rect(0, 30, 20, 70),
            new Rect(60, 30, 100, 70)),
        rects);

    Rect clip = new Rect();
    // The region copies clip each time it is asked, so changing clip later changes what is
    // clipped.
    ClipRegion clipRegion = outRect -> outRect.set(clip);
    ViewpointManager manager = ViewpointManager.create();
    manager.watch(mController, mRoot, clipRegion);
    Recorder recorder = new Recorder();
    manager.register(mChild, data("k", recorder));
    mController.startScan();
    scan();
    mChild.getGlobalVisibleRect(clip);
    // clip starts empty, so the first scan saw the child fully visible. Widening it by 10 px on
    // every side covers the whole child, so the next scan reports EXIT at 0.0.
    clip.inset(-10, -10);
    scan();
    assertEquals(Arrays.asList("ENTER 1.0", "EXIT 0.0"), recorder.calls);
  }

  @Test
  public void deterministicDataReadsUpdateAsEnterUntilEnterRanAndExitsOnceUnregistered() {
    ViewpointManager manager = ViewpointManager.create();
    // Deterministic events are turned on both for the watch and for each registered data.
    manager.watch(mController, mRoot, /* useDeterministicEnterAndExitEvents= */ true);
    Recorder first = new Recorder();
    Recorder second = new Recorder();
    manager.register(
        mChild,
        ViewpointData.<String, Object>create("model", null, "k")
            .addAction(first)
            .setUseDeterministicEnterAndExitEvents(true)
            .build());
    mController.startScan();
    scan();
    // Registers new data for the same view while first is still on screen.
    manager.register(
        mChild,
        ViewpointData.<String, Object>create("model", null, "k")
            .addAction(second)
            .setUseDeterministicEnterAndExitEvents(true)
            .build());
    scan();
    scan();
    manager.unregister(mChild);
    scan();
    scan();

    // first gets EXIT at 1.0 because it was replaced while still fully visible. second enters and
    // updates, then exits at 0.0 after unregister. Neither records anything on the extra scan.
    assertEquals(Arrays.asList("ENTER 1.0", "EXIT 1.0"), first.calls);
    assertEquals(Arrays.asList("ENTER 1.0", "UPDATE 1.0", "EXIT 0.0"), second.calls);
  }

  @Test
  public void uniqueKeysKeepSeparateEntriesForOneView() {
    ViewpointQeConfig config = new ViewpointQeConfig();
    // With this flag on, one view can hold several registrations, each under its own unique key.
    config.enableMultipleUsersPerManager = true;
    ViewpointManager manager =
        ViewpointManager.create(config, new ClipRegionsProvider.DefaultClipRegionsProvider(), null);
    manager.watch(mController, mRoot);
    SharedViewpointManager.UniqueKey firstKey = ViewpointManager.createUniqueKey();
    SharedViewpointManager.UniqueKey secondKey = ViewpointManager.createUniqueKey();
    Recorder first = new Recorder();
    Recorder second = new Recorder();
    manager.register(mChild, firstKey, data("k", first));
    manager.register(mChild, secondKey, data("k", second));
    mController.startScan();
    scan();
    // Unregistering under firstKey ends only first's entry: on the next scan first gets EXIT while
    // second, still registered, gets UPDATE.
    manager.unregister(mChild, firstKey);
    scan();

    assertEquals(Arrays.asList("ENTER 1.0", "EXIT 0.0"), first.calls);
    assertEquals(Arrays.asList("ENTER 1.0", "UPDATE 1.0"), second.calls);
  }
}
