package com.dalnera.common.viewpoint.core;

import android.graphics.Rect;

import com.facebook.infer.annotation.Nullsafe;

import java.util.List;

/**
 * The view and visibility properties of an item at a particular point in time.
 * Item(s) that are offscreen or have 0% visibility are excluded from consideration.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface ViewpointSnapshot {

    /**
     * The reducer starts an item at ENTER when it first creates its properties. It changes it to
     * UPDATE when the item is reported again in a later scan. It sets EXIT once the item drops out
     * of the visible set.
     */
    public enum ViewState {
        ENTER,
        UPDATE,
        EXIT,
    }

    /**
     * Returns the VST relative time
     */
    public long getRelativeTime();

    /**
     * Returns the visibility of the specified item
     */
    public ViewState getViewState(ViewpointData item);

    /**
     * Returns the elapsed screen time in milliseconds for the item. Elapsed screen time is
     * determined by when the VST first discovered the item and when the snapshot was taken
     */
    public long getElapsedScreenTimeInMillis(ViewpointData item);

    /**
     * Returns the height of the specified item, in pixels
     */
    int getMeasuredHeightInPx(ViewpointData item);

    /**
     * Returns the width of the specified item, in pixels
     */
    int getMeasuredWidthInPx(ViewpointData item);

    /**
     * Returns the approximate percent visibility of the specified item. Percentage is
     * calculated as the sum of all visible dimensions of an item / the total dimensions
     * of the item.
     * This implementation will fail to properly determine visible area
     * of an item for overlapping, visible children.
     */
    float getVisiblePercentage(ViewpointData item);

    /**
     * Returns the list of globally visible areas of a Viewpoint
     */
    public void getGlobalVisibleRects(ViewpointData item, List<Rect> outGlobalVisibleRects);

    /**
     * @param globalRect A Rect which will be set to the global bounds of the view
     */
    public void getGlobalRect(ViewpointData item, Rect globalRect);

    /**
     * Returns the area considered for determining whether a view is on screen. Usually this
     * is a subsection of the screen based on the view's ClipChildren and ExtendedInsets
     * @param viewportRect A Rect which will be set to be the current viewport.
     */
    @Deprecated
    public void getViewportRect(Rect viewportRect);

    /**
     * @return Height of the viewport, or -1 if the viewport's height should be ignored (e.g.
     * if the view in the viewport is predicted to be modified).
     */
    int getViewportHeight();

    /**
     * @param globalVisibleRect A Rect which will be set to the union of all globally visible areas
     * @deprecated Deprecated in favor of method that returns a collection of globally visible
     * areas instead of a union.
     */
    @Deprecated
    void getGlobalVisibleRect(ViewpointData viewData, Rect globalVisibleRect);
}
