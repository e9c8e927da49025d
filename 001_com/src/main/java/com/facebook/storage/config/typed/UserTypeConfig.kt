package com.facebook.storage.config.typed

import com.facebook.storage.config.StorageConfig
import com.facebook.storage.config.size.SizeConfig
import com.facebook.storage.config.stale.StaleConfig

/** Data that belongs to one user: kept in that user's storage scope. */
class UserTypeConfig(
    configId: Int,
    name: String,
    label: String?,
    folderName: String?,
    sizeConfig: SizeConfig? = null,
    staleConfig: StaleConfig? = null,
) : StorageConfig(configId, name, label, folderName, sizeConfig, staleConfig)
