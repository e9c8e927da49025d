package com.facebook.videolite.transcoder.base

import java.io.File

fun interface TempFileProvider {
  fun createTempFile(prefix: String, suffix: String): File

  /** The folder the files go in, where the provider has one. */
  val folder: File?
    get() = null
}
