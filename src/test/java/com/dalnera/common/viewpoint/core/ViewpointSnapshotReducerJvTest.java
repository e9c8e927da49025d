/*
 * Robolectric tests that drive ViewpointSnapshotReducerJv directly, with one beginUpdate,
 * addViewpointInfo and endUpdate group per scan. The first test checks two things: a parent's
 * global rect is the union of its children's second rect arguments, and its visible rects are
 * their first rect arguments. It also checks that asking for the global rect of a group whose only
 * child was added with the last argument false throws. The second test checks that a registered
 * item with deterministic events sees ENTER and then UPDATE across two scans, running its action
 * once per scan.
 */
package com.dalnera.common.viewpoint.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewpointSnapshotReducerJvTest {

  private static ViewpointData<String, Object> child(String key, ViewpointData<?, ?> parent) {
    return ViewpointData.<String, Object>create(key, null, key).setParent(parent).build();
  }

  @Test
  public void parentAggregatesChildRectsAndUnmeasuredGroupThrows() {
    ViewpointSnapshotReducerJv reducer = new ViewpointSnapshotReducerJv(null);
    ViewpointData<String, Object> parent = ViewpointData.<String, Object>create("p", null, "p").build();
    // beginUpdate takes the scan time and a list of rects; here the list holds a single 100 by 200
    // rect.
    reducer.beginUpdate(0, Arrays.asList(new Rect(0, 0, 100, 200)));
    reducer.addViewpointInfo(
        child("a", parent), new Rect(0, 0, 100, 50), new Rect(0, 0, 100, 50), true);
    reducer.addViewpointInfo(
        child("b", parent), new Rect(0, 50, 100, 100), new Rect(0, 50, 100, 120), true);
    reducer.endUpdate(null);

    Rect globalRect = new Rect();
    reducer.getGlobalRect(parent, globalRect);
    // The second rects of a and b cover 0 to 50 and 50 to 120 vertically, and they join into 0,0
    // to 100,120.
    assertEquals(new Rect(0, 0, 100, 120), globalRect);
    List<Rect> visibleRects = new ArrayList<>();
    reducer.getGlobalVisibleRects(parent, visibleRects);
    // Visible rects are not merged; each child's first rect stays as its own entry.
    assertEquals(Arrays.asList(new Rect(0, 0, 100, 50), new Rect(0, 50, 100, 100)), visibleRects);

    ViewpointData<String, Object> group = ViewpointData.<String, Object>create("g", null, "g").build();
    reducer.beginUpdate(100, Arrays.asList(new Rect(0, 0, 100, 200)));
    reducer.addViewpointInfo(
        child("c", group), new Rect(0, 0, 10, 10), new Rect(0, 0, 10, 10), false);
    reducer.endUpdate(null);
    // The group's only child was added with false, so the group has no global rect and asking for
    // one throws.
    assertThrows(IllegalStateException.class, () -> reducer.getGlobalRect(group, globalRect));
  }

  @Test
  public void registeredDeterministicItemRunsItsActionsOncePerScan() {
    ViewpointSnapshotReducerJv reducer = new ViewpointSnapshotReducerJv(null);
    List<ViewpointSnapshot.ViewState> seen = new ArrayList<>();
    ViewpointData<String, Object> item =
        ViewpointData.<String, Object>create("i", null, "i")
            .addAction((data, snapshot) -> seen.add(snapshot.getViewState(data)))
            .setUseDeterministicEnterAndExitEvents(true)
            .build();
    // The status is set directly so the reducer treats the item as registered without going
    // through a manager.
    item.registrationStatus = ViewpointData.RegistrationStatus.REGISTERED;
    Rect rect = new Rect(0, 0, 10, 10);
    for (int scan = 0; scan < 2; scan++) {
      reducer.beginUpdate(scan * 100, Arrays.asList(new Rect(0, 0, 100, 200)));
      reducer.addViewpointInfo(item, rect, rect, true);
      // The item is passed to endUpdate on each scan with the same rect both times, so the first
      // scan reads ENTER and the second UPDATE.
      reducer.endUpdate(Arrays.asList(item));
    }
    assertEquals(
        Arrays.asList(ViewpointSnapshot.ViewState.ENTER, ViewpointSnapshot.ViewState.UPDATE), seen);
  }
}
