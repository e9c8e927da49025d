package com.facebook.storage.ionic

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Makes the streams through which stores read and write their files: buffered ones. */
object IonicIOStreamFactory {
  @JvmStatic
  fun createInputStream(filePath: String, stream: InputStream): InputStream =
      BufferedInputStream(stream)

  @JvmStatic
  fun createOutputStream(filePath: String, stream: OutputStream): OutputStream =
      BufferedOutputStream(stream)
}
