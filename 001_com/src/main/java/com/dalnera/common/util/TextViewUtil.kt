package com.dalnera.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import java.util.Locale

object TextViewUtil {

    private fun calculateTextSizeThatFillsLines(
        text: String,
        textPaint: TextPaint,
        textAlignment: Layout.Alignment,
        availableWidth: Int,
        minTextSizePixels: Int,
        maxTextSizePixels: Int,
        lines: Int
    ): Float {
        // This changes textPaint.textSize as a side effect, so callers should pass a paint they
        // own.
        return binarySearchForSize(minTextSizePixels, maxTextSizePixels, object : SizeCheck {
            override fun checkForFit(textSize: Float): Boolean {
                textPaint.textSize = textSize
                // Fits when the wrapped line count, with font padding included, is at most lines.
                return StaticLayout(
                    text,
                    textPaint,
                    availableWidth,
                    textAlignment,
                    1f,
                    0f,
                    true
                ).lineCount <= lines
            }
        })
    }

    private fun calculateTextSizeThatFillsWithoutBreakingWords(
        text: String,
        textPaint: TextPaint,
        availableWidth: Int,
        minTextSizePixels: Int,
        maxTextSizePixels: Int
    ): Float {
        // Splits on single spaces, so runs of spaces or a leading space leave empty entries. An
        // empty entry measures 0 and fits at any size, so it never lowers the result.
        val list = " ".toRegex().split(text, 0)
        // drop trailing empty strings
        var theList = emptyList<String>()
        if (!list.isEmpty()) {
            val iterator = list.listIterator(list.size)
            while (iterator.hasPrevious())
                if (iterator.previous().isNotEmpty()) {
                    // After previous(), nextIndex() is the index of that element, so take() keeps
                    // everything up to the last non-empty word.
                    theList = list.take(iterator.nextIndex() + 1)
                    break
                }
        }

        // find the textSize to fill the width to get font size for each word
        var fillWidthTextSize = Float.MAX_VALUE
        for (line in theList.toTypedArray())
            // The smallest per-word size wins, so the longest word fits on one line without
            // breaking.
            fillWidthTextSize = minOf(
                fillWidthTextSize,
                binarySearchForSize(minTextSizePixels, maxTextSizePixels, object : SizeCheck {
                    override fun checkForFit(textSize: Float): Boolean {
                        textPaint.textSize = textSize
                        return textPaint.measureText(line) <= availableWidth
                    }
                })
            )
        return fillWidthTextSize
    }
    /**
     * Adjusts [TextPaint.textSize] relative to the TextView's width and lines of pixels.
     *
     *
     * Our goal:
     * avoid text wrapping in the middle of a word if we can
     * avoid cutting any words off in their entirety (unless they're just *too long*)
     */
    fun textSizeThatFills(
        text: String,
        textPaint: TextPaint,
        textAlignment: Layout.Alignment,
        availableWidth: Int,
        maxLines: Int,
        minTextSize: Int,
        maxTextSize: Int
    ): Float {
        // Takes the smaller of the two sizes so both rules hold: at most maxLines, and no word
        // wider than availableWidth.
        val setTextSizeRes = minOf(
            calculateTextSizeThatFillsLines(
                text,
                textPaint,
                textAlignment,
                availableWidth,
                minTextSize,
                maxTextSize,
                maxLines
            ),
            calculateTextSizeThatFillsWithoutBreakingWords(
                text,
                textPaint,
                availableWidth,
                minTextSize,
                maxTextSize
            )
        )

        return setTextSizeRes
    }

    /**
     * Sizes are searched in half-pixel steps. For start 10 and end 20, lo is 20, hi is 40 and the
     * first probe is 15px. lo itself is never tested, so start comes back even when nothing fits.
     * The result stays below end: when every probe fits it is end - 0.5.
     */
    private fun binarySearchForSize(start: Int, end: Int, test: SizeCheck): Float {
        // double up, so that an automatic size of even 1px means multiply the size by 2,
        // meaning that we can search for sizes like 2.5
        var lo = (start * 2f).toInt()
        var hi = (end * 2f).toInt()
        var mid = lo + Math.floor(((hi - lo).div(2f)).toDouble()).toInt()

        // Stops once hi - lo < 2, since mid can no longer move past lo.
        while (lo < mid) {
            // lo only moves to sizes that passed, and hi only to sizes that failed.
            if (test.checkForFit(mid / 2f)) {
                lo = mid
            } else {
                hi = mid
            }

            val distanceToTravelHalf = (hi - lo) / 2f
            mid = lo + Math.floor(distanceToTravelHalf.toDouble()).toInt()
        }

        return mid / 2f
    }

    /**
     * Sanitizes text and sets the provided TextView with the sanitized text. Returns true if text
     * was sanitized.
     */
    fun maybeSanitizeAndSetText(view: TextView, text: CharSequence): Boolean {
        val sanitizedText = StringUtil.stripUnSupportedCharacters(text)
        return if (text != sanitizedText) {
            view.text = sanitizedText
            true
        } else {
            false
        }
    }

