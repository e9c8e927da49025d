package com.facebook.stash.core

import java.io.File

/** A [Stash] that keeps each resource in a file of its own under one base folder. */
interface FileStash : Stash {
  /** The folder the files are kept in; null when the stash has none. */
  val baseStoragePath_ForInternalUse: File?

  /** The path of the key's file, whether or not it exists. */
  fun getFilePath(key: String): String

  /** The key's file, or null when there is none. */
  fun getFile(key: String): File?

  /** The key's file, created empty when there is none yet. */
  fun insertFile(key: String): File
}
