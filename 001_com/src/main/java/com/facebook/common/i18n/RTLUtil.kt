package com.facebook.common.i18n

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.facebook.inject.ScopedOn
import com.facebook.ultralight.Inject
import com.meta.common.appcontext.AppContext
import kotlin.jvm.JvmStatic

@ScopedOn(Application::class)
class RTLUtil @Inject constructor() {

  private val context = AppContext.requireApplication()

  /**
   * @return Returns whether we're currently running in RTL mode.
   */
  fun isLayoutDirectionRTL(): Boolean {
    return isLayoutDirectionRTL(context)
  }
  /**
   * Returns a drawable which depends on the current language direction (LTR or RTL). If the current
   * running language is RTL (e.g. Hebrew or Arabic), then this returns a horizontally mirrored copy
   * of the drawable. If running in an LTR language then this will defer to the resource drawable.
   */
  fun getRTLDrawable(id: Int): Drawable {
    val drawable: Drawable

    if (isLayoutDirectionRTL()) {
      // Create a mirror drawable from the bitmap decoded directly from the resource.
      val bitmap =
          getBitmap(context, id) ?: throw Resources.NotFoundException("0x" + Integer.toHexString(id))
      val res = context.resources
      drawable =
          object : BitmapDrawable(res, bitmap) {
            override fun draw(canvas: Canvas) {
              // Save and restore keep the flip from affecting later draws on the same canvas.
              canvas.save()
              // Mirrors around the bitmap's centre using integer halves, e.g. a 49x24 bitmap
              // pivots at (24, 12).
              canvas.scale(-1f, 1f, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
              super.draw(canvas)
              canvas.restore()
            }
          }
    } else {
      drawable = context.resources.getDrawable(id)
    }

    return drawable
  }

  /**
   * True when the first character's direction differs from the current layout. Null or empty text
   * counts as LTR, so it can be opposite only in RTL mode.
   */
  fun isStringLayoutDirectionOpposite(text: String?): Boolean {
    val stringLayout = getLayoutDirectionFromFirstChar(text)
    return if (isLayoutDirectionRTL()) {
      stringLayout == RTLUtil.LAYOUT_DIRECTION_LTR
    } else {
      stringLayout == RTLUtil.LAYOUT_DIRECTION_RTL
    }
  }

  companion object {
    private const val LAYOUT_DIRECTION_RTL = 1
    private const val LAYOUT_DIRECTION_LTR = 0

    @JvmStatic
    fun isLayoutDirectionRTL(context: Context): Boolean {
      // Reports RTL only if the app declares RTL support; otherwise an RTL locale still gives
      // false.
      if ((context.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) != 0) {
        val configuration = context.resources.configuration
        if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    internal fun getBitmap(context: Context, resId: Int): Bitmap? {
      return BitmapFactory.decodeResource(context.resources, resId)
    }

    @JvmStatic
    fun getLayoutDirectionFromFirstChar(text: String?): Int {
      if (text.isNullOrEmpty()) {
        return LAYOUT_DIRECTION_LTR
      }
      // codePointAt reads a surrogate pair as one character. Only this first character decides,
      // e.g. "123" followed by Hebrew is LTR because digits are not RTL.
      val directionality = Character.getDirectionality(text.codePointAt(0))
      // RTL characters have directionality types DIRECTIONALITY_RIGHT_TO_LEFT and
      // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
      return if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
          directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
        LAYOUT_DIRECTION_RTL
      } else {
        LAYOUT_DIRECTION_LTR
      }
    }
  }
}
