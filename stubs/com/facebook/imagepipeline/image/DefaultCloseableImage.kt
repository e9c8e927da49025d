// Stand-in for Fresco's DefaultCloseableImage (not served): the members that CloseableXmlImage
// overrides, as abstract properties, and close().
package com.facebook.imagepipeline.image

import java.io.Closeable

abstract class DefaultCloseableImage : Closeable {
  abstract val sizeInBytes: Int
  abstract val closed: Boolean
  abstract val width: Int
  abstract val height: Int

  abstract override fun close()
}
