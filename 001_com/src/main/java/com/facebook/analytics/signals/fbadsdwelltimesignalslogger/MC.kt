/*
 * Groups typed specifiers for one configuration, fb4a_rev_enablement_signals, so callers read each
 * of its parameters through a single nested object. The nested object holds two ids for the
 * configuration, a plain number and a value from MobileConfigLegacyLocalConfigIds, then 26
 * MCSpecifier fields. Each field is built from a constant in one of four MobileConfigParams
 * holders. Twenty-one specifiers are typed Boolean and five are typed Long?, and every one uses
 * MCUnitType.ActingAccountId as its unit. The fields are set once when the object loads and are
 * never reassigned, so no call order is needed before reading them.
 */
package com.facebook.analytics.signals.fbadsdwelltimesignalslogger

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

/**
 * Global list of configuration parameters for use with config objects [fb4a_rev_enablement_signals].
 */
object MC {
    object fb4a_rev_enablement_signals {
        /**
         * ID of the configuration used to access parameters.
         */
        @JvmField
        val CONFIG_ID: Int = 94674

        /**
         * Unique identifier of the configuration used to access parameters.
         */
        @JvmField
        val __CONFIG__: Int =
            MobileConfigLegacyLocalConfigIds.fb4a_rev_enablement_signals

        /**
         * Each specifier below pairs a constant from one MobileConfigParams holder with a value
         * type and MCUnitType.ActingAccountId. The holder named must be the one that defines that
         * constant, or the reference will not compile, so moving a parameter to another holder
         * means editing it here too.
         */
        @JvmField
        val enable_dwell_signal_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_dwell_signal_tracking)

        @JvmField
        val enable_iab_report_suspicious_ad_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_iab_report_suspicious_ad_logging)

        @JvmField
        val enable_inline_comment_data: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_enable_inline_comment_data)

        @JvmField
        val enable_inline_comment_dwell: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_enable_inline_comment_dwell)

        @JvmField
        val enable_loop_count_signal_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_loop_count_signal_tracking)

        @JvmField
        val enable_lru_for_adimpression_decorator_format: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_enable_lru_for_adimpression_decorator_format)

        @JvmField
        val enable_native_document_fix: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_native_document_fix)

        /**
         * enable_reflexive_skip, reflexive_skip_threshold and reels_reflexive_skip_threshold are
         * three separate specifiers drawn from two holders (MobileConfigParams2 and
         * MobileConfigParams0), so changing one of these references leaves the other two
         * unchanged.
         */
        @JvmField
        val enable_reflexive_skip: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_enable_reflexive_skip)

        @JvmField
        val enable_revisit_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_enable_revisit_tracking)

        @JvmField
        val enable_vpvd_pause_fixes: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_vpvd_pause_fixes)

        @JvmField
        val enable_vvp75_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_enable_vvp75_tracking)

        /**
         * This is the first of the five Long? specifiers. Their declared value type is nullable,
         * so code that reads one needs a fallback for null before it uses the result as a number
         * or compares it with a duration.
         */
        @JvmField
        val fb4a_dwell_signal_threshold: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_fb4a_dwell_signal_threshold)

        @JvmField
        val fb4a_enable_consume_dsp_for_fine_grained_dwell: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams1.fb4a_rev_enablement_signals_fb4a_enable_consume_dsp_for_fine_grained_dwell)

        @JvmField
        val fb4a_enable_feed_ads_fine_grained_dwell_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_enable_feed_ads_fine_grained_dwell_logging)

        @JvmField
        val fb4a_enable_profile_dwell_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_fb4a_enable_profile_dwell_tracking)

        @JvmField
        val fb4a_fine_grained_dwell_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_fine_grained_dwell_logging)

        @JvmField
        val fb4a_incontent_ad_cache_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams1.fb4a_rev_enablement_signals_fb4a_incontent_ad_cache_enabled)

        @JvmField
        val fb4a_reels_reflexiveskip_revisit_navigation_based_duration: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_fb4a_reels_reflexiveskip_revisit_navigation_based_duration)

        @JvmField
        val fb4a_swap_trigger_type_for_manual_click_pause: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_fb4a_swap_trigger_type_for_manual_click_pause)

        @JvmField
        val fb4a_ujl_batch_processing_background_thread: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_ujl_batch_processing_background_thread)

        @JvmField
        val fb4a_ujl_journey_id_caching_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_ujl_journey_id_caching_enabled)

        @JvmField
        val fine_grained_dwell_click_data_collection: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_fine_grained_dwell_click_data_collection)

        /**
         * Its constant comes from MobileConfigParams0, while fb4a_dwell_signal_threshold uses
         * MobileConfigParams3, so these two nullable Longs are distinct parameters even though
         * they share a type and unit.
         */
        @JvmField
        val latency_for_sending_signal: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_latency_for_sending_signal)

        @JvmField
        val reels_reflexive_skip_threshold: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_reels_reflexive_skip_threshold)

        @JvmField
        val reels_revisit_threshold: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_reels_revisit_threshold)

        /**
         * The entries are ordered by name. Their order has no effect, because each field is
         * initialized on its own and none of them reads another.
         */
        @JvmField
        val reflexive_skip_threshold: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
            MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_reflexive_skip_threshold)
    }
}
