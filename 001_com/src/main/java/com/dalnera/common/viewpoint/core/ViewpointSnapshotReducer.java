package com.dalnera.common.viewpoint.core;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

/** Builds a {@link ViewpointSnapshot} from the rects of one scan and runs the items' actions. */
public interface ViewpointSnapshotReducer extends ViewpointSnapshot {

  /** Starts a scan at {@code time} over the given viewport. */
  void beginUpdate(long time, List<Rect> viewportRects);

  /** Adds one visible area of an item; {@code isAbsMeasured} tells that its global rect is known. */
  void addViewpointInfo(
      ViewpointData viewpointData, Rect visibleRect, Rect globalRect, boolean isAbsMeasured);

  /**
   * Ends the scan and notifies the items. {@code allItems} are the items unregistered since the
   * previous scan.
   */
  void endUpdate(@Nullable List<ViewpointData<?, ?>> allItems);

  void setViewpointListener(@Nullable ViewpointListener viewpointListener);
}
