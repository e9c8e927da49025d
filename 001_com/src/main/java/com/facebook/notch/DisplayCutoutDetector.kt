package com.facebook.notch

import android.graphics.Rect
import android.view.View

/** Reads the display cutouts (notches) of the window a view is attached to. */
object DisplayCutoutDetector {

  /** The cutouts' bounding rects; empty when the window has none, null when the view has no window insets. */
  @JvmStatic
  fun getDisplayCutoutBoundingRects(view: View): List<Rect>? {
    val insets = view.rootWindowInsets ?: return null
    return insets.displayCutout?.boundingRects ?: emptyList()
  }
}
