package com.facebook.analytics.dsp.metadataprovider.fb.data

import com.meta.analytics.dsp.data.DSPData

/** A nav chain registered when the user navigates, with the module it leads to. */
public data class FbDSPNavChainData(
    public val navChain: String,
    public val moduleName: String?,
    public val moduleClass: String?,
    public val navChainUpdatedTimestamp: Long,
) : DSPData
