package com.dalnera.common.viewpoint.core;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.meta.analytics.dsp.uinode.DspViewableNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The nodes registered for scanning and their data, unkeyed or under a unique key. Data that
 * leaves the registry is kept until the next scan takes it, so that its exit can be reported.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
class ViewpointRegistry {
  private final Map<DspViewableNode, ViewpointData<?, ?>> mViews = new LinkedHashMap<>();
  private final Map<SharedViewpointManager.UniqueKey, Map<DspViewableNode, ViewpointData<?, ?>>>
      mKeyedViews = new HashMap<>();
  private final List<ViewpointData<?, ?>> mUnregistered = new ArrayList<>();

  /** The config only decides, in the watcher, whether keyed calls reach this registry. */
  ViewpointRegistry(ViewpointQeConfig qeConfig) {}

  void registerView(DspViewableNode view, ViewpointData<?, ?> viewpointData) {
    put(mViews, view, viewpointData);
  }

  void registerView(
      DspViewableNode view,
      SharedViewpointManager.UniqueKey uniqueKey,
      ViewpointData<?, ?> viewpointData) {
    Map<DspViewableNode, ViewpointData<?, ?>> views = mKeyedViews.get(uniqueKey);
    if (views == null) {
      views = new LinkedHashMap<>();
      mKeyedViews.put(uniqueKey, views);
    }
    put(views, view, viewpointData);
  }

  void unregisterView(DspViewableNode view) {
    markUnregistered(mViews.remove(view));
  }

  void unregisterView(DspViewableNode view, SharedViewpointManager.UniqueKey uniqueKey) {
    Map<DspViewableNode, ViewpointData<?, ?>> views = mKeyedViews.get(uniqueKey);
    if (views != null) {
      markUnregistered(views.remove(view));
      if (views.isEmpty()) {
        mKeyedViews.remove(uniqueKey);
      }
    }
  }

  @Nullable
  ViewpointData getViewpointData(DspViewableNode view) {
    return mViews.get(view);
  }

  /** Every registration, unkeyed first, as node and data pairs. */
  List<Map.Entry<DspViewableNode, ViewpointData<?, ?>>> getRegistrations() {
    List<Map.Entry<DspViewableNode, ViewpointData<?, ?>>> registrations =
        new ArrayList<>(mViews.entrySet());
    for (Map<DspViewableNode, ViewpointData<?, ?>> views : mKeyedViews.values()) {
      registrations.addAll(views.entrySet());
    }
    return registrations;
  }

  /** The data unregistered since the last call. */
  List<ViewpointData<?, ?>> takeUnregistered() {
    List<ViewpointData<?, ?>> unregistered = new ArrayList<>(mUnregistered);
    mUnregistered.clear();
    return unregistered;
  }

  private void put(
      Map<DspViewableNode, ViewpointData<?, ?>> views,
      DspViewableNode view,
      ViewpointData<?, ?> viewpointData) {
    viewpointData.registrationStatus = ViewpointData.RegistrationStatus.REGISTERED;
    ViewpointData<?, ?> previous = views.put(view, viewpointData);
    if (previous != viewpointData) {
      markUnregistered(previous);
    }
  }

  private void markUnregistered(@Nullable ViewpointData<?, ?> viewpointData) {
    if (viewpointData != null) {
      viewpointData.registrationStatus = ViewpointData.RegistrationStatus.UNREGISTERED;
      mUnregistered.add(viewpointData);
    }
  }
}
