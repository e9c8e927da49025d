package com.facebook.common.string

import com.google.common.hash.Hashing
import java.nio.charset.StandardCharsets

object StringUtil {
  /** A 64-bit hash of the string, in hex: stable across processes and app versions. */
  @JvmStatic
  fun hash64(value: String): String =
      Hashing.murmur3_128().hashString(value, StandardCharsets.UTF_8).asLong().toULong().toString(16)
}
