/*
 * Finds a context of a requested class by following baseContext links through ContextWrapper
 * layers. The require variant turns a missing match into an exception. The fragment lookup is
 * delegated to ContextUtils.
 */
package com.dalnera.common.util

import android.content.Context
import android.content.ContextWrapper
import com.dalnera.common.bloks.utils.ContextUtils

object ContextUtil {
  @JvmStatic
  fun <T> findContextOfType(context: Context?, cls: Class<out T>): T? {
    var context = context
    // A null context fails isInstance, so it ends the loop at the wrapper check and returns null.
    while (!cls.isInstance(context)) {
      if (context !is ContextWrapper) {
        return null
      }
      val contextBase = context.baseContext
      // A wrapper whose baseContext is itself would loop forever, so the search stops here.
      if (context === contextBase) {
        return null
      }
      context = contextBase
    }

    return cls.cast(context)
  }

  @JvmStatic
  fun <T> requireContextOfType(context: Context?, cls: Class<out T>): T {
    // checkNotNull throws IllegalStateException when no context of that type is in the chain.
    return checkNotNull(findContextOfType(context, cls))
  }

  @JvmStatic
  fun <T> getTopFragmentOfType(context: Context?, clazz: Class<out T>): T? {
    return ContextUtils.getTopFragmentOfType<T>(context, clazz)
  }
}
