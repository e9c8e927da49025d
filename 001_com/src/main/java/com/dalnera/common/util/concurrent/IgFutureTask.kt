package com.dalnera.common.util.concurrent

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/** A [FutureTask] that carries the same run settings as an [IgRunnable]. */
open class IgFutureTask<V>(
    val runnableId: Int,
    val priority: Int,
    callable: Callable<V>,
) : FutureTask<V>(callable)
