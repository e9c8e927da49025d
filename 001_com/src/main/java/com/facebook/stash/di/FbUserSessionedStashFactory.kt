/*
 * Builds Stash and FileStash instances by forwarding to a FBStashFactory resolved from the
 * application scope, tied to the injected user session. Integer-id calls pass fbUserSession to the
 * factory. ApplicationTypeConfig calls to create and createWithOverrides pass the config through
 * without the session. UserTypeConfig and storage-scope calls pass a StorageScope instead.
 * Overloads without overrides supply null and funnel into the WithOverrides methods. The extras
 * path first builds a file stash, then wraps it with StashExtras made from the stash's base path,
 * the registry label for the id, and the supplier's metadata store factory.
 */
package com.facebook.stash.di

import com.facebook.auth.usersession.FbUserSession
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.stash.core.FileStash
import com.facebook.stash.core.Stash
import com.facebook.stash.extras.StashExtras
import com.facebook.stash.extras.StashWithExtras
import com.facebook.stash.factory.IStashFactory
import com.facebook.storage.PathsRegistry
import com.facebook.storage.config.cachelike.CacheLike
import com.facebook.storage.config.privacy.StorageScope
import com.facebook.storage.config.typed.ApplicationTypeConfig
import com.facebook.storage.config.typed.UserTypeConfig
import com.facebook.storage.supplier.fbapps.FBAppsStorageDependencySupplier
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`

@Deprecated("")
@ScopedOn(value = FbUserSession::class)
class FbUserSessionedStashFactory
@Inject
constructor(
  private val fbUserSession: FbUserSession,
) : IStashFactory {

  // Delegated to ApplicationScope.get by binding id; every create method in this class ends up
  // calling this factory.
  private val factory: FBStashFactory by
      ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_stash_di_FBStashFactory_ULSEP_BINDING_ID)
  // Read only on the extras path, where it provides the metadata store factory for StashExtras.
  private val supplier: FBAppsStorageDependencySupplier by
      ApplicationScope.get(
          `UL$id`._UL__ULSEP_com_facebook_storage_supplier_fbapps_FBAppsStorageDependencySupplier_ULSEP_BINDING_ID)

  override fun create_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
    storageConfigId: Int
  ): Stash {
    return createWithOverrides_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
      storageConfigId,
      null,
    )
  }

  override fun create(config: ApplicationTypeConfig): Stash {
    return createWithOverrides(config, null)
  }

  override fun createWithOverrides_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
    storageConfigId: Int,
    overrides: CacheLike?,
  ): Stash {
    // On this id-based path the session is attached; the ApplicationTypeConfig overload below
    // sends the config without it.
    return factory.createWithOverrides(storageConfigId, fbUserSession, overrides)
  }

  override fun createWithOverrides(
    config: ApplicationTypeConfig,
    overrides: CacheLike?,
  ): Stash {
    return factory.createWithOverrides(config, overrides)
  }

  fun createFileStash_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
      storageConfigId: Int,
  ): FileStash {
    return createFileStashWithOverrides_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
        storageConfigId,
        null)
  }

  fun createFileStash(config: ApplicationTypeConfig): FileStash {
    return createFileStashWithOverrides(config, null)
  }

  fun createFileStashWithOverrides_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
      storageConfigId: Int,
      overrides: CacheLike?,
  ): FileStash {
    return factory.createFileStashWithOverrides(storageConfigId, fbUserSession, overrides)
  }

  fun createFileStashWithOverrides(
      config: ApplicationTypeConfig,
      overrides: CacheLike?,
  ): FileStash {
    // This call unwraps configId and goes through the id-based factory call with the session,
    // unlike createWithOverrides(config, ...), which passes the config itself.
    return factory.createFileStashWithOverrides(config.configId, fbUserSession, overrides)
  }

  fun createFileStashWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
    storageConfigId: Int,
    overrides: CacheLike?,
  ): FileStash {
    // The cast throws ClassCastException if the factory returns a stash that is not a FileStash.
    return factory.createWithExtras(storageConfigId, fbUserSession, overrides) as FileStash
  }

  fun createFileStashWithExtras(storageConfig: ApplicationTypeConfig, overrides: CacheLike?): FileStash {
    // The config is reduced to its configId, so this behaves exactly like the id-based variant.
    return createFileStashWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(storageConfig.configId, overrides)
  }

  fun createWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
      storageConfigId: Int,
  ): StashWithExtras {
    return createWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(storageConfigId, null)
  }

  fun createWithExtras(config: ApplicationTypeConfig): StashWithExtras {
    return createWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(config.configId, null)
  }

  // The steps run in order because the file stash must exist before its base path can locate the
  // extras.
  fun createWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
      storageConfigId: Int,
      overrides: CacheLike? = null,
  ): StashWithExtras {
    val stash = createFileStashWithOverrides_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(storageConfigId, overrides)

    // A stash with a null base path cannot hold extras, so this throws IllegalArgumentException
    // before any extras are built.
    val basePath = stash.baseStoragePath_ForInternalUse ?:
        throw IllegalArgumentException("Cannot create extras for stash with no base path")

    // checkNotNull throws IllegalStateException when PathsRegistry has no label registered for
    // this id.
    val label = checkNotNull(PathsRegistry.getLabelForId(storageConfigId))

    val metadataStoreFactory = supplier.metadataStoreFactory
    val stashExtras = StashExtras(label, basePath, metadataStoreFactory)

    return StashWithExtras(stash, stashExtras)
  }

  fun createWithExtras(
      config: ApplicationTypeConfig,
      overrides: CacheLike? = null,
  ): StashWithExtras {
    return createWithExtras_DO_NOT_USE_WITH_USER_DATA_OR_YOU_MAY_CAUSE_A_PRIVACY_SEV(
        config.configId, overrides)
  }

  override fun create(
      storageConfigId: Int,
      storageScope: StorageScope,
  ): Stash {
    // The scope-based overloads send storageScope instead of fbUserSession.
    return createWithOverrides(storageConfigId, storageScope, null)
  }

  override fun create(config: UserTypeConfig, storageScope: StorageScope): Stash {
    return createWithOverrides(config, storageScope, null)
  }

  override fun createWithOverrides(
      storageConfigId: Int,
      storageScope: StorageScope,
      overrides: CacheLike?,
  ): Stash {
    return factory.createWithOverrides(storageConfigId, storageScope, overrides)
  }

  override fun createWithOverrides(
      config: UserTypeConfig,
      storageScope: StorageScope,
      overrides: CacheLike?,
  ): Stash {
    return factory.createWithOverrides(config, storageScope, overrides)
  }
}
