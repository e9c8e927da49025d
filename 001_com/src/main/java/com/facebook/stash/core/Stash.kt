package com.facebook.stash.core

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Stores resources by key. */
interface Stash {
  /** The stored resource, or null when there is none under the key. */
  @Throws(IOException::class) fun read(key: String): InputStream?

  @Throws(IOException::class) fun readResourceToMemory(key: String): ByteArray?

  /** Replaces the resource under the key with what is written to the stream, once it is closed. */
  @Throws(IOException::class) fun write(key: String): OutputStream

  @Throws(IOException::class) fun write(key: String, data: ByteArray)

  /** Removes the resource; the reason tells why, for the stash's own records. */
  fun remove(key: String, removeReason: Int): Boolean

  fun remove(key: String): Boolean
}
