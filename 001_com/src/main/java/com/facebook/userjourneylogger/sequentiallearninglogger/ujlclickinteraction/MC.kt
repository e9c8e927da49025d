/*
 * Exposes the parameters of the user_journey_logging_sampling config as immutable, typed handles
 * for code in the ujlclickinteraction package, reached as
 * MC.user_journey_logging_sampling.<field>. Each handle wraps one constant from
 * MobileConfigParams0, 1, 2 or 3 in an MCSpecifier. The specifier's type arguments fix the
 * expected value type and the UserId unit type. There is no method, no mutable field and no
 * required call order here; the values themselves are resolved by whatever consumes an
 * MCSpecifier.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger.ujlclickinteraction

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

import kotlin.jvm.JvmField

/**
 * A singleton used only as a namespace; a reference to MC from this package resolves to this
 * declaration, because the package declares its own MC.
 */
public object MC {
    public object user_journey_logging_sampling {
        /**
         * A hard-coded literal rather than a library reference like the next line, so keeping it
         * aligned with the config it names is manual; no code here compares the two IDs.
         */
        @JvmField public val CONFIG_ID: Int = 87519
        @JvmField public val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.user_journey_logging_sampling
        /**
         * Each field has this shape: strip the user_journey_logging_sampling_ prefix from the
         * constant's name to get the property name, then wrap that constant in MCSpecifier; the
         * holder class number differs between constants, and a wrong holder is caught by the
         * compiler as an unresolved reference.
         */
        @JvmField public val cae_nfx_loading_optimization: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_cae_nfx_loading_optimization)
        @JvmField public val dev_override_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_dev_override_sampling)
        @JvmField public val enable_default_metadata_annotations: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_enable_default_metadata_annotations)
        @JvmField public val enable_reels_neighboring_video_annotations: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_enable_reels_neighboring_video_annotations)
        @JvmField public val enable_touch_coordinate_annotation: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_enable_touch_coordinate_annotation)
        @JvmField public val fb4a_cross_surface_logging_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_fb4a_cross_surface_logging_enabled)
        @JvmField public val fb4a_enable_ujl_journey_tracker_version2: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_fb4a_enable_ujl_journey_tracker_version2)
        @JvmField public val fb4a_enable_ujl_manual_click_pause_tracking: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_fb4a_enable_ujl_manual_click_pause_tracking)
        @JvmField public val fb4a_sequential_learning: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_fb4a_sequential_learning)
        /**
         * Typed Long, not Boolean, so callers treat this value as a number; changing the type
         * argument changes the type that every caller receives from this field.
         */
        @JvmField public val fb4a_sequential_learning_max_recent_units: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_fb4a_sequential_learning_max_recent_units)
        @JvmField public val fb4a_sequential_learning_r48_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.user_journey_logging_sampling_fb4a_sequential_learning_r48_enabled)
        @JvmField public val fb4a_xsl_e2e_debug_logger_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_fb4a_xsl_e2e_debug_logger_enabled)
        @JvmField public val fb4a_xsl_oa_attribution_fix: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_fb4a_xsl_oa_attribution_fix)
        @JvmField public val fb4a_xsl_unit_dedupe_debug_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_fb4a_xsl_unit_dedupe_debug_enabled)
        @JvmField public val fbios_cross_surface_logging_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_fbios_cross_surface_logging_enabled)
        @JvmField public val iab_collection_v2: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_iab_collection_v2)
        @JvmField public val interaction_data_debug: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_interaction_data_debug)
        @JvmField public val ios_sequential_learning_debug_event: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.user_journey_logging_sampling_ios_sequential_learning_debug_event)
        @JvmField public val ios_sequential_learning_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_ios_sequential_learning_enabled)
        /**
         * Parallel to fb4a_sequential_learning_max_recent_units and also Long, yet it wraps a
         * separate MobileConfigParams2 constant, so the two handles never share a value source.
         */
        @JvmField public val ios_sequential_learning_max_recent_units: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.user_journey_logging_sampling_ios_sequential_learning_max_recent_units)
        @JvmField public val ios_sequential_learning_r48_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_ios_sequential_learning_r48_enabled)
        @JvmField public val ios_sl_ad_imp_socket: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_ios_sl_ad_imp_socket)
        @JvmField public val ios_sl_click_socket: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_ios_sl_click_socket)
        /**
         * The third and final Long handle in this object; all remaining fields are Boolean.
         */
        @JvmField public val oa_sequence_length: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_oa_sequence_length)
        @JvmField public val reels_halc: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_reels_halc)
        @JvmField public val reels_video_ads_to_chaining: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_reels_video_ads_to_chaining)
        @JvmField public val stories_auto_tracking: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.user_journey_logging_sampling_stories_auto_tracking)
        @JvmField public val ujl_aco_ranking_analysis: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_ujl_aco_ranking_analysis)
        @JvmField public val ujl_click_data_collection: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_ujl_click_data_collection)
        @JvmField public val ujl_internal_default_journey: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_ujl_internal_default_journey)
        @JvmField public val use_story_tracking_v2: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_use_story_tracking_v2)
        @JvmField public val use_tracking_node_arr: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_use_tracking_node_arr)
        @JvmField public val user_journey_logging_interaction_data: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_user_journey_logging_interaction_data)
        /**
         * The property repeats the enclosing object's name: Kotlin code outside must write
         * MC.user_journey_logging_sampling.user_journey_logging_sampling, while code inside
         * resolves the bare name to this field.
         */
        @JvmField public val user_journey_logging_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_user_journey_logging_sampling)
        /**
         * The final declaration, so it is initialised last; a new handle appended below needs a
         * matching constant in one of the MobileConfigParams holders, or the file will not
         * compile.
         */
        @JvmField public val xsl_stories_unit_tracking_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_xsl_stories_unit_tracking_enabled)
    }
}
