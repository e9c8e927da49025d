package com.dalnera.common.viewpoint.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.common.clock.IntervalClock;
import com.facebook.infer.annotation.Nullsafe;
import com.meta.analytics.dsp.uinode.DspViewableNode;

/** Owns the {@link ViewpointRegistry} and {@link ViewpointScanner} that make up the core lib. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class ViewpointWatcher {

  @Nullable @VisibleForTesting static ViewpointWatcher sTestInstance = null;
  private final ViewpointRegistry mRegistry;
  private final ViewpointScanner mViewpointScanner;
  private final ViewpointQeConfig mQeConfig;

  public static ViewpointWatcher create(
      ViewpointQeConfig config,
      ViewpointLifecycleController viewpointLifecycleController,
      ViewpointContainer viewpointContainer,
      ViewpointSnapshotReducer viewpointSnapshotReducer) {
    return create(
        config,
        viewpointLifecycleController,
        viewpointContainer,
        viewpointSnapshotReducer,
        null);
  }

  /**
   * Builds the delay controller with a fixed 100 ms but passes no interval to the scanner itself.
   */
  public static ViewpointWatcher create(
      ViewpointQeConfig config,
      ViewpointLifecycleController viewpointLifecycleController,
      ViewpointContainer viewpointContainer,
      ViewpointSnapshotReducer viewpointSnapshotReducer,
      @Nullable ViewpointAutoOcclusion occlusion) {
    // When a test instance is set, every factory returns it and ignores all arguments, so no
    // registry or scanner is built and no lifecycle listener is attached.
    if (sTestInstance != null) {
      return sTestInstance;
    }
    ViewpointRegistry registry = new ViewpointRegistry(config);
    ViewpointScanner scanner =
        new ViewpointScanner(
            config,
            viewpointContainer,
            IntervalClock.INSTANCE,
            viewpointSnapshotReducer,
            registry,
            occlusion,
            new Handler(Looper.getMainLooper()),
            getScanDelayController(100));
    return new ViewpointWatcher(config, viewpointLifecycleController, scanner, registry);
  }

  /**
   * The same scanMinIntervalMs goes to both the delay controller and the scanner.
   */
  public static ViewpointWatcher create(
      ViewpointQeConfig config,
      ViewpointLifecycleController viewpointLifecycleController,
      ViewpointContainer viewpointContainer,
      ViewpointSnapshotReducer viewpointSnapshotReducer,
      @Nullable ViewpointAutoOcclusion occlusion,
      int scanMinIntervalMs) {
    if (sTestInstance != null) {
      return sTestInstance;
    }
    ViewpointRegistry registry = new ViewpointRegistry(config);
    ViewpointScanner scanner =
        new ViewpointScanner(
            config,
            viewpointContainer,
            IntervalClock.INSTANCE,
            viewpointSnapshotReducer,
            registry,
            occlusion,
            new Handler(Looper.getMainLooper()),
            getScanDelayController(scanMinIntervalMs),
            scanMinIntervalMs);
    return new ViewpointWatcher(config, viewpointLifecycleController, scanner, registry);
  }

  /**
   * Read only inside the factories, so it must be set before create; instances built while it is
   * null get no delay controller.
   */
  @Nullable public static ScanDelayController.Creator sScanDelayControllerCreator;

  @Nullable
  private static ScanDelayController getScanDelayController(int scanMinIntervalMs) {
    if (sScanDelayControllerCreator == null) {
      return null;
    }
    return sScanDelayControllerCreator.create(scanMinIntervalMs);
  }

  private ViewpointWatcher(
      ViewpointQeConfig qeConfig,
      ViewpointLifecycleController lifecycleController,
      ViewpointScanner scanner,
      ViewpointRegistry registry) {
    mQeConfig = qeConfig;
    mRegistry = registry;
    mViewpointScanner = scanner;
    // Scanning follows the lifecycle: onStart starts the scanner and onStop pauses it. The
    // listener holds only the scanner, not this watcher.
    lifecycleController.setOnLifecycleEventListener(new LifecycleControllerListener(scanner));
  }

  /**
   * Registers a View with listeners at the given visibility config. It may already be registered.
   *
   * @param view Node to be registered for scanning
   * @param cacheKey Object to associate the view with for scanning if multiple owners are used in
   *     manager
   * @param viewpointData Specifies the configuration for reporting visibility changes
   */
  public void register(
      final DspViewableNode view, @Nullable SharedViewpointManager.UniqueKey cacheKey,
      final ViewpointData viewpointData) {
    // A cache key is used only when the flag is on and the key is non-null; otherwise the key is
    // dropped and the view is registered unkeyed.
    if (mQeConfig.enableMultipleUsersPerManager && cacheKey != null) {
      mRegistry.registerView(view, cacheKey, viewpointData);
    } else {
      mRegistry.registerView(view, viewpointData);
    }
  }

  /**
   * Registers a View with listeners at the given visibility config. It may already be registered.
   *
   * @param view Node to be registered for scanning
   * @param viewpointData Specifies the configuration for reporting visibility changes
   */
  public void register(final DspViewableNode view, final ViewpointData viewpointData) {
    register(view, null, viewpointData);
  }

  /**
   * Unregisters a View for which a listener should no longer be notified.
   *
   * @param view Node to be unregistered for scanning
   * @param cacheKey Object to which the view was associated for scanning if multiple owners are
   *     used in manager
   */
  void unregister(final DspViewableNode view, @Nullable SharedViewpointManager.UniqueKey cacheKey) {
    // Must take the same branch as register, or a keyed registration would be removed through the
    // unkeyed path.
    if (mQeConfig.enableMultipleUsersPerManager && cacheKey != null) {
      mRegistry.unregisterView(view, cacheKey);
    } else {
      mRegistry.unregisterView(view);
    }
  }

  /** Unregisters a View for which a listener should no longer be notified. */
  void unregister(final DspViewableNode view) {
    unregister(view, null);
  }

  void setViewpointListener(@Nullable final ViewpointListener viewpointListener) {
    mViewpointScanner.setViewpointListener(viewpointListener);
  }

  void setViewpointScanListener(
      @Nullable final ViewpointManager.ViewpointScanListener viewpointScanListener) {
    mViewpointScanner.setViewpointScanListener(viewpointScanListener);
  }

  /** Get the most recent viewpoint info for the given View. */
  public ViewpointData getViewpointData(final DspViewableNode view) {
    return mRegistry.getViewpointData(view);
  }

  public boolean isScannerListening() {
    return mViewpointScanner.isListening();
  }

  /**
   * Static, so it keeps only the scanner and no reference to the enclosing watcher.
   */
  private static class LifecycleControllerListener
      implements ViewpointLifecycleController.OnLifecycleEventListener {

    private final ViewpointScanner mViewpointScanner;

    private LifecycleControllerListener(
        final ViewpointScanner viewpointScanner) {
      mViewpointScanner = viewpointScanner;
    }

    @Override
    public void onStart() {
      mViewpointScanner.startListening();
    }

    @Override
    public void onStop() {
      mViewpointScanner.pauseListening();
    }
  }
}
