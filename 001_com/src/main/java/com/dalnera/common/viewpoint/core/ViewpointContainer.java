package com.dalnera.common.viewpoint.core;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

/** The watched area: the rects in which registered views count as visible. */
public interface ViewpointContainer {
  /** Replaces the contents of {@code visibleRects} with the visible area, in global coordinates. */
  void getVisibleRects(List<Rect> visibleRects);

  @Nullable
  Context getContext();
}
