/*
 * Polls on the handler's thread. Each scan takes the container's visible rects, checks every
 * registered node's view against each rect, and feeds each hit to the reducer between beginUpdate
 * and endUpdate. Nodes with no view or an occluded view are skipped. A runnable that posts itself
 * again drives the polling, and startListening and pauseListening turn it on and off. After each
 * scan the scan listener is told, and the delay controller receives the nodes seen in at least one
 * rect.
 */
package com.dalnera.common.viewpoint.core;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.common.clock.IntervalClock;
import com.facebook.infer.annotation.Nullsafe;
import com.meta.analytics.dsp.uinode.DspViewableNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * While listening, scans the registered nodes on the handler's thread once every interval: the
 * delay controller's delay if there is one, else the fixed interval.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
class ViewpointScanner {
  static final int DEFAULT_SCAN_INTERVAL_MS = 100;

  private final ViewpointContainer mContainer;
  private final IntervalClock mClock;
  private final ViewpointSnapshotReducer mReducer;
  private final ViewpointRegistry mRegistry;
  @Nullable private final ViewpointAutoOcclusion mOcclusion;
  private final Handler mHandler;
  @Nullable private final ScanDelayController mScanDelayController;
  private final int mScanIntervalMs;
  @Nullable private ViewpointManager.ViewpointScanListener mViewpointScanListener;
  private boolean mListening;

  /**
   * Every scan reuses these. getVisibleRects replaces the list's contents, and the two rects are
   * overwritten on each viewport check.
   */
  private final List<Rect> mViewportRects = new ArrayList<>();
  private final Rect mVisibleRect = new Rect();
  private final Rect mGlobalRect = new Rect();

  /**
   * The mListening check stops a run that was already queued before pauseListening.
   * removeCallbacks drops a post that has not run yet.
   */
  private final Runnable mScanRunnable =
      new Runnable() {
        @Override
        public void run() {
          if (mListening) {
            scan();
            // The delay is read again on each cycle, so the delay controller can change the pace
            // from one scan to the next.
            mHandler.postDelayed(this, getDelay());
          }
        }
      };

  ViewpointScanner(
      ViewpointQeConfig config,
      ViewpointContainer container,
      IntervalClock clock,
      ViewpointSnapshotReducer reducer,
      ViewpointRegistry registry,
      @Nullable ViewpointAutoOcclusion occlusion,
      Handler handler,
      @Nullable ScanDelayController scanDelayController) {
    this(
        config,
        container,
        clock,
        reducer,
        registry,
        occlusion,
        handler,
        scanDelayController,
        DEFAULT_SCAN_INTERVAL_MS);
  }

  ViewpointScanner(
      ViewpointQeConfig config,
      ViewpointContainer container,
      IntervalClock clock,
      ViewpointSnapshotReducer reducer,
      ViewpointRegistry registry,
      @Nullable ViewpointAutoOcclusion occlusion,
      Handler handler,
      @Nullable ScanDelayController scanDelayController,
      int scanIntervalMs) {
    mContainer = container;
    mClock = clock;
    mReducer = reducer;
    mRegistry = registry;
    mOcclusion = occlusion;
    mHandler = handler;
    mScanDelayController = scanDelayController;
    mScanIntervalMs = scanIntervalMs;
  }

  void startListening() {
    // Without this guard, a second call would queue a second runnable that posts itself again, and
    // the scan rate would double.
    if (!mListening) {
      mListening = true;
      // The first scan waits one delay instead of running at once. With the default 100 ms and no
      // controller, scans run at about 100, 200 and 300 ms, plus the time each scan takes.
      mHandler.postDelayed(mScanRunnable, getDelay());
    }
  }

  void pauseListening() {
    mListening = false;
    mHandler.removeCallbacks(mScanRunnable);
  }

  boolean isListening() {
    return mListening;
  }

  void setViewpointListener(@Nullable ViewpointListener viewpointListener) {
    mReducer.setViewpointListener(viewpointListener);
  }

  void setViewpointScanListener(
      @Nullable ViewpointManager.ViewpointScanListener viewpointScanListener) {
    mViewpointScanListener = viewpointScanListener;
  }

  private int getDelay() {
    return mScanDelayController != null ? mScanDelayController.getDelay() : mScanIntervalMs;
  }

  /** Reports each registered node's visible area within every viewport rect. */
  private void scan() {
    mContainer.getVisibleRects(mViewportRects);
    mReducer.beginUpdate(mClock.now(), mViewportRects);
    List<DspViewableNode> eligibleNodes = new ArrayList<>();
    for (Map.Entry<DspViewableNode, ViewpointData<?, ?>> registration :
        mRegistry.getRegistrations()) {
      View view = registration.getKey().getView();
      if (view == null || (mOcclusion != null && mOcclusion.isOccluded(view))) {
        continue;
      }
      boolean visible = false;
      // A view can meet several viewport rects. Each rect it meets adds its own entry to the
      // reducer, but the node is counted only once for the delay controller.
      for (Rect viewport : mViewportRects) {
        if (ViewpointVisibilityUtil.getVisibleRectWithinViewport(
            view, mVisibleRect, mGlobalRect, viewport)) {
          mReducer.addViewpointInfo(
              registration.getValue(), mVisibleRect, mGlobalRect, /* isAbsMeasured= */ true);
          visible = true;
        }
      }
      if (visible) {
        eligibleNodes.add(registration.getKey());
      }
    }
    // takeUnregistered empties the registry's list, so each removed item reaches exactly one
    // endUpdate.
    mReducer.endUpdate(mRegistry.takeUnregistered());
    if (mViewpointScanListener != null) {
      mViewpointScanListener.onScanEnd();
    }
    if (mScanDelayController != null) {
      mScanDelayController.update(eligibleNodes);
    }
  }
}
