package com.facebook.storage.config.typed

import com.facebook.storage.config.StorageConfig
import com.facebook.storage.config.size.SizeConfig
import com.facebook.storage.config.stale.StaleConfig

/** Data that belongs to the app, not to a user: kept across logins. */
class ApplicationTypeConfig(
    configId: Int,
    name: String,
    label: String?,
    folderName: String?,
    sizeConfig: SizeConfig? = null,
    staleConfig: StaleConfig? = null,
) : StorageConfig(configId, name, label, folderName, sizeConfig, staleConfig) {
  /** A config known by its id alone, which stands for its name. */
  constructor(configId: Int) : this(configId, configId.toString(), null, null)
}
