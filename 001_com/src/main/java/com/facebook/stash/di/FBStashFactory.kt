/*
 * Every method resolves a StorageConfig, either from PathsRegistry by id or as given, plus an
 * optional scope. It then wraps a new SimpleFileStash around a folder under context.filesDir.
 * Nothing is cached, so each call gives a fresh stash object. A config with no folderName yields a
 * memory-only stash.
 */
package com.facebook.stash.di

import android.content.Context
import com.facebook.auth.usersession.FbUserSession
import com.facebook.inject.ScopedOn
import com.facebook.stash.core.FileStash
import com.facebook.stash.core.SimpleFileStash
import com.facebook.stash.core.Stash
import com.facebook.stash.extras.StashExtras
import com.facebook.stash.extras.StashWithExtras
import com.facebook.storage.PathsRegistry
import com.facebook.storage.config.StorageConfig
import com.facebook.storage.config.cachelike.CacheLike
import com.facebook.storage.config.privacy.StorageScope
import com.facebook.storage.config.typed.ApplicationTypeConfig
import com.facebook.storage.config.typed.UserTypeConfig
import com.facebook.storage.supplier.fbapps.FBAppsStorageDependencySupplier
import java.io.File

/**
 * Makes the stashes of registered storage configs. An app-wide stash keeps its files in the
 * config's folder under the app's files folder; a user-type one in that folder under its scope's
 * folder, which is the session's user (or logged out) when a session is given.
 */
@ScopedOn(android.app.Application::class)
class FBStashFactory(
    private val context: Context,
    private val supplier: FBAppsStorageDependencySupplier,
) {
  fun createWithOverrides(
      storageConfigId: Int,
      fbUserSession: FbUserSession,
      overrides: CacheLike?,
  ): Stash = createFileStashWithOverrides(storageConfigId, fbUserSession, overrides)

  /**
   * Passes no scope, so the folder is filesDir/folderName.
   */
  fun createWithOverrides(config: ApplicationTypeConfig, overrides: CacheLike?): Stash =
      fileStash(config, null)

  /**
   * The scope counts only when the registered config is a UserTypeConfig; for any other config the
   * stash goes straight under filesDir. An unregistered id throws IllegalArgumentException from
   * configOf.
   */
  fun createWithOverrides(
      storageConfigId: Int,
      storageScope: StorageScope,
      overrides: CacheLike?,
  ): Stash = fileStash(configOf(storageConfigId), storageScope)

  fun createWithOverrides(
      config: UserTypeConfig,
      storageScope: StorageScope,
      overrides: CacheLike?,
  ): Stash = fileStash(config, storageScope)

  /**
   * A session with no user id shares the "logged_out" scope.
   */
  fun createFileStashWithOverrides(
      storageConfigId: Int,
      fbUserSession: FbUserSession,
      overrides: CacheLike?,
  ): FileStash =
      fileStash(
          configOf(storageConfigId),
          StorageScope(fbUserSession.userId ?: LOGGED_OUT_SCOPE))

  /** The config's stash with the extras of its items, kept under its base path and label. */
  fun createWithExtras(
      storageConfigId: Int,
      fbUserSession: FbUserSession,
      overrides: CacheLike?,
  ): StashWithExtras {
    val stash = createFileStashWithOverrides(storageConfigId, fbUserSession, overrides)
    // Fails for a config without folderName, whose stash is memory-only and has no base path.
    val basePath =
        requireNotNull(stash.baseStoragePath_ForInternalUse) {
          "Cannot create extras for stash with no base path"
        }
    // Throws IllegalStateException when the config was registered with a null label.
    val label = checkNotNull(PathsRegistry.getLabelForId(storageConfigId))
    return StashWithExtras(stash, StashExtras(label, basePath, supplier.metadataStoreFactory))
  }

  private fun configOf(storageConfigId: Int): StorageConfig =
      requireNotNull(PathsRegistry.getConfigForId(storageConfigId)) {
        "No storage config registered for id $storageConfigId"
      }

  private fun fileStash(config: StorageConfig, scope: StorageScope?): FileStash {
    // Example: a UserTypeConfig with folder "img" in scope "123" lives in filesDir/123/img. The
    // same config with no scope, or an ApplicationTypeConfig with any scope, lives in
    // filesDir/img.
    val root =
        if (config is UserTypeConfig && scope != null) File(context.filesDir, scope.name)
        else context.filesDir
    return SimpleFileStash(config.folderName?.let { File(root, it) })
  }

  private companion object {
    const val LOGGED_OUT_SCOPE = "logged_out"
  }
}
