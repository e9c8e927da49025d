/*
 * Declares eight ways to get a stash: by config id or by typed config, each with or without
 * overrides. The methods that take a StorageScope are for user data. The typed forms fix the
 * config kind in the signature, while the id forms leave it to whatever config is registered under
 * the id.
 */
package com.facebook.stash.factory

import com.facebook.stash.core.Stash
import com.facebook.storage.config.cachelike.CacheLike
import com.facebook.storage.config.privacy.StorageScope
import com.facebook.storage.config.typed.ApplicationTypeConfig
import com.facebook.storage.config.typed.UserTypeConfig

/** Makes the stash of a storage config: app-wide ones by config, user ones within a scope. */
interface IStashFactory {
  fun create_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(storageConfigId: Int): Stash

  fun create(config: ApplicationTypeConfig): Stash

  fun createWithOverrides_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
      storageConfigId: Int,
      overrides: CacheLike?,
  ): Stash

  fun createWithOverrides(config: ApplicationTypeConfig, overrides: CacheLike?): Stash

  fun create(storageConfigId: Int, storageScope: StorageScope): Stash

  fun create(config: UserTypeConfig, storageScope: StorageScope): Stash

  fun createWithOverrides(
      storageConfigId: Int,
      storageScope: StorageScope,
      overrides: CacheLike?,
  ): Stash

  fun createWithOverrides(
      config: UserTypeConfig,
      storageScope: StorageScope,
      overrides: CacheLike?,
  ): Stash
}
