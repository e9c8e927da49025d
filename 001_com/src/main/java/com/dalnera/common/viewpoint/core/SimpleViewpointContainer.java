/*
 * Computes the on-screen area of a weakly held view that is not covered by any clip region,
 * returned as a list of disjoint rectangles. getVisibleRectsV2 starts from the view's global
 * visible rectangle, then, for each clip region from the provider, splits every rectangle it
 * overlaps into up to four leftover pieces. The working list and scratch rectangles are fields
 * reused on every call.
 */
package com.dalnera.common.viewpoint.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Container built with WeakReference on target view.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class SimpleViewpointContainer implements ViewpointContainer {
  private final List<Rect> mVisibleRectsArrayList = new ArrayList<>();
  private final Rect mViewRect = new Rect();
  private final Rect mTempRect = new Rect();

  /**
   * The first piece overwrites slot j and later pieces go to the end, so the rectangles that
   * follow j keep their positions.
   */
  private static void addSubstitute(
      boolean replace, List<Rect> currentVisibleRects, Rect newRect, int currentIndex) {
    if (replace) {
      currentVisibleRects.set(currentIndex, newRect);
    } else {
      currentVisibleRects.add(newRect);
    }
  }

  /**
   * Once the view is collected, getContext returns null and getVisibleRects yields an empty list.
   */
  @VisibleForTesting final WeakReference<View> mViewReference;
  private final ClipRegionsProvider mClipRegionsProvider;

  SimpleViewpointContainer(View view, ClipRegionsProvider clipRegionsProvider) {
    mViewReference = new WeakReference<>(view);
    mClipRegionsProvider = clipRegionsProvider;
  }

  @Override
  public void getVisibleRects(List<Rect> visibleRects) {
    getVisibleRectsV2(visibleRects);
  }

  @Nullable
  @Override
  public Context getContext() {
    View view = mViewReference.get();
    return view == null ? null : view.getContext();
  }

  public void getVisibleRectsV2(List<Rect> visibleRects) {
    visibleRects.clear();
    mVisibleRectsArrayList.clear();
    View view = mViewReference.get();
    // A view with no visible part, or a zero-area one, yields an empty list.
    if (view == null || !view.getGlobalVisibleRect(mViewRect) || mViewRect.isEmpty()) {
      return;
    }

    mVisibleRectsArrayList.add(mViewRect);

    for (int i = 0; i < mClipRegionsProvider.size(); ++i) {
      final ClipRegion clipRegion = mClipRegionsProvider.get(i);
      // mTempRect is refilled for each clip region, so it holds only the current clip.
      clipRegion.getClipRect(mTempRect);
      for (int j = 0; j < mVisibleRectsArrayList.size(); ++j) {
        final Rect currentVisibleRect = mVisibleRectsArrayList.get(j);
        // Rect.intersects needs a real overlap, so pieces that only touch the clip edge, like
        // freshly appended ones, are skipped here.
        if (!Rect.intersects(mTempRect, currentVisibleRect)) {
          // current visible rect has no intersection with the clip area, ignore it
          continue;
        }
        boolean replaceCurrent = true;
        // Example: rectangle (0,0,100,100) with clip (20,30,80,60) becomes top (0,0,100,30) in
        // slot j, plus bottom (0,60,100,100), left (0,30,20,60) and right (80,30,100,60) appended.
        if (mTempRect.top > currentVisibleRect.top) {
          // top rect
          addSubstitute(
              replaceCurrent,
              mVisibleRectsArrayList,
              new Rect(
                  currentVisibleRect.left,
                  currentVisibleRect.top,
                  currentVisibleRect.right,
                  mTempRect.top),
              j);
          replaceCurrent = false;
        }

        if (mTempRect.bottom < currentVisibleRect.bottom) {
          // bottom rect
          addSubstitute(
              replaceCurrent,
              mVisibleRectsArrayList,
              new Rect(
                  currentVisibleRect.left,
                  mTempRect.bottom,
                  currentVisibleRect.right,
                  currentVisibleRect.bottom),
              j);
          replaceCurrent = false;
        }

        // The left and right pieces span only the vertical overlap with the clip, so they never
        // overlap the top or bottom pieces.
        if (mTempRect.left > currentVisibleRect.left) {
          // left rect
          addSubstitute(
              replaceCurrent,
              mVisibleRectsArrayList,
              new Rect(
                  currentVisibleRect.left,
                  Math.max(currentVisibleRect.top, mTempRect.top),
                  mTempRect.left,
                  Math.min(currentVisibleRect.bottom, mTempRect.bottom)),
              j);
          replaceCurrent = false;
        }

        if (mTempRect.right < currentVisibleRect.right) {
          // right rect
          addSubstitute(
              replaceCurrent,
              mVisibleRectsArrayList,
              new Rect(
                  mTempRect.right,
                  Math.max(currentVisibleRect.top, mTempRect.top),
                  currentVisibleRect.right,
                  Math.min(currentVisibleRect.bottom, mTempRect.bottom)),
              j);
          replaceCurrent = false;
        }

        // The clip covers the whole rectangle. Stepping j back keeps the element shifted into slot
        // j from being skipped.
        if (replaceCurrent) {
          // no addition, remove current rect
          mVisibleRectsArrayList.remove(j);
          j--;
        }
      }
    }
    visibleRects.addAll(mVisibleRectsArrayList);
  }
}
