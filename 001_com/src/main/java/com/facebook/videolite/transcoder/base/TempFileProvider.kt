package com.facebook.videolite.transcoder.base

import java.io.File

fun interface TempFileProvider {
  fun createTempFile(prefix: String, suffix: String): File
}
