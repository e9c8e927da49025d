/*
 * Loads a drawable resource that must exist; a null result from ContextCompat throws
 * IllegalStateException.
 */
package com.dalnera.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

object ResourceUtil {
  @JvmStatic
  fun getDrawableNonNull(context: Context, @DrawableRes id: Int): Drawable {
    return checkNotNull(ContextCompat.getDrawable(context, id))
  }
}
