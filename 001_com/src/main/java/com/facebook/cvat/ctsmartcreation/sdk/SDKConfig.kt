package com.facebook.cvat.ctsmartcreation.sdk

import com.facebook.fbuploader.EventLogger

/** Configurations for the SDK, which can be used for tuning the SDK's runtime behavior. */
class SDKConfig(
    val numBgThreads: Int = 1,
    val eventLogger: EventLogger? = null,
    val sessionID: String = "",
    val integrationPoint: SDKIntegrationPoints = SDKIntegrationPoints.NOT_SET
)
