package com.facebook.voltron.runtime

/** The app module splits that this version of the app is built with, and the hash of each. */
object AppModuleSplitUtil {
  /** Split name to hash, as the build lists them: this program is built as one APK, with none. */
  private val splitHashes: Map<String, String> = emptyMap()

  /** The hash of the named split in this app version, or null if the app has no such split. */
  @JvmStatic fun getSplitHashForSplitName(splitName: String): String? = splitHashes[splitName]

  @JvmStatic fun hasSplits(): Boolean = splitHashes.isNotEmpty()
}
