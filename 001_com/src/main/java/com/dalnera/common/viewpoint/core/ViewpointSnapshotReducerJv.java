package com.dalnera.common.viewpoint.core;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interprets the raw delta of a build from the snapshots & extracts a VST specific diff of
 * which items changed, and how (e.g. percent visible)
 * Note that this class is inefficient (allocating objects on every scan) and not thread safe.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
class ViewpointSnapshotReducerJv implements ViewpointSnapshotReducer {
    /**
     * Used as the tag for soft reports about removed items that have no properties.
     */
    private static final String TAG = ViewpointSnapshotReducerJv.class.getSimpleName();

    /**
     * Per-viewpoint global rects, visible areas and VST relative timestamp.
     */
    private static class ViewProperties {

        /**
         * This is Integer.MIN_VALUE. It marks a parent group whose bounds no child has measured
         * yet, and validateGlobalRect throws while any edge holds it. Because the union uses
         * Math.min, a left or top still at this value stays there until the first child of a later
         * scan resets the rect.
         */
        private static final int INVALID_DIMENSION = -2147483648;
        private final List<Rect> mGlobalVisibleRects = new ArrayList<>();
        private final Rect mGlobalRect;
        private ViewState mViewState;
        /**
         * Set once at creation from the scan time. For example, entered at 1000 with a snapshot at
         * 1750 gives 750 ms of elapsed screen time.
         */
        private long mEnterTimeInMillis;

        /**
         * Default constructor to ensure that view properties are created with the correct
         * enter time, and initial flag.
         */
        private static ViewProperties create(long enterTime) {
            ViewProperties props = new ViewProperties();
            props.mEnterTimeInMillis = enterTime;
            return props;
        }

        private ViewProperties() {
            mViewState = ViewState.ENTER;
            mGlobalRect = new Rect();
            mEnterTimeInMillis = 0;
        }
    }

    /**
     * Represents the current visibility state and most recent update for visible
     * items. This is used to determine which items need to receive UPDATE or EXIT events.
     */
    private static class SnapshotDelta {

        /**
         * Keyed by internalKey, so removal in add matches by key, while mCurrentlyVisible dedupes
         * by ViewpointData equality.
         */
        private final Map<String, ViewpointData<?, ?>> mLastVisible;
        private final Set<ViewpointData<?, ?>> mCurrentlyVisible;

        SnapshotDelta() {
            mLastVisible = new HashMap<>();
            mCurrentlyVisible = new HashSet<>();
        }

        /**
         * Moves "current" items to "last", clears "current" and prepares for a new update.
         */
        private void prepareForUpdate() {
            // After this, "last" holds the previous scan's items. Any that are not added again
            // before endUpdate stay in it and are treated as exits.
            mLastVisible.clear();
            for (ViewpointData<?, ?> item : mCurrentlyVisible) {
                mLastVisible.put(item.internalKey, item);
            }
            mCurrentlyVisible.clear();
        }

        /**
         * Adds the item to the "current" list and removes it from "exits", if present.
         * @return whether or not the item was added. If {@code false}, it was previously present
         * and will not need to be sent an {@code Event.ENTER}.
         */
        private boolean add(ViewpointData<?, ?> item) {
            final boolean added = mCurrentlyVisible.add(item);

            // Make sure newly seen items aren't also considered removed.
            if (added) {
                mLastVisible.remove(item.internalKey);
            }
            return added;
        }

        private Collection<ViewpointData<?, ?>> getOnScreenItems() {
            return mCurrentlyVisible;
        }

        /**
         * This is a live view of the map, not a copy.
         */
        private Collection<ViewpointData<?, ?>> getRemovedItems() {
            return mLastVisible.values();
        }
    }

    private final Map<String, ViewProperties> mViewProperties;
    private final SnapshotDelta mSnapshotDelta;
    private final SnapshotDelta mParentSnapshotDelta;
    private final List<Rect> mViewportRects;
    private final @Nullable ViewpointLogger mViewpointLogger;
    private final boolean mRemoveProperties;
    private final boolean mIsDroppedEnterLoggingFixEnabled;
    private @Nullable ViewpointListener mViewpointListener;
    private long mTime;

    public ViewpointSnapshotReducerJv(@Nullable ViewpointLogger viewpointLogger) {
        this(viewpointLogger, false, false);
    }

    public ViewpointSnapshotReducerJv(
            @Nullable ViewpointLogger viewpointLogger,
            boolean removeProperties) {
        this(viewpointLogger, removeProperties, false);
    }

