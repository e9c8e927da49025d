package com.meta.analytics.dsp.merlin.data

/** Why a nav chain was selected for an event. */
public enum class NavChainSelectionReason {
  MODULE_MATCH,
  LATEST_CHAIN_UPDATED_LONG_B4_INVISIBLE,
  NON_LATEST_CHAIN_UPDATED_LONG_B4_INVISIBLE,
  LATEST_CHAIN,
}
