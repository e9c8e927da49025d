/*
 * Groups typed handles for the user_journey_logging_sampling config under MC, so code in this
 * package can name each parameter as MC.user_journey_logging_sampling.<field>. Each handle is an
 * MCSpecifier built from one constant in MobileConfigParams0 through MobileConfigParams3. Its
 * generic types give the value type, Boolean or Long, and the unit type, which is UserId for every
 * field. Nothing here reads a value; the fields only carry identifiers to whatever code accepts an
 * MCSpecifier. All fields are val, so their references never change once the object is
 * initialised, and no call order is needed.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger.sluserinteractiondatamanager

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

import kotlin.jvm.JvmField

/**
 * As an object, MC is a single instance with no fields of its own; it only namespaces the nested
 * config object, so calls read like MC.user_journey_logging_sampling.x.
 */
public object MC {
    public object user_journey_logging_sampling {
        /**
         * A fixed literal; unlike __CONFIG__ below, it comes from no library constant, and nothing
         * here checks that the two agree, so editing one leaves the other untouched.
         */
        @JvmField public val CONFIG_ID: Int = 87519
        @JvmField public val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.user_journey_logging_sampling
        /**
         * Every field follows this pattern: the property name equals the constant name with the
         * user_journey_logging_sampling_ prefix removed, and the MobileConfigParams holder varies
         * per constant; pointing at a constant that the chosen holder lacks fails at compile time
         * rather than at run time.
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
         * One of three Long-typed handles in this object, alongside
         * ios_sequential_learning_max_recent_units and oa_sequence_length; callers receive a
         * Long-typed specifier here, so switching the type argument to Boolean would change the
         * type they compile against.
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
         * Long like the fb4a handle, but backed by a MobileConfigParams2 constant instead of a
         * MobileConfigParams0 one, so the two handles point at different constants and are
         * independent.
         */
        @JvmField public val ios_sequential_learning_max_recent_units: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.user_journey_logging_sampling_ios_sequential_learning_max_recent_units)
        @JvmField public val ios_sequential_learning_r48_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_ios_sequential_learning_r48_enabled)
        @JvmField public val ios_sl_ad_imp_socket: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_ios_sl_ad_imp_socket)
        @JvmField public val ios_sl_click_socket: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_ios_sl_click_socket)
        /**
         * The last Long handle; every other field in this object is typed Boolean.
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
         * Shares its name with the enclosing object, so the full Kotlin path is
         * MC.user_journey_logging_sampling.user_journey_logging_sampling; inside the object, the
         * bare name resolves to this property.
         */
        @JvmField public val user_journey_logging_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_user_journey_logging_sampling)
        /**
         * Last in declaration order, so a handle appended after it is initialised last and needs
         * its own constant in one of the four MobileConfigParams holders.
         */
        @JvmField public val xsl_stories_unit_tracking_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_xsl_stories_unit_tracking_enabled)
    }
}
