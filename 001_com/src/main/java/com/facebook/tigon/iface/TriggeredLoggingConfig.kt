package com.facebook.tigon.iface

/** Asks for a request to be logged: sampled, triggered by the listed logging ids, or both. */
class TriggeredLoggingConfig(
    val isSampled: Boolean,
    val isTriggered: Boolean,
    val triggeredLoggingIds: List<String>,
)
