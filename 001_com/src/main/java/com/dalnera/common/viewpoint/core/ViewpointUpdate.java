/*
 * Holds one scan's result in public final fields set once by the constructor. The collections are
 * stored as passed, not copied, so later changes made by their owner show through.
 */
package com.dalnera.common.viewpoint.core;

import android.graphics.Rect;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Collection;
import java.util.List;

/** What one scan saw: the viewport and the items and parent items on screen. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class ViewpointUpdate {
  public final String id;
  public final ViewpointSnapshot snapshot;
  public final List<Rect> viewportRects;
  public final Collection<ViewpointData<?, ?>> onScreenItems;
  public final Collection<ViewpointData<?, ?>> onScreenParents;

  public ViewpointUpdate(
      String id,
      ViewpointSnapshot snapshot,
      List<Rect> viewportRects,
      Collection<ViewpointData<?, ?>> onScreenItems,
      Collection<ViewpointData<?, ?>> onScreenParents) {
    this.id = id;
    this.snapshot = snapshot;
    this.viewportRects = viewportRects;
    this.onScreenItems = onScreenItems;
    this.onScreenParents = onScreenParents;
  }
}