    public ViewpointSnapshotReducerJv(
            @Nullable ViewpointLogger viewpointLogger,
            boolean removeProperties,
            boolean isDroppedEnterLoggingFixEnabled) {
        mViewProperties = new HashMap<>();
        mSnapshotDelta = new SnapshotDelta();
        mParentSnapshotDelta = new SnapshotDelta();
        // Sized for the common case of a single viewport rect.
        mViewportRects = new ArrayList<>(1);
        mViewpointLogger = viewpointLogger;
        mRemoveProperties = removeProperties;
        mIsDroppedEnterLoggingFixEnabled = isDroppedEnterLoggingFixEnabled;
    }

    @Override
    public void beginUpdate(long time, List<Rect> viewportRects) {
        mTime = time;
        mViewportRects.clear();
        for (Rect viewportRect: viewportRects) {
            // The rects are copied so the caller can reuse its own rects after this call.
            mViewportRects.add(new Rect(viewportRect));
        }

        // Ensure we don't keep around properties for views that no longer exist
        for (ViewpointData<?, ?> item : mSnapshotDelta.getRemovedItems()) {
            mViewProperties.remove(item.internalKey);
        }
        for (ViewpointData<?, ?> item : mParentSnapshotDelta.getRemovedItems()) {
            mViewProperties.remove(item.internalKey);
        }
        // Visible rects accumulate per scan, so they start empty. Global rects and view states
        // carry over.
        for (ViewProperties viewProperties : mViewProperties.values()) {
            viewProperties.mGlobalVisibleRects.clear();
        }

        mSnapshotDelta.prepareForUpdate();
        mParentSnapshotDelta.prepareForUpdate();
    }

    @Override
    public void addViewpointInfo(
            ViewpointData viewpointData,
            Rect visibleRect,
            Rect globalRect,
            boolean isAbsMeasured
    ) {
        ViewProperties properties = updateViewProperties(viewpointData, visibleRect, globalRect);
        ViewpointData<?, ?> parent = viewpointData.parent;
        // Items without a parent only record their own properties.
        if (parent == ViewpointData.EMPTY || parent == null) {
            return;
        }

        // Grab nearest parent & neighboring children, if we're interested in any.
        final boolean newParentSeen = mParentSnapshotDelta.add(parent);

        // Otherwise, just update globalRect and globalVisibleRect based on this child.
        properties = mViewProperties.get(parent.internalKey);
        // The first child in a scan resets the parent's visible rects and, if measured, its
        // bounds. Later children in the same scan are unioned in.
        if (newParentSeen) {
            if (properties != null) {
                properties.mGlobalVisibleRects.clear();
                // When the fix is enabled, a parent stays ENTER until its ENTER has been executed.
                if (!mIsDroppedEnterLoggingFixEnabled || parent.hasExecutedInEnterState()) {
                    properties.mViewState = ViewState.UPDATE;
                }
            } else {
                // A group that no child has measured yet starts with invalid bounds, so
                // measurement getters throw for it.
                properties = ViewProperties.create(mTime);
                properties.mGlobalRect.set(
                        ViewProperties.INVALID_DIMENSION,
                        ViewProperties.INVALID_DIMENSION,
                        ViewProperties.INVALID_DIMENSION,
                        ViewProperties.INVALID_DIMENSION);
                mViewProperties.put(parent.internalKey, properties);
            }
            if (isAbsMeasured) {
                properties.mGlobalRect.set(
                        globalRect.left,
                        globalRect.top,
                        globalRect.right,
                        globalRect.bottom);
            }
        } else {
            // Create a union of available sizes for each of the children, for the parent's
            // absolute rect.
            if (isAbsMeasured && properties != null) {
                // The parent's bounds are the union of its children's bounds. For example,
                // children (0,0,100,50) and (0,50,100,120) give (0,0,100,120).
                final Rect propGlobRect = properties.mGlobalRect;
                propGlobRect.set(
                    Math.min(
                            globalRect.left,
                            propGlobRect.left),
                    Math.min(
                            globalRect.top,
                            propGlobRect.top),
                    Math.max(
                            globalRect.right,
                            propGlobRect.right),
                    Math.max(
                            globalRect.bottom,
                            propGlobRect.bottom));
            }
        }

        if (properties == null) {
            return;
        }
        // For EACH child, the parent has to count it's width.
        properties.mGlobalVisibleRects.add(new Rect(visibleRect));
    }

