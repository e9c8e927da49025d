package com.dalnera.common.util

object StringUtil {

    /**
     * Drops the characters a TextView can't render: unpaired surrogates and unassigned code
     * points. The text comes back unchanged (the same instance) when it holds none of them.
     */
    @JvmStatic
    fun stripUnSupportedCharacters(text: CharSequence): CharSequence {
        val builder = StringBuilder(text.length)
        var stripped = false
        var i = 0
        while (i < text.length) {
            val c = text[i]
            val pair = Character.isHighSurrogate(c) && i + 1 < text.length && Character.isLowSurrogate(text[i + 1])
            val codePoint = if (pair) Character.toCodePoint(c, text[i + 1]) else c.code
            if ((!pair && Character.isSurrogate(c)) || !Character.isDefined(codePoint)) {
                stripped = true
            } else {
                builder.appendCodePoint(codePoint)
            }
            i += if (pair) 2 else 1
        }
        return if (stripped) builder.toString() else text
    }
}
