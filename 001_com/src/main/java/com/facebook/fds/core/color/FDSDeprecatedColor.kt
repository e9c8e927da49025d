/*
 * Deprecated ARGB color ints. The first two are compile-time constants, and the last two are JVM
 * fields built from negative Long literals.
 */
package com.facebook.fds.core.color

import androidx.annotation.ColorInt
import kotlin.jvm.JvmField

@Deprecated("")
public object FDSDeprecatedColor {
    @Deprecated("")
    @ColorInt
    public const val COREUI_BLUE_50_ALPHA_20: Int = 0x331877F2

    @Deprecated("")
    @ColorInt
    public const val LIGHTUI_GRAY_75_ALPHA_20: Int = 0x33BCC0C4

    /**
     * The negative Long is narrowed with toInt so the bits fit the Int field.
     */
    @Deprecated("")
    @ColorInt @JvmField public val BLUE_60_ALPHA10: Int = -0x2E1901L.toInt()

    @Deprecated("")
    @ColorInt @JvmField public val PINK_PANTHER: Int = -0x1FE66L.toInt()
}
