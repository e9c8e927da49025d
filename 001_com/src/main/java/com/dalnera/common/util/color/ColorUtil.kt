package com.dalnera.common.util.color

import android.graphics.Color

object ColorUtil {

    /** The colour opposite on the colour wheel: hue turned 180 degrees, alpha kept. */
    @JvmStatic
    fun getComplementaryColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[0] = (hsv[0] + 180f) % 360f
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
