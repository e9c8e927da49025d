package com.dalnera.common.viewpoint.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.RUNTIME)
class ViewpointVisibilityUtil {

    /**
     * Returns the rect in global coordinates of the visible area inside the drawing bounds
     * of view
     * Does NOT handle rotation. Will NOT work with OpenGL, Canvas.translate or Canvas.scale
     */
    static boolean getVisibleRectWithinViewport(
            final View view,
            final Rect outGlobalVisibleRect,
            final Rect outGlobalRect,
            final Rect viewport) {
        // Hidden views report empty rects, so callers never see bounds left over from earlier
        // calls.
        if (!view.isShown()) {
            outGlobalVisibleRect.setEmpty();
            outGlobalRect.setEmpty();
            return false;
        }

        // Shared static point reused across calls to avoid allocations; receives the
        // global offset of the view.
        final Point outGlobalPoint = sOutGlobalPoint;
        // This also fills the shared point with the view's global offset, which is used below.
        final boolean isVisible = view.getGlobalVisibleRect(outGlobalVisibleRect, outGlobalPoint);

        if (!isVisible) {
            outGlobalRect.setEmpty();
            outGlobalVisibleRect.setEmpty();
            return false;
        }

        // Constrain visible rectangle to viewport area identifies with off-screen
        // but scrollable sections.
        // For example, sections of a ListView that are within the layout bounds of the
        // ListView, but not actually visible to users.
        if (!outGlobalVisibleRect.intersect(viewport)) {
            // On no overlap, intersect leaves the rect unchanged, so both rects are emptied here.
            outGlobalRect.setEmpty();
            outGlobalVisibleRect.setEmpty();
            return false;
        }

        // globalRect of View needs to be updated after update to global visible rect..
        // Note that if the view is translated, however, this rect won't be updated, and
        // as such shouldn't be expected to perform any translations (otherwise would
        // cause an inconsistent state between global visible rect and global rect).
        // Note also that this visible rect could theoretically be larger than the
        // global visible rect, but that's OK.
        outGlobalRect.set(
                outGlobalPoint.x,
                outGlobalPoint.y,
                outGlobalPoint.x + view.getWidth(),
                outGlobalPoint.y + view.getHeight());
        // The global rect uses the view's full size from its offset, so it may extend past the
        // visible rect.
        return true;
    }

    /**
     * Shared by every call, so calls must not run concurrently.
     */
    private static final Point sOutGlobalPoint = new Point();
}
