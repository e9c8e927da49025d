package com.dalnera.common.viewpoint.core;

import java.util.ArrayList;
import java.util.List;

/** The clip regions subtracted from a container's visible area. */
public interface ClipRegionsProvider {
  void add(ClipRegion clipRegion);

  void clear();

  int size();

  ClipRegion get(int index);

  /** Keeps the regions in the order they were added. */
  class DefaultClipRegionsProvider implements ClipRegionsProvider {
    private final List<ClipRegion> mClipRegions = new ArrayList<>();

    @Override
    public void add(ClipRegion clipRegion) {
      mClipRegions.add(clipRegion);
    }

    @Override
    public void clear() {
      mClipRegions.clear();
    }

    @Override
    public int size() {
      return mClipRegions.size();
    }

    @Override
    public ClipRegion get(int index) {
      return mClipRegions.get(index);
    }
  }
}
