package com.facebook.cvat.ctsmartcreation.sdk

/** Factory class for creating [CTMediaProcessor] instances. */
interface CTMediaProcessorFactory<T> {
    /** Create an instance of [CTMediaProcessor] on demand. */
    fun createMediaProcessor(): CTMediaProcessor<T>

    val mediaProcessorID: MediaProcessorIDType
    /**
     * By default the answer follows the processor ID's own flag; override to decide per factory.
     */
    fun shouldProcessInBgThread(): Boolean {
        return mediaProcessorID.processInBgThread
    }
}
