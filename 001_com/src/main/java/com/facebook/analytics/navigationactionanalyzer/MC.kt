/*
 * Declares typed handles for one MobileConfig config and its parameters, which are passed to a
 * config reader rather than holding values themselves. Each field wraps a parameter constant from
 * one of the MobileConfigParams0 to MobileConfigParams3 holders in an MCSpecifier whose type
 * arguments fix the value type, Long or Boolean, and the UserId unit. NavigationActionAnalyzer
 * resolves two of them through FbMetaConfig.user(fbUserSession).getBoolean, so reading them needs
 * a user session. No state lives here: every field is built once, when the nested object
 * initializes.
 */
package com.facebook.analytics.navigationactionanalyzer

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType.UserId
import kotlin.jvm.JvmField

/**
 * Holder object only; nesting by config name groups each parameter handle under its config, as in
 * MC.fb4a_fb_fmre_platform_and_foundation.enable_click_with_regret_signal.
 */
public object MC {
  public object fb4a_fb_fmre_platform_and_foundation {
    @JvmField
    public val CONFIG_ID: Int = 74737

    /**
     * Config id looked up in MobileConfigLegacyLocalConfigIds under the same name as this object,
     * rather than written as a literal like CONFIG_ID.
     */
    @JvmField
    public val __CONFIG__: Int =
        MobileConfigLegacyLocalConfigIds.fb4a_fb_fmre_platform_and_foundation

    /**
     * Long-valued, as are the vertical padding and min_num_of_char_to_enable_wrapping; every other
     * field here is Boolean, so these three need a numeric read rather than getBoolean.
     */
    @JvmField
    public val burnt_in_text_horizontal_padding: MCSpecifier<Long, UserId> =
        MCSpecifier(MobileConfigParams0.fb4a_fb_fmre_platform_and_foundation_burnt_in_text_horizontal_padding)

    @JvmField
    public val burnt_in_text_vertical_padding: MCSpecifier<Long, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_burnt_in_text_vertical_padding)

    /**
     * The holder number varies from field to field and has to match the MobileConfigParams object
     * that defines the constant; it follows no order within this list.
     */
    @JvmField
    public val carousel_click_reranking_enabled: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_carousel_click_reranking_enabled)

    @JvmField
    public val carousel_streaming_legacy_android: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_carousel_streaming_legacy_android)

    @JvmField
    public val carousel_use_lazylist_android: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams1.fb4a_fb_fmre_platform_and_foundation_carousel_use_lazylist_android)

    @JvmField
    public val enable_ad_component_height_signals: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_ad_component_height_signals)

    @JvmField
    public val enable_ad_exit_viewport_event: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_ad_exit_viewport_event)

    @JvmField
    public val enable_app_dark_mode_logging: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_app_dark_mode_logging)

    @JvmField
    public val enable_carousel_default_card_view_logging: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_carousel_default_card_view_logging)

    @JvmField
    public val enable_carousel_dwell_time: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_carousel_dwell_time)

    /**
     * Master switch read in NavigationActionAnalyzer.afterNavigationEvent; when false the analyzer
     * returns before touching its surface maps, so nothing is recorded or logged.
     */
    @JvmField
    public val enable_click_with_regret_signal: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams0.fb4a_fb_fmre_platform_and_foundation_enable_click_with_regret_signal)

    @JvmField
    public val enable_font_scale_imp_logging: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_font_scale_imp_logging)

    /**
     * Matters only while the switch above is on; it lets the analyzer count links carrying
     * tracking codes as ad clicks, fall back to the open external tracking code, and log version
     * 2.0.
     */
    @JvmField
    public val enable_full_click_with_regret_coverage_p1: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams0.fb4a_fb_fmre_platform_and_foundation_enable_full_click_with_regret_coverage_p1)

    @JvmField
    public val enable_inline_comments_signals: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_inline_comments_signals)

    @JvmField
    public val enable_media_gallery_click_to_flyout_conversion: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_media_gallery_click_to_flyout_conversion)

    @JvmField
    public val enable_partial_media_view_logging: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_partial_media_view_logging)

    @JvmField
    public val enable_plv_product_id: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams0.fb4a_fb_fmre_platform_and_foundation_enable_plv_product_id)

    @JvmField
    public val enable_primary_text_char_ct: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams1.fb4a_fb_fmre_platform_and_foundation_enable_primary_text_char_ct)

    @JvmField
    public val enable_primary_text_length_logging: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_primary_text_length_logging)

    @JvmField
    public val enable_primary_text_length_logging_v4: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_primary_text_length_logging_v4)

    @JvmField
    public val enable_rendered_text_lines: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams3.fb4a_fb_fmre_platform_and_foundation_enable_rendered_text_lines)

    @JvmField
    public val enable_revamped_card_view_v2: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_revamped_card_view_v2)

    @JvmField
    public val enable_revisit_ad_logging: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_revisit_ad_logging)

    @JvmField
    public val enable_se_native_card_view_v2: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_enable_se_native_card_view_v2)

    @JvmField
    public val fix_ix_bento_product_grid_block_background: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams2.fb4a_fb_fmre_platform_and_foundation_fix_ix_bento_product_grid_block_background)

    @JvmField
    public val min_num_of_char_to_enable_wrapping: MCSpecifier<Long, UserId> =
        MCSpecifier(MobileConfigParams1.fb4a_fb_fmre_platform_and_foundation_min_num_of_char_to_enable_wrapping)

    @JvmField
    public val pe_streaming_android: MCSpecifier<Boolean, UserId> =
        MCSpecifier(MobileConfigParams0.fb4a_fb_fmre_platform_and_foundation_pe_streaming_android)
  }
}