    /**
     * Records the item as seen this scan. It returns null only when the item was already added
     * this scan and has no properties.
     */
    @Nullable
    private ViewProperties updateViewProperties(
            final ViewpointData<?, ?> viewpointData,
            final Rect visibleRect,
            final Rect globalRect
    ) {
        // First time viewpoint is visible
        ViewProperties properties = mViewProperties.get(viewpointData.internalKey);
        // This is true for the first report in each scan, not only the first ever, because
        // beginUpdate clears the current set.
        boolean isNewToScreen = mSnapshotDelta.add(viewpointData);
        if (isNewToScreen) {
            if (properties == null) {
                properties = ViewProperties.create(mTime);
                mViewProperties.put(viewpointData.internalKey, properties);
            } else {
                // The item was known from an earlier scan, so it is no longer entering.
                properties.mViewState = ViewState.UPDATE;
            }
        }

        // If there are visible areas for this Viewpoint, put global and visible rects.
        // otherwise, return null since there's no properties to change.
        if (properties != null) {
            // A repeated report in one scan keeps only the last global rect, but it adds another
            // visible rect.
            properties.mGlobalRect.set(globalRect);
            properties.mGlobalVisibleRects.add(new Rect(visibleRect));
        }
        return properties;
    }

    @Override
    public void endUpdate(@Nullable List<ViewpointData<?, ?>> allItems) {
        if (allItems != null && !allItems.isEmpty()) {
            // Checks all of the items every time.
            notifyUnregisteredExit(allItems);
        }

        // Visible items are notified before exits, and direct items before parents.
        notifyVisible(mSnapshotDelta);
        notifyExit(mSnapshotDelta);

        notifyVisible(mParentSnapshotDelta);
        notifyExit(mParentSnapshotDelta);

        // Notify a ViewpointUpdate if there's a listener.
        if (mViewpointListener != null) {
            // The collections are live and are rebuilt on the next beginUpdate.
            mViewpointListener.newScan(
                    new ViewpointUpdate(
                            toString(),
                            this,
                            mViewportRects,
                            mSnapshotDelta.getOnScreenItems(),
                            mParentSnapshotDelta.getOnScreenItems()));
        }
    }

    private void notifyVisible(final SnapshotDelta snapshotDelta) {
        for (ViewpointData<?, ?> viewData : snapshotDelta.getOnScreenItems()) {
            if (isStillRegistered(viewData)) {
                viewData.executeAllActions(this);
            }
        }
    }

    private void notifyExit(final SnapshotDelta snapshotDelta) {
        for (ViewpointData<?, ?> item : snapshotDelta.getRemovedItems()) {
            final ViewProperties props = mViewProperties.get(item.internalKey);
            if (props != null) {
                // The state must be EXIT before the actions run, because they read it through
                // getViewState. The visible rects are cleared so the percentage reads 0.
                props.mViewState = ViewState.EXIT;
                props.mGlobalVisibleRects.clear();
                if (isStillRegistered(item)) {
                    // We only execute a second EXIT event if deterministic handling is off.
                    item.executeAllActions(this);
                }
                if (mRemoveProperties) {
                    mViewProperties.remove(item.internalKey);
                }
            } else if (mViewpointLogger != null) {
                mViewpointLogger.softReport(TAG, "null view property for removed item " +
                        item.internalKey);
            }
        }
    }

    /**
     * Runs actions for every unregistered deterministic item with properties whose last executed
     * state is set and is not EXIT. This happens before the scan's own notifications.
     */
    private void notifyUnregisteredExit(List<ViewpointData<?, ?>> allItems) {
        for (final ViewpointData<?, ?> vd : allItems) {
            final ViewProperties props = mViewProperties.get(vd.internalKey);
            if (props != null
                    && vd.useDeterministicEnterAndExitEvents
                    && !isStillRegistered(vd)
                    && vd.lastExecutedViewState != null) {
                if (vd.lastExecutedViewState != ViewState.EXIT) {
                    vd.executeAllActions(this);
                }
            }
        }
    }

    /**
     * Items without deterministic handling always count as registered.
     */
    private static boolean isStillRegistered(final ViewpointData<?, ?> data) {
        return !data.useDeterministicEnterAndExitEvents
                || data.registrationStatus != ViewpointData.RegistrationStatus.UNREGISTERED;
    }

