package com.dalnera.common.util.concurrent

/**
 * A [Runnable] that names itself ([runnableId]) and says how it wants to be run: its [priority]
 * (3 is normal; others are lower), whether it belongs on the network pool, and whether it may run
 * while the app is still starting.
 */
abstract class IgRunnable(
    val runnableId: Int,
    val priority: Int,
    val isSendToNetworkThreadPool: Boolean,
    val isMayRunDuringStartup: Boolean,
) : Runnable
