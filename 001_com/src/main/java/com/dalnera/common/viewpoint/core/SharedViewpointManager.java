package com.dalnera.common.viewpoint.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

/** A manager that several users share, each registering under its own {@link UniqueKey}. */
public interface SharedViewpointManager {

  void register(@Nullable View view, UniqueKey uniqueKey, ViewpointData<?, ?> viewPointData);

  void unregister(@Nullable View view, @NonNull UniqueKey uniqueKey);

  void updateClipsRegionsProvider(@NonNull ClipRegionsProvider clipRegionsProvider);

  /** Identifies one user of a shared manager; every key is distinct from every other. */
  final class UniqueKey {
    private static final AtomicInteger sNextId = new AtomicInteger();
    private final int mId;

    private UniqueKey(int id) {
      mId = id;
    }

    public static UniqueKey create() {
      return new UniqueKey(sNextId.incrementAndGet());
    }

    @Override
    public String toString() {
      return "#" + mId;
    }
  }
}
