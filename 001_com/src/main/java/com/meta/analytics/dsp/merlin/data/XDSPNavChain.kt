package com.meta.analytics.dsp.merlin.data

/** A retained nav chain and its window, [updatedTs, endTs); endTs 0 means still active. */
public data class XDSPNavChain(
    public val navChain: String,
    public val moduleName: String?,
    public val moduleClass: String?,
    public val updatedTs: Long,
    public val endTs: Long,
)
