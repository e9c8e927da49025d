package com.dalnera.common.util.concurrent

/**
 * A callback fired when scrolling is done.
 */
interface ExecutorScrollListener {
    /**
     * Takes no arguments, so listeners get no scroll details.
     */
    fun onScrollDone()
}
