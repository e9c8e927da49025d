package com.facebook.fds.core.color

import androidx.annotation.AttrRes
import com.facebook.R

/** The usages a theme colours, each read from its `fds_usage_*` theme attribute. */
enum class FDSUsageColor(@AttrRes val attr: Int) {
  ACCENT(R.attr.fds_usage_accent),
  PRIMARY_BUTTON_BACKGROUND(R.attr.fds_usage_primary_button_background),
  NAV_BAR_BACKGROUND(R.attr.fds_usage_nav_bar_background),
  PRIMARY_BUTTON_TEXT(R.attr.fds_usage_primary_button_text),
  PRIMARY_BUTTON_ICON(R.attr.fds_usage_primary_button_icon),
  NAV_BAR_ICON(R.attr.fds_usage_nav_bar_icon),
  NAV_BAR_TEXT(R.attr.fds_usage_nav_bar_text),
}
