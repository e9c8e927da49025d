/*
 * Kotlin callers get context-scoped bindings by id, passed straight to the Java scope.
 */
package com.facebook.kinject

import android.content.Context

/** Kotlin face of com.facebook.inject.ContextScope. */
object ContextScope {
  @JvmStatic
  fun <T> getEager(bindingId: Int, context: Context): T =
      com.facebook.inject.ContextScope.getEager(bindingId, context)
}
