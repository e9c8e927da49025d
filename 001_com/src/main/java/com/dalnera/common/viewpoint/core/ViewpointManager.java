package com.dalnera.common.viewpoint.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.proguard.annotations.DoNotStrip;
import com.meta.analytics.dsp.uinode.DspViewableNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * ViewpointManager is the core API class in Viewpoint (Visibility tracker).
 *
 * <pre>
 * Usage:
 *   create()
 *   watch(lifecycleController, view)
 *   register(view, viewpointData)
 *   unregister(view)
 * </pre>
 */
@Nullsafe(value = Nullsafe.Mode.RUNTIME)
public class ViewpointManager implements SharedViewpointManager, UnsharedViewpointManager {

  /**
   * DoNotStrip keeps this field through code stripping. It is not read in this class.
   */
  @DoNotStrip public static boolean stopWhenActivityDestroyed;

  @Nullable private ViewpointScanListener mViewpointScanListener;
  @Nullable private ViewpointListener mViewpointListener;
  @Nullable private ViewpointWatcher mViewpointWatcher;
  @Nullable private final ViewpointLogger mViewpointLogger;
  private final ViewpointQeConfig mQeConfig;
  private ClipRegionsProvider mClipRegionsProvider;
  /**
   * Insertion-ordered, so callbacks run in the order their keys were first posted. Re-posting a
   * key swaps the runnable but keeps its position.
   */
  private final LinkedHashMap<Integer, Runnable> mPostScanRunnables = new LinkedHashMap<>();
  /** Listener for commands needing scan to finish. */
  @VisibleForTesting
  public final ViewpointScanListener mPostScanViewpointScanListener =
      new ViewpointScanListener() {
        @Override
        public void onScanEnd() {
          // Callbacks are copied and the map cleared under the lock, then run outside it. Anything
          // a callback posts waits for the following scan.
          final List<Runnable> callbacks;
          synchronized (mPostScanRunnables) {
            callbacks = new ArrayList<>(mPostScanRunnables.size());
            for (Runnable callback : mPostScanRunnables.values()) {
              // postAfterScan accepts null runnables, and they are dropped here.
              if (callback != null) {
                callbacks.add(callback);
              }
            }
            mPostScanRunnables.clear();
          }

          for (Runnable callback : callbacks) {
            callback.run();
          }
          // The client listener runs after all post-scan callbacks. It reaches the watcher only
          // through this chain.
          if (mViewpointScanListener != null) {
            mViewpointScanListener.onScanEnd();
          }
        }
      };

  private ViewpointManager(
      ViewpointQeConfig qeConfig,
      ClipRegionsProvider clipRegionsProvider,
      @Nullable ViewpointLogger viewpointLogger) {
    mQeConfig = qeConfig;
    mClipRegionsProvider = clipRegionsProvider;
    mViewpointLogger = viewpointLogger;
  }

  /**
   * Default config and clip provider, with no logger.
   */
  public static ViewpointManager create() {
    return new ViewpointManager(
        new ViewpointQeConfig(),
        new ClipRegionsProvider.DefaultClipRegionsProvider(),
        /* viewpointLogger */ null);
  }

  public static ViewpointManager create(
      ClipRegionsProvider clipRegionsProvider, ViewpointLogger viewpointLogger) {
    return new ViewpointManager(new ViewpointQeConfig(), clipRegionsProvider, viewpointLogger);
  }

  public static ViewpointManager create(
      ViewpointQeConfig qeConfig,
      ClipRegionsProvider clipRegionsProvider,
      @Nullable ViewpointLogger viewpointLogger) {
    return new ViewpointManager(qeConfig, clipRegionsProvider, viewpointLogger);
  }

  /** the watch method called by other watches methods. */
  private void watch(
      ViewpointLifecycleController lifecycleController,
      ViewpointContainer container,
      ViewpointSnapshotReducer viewpointSnapshotReducer,
      @Nullable ViewpointAutoOcclusion viewpointAutoOcclusion) {
    // Each watch call replaces the watcher. Registrations made on the previous one stay with it.
    mViewpointWatcher =
        ViewpointWatcher.create(
            mQeConfig,
            lifecycleController,
            container,
            viewpointSnapshotReducer,
            viewpointAutoOcclusion);
    // Re-applies a listener that was set before this watch call.
    if (mViewpointListener != null) {
      mViewpointWatcher.setViewpointListener(mViewpointListener);
    }
    mViewpointWatcher.setViewpointScanListener(mPostScanViewpointScanListener);
  }

