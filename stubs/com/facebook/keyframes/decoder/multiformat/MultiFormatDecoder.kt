// Stand-in for the Keyframes library's multi-format decoder (vector animation documents). This
// host has no Keyframes renderer: a document is the asset's bytes, and an empty asset decodes to
// nothing.
package com.facebook.keyframes.decoder.multiformat

import java.nio.ByteBuffer

class MultiFormatDecoder {
  /** A decoded animation document. */
  class Document(val bytes: ByteArray)

  fun decode(buffer: ByteBuffer): Document? {
    if (!buffer.hasRemaining()) return null
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)
    return Document(bytes)
  }
}
