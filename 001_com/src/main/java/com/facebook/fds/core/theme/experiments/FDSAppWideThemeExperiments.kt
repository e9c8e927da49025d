/*
 * Exposes theme-related experiment flags as parameterless functions, each reading one parameter
 * from the same acting-account config on every call. The object keeps no state beyond that config
 * handle, so callers get whatever the config returns at call time. All functions return Boolean
 * except the button-size one, which returns a String.
 */
package com.facebook.fds.core.theme.experiments

import com.facebook.mobileconfig.factory.module.ActingAccountIdMetaConfig
import com.facebook.mobileconfig.factory.module.FbMetaConfig

object FDSAppWideThemeExperiments {

  /**
   * Backs every getter below; values are read through the delegate that
   * FbMetaConfig.actingAccount() provides.
   */
  private val adminIdMobileConfig: ActingAccountIdMetaConfig by FbMetaConfig.actingAccount()

  /**
   * Passes false as the fallback, so this flag reads as off when the parameter yields no value;
   * the token-cache getter does the same.
   */
  fun useThemeCache(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_fds_theme_cache_optimization.should_use_theme_cache, false)
  }

  fun shouldUseTokenCache(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_fds_theme_cache_optimization.should_use_token_cache, false)
  }

  fun useOptimizedThemeListConstruction(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_fds_theme_cache_optimization.use_optimized_theme_list_construction)
  }

  fun useThemeAncestorsCache(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_fds_theme_cache_optimization.should_use_theme_ancestors_cache)
  }

  fun useOverrideFromThemePreviewer(): Boolean {
    return adminIdMobileConfig.getBoolean(MC.fb4a_blueprint_theme_previewer.enable_theme_previewer)
  }

  /**
   * Returns the raw variant string unparsed, leaving its interpretation to callers.
   */
  fun useButtonLargeSizeTestThemes(): String {
    return adminIdMobileConfig.getString(
        MC.design_engineering_button_large_size_theming_xstack.button_large_size_variant)
  }

  fun useMediaInnerBorderWhiteAlpha08ForDarkTheme(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.dark_mode_border_optimization.should_use_media_inner_border_white_alpha_08_for_dark_theme)
  }

  fun useMediaInnerBorderWhiteAlpha09ForDarkTheme(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.dark_mode_border_optimization.should_use_media_inner_border_white_alpha_09_for_dark_theme)
  }

  fun useDarkerPrimaryDeemphasizedButtonTheme(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.design_engineering_color_button_theming.enable_fds_darker_primary_deemphasized_button_bg)
  }

  /**
   * The three gray-theme flags are separate parameters, and nothing here stops more than one of
   * them being true at once.
   */
  fun useBlueprintMildGraysTheme(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_ads_dark_mode.enable_blueprint_mild_grays_theme,
    )
  }

  fun useBlueprintSpicyGraysTheme(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_ads_dark_mode.enable_blueprint_spicy_grays_theme,
    )
  }

  fun useBlueprintTestGraysTheme(): Boolean {
    return adminIdMobileConfig.getBoolean(
        MC.fb4a_ads_dark_mode.enable_blueprint_test_grays_theme,
    )
  }
}
