/*
 * StorageConfig's init calls register, so a config is found here as soon as its object is made; a
 * later config with the same id replaces the earlier one.
 */
package com.facebook.storage

import com.facebook.storage.config.StorageConfig
import java.util.concurrent.ConcurrentHashMap

/** The storage configs of the process, by id. */
object PathsRegistry {
  private val configs = ConcurrentHashMap<Int, StorageConfig>()

  @JvmStatic
  fun register(config: StorageConfig) {
    configs[config.configId] = config
  }

  @JvmStatic fun getConfigForId(storageConfigId: Int): StorageConfig? = configs[storageConfigId]

  @JvmStatic
  fun getConfigNameForId(storageConfigId: Int): String? = configs[storageConfigId]?.name

  @JvmStatic fun getLabelForId(storageConfigId: Int): String? = configs[storageConfigId]?.label
}
