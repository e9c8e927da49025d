package com.facebook.userjourneylogger.sequentiallearninglogger

/** One unit, ad or organic, of the app session's sequence of seen units. */
public data class OaSequenceEntry(
    public val isAd: Boolean,
    public val cacheId: String?,
    public val timestamp: Long?,
    public val renderingPosition: Int?,
    public val adId: Long?,
    public val organicId: String?,
    public val adPageType: String?,
    public val adPivotType: String?,
    public val surfacesSeen: List<SurfaceSeen>,
)
