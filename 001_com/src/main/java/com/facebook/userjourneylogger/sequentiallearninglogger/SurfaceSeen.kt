package com.facebook.userjourneylogger.sequentiallearninglogger

/** A surface session in which a unit was seen, and where and when it was seen there. */
public data class SurfaceSeen(
    public val surfaceSessionId: String,
    public val surfaceModule: String,
    public val renderingPosition: Int?,
    public val timestamp: Long?,
)
