package com.facebook.pushlite.plugins

import java.lang.reflect.InvocationTargetException

/**
 * The interface a plugin needs to implement to be in the pipeline
 */
interface PushSdkPlugin {

    val pluginName: String

    /**
     * Decide if this plugin needs to run on this data
     */
    fun shouldProcess(notifContent: PushSdkPipelineContext): Boolean

    /**
     * process an input
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * The plugins in this package catch every Throwable themselves and return success with the
     * same context.
     */
    fun process(notifContent: PushSdkPipelineContext): Result<PushSdkPipelineContext>
}
