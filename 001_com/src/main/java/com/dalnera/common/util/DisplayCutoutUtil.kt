package com.dalnera.common.util

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Display
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.os.BuildCompat
import androidx.core.view.ViewCompat
import com.facebook.notch.DisplayCutoutDetector
import java.util.Collections
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

/**
 * Util related to Android Notch device features[DisplayCutout].
 */
object DisplayCutoutUtil {
    private const val DISPLAY_CUTOUT_SDK_INT = Build.VERSION_CODES.P
    /**
     * Stays null until a detect call runs; null and an empty list both read as no cutouts below.
     */
    private var _displayCutouts: List<Rect>? = null

    /**
     * 'DisplayCutout' feature which describes the areas near the physical edges of display that negatively
     * impact user experience if content is placed there.
     * Only available on Android P+
     */
    fun displayCutoutModeSupported(): Boolean = Build.VERSION.SDK_INT >= DISPLAY_CUTOUT_SDK_INT

    /**
     * Requests [LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER] for the window.
     * Use [LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES] instead to
     * let the window extend into the cutout area.
     */
    fun setDisplayCutoutModeNever(window: Window) =
        setDisplayCutoutMode(window.attributes, LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER)

    /**
     * Requests [LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES] for the window.
     * Use [LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER] instead to keep the
     * window out of the cutout area.
     */
    fun setDisplayCutoutModeShortEdges(window: Window) =
        setDisplayCutoutMode(window.attributes, LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)

    /**
     * Sets layoutInDisplayCutoutMode for a window. On Android V+ the mode is always
     * [LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS], whatever is requested.
     */
    @JvmStatic
    fun setDisplayCutoutMode(
        params: WindowManager.LayoutParams,
        @LayoutInDisplayCutoutMode mode: Int
    ) {
        // Below P the params are left unchanged.
        if (!displayCutoutModeSupported()) {
            return
        }

        // On V and later the requested mode is ignored and ALWAYS is written instead.
        if (BuildCompat.isAtLeastV()) {
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            params.layoutInDisplayCutoutMode = mode
        }
    }

    /**
     * If the view is detached, the cached cutouts stay as they were until the first attach. Each
     * call made while detached adds another one-shot listener.
     */
    fun detectDisplayCutouts(view: View) {
        if (ViewCompat.isAttachedToWindow(view)) {
            // Already attached, cutouts can be read right away
            _displayCutouts = DisplayCutoutDetector.getDisplayCutoutBoundingRects(view)
        } else {
            // Wait until attached to detect the cutouts
            val listener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    _displayCutouts = DisplayCutoutDetector.getDisplayCutoutBoundingRects(v)
                    // Removed on the first attach, so later re-attaches do not read the cutouts
                    // again.
                    v.removeOnAttachStateChangeListener(this)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            }
            view.addOnAttachStateChangeListener(listener)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun detectDisplayCutouts(context: Context) {
        val display: Display = context.display
        val cutout: DisplayCutout? = display.cutout
        if (cutout != null) {
            // A display without a cutout stores an empty list, so the has and max-height checks
            // return false and 0.
            this._displayCutouts = cutout.boundingRects
        } else {
            this._displayCutouts = Collections.emptyList()
        }
    }

    /**
     * True only on P+ when the window's mode is NEVER. After setDisplayCutoutMode on V+ this is
     * false, because ALWAYS is stored.
     */
    fun isNotRenderingInCutout(window: Window): Boolean {
        return if (displayCutoutModeSupported()) {
            window.attributes.layoutInDisplayCutoutMode ==
                    LayoutInDisplayCutoutMode.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        } else {
            false
        }
    }

    @JvmStatic
    fun hasDisplayCutouts() = !_displayCutouts.isNullOrEmpty()

    @JvmStatic
    fun hasTopDisplayCutouts() = getTopDisplayCutoutsMaxHeight() > 0

    fun hasBottomDisplayCutouts(context: Context) = getBottomDisplayCutoutsMaxHeight(context) > 0

    @JvmStatic
    fun getDisplayCutouts(): List<Rect>? = _displayCutouts ?: Collections.emptyList()

    /**
     * coerceAtLeast(0) keeps an inverted rect's negative height from being returned.
     */
    @JvmStatic
    fun getDisplayCutoutsMaxHeight(): Int =
        _displayCutouts?.maxOfOrNull { it.height() }?.coerceAtLeast(0) ?: 0

    /**
     * Only rects touching the top edge (top == 0) count. For example, rects (0,0,100,80) and
     * (500,0,600,60) give 80.
     */
    @JvmStatic
    fun getTopDisplayCutoutsMaxHeight(): Int = _displayCutouts
        ?.filter { it.top == 0 }
        ?.maxOfOrNull { it.height() }?.coerceAtLeast(0) ?: 0

    /**
     * Only rects whose bottom exactly equals the cached window height count. Returns 0 before any
     * detect call.
     */
    fun getBottomDisplayCutoutsMaxHeight(context: Context): Int {
        val displayCutouts = _displayCutouts ?: return 0
        val windowHeight = WindowSizeUtil.getWindowHeightCached(context)
        return displayCutouts
            .filter { it.bottom == windowHeight }
            .maxOfOrNull { it.height() }?.coerceAtLeast(0) ?: 0
    }

    /**
     * This is just used to get a one time device specific constant for the cutout top.
     */
    fun getSafeTopDisplayCutoutHeightOneTime(context: Context): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display: Display = context.display
            // The return inside apply exits the function with the safe top inset. Below R, or with
            // no cutout, the result is 0.
            display.cutout?.apply { return safeInsetTop }
        }
        return 0
    }

    /**
     * These are the options for controlling how the non-safe area is treated in the presence of a cutout
     * These are used with the 'layoutInDisplayCutoutMode' window params
     *
     * NOTE: implement overlaps with WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_*, keep in sync
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LayoutInDisplayCutoutMode {
        companion object {
            /**
             * Default mode.
             */
            const val LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT

            /**
             * The window never extends into the cutout area.
             */
            const val LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER

            /**
             * The window may extend into cutout areas on the short edges of the screen.
             */
            const val LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

            /**
             * The window always may extend into the cutout area.
             */
            const val LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS = 3
        }
    }
}
