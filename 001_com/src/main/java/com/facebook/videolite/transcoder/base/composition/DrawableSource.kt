package com.facebook.videolite.transcoder.base.composition

/** A segment drawn from data instead of decoded from a file. */
class DrawableSource(
    val drawableData: Any?,
    val disableBackground: Boolean = false,
    val disableForeground: Boolean = false
)
