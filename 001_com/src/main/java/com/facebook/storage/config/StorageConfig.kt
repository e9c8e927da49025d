package com.facebook.storage.config

import com.facebook.storage.PathsRegistry
import com.facebook.storage.config.size.SizeConfig
import com.facebook.storage.config.stale.StaleConfig

/**
 * One kind of stored data: its id, the name that experiments override it by, the label its stash
 * extras are kept under, the folder its files go to (none for data kept in memory) and its default
 * limits. A config registers itself in [PathsRegistry] when it is made.
 */
abstract class StorageConfig(
    val configId: Int,
    val name: String,
    val label: String?,
    val folderName: String?,
    val sizeConfig: SizeConfig?,
    val staleConfig: StaleConfig?,
) {
  init {
    PathsRegistry.register(this)
  }
}
