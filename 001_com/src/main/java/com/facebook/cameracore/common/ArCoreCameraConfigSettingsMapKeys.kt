/*
 * Holds the string keys for four ARCore feature flags and offers a helper that sets all four to
 * true in a caller-supplied map.
 */
package com.facebook.cameracore.common

import java.util.HashMap

object ArCoreCameraConfigSettingsMapKeys {
    const val enableARCoreLightEstimation = "enableARCoreLightEstimation"
    const val enableARCoreDepth = "enableARCoreDepth"
    const val enableARCoreHorizontalPlanes = "enableARCoreHorizontalPlanes"
    const val enableARCoreVerticalPlanes = "enableARCoreVerticalPlanes"

    @JvmStatic
    fun setForAlwaysOn(arCoreConfig: HashMap<String, Boolean?>) {
        arCoreConfig[enableARCoreLightEstimation] = true
        arCoreConfig[enableARCoreDepth] = true
        arCoreConfig[enableARCoreHorizontalPlanes] = true
        arCoreConfig[enableARCoreVerticalPlanes] = true
    }
}
