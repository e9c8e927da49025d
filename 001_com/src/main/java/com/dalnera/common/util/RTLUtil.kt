/*
 * Answers right-to-left questions for the app's configuration, the device locale and single
 * strings, and supplies drawables and comparisons that flip in RTL. The locale check is cached in
 * one of two ways, chosen on each call by a reliability experiment: a lazy value or a plain
 * nullable field. Only the field can be cleared by resetIsLocaleRTL.
 */
package com.dalnera.common.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import com.google.common.base.Joiner
import instagram.core.util.reliability.experiments.getReliabilityExperiments
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

object RTLUtil {

    /**
     * With PUBLICATION mode, several threads may run the check at the same time, but only the
     * first result stored is kept.
     */
    private val isLocaleRTL_Lazy = lazy(LazyThreadSafetyMode.PUBLICATION) { checkDeviceLocale() }

    @JvmStatic
    fun isLayoutDirectionRTL(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) != 0 &&
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun getRTLDrawable(context: Context, resourceId: Int): Drawable {
        if (isLayoutDirectionRTL(context)) {
            // In RTL the resource must decode to a bitmap, because draw checks the bitmap for null
            // and throws if decoding returned null.
            val bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
            return object : BitmapDrawable(context.resources, bitmap) {
                override fun draw(canvas: Canvas) {
                    // The pivot is the bitmap's own center, so the image is flipped horizontally
                    // around that point.
                    val pivotX = (checkNotNull(bitmap).width / 2).toFloat()
                    val pivotY = (checkNotNull(bitmap).height / 2).toFloat()
                    // Saving and restoring in finally keeps the mirror scale from affecting
                    // anything drawn on the canvas later, even if super.draw throws.
                    val restoreCount = canvas.save()
                    canvas.scale(-1f, 1f, pivotX, pivotY)
                    try {
                        super.draw(canvas)
                    } finally {
                        canvas.restoreToCount(restoreCount)
                    }
                }
            }
        }

        // Outside RTL, the plain resource drawable is returned, and a null result throws.
        return ContextCompat.getDrawable(context, resourceId)!!
    }

    @JvmStatic
    fun autoMirrorCompoundDrawables(textView: TextView) {
        // Relative order is start, top, end, bottom, so only the start and end drawables are set
        // to mirror.
        val drawables = textView.compoundDrawablesRelative
        drawables[0]?.isAutoMirrored = true
        drawables[2]?.isAutoMirrored = true
    }

    /** Returns true if the text is estimated to be RTL */
    @JvmStatic
    fun isStringRTL(str: String): Boolean = BidiFormatter.getInstance().isRtl(str)

    /**
     * Reverses the order of the space-separated groups of a phone number, e.g. "1 234 567 8910"
     * becomes "8910 567 234 1".
     */
    fun reversePhoneNumberGrouping(number: String): String =
        number
            .split(" ".toRegex())
            .dropLastWhile { it.isEmpty() }
            .reversed()
            .let { Joiner.on(' ').join(it) }

    private var isLocaleRTL: Boolean? = null

    /**
     * The flag is read on every call, so the two caches can hold separate values.
     */
    fun isLocaleRTL(): Boolean = if (getReliabilityExperiments().useSynchronizedAccessForRTLLocale()) {
        isLocaleRTL_Lazy.value
    } else {
        // This path reads and writes the field without synchronization; resetting it to null makes
        // the next call check the locale again.
        isLocaleRTL ?: checkDeviceLocale().also { isLocaleRTL = it }
    }

    private fun checkDeviceLocale(): Boolean {
        // The display name is written in the locale's own language, so the direction of its first
        // character shows the script direction.
        val displayName = Locale.getDefault().displayName

        if (displayName.isNullOrEmpty()) {
            return false
        }

        val direction = Character.getDirectionality(Locale.getDefault().displayName[0])

        return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
               direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
    }

    /**
     * Has no effect on the lazy value used when the experiment is on.
     */
    fun resetIsLocaleRTL() {
        isLocaleRTL = null
    }

    fun doesCharSequenceStartWithRtlCharacter(sequence: CharSequence): Boolean {
        // The sequence must be non-empty. Unlike the locale check, embedding and override marks
        // also count as RTL.
        val direction = Character.getDirectionality(sequence[0])
        return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
               direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ||
               direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING ||
               direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE
    }

    /** Compare a to b. If isRTL is true, reverses the result. */
    @JvmStatic
    fun compare(isRTL: Boolean, a: Int, b: Int): Boolean = if (isRTL) a > b else a < b
}