    /**
     * Method used to get textview height for given text, textsize and available width
     */
    @JvmStatic
    fun getTextViewHeightBeforeRender(
        context: Context?,
        text: CharSequence?,
        textSizePx: Int,
        width: Int,
        typeface: Typeface?,
        lineSpacingMultiplier: Float
    ): Int {
        val measurementTextView = TextView(context)
        measurementTextView.typeface = typeface
        measurementTextView.text = text
        measurementTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        measurementTextView.setLineSpacing(0.0f, lineSpacingMultiplier)
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        // Mode 0 is UNSPECIFIED, so height is unbounded while width wraps at most at width.
        measurementTextView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0))
        return measurementTextView.measuredHeight
    }
    fun maximumWidthForTextViewWithStringVariants(textView: TextView, resId1: Int, resId2: Int): Int {
        // Save the current state of the text view so we don't change what's on screen.
        val viewStateText = textView.text
        // UNSPECIFIED on both axes lets each variant measure at its full unwrapped width.
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        var maxWidth = 0
        for (res in intArrayOf(resId1, resId2)) {
            textView.text = textView.resources.getString(res)
            textView.measure(measureSpec, measureSpec)
            maxWidth = Math.max(textView.measuredWidth, maxWidth)
        }

        // Restore any original state.
        textView.text = viewStateText
        return maxWidth
    }

    fun maximumWidthForTextViewWithStringVariants(
        textView: TextView,
        stringVariants: List<String>
    ): Int {
        // Save the current state of the text view so we don't change what's on screen.
        val viewStateText = textView.text
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        var maxWidth = 0
        for (string in stringVariants) {
            textView.text = string
            textView.measure(measureSpec, measureSpec)
            maxWidth = Math.max(textView.measuredWidth, maxWidth)
        }

        // Restore any original state.
        textView.text = viewStateText
        return maxWidth
    }

    fun updateShadowLayerColor(textView: TextView, @ColorInt color: Int) {
        textView.setShadowLayer(
            textView.shadowRadius,
            textView.shadowDx,
            textView.shadowDy,
            color
        )
    }

    /**
     * The order matters because lineHeight reflects the current spacing, so it must be read after
     * resetting to 1x. diff may be negative and shrink the lines.
     */
    @JvmStatic
    fun setLineHeight(textView: TextView, lineHeightPx: Int) {
        // set to 1x then to the size you want
        textView.setLineSpacing(0f, 1f)

        // get the base line height from textView
        // note calling this before you set to 1x results in messed up values as you modify after
        // measuring!
        val defaultLineHeight = textView.lineHeight

        // take the default line height and subtract it from the lineHeight you want it to be;
        // this value is the extra spacing to add to the text view's lines
        val diff = lineHeightPx - defaultLineHeight

        // update the line spacing using diff
        textView.setLineSpacing(diff.toFloat(), 1f)
    }

    /**
     * Sets the text size of [textView] so that its text fills its width within [maxLines],
     * keeping the size between [minSize] and [maxSize] pixels.
     */
    @JvmStatic
    fun sizeTextToFill(textView: TextView, maxLines: Int, minSize: Int, maxSize: Int) {
        val text = textView.text
        if (!text.isNullOrEmpty() && textView.width != 0) {
            // Passes a copy of the paint so the search does not change the view's own paint. The
            // empty-text and zero-width guard above skips sizing when there is nothing to fit.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSizeThatFills(
                    textView.text.toString(),
                    TextPaint(textView.paint),
                    Layout.Alignment.ALIGN_CENTER,
                    textView.width,
                    maxLines,
                    minSize,
                    maxSize
                )
            )
        }
    }

    fun highlightText(
        spannableString: SpannableString,
        textToHighlight: String,
        @ColorInt highlightColor: Int,
        ignoreCase: Boolean
    ) {
        val highlightedSpan = ForegroundColorSpan(highlightColor)
        val length = textToHighlight.length
        // Only the first match is highlighted. An empty textToHighlight matches at 0 and gets a
        // zero-length span.
        val startIndex = if (ignoreCase) {
            spannableString.toString().lowercase(Locale.getDefault())
                .indexOf(textToHighlight.lowercase(Locale.getDefault()))
        } else {
            spannableString.toString().indexOf(textToHighlight)
        }
        if (startIndex > -1)
            spannableString.setSpan(
                highlightedSpan,
                startIndex,
                startIndex + length,
                0
            )
    }

    /**
     * The range of the alpha value is within 0 and 255
     *
     * See [ColorUtils.setAlphaComponent]
     */
    @JvmStatic
    fun updateShadowLayerAlpha(textView: TextView, alpha: Int) {
        // Keeps the shadow's RGB and replaces only its alpha.
        val shadowColor = ColorUtils.setAlphaComponent(textView.shadowColor, alpha)
        updateShadowLayerColor(textView, shadowColor)
    }

    private interface SizeCheck {
        fun checkForFit(textSize: Float): Boolean
    }
}
