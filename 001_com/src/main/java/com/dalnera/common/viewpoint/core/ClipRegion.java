package com.dalnera.common.viewpoint.core;

import android.graphics.Rect;

/** An area, in global coordinates, that covers the watched view. */
public interface ClipRegion {
  void getClipRect(Rect outRect);
}
