package com.facebook.cvat.ctsmartcreation.sdk

/** Factory class for creating [CTMediaCompositionGenerator] instances. */
interface CTMediaCompositionGeneratorFactory {
    /** Create an instance of [CTMediaCompositionGenerator] on demand. */
    fun createMediaCompositionGenerator(): CTMediaCompositionGenerator
}
