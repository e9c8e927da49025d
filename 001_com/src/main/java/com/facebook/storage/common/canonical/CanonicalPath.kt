package com.facebook.storage.common.canonical

import java.io.File

/** The path a file is kept under, with links and ".." resolved, so one file has one path. */
object CanonicalPath {
  @JvmStatic fun getPath(file: File): String = file.canonicalPath
}
