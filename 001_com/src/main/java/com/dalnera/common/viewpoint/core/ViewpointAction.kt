/*
 * Defines an action that a viewpoint tracker runs for each snapshot, and a builder that wraps a
 * handler in visibility and dwell-time gating. The setters store a dwell time (3000 ms by
 * default), a visibility threshold (1.0) and an exit-reset flag. build() then makes a
 * VisibleThresholdTimer and returns an action. Its execute drops exiting or under-threshold views,
 * records the key in the timer, and calls the handler once the elapsed time reaches the dwell
 * time. Settings and timer stay in the builder, so actions built from it read them live.
 */
package com.dalnera.common.viewpoint.core

import com.facebook.debug.log.BLog

interface ViewpointAction<ModelType, StateType> {

    /** Executed by the tracker when the specified criteria is met. */
    fun execute(
        viewpointData: ViewpointData<ModelType, StateType>,
        viewpointSnapshot: ViewpointSnapshot,
    )

    class Builder<ModelType, StateType> {

        /** Configurable variables, optionally set until `build` is called */
        private var dwellTimeAfterVisibility = 3000L
        // Read only by build() when it makes the timer, so changes take effect at the next build.
        private var visibilityThreshold = 1.0f
        private var resetDwellTimeOnViewExit = false
        private var onAction: ((ViewpointData<ModelType, StateType>, ViewpointSnapshot) -> Unit)? = null
        // Assigned by build(); a later build replaces it, and because built actions read this
        // field, earlier actions switch to the new timer too.
        private lateinit var visibleThresholdTimer: VisibleThresholdTimer
        private var TAG = ""

        fun setDwellTimeAfterVisibility(inMs: Long): Builder<ModelType, StateType> {
            // Read on every execute, so changing it after build affects actions already built.
            dwellTimeAfterVisibility = inMs
            return this
        }

        fun setVisibilityThreshold(inPercentage: Float): Builder<ModelType, StateType> {
            visibilityThreshold = inPercentage
            return this
        }

        fun setResetDwellTimeOnViewExit(doReset: Boolean): Builder<ModelType, StateType> {
            resetDwellTimeOnViewExit = doReset
            return this
        }

        fun tag(value: String): Builder<ModelType, StateType> {
            TAG = value
            return this
        }

        private fun isViewPassingVisibilityThreshold(
            viewpointData: ViewpointData<ModelType, StateType>,
            viewpointSnapshot: ViewpointSnapshot,
        ): Boolean {
            val viewState = viewpointSnapshot.getViewState(viewpointData)

            // We focus on visibility if a view isn't exiting

            if (viewState == ViewpointSnapshot.ViewState.EXIT) {
                // An exiting view fails regardless of its visible percentage.
                return false
            }
            val estimatedVisibility = viewpointSnapshot.getVisiblePercentage(
                viewpointData,
            )

            return visibleThresholdTimer.doesPassThreshold(estimatedVisibility)
        }

        private fun updateTimestampWhenViewPassedVisibilityThreshold(
            viewpointData: ViewpointData<ModelType, StateType>,
            viewpointSnapshot: ViewpointSnapshot,
        ) {
            // A null key neither starts nor refreshes a timer.
            viewpointData.key?.let { key ->
                if (!visibleThresholdTimer.isTimerActive(key)) {
                    BLog.d(
                        TAG,
                        "Feed unit $key has passed visibility threshold at ${viewpointSnapshot.relativeTime}",
                    )
                }
                visibleThresholdTimer.update(
                    key,
                    viewpointSnapshot.getVisiblePercentage(viewpointData),
                    viewpointSnapshot.relativeTime,
                )
            }
        }

        private fun hasViewSpentMinimumTimeOnScreenSincePassingVisibilityThreshold(
            viewpointDataKey: String,
            viewPointSnapshotRelativeTime: Long,
        ): Boolean {
            // Inclusive comparison: with the default 3000, an elapsed time of 2999 does not fire
            // and 3000 does.
            return visibleThresholdTimer
                .getElapsedTime(
                    viewpointDataKey,
                    viewPointSnapshotRelativeTime,
                ) >= dwellTimeAfterVisibility
        }

        fun onAction(
            handler: (
                viewpointData: ViewpointData<ModelType, StateType>,
                viewpointSnapshot: ViewpointSnapshot,
            ) -> Unit,
        ): Builder<ModelType, StateType> {
            onAction = handler
            return this
        }

        /**
         * Called after the client has fully configured the builder.
         * Will complete the action executor and return one that conforms to the ViewpointAction.
         */
        fun build(): ViewpointAction<ModelType, StateType> {
            visibleThresholdTimer = VisibleThresholdTimer(visibilityThreshold)

            return object : ViewpointAction<ModelType, StateType> {
                override fun execute(
                    viewpointData: ViewpointData<ModelType, StateType>,
                    viewpointSnapshot: ViewpointSnapshot,
                ) {
                    if (!isViewPassingVisibilityThreshold(viewpointData, viewpointSnapshot)) {
                        // Without this flag the key stays in the timer after the view drops out,
                        // so a returning view is measured against its earlier record.
                        if (resetDwellTimeOnViewExit) {
                            val viewpointDataKey = viewpointData.key
                            if (viewpointDataKey != null) {
                                if (visibleThresholdTimer.isTimerActive(viewpointDataKey)) {
                                    BLog.d(
                                        TAG,
                                        "Feed unit $viewpointDataKey has exited visibility threshold at ${viewpointSnapshot.relativeTime}",
                                    )
                                    // Removing the key makes the next passing snapshot start
                                    // timing afresh.
                                    visibleThresholdTimer.remove(viewpointDataKey)
                                }
                            }
                        }
                        return
                    }

                    // Updating before the dwell check means the first passing snapshot starts the
                    // timer in the same call.
                    updateTimestampWhenViewPassedVisibilityThreshold(
                        viewpointData,
                        viewpointSnapshot,
                    )

                    val viewpointDataKey = viewpointData.key
                    // Keyless data can never be timed, so its handler never runs.
                    if (viewpointDataKey == null) {
                        return
                    }
                    if (hasViewSpentMinimumTimeOnScreenSincePassingVisibilityThreshold(
                            viewpointDataKey,
                            viewpointSnapshot.relativeTime,
                        )
                    ) {
                        // Runs on every execute that meets both conditions, not just the first;
                        // with no handler set, nothing happens.
                        onAction?.invoke(viewpointData, viewpointSnapshot)
                    }
                }
            }
        }
    }
}
