package com.dalnera.common.viewpoint.core;

import android.view.View;

import androidx.annotation.Nullable;

import com.meta.analytics.dsp.uinode.DspViewableNode;

/** A manager with a single user, registering views and nodes without keys. */
public interface UnsharedViewpointManager {

  void register(@Nullable DspViewableNode node, @Nullable ViewpointData<?, ?> viewPointData);

  void register(@Nullable View view, @Nullable ViewpointData<?, ?> viewPointData);

  void unregister(@Nullable DspViewableNode node);

  void unregister(@Nullable View view);
}
