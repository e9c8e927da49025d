/*
 * Anything that can give itself as one string.
 */
package com.facebook.videolite.transcoder.base.composition

interface SerializableDrawableData {
  fun serialize(): String
}
