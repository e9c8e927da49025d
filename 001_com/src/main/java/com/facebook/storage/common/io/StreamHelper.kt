package com.facebook.storage.common.io

import java.io.IOException
import java.io.InputStream

object StreamHelper {
  /** Reads the stream to its end; the caller closes it. */
  @JvmStatic @Throws(IOException::class) fun readStream(stream: InputStream): ByteArray =
      stream.readBytes()
}
