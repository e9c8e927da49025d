package com.facebook.fds.core.theme

import android.content.Context
import android.util.SparseIntArray
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Colours of the usage attributes: an override when one is given, else the context's theme. */
class FDSTheme(private val context: Context, private val colorOverrides: SparseIntArray) {

  @ColorInt
  fun getColor(@AttrRes usageAttr: Int): Int {
    val index = colorOverrides.indexOfKey(usageAttr)
    if (index >= 0) {
      return colorOverrides.valueAt(index)
    }
    val value = TypedValue()
    context.theme.resolveAttribute(usageAttr, value, true)
    return value.data
  }
}
