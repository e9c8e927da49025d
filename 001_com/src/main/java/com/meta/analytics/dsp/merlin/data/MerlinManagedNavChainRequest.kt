package com.meta.analytics.dsp.merlin.data

/** What a nav chain was asked for. */
public data class MerlinManagedNavChainRequest(
    public val expectedModule: String?,
    public val visibleEventTimestamp: Long,
    public val invisibleEventTimestamp: Long?,
    public val requestTimestamp: Long,
)
