package com.meta.analytics.dsp.merlin.data

/** The selected nav chain (null when none fits), the request and the chains retained then. */
public data class MerlinManagedNavChainData(
    public val merlinNavChain: MerlinManagedNavChain?,
    public val request: MerlinManagedNavChainRequest,
    public val navChainList: List<XDSPNavChain>,
)
