package com.facebook.voltron.runtime

import java.util.regex.Pattern

/** Derives information from an app module split file. */
class AppModuleSplitFileInfo(private val appModuleFileUtil: AppModuleFileUtil) {

  /** Returns the name of the split. */
  var splitName: String? = null
    private set
  /** Returns the version of the split. */
  var splitHash: String? = null
    private set

  private val pattern =
      Pattern.compile(
          AppModuleFileUtil.getSplitFileName("^(\\w+[\\w\\.]*)", "(\\p{XDigit}*)$"))

  private var recognized = false
  private var metadata = false

  /** Notifies this object of a file name to be checked. */
  fun setFileName(fileName: String) {
    val matcher = pattern.matcher(fileName)

    recognized = matcher.find() && matcher.groupCount() == 2
    // Both fields are cleared on a non-matching name so values from an earlier call never linger.
    splitName = if (recognized) matcher.group(1) else null
    splitHash = if (recognized) matcher.group(2) else null
    metadata = fileName == "installed" || fileName == "usage_log"
  }

  /** Whether or not the file name represented a current-version download. */
  fun isCurrentVersionDownload(): Boolean {
    // A null name, or a split with no registered hash, is not current. With app modules disabled,
    // nothing counts as current.
    return !AppModuleUtil.areAppModulesDisabled() &&
        recognized &&
        splitName?.let { AppModuleSplitUtil.getSplitHashForSplitName(it) }.let { it != null && it == splitHash }
  }

  /** Whether or not the file name represented a built-in files. */
  fun isBuiltIn(): Boolean {
    // Unrecognized names have a null hash, so they are never built-in.
    return "0" == splitHash
  }

  /**
   * Whether or not the file name represented a file that is safe to delete: it is not a metadata
   * file, and either it was not "recognized" as a split pack or it is neither built-in nor a
   * current-version download.
   */
  fun isSafeToDelete(): Boolean {
    // Metadata files are never deletable, and any other unrecognized name is always deletable.
    return !metadata && (!recognized || !isBuiltIn() && !isCurrentVersionDownload())
  }

  /** Returns whether the derived split name has a downloaded file. */
  fun hasDownload(): Boolean {
    // If the file wasn't recognized, then it naturally doesn't have a download.
    return recognized && appModuleFileUtil.getDownloadSplitFile(checkNotNull(splitName)).exists()
  }
}