  /**
   * Watch a view to enable visibility tracking. Does nothing if the controller or the view is
   * null.
   *
   * @param view - The view, in most of cases, is the entire view hierarchy of an activity. If an
   *     activity doesn't have the view hierarchy, caller can create a root view as the view
   *     parameter.
   */
  public void watch(
      @Nullable ViewpointLifecycleController lifecycleController, @Nullable View view) {
    if (lifecycleController == null || view == null) {
      return;
    }
    watch(
        lifecycleController,
        new SimpleViewpointContainer(view, mClipRegionsProvider),
        new ViewpointSnapshotReducerJv(mViewpointLogger),
        /* viewpointAutoOcclusion= */ null);
  }

  /**
   * False until some watch call has created a watcher.
   */
  public boolean isScannerListening() {
    return mViewpointWatcher != null ? mViewpointWatcher.isScannerListening() : false;
  }

  /**
   * Unlike the two-argument variant, this does not check for null.
   */
  public void watch(
      ViewpointLifecycleController lifecycleController,
      View view,
      boolean useDeterministicEnterAndExitEvents) {
    watch(
        lifecycleController,
        new SimpleViewpointContainer(view, mClipRegionsProvider),
        new ViewpointSnapshotReducerJv(mViewpointLogger, useDeterministicEnterAndExitEvents),
        /* viewpointAutoOcclusion= */ null);
  }

  /**
   * the watch variant used with a {@link ViewpointAutoOcclusion} instance.
   *
   * @param lifecycleController activity or fragment that wraps the Viewpoint targets for lifecycle
   *     management.
   * @param view The view is the entire view hierarchy of an activity. If an activity doesn't have
   *     the view hierarchy, caller can create a root view as the view parameter.
   * @param viewpointAutoOcclusion an implementation which give info if a given view is occluded or
   *     has an overlay above it.
   * @param clipRegions provide the visible area to the watcher. using this method is essential for
   *     calculations when there are clip areas between the watched view hierarchy and the window.
   */
  public void watch(
      ViewpointLifecycleController lifecycleController,
      @Nullable View view,
      ViewpointAutoOcclusion viewpointAutoOcclusion,
      ClipRegion... clipRegions) {
    if (view == null) {
      return;
    }
    // One provider instance is shared by every container made here, so clearing it also changes
    // containers from earlier watch calls. With no clipRegions, nothing is subtracted.
    mClipRegionsProvider.clear();
    for (ClipRegion clipRegion : clipRegions) {
      mClipRegionsProvider.add(clipRegion);
    }
    watch(
        lifecycleController,
        new SimpleViewpointContainer(view, mClipRegionsProvider),
        new ViewpointSnapshotReducerJv(mViewpointLogger),
        viewpointAutoOcclusion);
  }

  /**
   * Similar to {@link #watch(ViewpointLifecycleController, View)} but also takes clip regions.
   *
   * @param clipRegions provide the visible area to the watcher. using this method is essential for
   *     calculations when there are clip areas between the watched view hierarchy and the window.
   */
  public void watch(
      ViewpointLifecycleController lifecycleController,
      @Nullable View view,
      ClipRegion... clipRegions) {
    if (view == null) {
      return;
    }
    mClipRegionsProvider.clear();
    for (ClipRegion clipRegion : clipRegions) {
      mClipRegionsProvider.add(clipRegion);
    }
    watch(
        lifecycleController,
        new SimpleViewpointContainer(view, mClipRegionsProvider),
        new ViewpointSnapshotReducerJv(mViewpointLogger),
        /* viewpointAutoOcclusion= */ null);
  }

  /**
   * Start Viewpoint on a specific view and override the visible area of the view. Please use the
   * other watch() variant if possible.
   *
   * @param clipRegions provide the visible area to the watcher. using this method is essential for
   *     calculations when there are clip areas between the watched view hierarchy and the window.
   */
  public void watch(
      ViewpointLifecycleController lifecycleController,
      View view,
      boolean useDeterministicEnterAndExitEvents,
      ClipRegion... clipRegions) {
    // No null check on view here.
    mClipRegionsProvider.clear();
    for (ClipRegion clipRegion : clipRegions) {
      mClipRegionsProvider.add(clipRegion);
    }
    watch(
        lifecycleController,
        new SimpleViewpointContainer(view, mClipRegionsProvider),
        new ViewpointSnapshotReducerJv(
            mViewpointLogger,
            /* metricsLogController= */ false,
            useDeterministicEnterAndExitEvents),
        /* viewpointAutoOcclusion= */ null);
  }

  /**
   * Creates a key that lets multiple users register with one SharedViewpointManager.
   *
   * @return a key that should be used for all the subtrees in a comparison.
   */
  public static UniqueKey createUniqueKey() {
    return UniqueKey.create();
  }

