package com.meta.analytics.dsp.merlin.data

/** The nav chain selected for an event, with the reason, its index in the list and the overlap. */
public data class MerlinManagedNavChain(
    public val navChain: String,
    public val moduleName: String,
    public val moduleClass: String,
    public val updatedTs: Long,
    public val endTs: Long,
    public val selectionReason: NavChainSelectionReason,
    public val selectedIndex: Int,
    public val durationInMs: Long,
)
