package com.facebook.analytics.dsp.metadataprovider.fb.navchain

import com.meta.analytics.dsp.merlin.data.MerlinManagedNavChainData

/**
 * Picks the most reliable nav chain from a short list of recently registered nav chains, so that a
 * page's invisible event can be matched with the nav chain that was actually active for it.
 */
interface DSPNavChainRaceConditionResolver {
  /** Pulls the most reliable nav chain based on module and timing. */
  public fun getMostReliableNavChain(
      expectedModule: String?,
      visibleTs: Long,
      invisibleTs: Long
  ): MerlinManagedNavChainData

  /** Pulls the nav chain that was active at the given event timestamp. */
  public fun getMostReliableNavChainForEvent(eventTs: Long): MerlinManagedNavChainData
}