  /**
   * Register a node with its viewpoint data so that its ViewState changes are tracked. Does nothing
   * until a view is watched.
   */
  private void register(
      @Nullable DspViewableNode node,
      @Nullable UniqueKey uniqueKey,
      @Nullable ViewpointData viewPointData) {
    // Calls made before any watch are dropped, not queued.
    if (mViewpointWatcher == null || node == null || viewPointData == null) {
      return;
    }
    if (mQeConfig.enableMultipleUsersPerManager && uniqueKey != null) {
      // the internal key includes node.hashCode() so that entries of different nodes stay distinct
      viewPointData.internalKey = node.hashCode() + "_" + viewPointData.key + uniqueKey;

      mViewpointWatcher.register(node, uniqueKey, viewPointData);
    } else {
      mViewpointWatcher.register(node, viewPointData);
    }
  }

  @Override
  public void register(@Nullable DspViewableNode node, @Nullable ViewpointData<?, ?> viewPointData) {
    register(node, /* uniqueKey= */ null, viewPointData);
  }

  @Override
  public void register(@Nullable View view, @Nullable ViewpointData<?, ?> viewPointData) {
    register(
        view == null ? null : ViewpointViewNode.forView(view),
        /* uniqueKey= */ null,
        viewPointData);
  }

  @Override
  public void register(
      @Nullable View view, UniqueKey uniqueKey, ViewpointData<?, ?> viewPointData) {
    register(view == null ? null : ViewpointViewNode.forView(view), uniqueKey, viewPointData);
  }

  @Nullable
  public ViewpointData getViewpointData(DspViewableNode node) {
    return mViewpointWatcher != null ? mViewpointWatcher.getViewpointData(node) : null;
  }

  @Nullable
  public ViewpointData getViewpointData(View view) {
    return getViewpointData(ViewpointViewNode.forView(view));
  }

  /** Unregister a node. Unregister is needed for cleanup. */
  private void unregister(@Nullable DspViewableNode node, @Nullable UniqueKey uniqueKey) {
    if (mViewpointWatcher == null || node == null) {
      return;
    }
    // Must be given the same uniqueKey used in register. Without it, or with the flag off, the
    // single-key path is taken.
    if (mQeConfig.enableMultipleUsersPerManager && uniqueKey != null) {
      mViewpointWatcher.unregister(node, uniqueKey);
    } else {
      mViewpointWatcher.unregister(node);
    }
  }

  @Override
  public void unregister(@Nullable DspViewableNode node) {
    unregister(node, /* uniqueKey= */ null);
  }

  @Override
  public void unregister(@Nullable View view) {
    unregister(view == null ? null : ViewpointViewNode.forView(view), /* uniqueKey= */ null);
  }

  @Override
  public void unregister(@Nullable View view, @NonNull UniqueKey uniqueKey) {
    unregister(view == null ? null : ViewpointViewNode.forView(view), uniqueKey);
  }

  /**
   * {@link ViewpointListener} provides an interface for callbacks when the {@link
   * com.dalnera.common.viewpoint.core.ViewpointSnapshot.ViewState} changes.
   */
  public void setViewpointListener(@Nullable ViewpointListener viewpointListener) {
    // Kept so that later watch calls pass it to the new watcher.
    mViewpointListener = viewpointListener;
    if (mViewpointWatcher != null) {
      mViewpointWatcher.setViewpointListener(viewpointListener);
    }
  }

  public void setViewpointScanListener(@Nullable ViewpointScanListener listener) {
    // Takes effect at the next scan through mPostScanViewpointScanListener, with no new watch call
    // needed.
    mViewpointScanListener = listener;
  }

  /**
   * Post a runnable to be called after the next scan.
   *
   * @param key - The key to identify a unique runnable; a runnable posted earlier with the same key
   *     is replaced.
   */
  public void postAfterScan(int key, Runnable runnable) {
    synchronized (mPostScanRunnables) {
      // Replaces any runnable under the same key, which keeps its original run position.
      mPostScanRunnables.put(key, runnable);
    }
  }

  /**
   * Remove a runnable from the scan callback queue.
   *
   * @return The removed runnable. Null if no such key.
   */
  @Nullable
  public Runnable removeAfterScanCallback(int key) {
    synchronized (mPostScanRunnables) {
      // Null also when a null runnable was posted under this key.
      Runnable previous = mPostScanRunnables.get(key);
      mPostScanRunnables.remove(key);
      return previous;
    }
  }

  @Override
  public void updateClipsRegionsProvider(@NonNull ClipRegionsProvider clipRegionsProvider) {
    // Only watch calls made after this use the new provider. Containers already created keep the
    // old one.
    this.mClipRegionsProvider = clipRegionsProvider;
  }

  /** Listen on Viewpoint scan end. */
  public interface ViewpointScanListener {
    void onScanEnd();
  }
}
