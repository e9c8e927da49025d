/*
 * Builds one theme for both dark and light mode, in which the accent, primary-button-background
 * and nav-bar-background usages take the accent color and the primary-button and nav-bar text and
 * icon usages take the contrast color, laid over the caller's overrides before FDSTheme is built.
 */
package com.facebook.fds.core.theme

import android.content.Context
import android.util.SparseIntArray

import androidx.annotation.ColorInt

import com.facebook.fds.core.color.FDSUsageColor

/**
 * A custom theme that customizes a subset of colors to the passed in accent and contrast colors.
 */
class FDSCustomAccentTheme(
    @ColorInt private val accentColor: Int,
    @ColorInt private val contrastColor: Int
) : FDSAbstractTheme() {

  /**
   * Dark and light mode take the same path, so both yield identical overrides.
   */
  override fun darkModeTheme(context: Context, colors: SparseIntArray): FDSTheme = createTheme(context, colors)

  override fun lightModeTheme(context: Context, colors: SparseIntArray): FDSTheme = createTheme(context, colors)

  private fun createTheme(context: Context, colorOverrides: SparseIntArray): FDSTheme {
    // Writes into the caller's array in place, replacing any override it already held for these
    // usages.
    ACCENT_USAGES.forEach { overrideColorUsage -> colorOverrides.put(overrideColorUsage.attr, accentColor) }
    CONTRAST_USAGES.forEach { overrideColorUsage -> colorOverrides.put(overrideColorUsage.attr, contrastColor) }

    return FDSTheme(context, colorOverrides)
  }

  companion object {
    private val ACCENT_USAGES = arrayOf(
        FDSUsageColor.ACCENT,
        FDSUsageColor.PRIMARY_BUTTON_BACKGROUND,
        FDSUsageColor.NAV_BAR_BACKGROUND,
    )

    private val CONTRAST_USAGES = arrayOf(
        FDSUsageColor.PRIMARY_BUTTON_TEXT,
        FDSUsageColor.PRIMARY_BUTTON_ICON,
        FDSUsageColor.NAV_BAR_ICON,
        FDSUsageColor.NAV_BAR_TEXT,
    )
  }
}
