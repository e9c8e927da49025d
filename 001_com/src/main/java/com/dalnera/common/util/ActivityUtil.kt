/*
 * Adjusts Activity and window state. It finds the top-level activity by walking up the parent
 * chain, and checks whether a window has the fullscreen flag and whether a fragment is still
 * usable. On an orientation change it rewrites the orientation on the activity's Resources
 * configuration and swaps the display metric dimensions in place.
 */
package com.dalnera.common.util

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object ActivityUtil {
  /** Returns the outermost (top level) Activity by walking up the parent chain */
  @JvmStatic
  fun getRootActivity(activity: Activity): Activity {
    var activity = activity
    var parent = activity.getParent()
    // An activity without a parent is returned as it is.
    while (parent != null) {
      activity = parent
      parent = activity.getParent()
    }
    return activity
  }

  fun handleConfigurationChange(activity: Activity, newConfig: Configuration) {
    val resources: Resources = activity.getResources()
    val config = resources.getConfiguration()
    // If the orientation is unchanged, neither the configuration nor the display metrics are
    // touched.
    if (config.orientation != newConfig.orientation) {
      config.orientation = newConfig.orientation
      activity.createConfigurationContext(newConfig)
      val displayMetrics = resources.getDisplayMetrics()
      // The longer side becomes width and the shorter side becomes height. A 1080x2400 display
      // turned to landscape gets 2400 wide and 1080 high. Any other orientation value leaves the
      // metrics unchanged.
      val width: Int = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
      val height: Int = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
      when (newConfig.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
          displayMetrics.widthPixels = height
          displayMetrics.heightPixels = width
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
          displayMetrics.widthPixels = width
          displayMetrics.heightPixels = height
        }
      }
    }
  }

  @JvmStatic
  fun isFullScreenWindow(window: Window): Boolean {
    return (window.getAttributes().flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
  }

  /** True when the fragment is added and its activity exists and is not finishing */
  fun Fragment.isAlive(): Boolean {
    if (isAdded) {
      val activity: FragmentActivity? = getActivity()
      // A fragment that is added but whose activity is missing or finishing counts as not alive.
      if (activity != null && !activity.isFinishing) {
        return true
      }
    }
    return false
  }
}
