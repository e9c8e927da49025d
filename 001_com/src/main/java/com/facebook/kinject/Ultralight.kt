/*
 * Kotlin binding lookups by id go straight to the Java Ultralight entry points.
 */
package com.facebook.kinject

import android.content.Context

/** Kotlin face of com.facebook.inject.Ultralight. */
object Ultralight {
  @JvmStatic fun <T> getEager(bindingId: Int): T = com.facebook.inject.Ultralight.getEager(bindingId)

  /**
   * Hands the caller's Context through along with the id.
   */
  @JvmStatic
  fun <T> getEager(bindingId: Int, context: Context): T =
      com.facebook.inject.Ultralight.getEager(bindingId, context)
}
