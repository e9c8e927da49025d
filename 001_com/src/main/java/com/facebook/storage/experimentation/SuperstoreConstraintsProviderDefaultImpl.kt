/*
 * Reads the limits from the config in PathsRegistry on each call. An unregistered id and a config
 * made without limits both give null, so callers cannot tell them apart.
 */
package com.facebook.storage.experimentation

import com.facebook.storage.PathsRegistry
import com.facebook.storage.config.size.SizeConfig
import com.facebook.storage.config.stale.StaleConfig

/** The limits that each registered storage config was made with. */
class SuperstoreConstraintsProviderDefaultImpl : ISuperstoreConstraintsProvider {
  override fun getSizeConfigForId(storageConfigId: Int): SizeConfig? =
      PathsRegistry.getConfigForId(storageConfigId)?.sizeConfig

  override fun getStaleConfigForId(storageConfigId: Int): StaleConfig? =
      PathsRegistry.getConfigForId(storageConfigId)?.staleConfig
}