    /**
     * Returns the {@code ViewState} of the item, taking deterministic enter and exit
     * handling into account.
     */
    @Override
    public ViewState getViewState(ViewpointData item) {
        // Items with no properties report ENTER.
        if (!mViewProperties.containsKey(item.internalKey)) {
            return ViewState.ENTER;
        }
        final ViewState viewState = (mViewProperties.get(item.internalKey)).mViewState;
        // An unregistered item always reads EXIT. An UPDATE reads as ENTER until the item has
        // executed in the ENTER state.
        if (item.useDeterministicEnterAndExitEvents) {
            if (item.registrationStatus == ViewpointData.RegistrationStatus.UNREGISTERED) {
                return ViewState.EXIT;
            }

            // We want to...
            // * respect EXIT.
            // * force every UPDATE to be ENTER until the clients know that the ENTER has occurred.
            if (viewState == ViewState.UPDATE && !item.hasExecutedInEnterState()) {
                return ViewState.ENTER;
            }
        }
        return viewState;
    }

    @Override
    public int getMeasuredHeightInPx(ViewpointData item) {
        // Unknown items measure 0 here. The width and global rect getters throw instead.
        if (!mViewProperties.containsKey(item.internalKey)) {
            return 0;
        }
        return validateGlobalRect(mViewProperties.get(item.internalKey)).height();
    }

    @Override
    public int getMeasuredWidthInPx(ViewpointData item) {
        // An item with no properties throws IllegalStateException.
        return validateGlobalRect(mViewProperties.get(item.internalKey))
                .width();
    }

    @Override
    public void getGlobalVisibleRect(final ViewpointData item, final Rect outGlobalVisibleRects) {
        // Unknown items leave the out-param untouched.
        if (!mViewProperties.containsKey(item.internalKey)) {
            return;
        }
        outGlobalVisibleRects.setEmpty();
        for (Rect rect : mViewProperties.get(item.internalKey).mGlobalVisibleRects) {
            outGlobalVisibleRects.union(rect);
        }
    }

    @Override
    public void getGlobalVisibleRects(final ViewpointData item, final List<Rect> rects) {
        if (!mViewProperties.containsKey(item.internalKey)) {
            return;
        }
        rects.clear();
        rects.addAll(mViewProperties.get(item.internalKey).mGlobalVisibleRects);
    }

    @Override
    public void getGlobalRect(final ViewpointData item, final Rect outGlobalRect) {
        // Throws for an unknown or unmeasured item.
        outGlobalRect.set(validateGlobalRect(mViewProperties.get(item.internalKey)));
    }

    @Override
    public long getElapsedScreenTimeInMillis(ViewpointData item) {
        final ViewProperties vp = mViewProperties.get(item.internalKey);
        // Unknown items report 0.
        return vp == null ? 0 : mTime - vp.mEnterTimeInMillis;
    }

    @Override
    public float getVisiblePercentage(ViewpointData item) {
        float percentage = 0;
        ViewProperties viewProperties = mViewProperties.get(item.internalKey);
        if (viewProperties != null) {
            Rect globalRect = validateGlobalRect(viewProperties);
            final int globalHeight = globalRect.height();
            final int globalWidth = globalRect.width();
            // Example: bounds of 100x200 give 20000. Two visible rects of 100x50 give 10000, which
            // is 0.5. A zero area yields NaN or Infinity, and overlapping visible rects can push
            // the result above 1.
            final int globalArea =  globalHeight * globalWidth;

            int visibleArea = 0;
            for (Rect visibleRect : viewProperties.mGlobalVisibleRects) {
                visibleArea += (visibleRect.height() * visibleRect.width());
            }

            percentage = ((float) visibleArea) / ((float) globalArea);
        }
        return percentage;
    }

    @Override
    public long getRelativeTime() {
        return mTime;
    }

    @Override
    public void getViewportRect(Rect viewportRect) {
        // Unions all viewport rects into one.
        viewportRect.setEmpty();
        for (Rect rect : mViewportRects) {
            viewportRect.union(rect);
        }
    }

    private static Rect validateGlobalRect(@Nullable ViewProperties props) {
        // This also throws for groups whose bounds were never set by a measured child.
        if (props == null
                || (props.mGlobalRect.top == ViewProperties.INVALID_DIMENSION
                    || props.mGlobalRect.left == ViewProperties.INVALID_DIMENSION
                    || props.mGlobalRect.right == ViewProperties.INVALID_DIMENSION
                    || props.mGlobalRect.bottom == ViewProperties.INVALID_DIMENSION)) {
            throw new IllegalStateException("This viewpoint has not been measured or is a group " +
                    "which will never return a measurement since it's made up of subviews that " +
                    "could be offscreen");
        }
        return props.mGlobalRect;
    }

    @Override
    public void setViewpointListener(@Nullable ViewpointListener viewpointListener) {
        mViewpointListener = viewpointListener;
    }

    @Override
    public int getViewportHeight() {
        // Always -1, meaning the viewport height should be ignored.
        return -1;
    }
}
