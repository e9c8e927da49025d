package com.dalnera.common.viewpoint.core

/** Provides hooks that callers can use to log how much time was consumed executing actions */
interface ViewpointActionLogState {

    /**
     * Log the first step of recording an action execution.
     *
     * @param actionClass the execution class that will be recording its duration.
     *
     * @return Int representing the startup marker ID.
     */
    fun startAction(actionClass: Class<*>): Int

    /** Marks the end of the action with the given id. */
    fun endAction(id: Int)
}
