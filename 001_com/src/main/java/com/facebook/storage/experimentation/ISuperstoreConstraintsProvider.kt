package com.facebook.storage.experimentation

import com.facebook.storage.config.size.SizeConfig
import com.facebook.storage.config.stale.StaleConfig

/** The size and staleness limits that apply to a storage config; null for none. */
interface ISuperstoreConstraintsProvider {
  fun getSizeConfigForId(storageConfigId: Int): SizeConfig?

  fun getStaleConfigForId(storageConfigId: Int): StaleConfig?
}
