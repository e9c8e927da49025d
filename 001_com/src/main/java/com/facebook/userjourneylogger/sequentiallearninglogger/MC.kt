/*
 * Declares MobileConfig parameter handles grouped by config, for use by code that reads
 * MobileConfig values. Each nested object holds one config's two numeric ids plus one MCSpecifier
 * per parameter, and nothing here reads a value or holds mutable state. Each specifier wraps a
 * constant from one of four holder classes, MobileConfigParams0 to MobileConfigParams3, and its
 * type arguments fix the value type (Boolean, Long or String) and the unit type. Every field is a
 * val set once in its nested object's static initializer, which the JVM runs once, on first
 * access. The three nested objects are separate classes, so touching one does not initialize the
 * others.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger

import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

import kotlin.jvm.JvmField

/**
 * MobileConfig constants.
 */
public object MC {
  /**
   * Groups one config's handles, and every field here is keyed by MCUnitType.ActingAccountId.
   * Fields are kept in alphabetical order within each object in this file, so a new entry belongs
   * at its sorted place. Boolean switches and Long thresholds sit side by side and are
   * distinguished only by their type argument.
   */
  public object fb4a_rev_enablement_signals {
    @JvmField public val __CONFIG__: Int =
        com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds.fb4a_rev_enablement_signals
    /**
     * A literal that is independent of __CONFIG__; nothing in this file checks that the two ids
     * correspond. Editing one leaves the other unchanged.
     */
    @JvmField public val CONFIG_ID: Int = 94674
    /**
     * Each param constant is named after the config object, an underscore, then the field name.
     * Here that gives fb4a_rev_enablement_signals plus enable_dwell_signal_tracking, which is
     * fb4a_rev_enablement_signals_enable_dwell_signal_tracking. The holder index does not follow
     * from the name, since this group uses all four holders, so a copied entry must name its exact
     * holder class. Java reads the field directly as
     * MC.fb4a_rev_enablement_signals.enable_dwell_signal_tracking, with no getter or INSTANCE.
     */
    @JvmField public val enable_dwell_signal_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_rev_enablement_signals_enable_dwell_signal_tracking
        )

    @JvmField public val enable_iab_report_suspicious_ad_logging: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_iab_report_suspicious_ad_logging)

    /**
     * This field and enable_inline_comment_dwell below are two separate parameters from the same
     * holder. Nothing here makes one depend on the other, so any pairing of their values is
     * possible.
     */
    @JvmField public val enable_inline_comment_data: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_rev_enablement_signals_enable_inline_comment_data
        )

    @JvmField public val enable_inline_comment_dwell: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_rev_enablement_signals_enable_inline_comment_dwell
        )

    @JvmField public val enable_loop_count_signal_tracking: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_enable_loop_count_signal_tracking)

    /**
     * Like the other Boolean fields, this only names the parameter and its types; the value and
     * any default come from the reader at runtime.
     */
    @JvmField public val enable_lru_for_adimpression_decorator_format: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_enable_lru_for_adimpression_decorator_format)

    @JvmField public val enable_native_document_fix: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_rev_enablement_signals_enable_native_document_fix
        )

    /**
     * enable_reflexive_skip and enable_revisit_tracking are Boolean switches. The numeric
     * thresholds with related names, further down, are separate Long parameters, and this file
     * links no switch to its threshold.
     */
    @JvmField public val enable_reflexive_skip: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_rev_enablement_signals_enable_reflexive_skip
        )

    @JvmField public val enable_revisit_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_rev_enablement_signals_enable_revisit_tracking
        )

    @JvmField public val enable_vpvd_pause_fixes: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_rev_enablement_signals_enable_vpvd_pause_fixes
        )

    @JvmField public val enable_vvp75_tracking: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_rev_enablement_signals_enable_vvp75_tracking
        )

    /**
     * This is the first Long in this group. The specifier carries no unit and no bounds, so zero
     * or negative values are not rejected here, and range checks and unit conversion belong to the
     * code that reads it.
     */
    @JvmField public val fb4a_dwell_signal_threshold: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_rev_enablement_signals_fb4a_dwell_signal_threshold
        )

    @JvmField public val fb4a_enable_consume_dsp_for_fine_grained_dwell: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_rev_enablement_signals_fb4a_enable_consume_dsp_for_fine_grained_dwell)

    @JvmField public val fb4a_enable_feed_ads_fine_grained_dwell_logging: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_enable_feed_ads_fine_grained_dwell_logging)

    @JvmField public val fb4a_enable_profile_dwell_tracking: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_fb4a_enable_profile_dwell_tracking)

    /**
     * This is one of several independent fine-grained dwell Booleans, along with the consume_dsp
     * and feed_ads entries above and fine_grained_dwell_click_data_collection below. None of them
     * implies another in this file, so a reader needing a combination must check each one.
     */
    @JvmField public val fb4a_fine_grained_dwell_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_fine_grained_dwell_logging
        )

    @JvmField public val fb4a_incontent_ad_cache_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_rev_enablement_signals_fb4a_incontent_ad_cache_enabled
        )

    @JvmField public val fb4a_reels_reflexiveskip_revisit_navigation_based_duration: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_fb4a_reels_reflexiveskip_revisit_navigation_based_duration)

    @JvmField public val fb4a_swap_trigger_type_for_manual_click_pause: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_rev_enablement_signals_fb4a_swap_trigger_type_for_manual_click_pause)

    /**
     * This and fb4a_ujl_journey_id_caching_enabled come from the same holder but are distinct
     * parameters. Keeping them in one holder does not tie their values together.
     */
    @JvmField public val fb4a_ujl_batch_processing_background_thread: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_ujl_batch_processing_background_thread)

    @JvmField public val fb4a_ujl_journey_id_caching_enabled: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_rev_enablement_signals_fb4a_ujl_journey_id_caching_enabled)

    @JvmField public val fine_grained_dwell_click_data_collection: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_rev_enablement_signals_fine_grained_dwell_click_data_collection)

    /**
     * A Long with no unit stated in its name or its type. Any comparison against a clock must take
     * the unit from the reader's own convention.
     */
    @JvmField public val latency_for_sending_signal: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_rev_enablement_signals_latency_for_sending_signal
        )

    /**
     * reels_reflexive_skip_threshold lives in MobileConfigParams0, while reflexive_skip_threshold
     * lives in MobileConfigParams2. Code wanting the reels value must pick the reels_-prefixed
     * field, because the two are not aliases.
     */
    @JvmField public val reels_reflexive_skip_threshold: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_rev_enablement_signals_reels_reflexive_skip_threshold
        )

    /**
     * This is a separate Long from reels_reflexive_skip_threshold even though both carry the
     * reels_ prefix. Changing one leaves the other untouched.
     */
    @JvmField public val reels_revisit_threshold: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_rev_enablement_signals_reels_revisit_threshold
        )

    @JvmField public val reflexive_skip_threshold: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_rev_enablement_signals_reflexive_skip_threshold
        )
  }

  /**
   * Follows the same layout as the group above, and every field is keyed by
   * MCUnitType.ActingAccountId. It is the only group that mixes in String values, namely
   * skipped_app_inits and skipped_start_ops. Access goes through this object's own class, so
   * reading a startup flag does not initialize the other two groups.
   */
  public object fb4a_startup_h1_2026 {
    @JvmField public val __CONFIG__: Int =
        com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds.fb4a_startup_h1_2026

    /**
     * Each group carries its own CONFIG_ID literal. Copying a group's layout for another config
     * means replacing both this literal and the __CONFIG__ reference, because neither is derived
     * from the object name.
     */
    @JvmField public val CONFIG_ID: Int = 106797
    /**
     * The naming rule holds here too: fb4a_startup_h1_2026 plus always_preload_secondary_dexes
     * gives the constant in MobileConfigParams3. The name is used as it stands and is not parsed.
     */
    @JvmField public val always_preload_secondary_dexes: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes
        )

    @JvmField public val batch_clear_fragment_transactions: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_batch_clear_fragment_transactions)

    @JvmField public val bg_prefetch_tray_query_for_bg_app_start: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_bg_prefetch_tray_query_for_bg_app_start)

    @JvmField public val boost_on_unblocked: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(
	            MobileConfigParams2.fb4a_startup_h1_2026_boost_on_unblocked
	        )

    @JvmField public val buffer_startup_marker_annotations: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_buffer_startup_marker_annotations)

    @JvmField public val cache_frequent_mobile_config_params: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_cache_frequent_mobile_config_params)

    @JvmField public val cancel_bg_jobs_on_foreground: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_startup_h1_2026_cancel_bg_jobs_on_foreground
        )

    @JvmField public val cancel_previous_fade_animation: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_cancel_previous_fade_animation)

    @JvmField public val deeplink_fallback_to_watch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_startup_h1_2026_deeplink_fallback_to_watch
        )

    /**
     * The defer_ entries from here to defer_touch_coordinate_tracker are six independent Booleans
     * spread over holders 0 to 3. Enabling one defers nothing else as far as this file shows.
     */
    @JvmField public val defer_accelerometer_sensor_init: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_defer_accelerometer_sensor_init
        )

    @JvmField public val defer_ccem_listener_registration: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_defer_ccem_listener_registration
        )

    @JvmField public val defer_friending_jewel_startup_prefetch: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_defer_friending_jewel_startup_prefetch)

    @JvmField public val defer_light_shared_prefs: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_defer_light_shared_prefs
        )

    @JvmField public val defer_nonce_refresh_to_post_startup: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_defer_nonce_refresh_to_post_startup)

    @JvmField public val defer_touch_coordinate_tracker: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_defer_touch_coordinate_tracker
        )

    @JvmField public val detect_overlapping_starts: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_detect_overlapping_starts
        )

    @JvmField public val disable_badge_perf_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_disable_badge_perf_logging
        )

    /**
     * disable_preload_inline_composer_profile_image and
     * enable_deferred_preload_inline_composer_profile_image below are separate Booleans. Nothing
     * here keeps them consistent, so both true or both false can be represented, and precedence is
     * up to the reader.
     */
    @JvmField public val disable_preload_inline_composer_profile_image: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_disable_preload_inline_composer_profile_image)

    @JvmField public val disable_sequential_learning_on_main_thread: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_sequential_learning_on_main_thread)

    @JvmField public val disable_silent_app_activity: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_disable_silent_app_activity
        )

    @JvmField public val discard_start_on_window_focus_lost: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_discard_start_on_window_focus_lost)

    @JvmField public val enable_appinit_watchdog_cpu_time: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_enable_appinit_watchdog_cpu_time
        )

    @JvmField public val enable_csr_failed_deserialization_cleanup: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_csr_failed_deserialization_cleanup)

    @JvmField public val enable_deferred_preload_inline_composer_profile_image: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_deferred_preload_inline_composer_profile_image)

    @JvmField public val enable_detailed_stories_failure_reason: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_detailed_stories_failure_reason)

    @JvmField public val enable_early_startup_tracker: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_enable_early_startup_tracker
        )

    @JvmField public val enable_fb4a_app_init_scheduler: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_enable_fb4a_app_init_scheduler
        )

    @JvmField public val enable_permission_dialog_detector: MCSpecifier<Boolean, MCUnitType.ActingAccountId>
        =
        MCSpecifier(
            MobileConfigParams2.fb4a_startup_h1_2026_enable_permission_dialog_detector
        )

    @JvmField public val enable_priority_lowering: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_enable_priority_lowering
        )

    @JvmField public val enable_qpl_pool_edge_retrieval: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_startup_h1_2026_enable_qpl_pool_edge_retrieval
        )

    @JvmField public val enable_skipping_failed_files_in_csr_deserializer: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_skipping_failed_files_in_csr_deserializer)

    @JvmField public val enable_startup_signal_injection: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_enable_startup_signal_injection
        )

    @JvmField public val enable_stories_bg_prefetch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_enable_stories_bg_prefetch
        )

    /**
     * This Boolean gate and min_story_lness_for_prefetch, a Long, are separate parameters. The
     * threshold can hold a value even when this switch is off.
     */
    @JvmField public val enable_story_lness_check: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_enable_story_lness_check
        )

    @JvmField public val enable_tree_deserialization_error_reporting: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_tree_deserialization_error_reporting)

    @JvmField public val enable_type_tag_class_resolution: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_enable_type_tag_class_resolution
        )

    /**
     * fail_start_on_ttrc_images_failure and its _radl variant come from holders 0 and 2. They are
     * distinct parameters, so setting one does not set the other.
     */
    @JvmField public val fail_start_on_ttrc_images_failure: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure)

    @JvmField public val fail_start_on_ttrc_images_failure_radl: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure_radl)

    @JvmField public val fallback_to_main_tab_activity: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_fallback_to_main_tab_activity
        )

    @JvmField public val ignore_logging_when_qpl_state_unknown: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_ignore_logging_when_qpl_state_unknown)

    /**
     * invalidate_all_failed_files_on_any_failed_file is a Boolean, and
     * invalidate_all_files_max_count next to it is a Long with no bound here. A zero or negative
     * count passes through this file unchanged.
     */
    @JvmField public val invalidate_all_failed_files_on_any_failed_file: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_invalidate_all_failed_files_on_any_failed_file)

    @JvmField public val invalidate_all_files_max_count: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_invalidate_all_files_max_count
        )

    @JvmField public val mc_use_thread_local_random: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_startup_h1_2026_mc_use_thread_local_random
        )

    @JvmField public val messenger_enable_trep_touch_down_prewarm: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_messenger_enable_trep_touch_down_prewarm)

    @JvmField public val min_story_lness_for_prefetch: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_min_story_lness_for_prefetch
        )

    @JvmField public val move_set_app_type_earlier: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_move_set_app_type_earlier
        )

    @JvmField public val opt_in_analytics_provider_in_null_surfaces: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_opt_in_analytics_provider_in_null_surfaces)

    @JvmField public val papaya_stash_caching_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_papaya_stash_caching_enabled
        )

    @JvmField public val qpl_logging_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(
	            MobileConfigParams0.fb4a_startup_h1_2026_qpl_logging_enabled
	        )

    /**
     * qt_language_pack_cache_checksum is a Boolean, and the next field is a Long whose unit
     * appears only in its _hours suffix. Compared against a millisecond clock, a value of 24 must
     * become 24 × 3,600,000 = 86,400,000 first.
     */
    @JvmField public val qt_language_pack_cache_checksum: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_qt_language_pack_cache_checksum
        )

    @JvmField public val qt_language_pack_cooldown_hours: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_qt_language_pack_cooldown_hours
        )

    /**
     * The remove_ entries from here to remove_tigon_mc_deps are five independent Booleans. Their
     * shared prefix groups them by name only, not by any link in code.
     */
    @JvmField public val remove_analytics_write_lock_contention: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_analytics_write_lock_contention)

    @JvmField public val remove_cold_start_analytics_lock_contention: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_cold_start_analytics_lock_contention)

    @JvmField public val remove_event_proxy_lock_contention: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_remove_event_proxy_lock_contention)

    @JvmField public val remove_image_pipeline_analytics_logger_dep: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_image_pipeline_analytics_logger_dep)

    @JvmField public val remove_tigon_mc_deps: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_remove_tigon_mc_deps
        )

    @JvmField public val reorder_startup_router_app_inits: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_reorder_startup_router_app_inits)

    @JvmField public val report_missing_ttrc_failure_reasons: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_report_missing_ttrc_failure_reasons)

    @JvmField public val sas_keep_screen_on_during_app_init: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_sas_keep_screen_on_during_app_init)

    @JvmField public val sas_non_blocking_notifications: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_sas_non_blocking_notifications
        )

    @JvmField public val sas_non_blocking_user_input_events: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_sas_non_blocking_user_input_events)

    /**
     * A Long batch size with no lower bound here, so zero or negative values are not excluded by
     * this declaration.
     */
    @JvmField public val send_deferred_tasks_batch_size: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_send_deferred_tasks_batch_size
        )

    @JvmField public val should_wait_for_activity_ready_state: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_should_wait_for_activity_ready_state)

    @JvmField public val skip_additional_row_wrapper: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_skip_additional_row_wrapper
        )

    @JvmField public val skip_bg_on_activity_recreate: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_skip_bg_on_activity_recreate
        )

    @JvmField public val skip_blacklisted_deeplink_reentry: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_skip_blacklisted_deeplink_reentry)

    /**
     * skip_blocking_on_hot_start and skip_component_wait_on_multidex are separate switches in
     * holders 1 and 3.
     */
    @JvmField public val skip_blocking_on_hot_start: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_startup_h1_2026_skip_blocking_on_hot_start
        )

    @JvmField public val skip_component_wait_on_multidex: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_skip_component_wait_on_multidex
        )

    @JvmField public val skip_deferrable_scheduling_delegate: MCSpecifier<Boolean, MCUnitType.ActingAccountId>
        =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_skip_deferrable_scheduling_delegate
        )

    @JvmField public val skip_inactive_badge_session_logger: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_inactive_badge_session_logger)

    @JvmField public val skip_manually_sending_on_activity_create: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_manually_sending_on_activity_create)

    @JvmField public val skip_on_user_entered_feed_for_hidden_fragment: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_on_user_entered_feed_for_hidden_fragment)

    @JvmField public val skip_transient_activities_in_lifecycle_done_strategy: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_transient_activities_in_lifecycle_done_strategy)

    /**
     * skipped_app_inits and skipped_start_ops are the only String-typed specifiers in this file.
     * Since the type is a single String rather than a list, any structure in the value has to be
     * parsed by callers, and how an empty string is treated is decided there too.
     */
    @JvmField public val skipped_app_inits: MCSpecifier<String, MCUnitType.ActingAccountId> = MCSpecifier(
	            MobileConfigParams3.fb4a_startup_h1_2026_skipped_app_inits
	        )

    @JvmField public val skipped_start_ops: MCSpecifier<String, MCUnitType.ActingAccountId> = MCSpecifier(
	            MobileConfigParams3.fb4a_startup_h1_2026_skipped_start_ops
	        )

    @JvmField public val soloader_qpl_reduce_sampling: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_soloader_qpl_reduce_sampling
        )

    @JvmField public val stash_per_op_qpl_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_stash_per_op_qpl_enabled
        )

    /**
     * The unit here is carried only by the _ms suffix, while stories_bg_prefetch_cooldown_minutes
     * below uses minutes. Comparing the two needs conversion, so 30 minutes is 30 × 60,000 =
     * 1,800,000 ms.
     */
    @JvmField public val stories_bg_prefetch_casper_window_ms: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_casper_window_ms
        )

    @JvmField public val stories_bg_prefetch_check_consumption_window: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_check_consumption_window)

    @JvmField public val stories_bg_prefetch_cooldown_minutes: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_cooldown_minutes
        )

    /**
     * stories_bg_prefetch_enable_casper_gating, skip_on_gpu_peak and skip_on_peak are independent
     * Booleans. They come from holders 0, 3 and 0.
     */
    @JvmField public val stories_bg_prefetch_enable_casper_gating: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_enable_casper_gating)

    @JvmField public val stories_bg_prefetch_skip_on_gpu_peak: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_gpu_peak)

    @JvmField public val stories_bg_prefetch_skip_on_peak: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_peak
        )

    @JvmField public val stories_hscroll_async_mode: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams3.fb4a_startup_h1_2026_stories_hscroll_async_mode
        )

    @JvmField public val stories_hscroll_disable_pre_allocation: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_disable_pre_allocation)

    /**
     * The specifier is a plain Long, and _hundredths is the only scale marker. A stored 150
     * becomes 1.5 once divided by 100 at the read site, since nothing here scales it.
     */
    @JvmField public val stories_hscroll_range_ratio_hundredths: MCSpecifier<Long, MCUnitType.ActingAccountId>
        =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_range_ratio_hundredths
        )

    @JvmField public val stories_hscroll_retain_max_range_recycling: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_stories_hscroll_retain_max_range_recycling)

    /**
     * The four use_any_activity_instantiated_ entries, for the base case, _badge, _vps and
     * _stories_tray, come from holders 0, 0, 2 and 1. Each is its own parameter, so enabling the
     * base one does not enable the variants.
     */
    @JvmField public val use_any_activity_instantiated_for_bg_detection: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection)

    @JvmField public val use_any_activity_instantiated_for_bg_detection_badge: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_badge)

    @JvmField public val use_any_activity_instantiated_for_bg_detection_vps: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_vps)

    @JvmField public val use_any_activity_instantiated_for_stories_tray: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_any_activity_instantiated_for_stories_tray)

    @JvmField public val use_cse_in_liger_executor: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_use_cse_in_liger_executor
        )

    @JvmField public val use_init_authentication_state_for_auth_check: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_init_authentication_state_for_auth_check)

    @JvmField public val use_lighter_dependencies_in_eager_tigon: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_use_lighter_dependencies_in_eager_tigon)

    @JvmField public val use_org_json_for_rate_table_parsing: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_org_json_for_rate_table_parsing)

    @JvmField public val use_stable_profile_scroll_listener: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_stable_profile_scroll_listener)

    /**
     * This is the last field of the startup group, a Long with no bounds set in this file.
     */
    @JvmField public val user_story_consumption_l7_value: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_startup_h1_2026_user_story_consumption_l7_value
        )
  }

  /**
   * Unlike the two groups above, every field here is keyed by MCUnitType.UserId rather than
   * ActingAccountId. Code that is generic over the unit type therefore sees UserId for these
   * specifiers, and a helper typed for ActingAccountId specifiers does not accept them.
   */
  public object user_journey_logging_sampling {
    @JvmField public val __CONFIG__: Int =
        com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds.user_journey_logging_sampling

    /**
     * This id is independent of this object's __CONFIG__ and of the other groups' ids. Each value
     * stands alone.
     */
    @JvmField public val CONFIG_ID: Int = 87519
    /**
     * The naming rule gives user_journey_logging_sampling plus cae_nfx_loading_optimization, so
     * the constant is user_journey_logging_sampling_cae_nfx_loading_optimization in
     * MobileConfigParams0.
     */
    @JvmField public val cae_nfx_loading_optimization: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams0.user_journey_logging_sampling_cae_nfx_loading_optimization
	        )

    @JvmField public val dev_override_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_dev_override_sampling
	        )

    @JvmField public val enable_default_metadata_annotations: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_enable_default_metadata_annotations
        )

    @JvmField public val enable_reels_neighboring_video_annotations: MCSpecifier<Boolean,
        MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.user_journey_logging_sampling_enable_reels_neighboring_video_annotations)

    @JvmField public val enable_touch_coordinate_annotation: MCSpecifier<Boolean,
        MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_enable_touch_coordinate_annotation)

    /**
     * fb4a_cross_surface_logging_enabled and fbios_cross_surface_logging_enabled below are
     * separate parameters, both in holder 3. Each platform's flag is read independently.
     */
    @JvmField public val fb4a_cross_surface_logging_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_fb4a_cross_surface_logging_enabled
        )

    @JvmField public val fb4a_enable_ujl_journey_tracker_version2: MCSpecifier<Boolean,
        MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.user_journey_logging_sampling_fb4a_enable_ujl_journey_tracker_version2)

    @JvmField public val fb4a_enable_ujl_manual_click_pause_tracking: MCSpecifier<Boolean,
        MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.user_journey_logging_sampling_fb4a_enable_ujl_manual_click_pause_tracking)

    /**
     * The fb4a_sequential_learning switch, its max_recent_units Long and its r48 switch mirror the
     * ios_sequential_learning trio further down. They sit in different holders, so editing one
     * platform's entry leaves the other platform's entry unchanged.
     */
    @JvmField public val fb4a_sequential_learning: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams1.user_journey_logging_sampling_fb4a_sequential_learning
	        )

    /**
     * max_recent_units is a Long with no cap or floor here. A value of zero is not turned away by
     * this declaration.
     */
    @JvmField public val fb4a_sequential_learning_max_recent_units: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams0.user_journey_logging_sampling_fb4a_sequential_learning_max_recent_units
        )

    @JvmField public val fb4a_sequential_learning_r48_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams2.user_journey_logging_sampling_fb4a_sequential_learning_r48_enabled
        )

    @JvmField public val fb4a_xsl_e2e_debug_logger_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams0.user_journey_logging_sampling_fb4a_xsl_e2e_debug_logger_enabled
        )

    @JvmField public val fb4a_xsl_oa_attribution_fix: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams1.user_journey_logging_sampling_fb4a_xsl_oa_attribution_fix
	        )

    @JvmField public val fb4a_xsl_unit_dedupe_debug_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_fb4a_xsl_unit_dedupe_debug_enabled
        )

    @JvmField public val fbios_cross_surface_logging_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_fbios_cross_surface_logging_enabled
        )

    @JvmField public val iab_collection_v2: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_iab_collection_v2
	        )

    @JvmField public val interaction_data_debug: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams0.user_journey_logging_sampling_interaction_data_debug
	        )

    @JvmField public val ios_sequential_learning_debug_event: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams2.user_journey_logging_sampling_ios_sequential_learning_debug_event
        )

    @JvmField public val ios_sequential_learning_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_ios_sequential_learning_enabled
        )

    /**
     * The iOS counterpart of fb4a_sequential_learning_max_recent_units. It comes from
     * MobileConfigParams2, while the fb4a field comes from MobileConfigParams0.
     */
    @JvmField public val ios_sequential_learning_max_recent_units: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams2.user_journey_logging_sampling_ios_sequential_learning_max_recent_units
        )

    @JvmField public val ios_sequential_learning_r48_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams0.user_journey_logging_sampling_ios_sequential_learning_r48_enabled
        )

    /**
     * ios_sl_ad_imp_socket and ios_sl_click_socket come from holders 3 and 1 and are independent
     * Booleans.
     */
    @JvmField public val ios_sl_ad_imp_socket: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_ios_sl_ad_imp_socket
	        )

    @JvmField public val ios_sl_click_socket: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams1.user_journey_logging_sampling_ios_sl_click_socket
	        )

    /**
     * One of the three Long fields in this group, alongside the two max_recent_units entries. No
     * length bound is enforced here.
     */
    @JvmField public val oa_sequence_length: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams0.user_journey_logging_sampling_oa_sequence_length
	        )

    @JvmField public val reels_halc: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_reels_halc
	        )

    @JvmField public val reels_video_ads_to_chaining: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_reels_video_ads_to_chaining
	        )

    @JvmField public val stories_auto_tracking: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams2.user_journey_logging_sampling_stories_auto_tracking
	        )

    @JvmField public val ujl_aco_ranking_analysis: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams0.user_journey_logging_sampling_ujl_aco_ranking_analysis
	        )

    /**
     * ujl_click_data_collection here is keyed by UserId. fine_grained_dwell_click_data_collection
     * in the first group is keyed by ActingAccountId, and the two are unrelated parameters.
     */
    @JvmField public val ujl_click_data_collection: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_ujl_click_data_collection
	        )

    @JvmField public val ujl_internal_default_journey: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_ujl_internal_default_journey
	        )

    @JvmField public val use_story_tracking_v2: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams3.user_journey_logging_sampling_use_story_tracking_v2
	        )

    @JvmField public val use_tracking_node_arr: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams1.user_journey_logging_sampling_use_tracking_node_arr
	        )

    @JvmField public val user_journey_logging_interaction_data: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_user_journey_logging_interaction_data
        )

    /**
     * This field shares its object's name, so it is reached as
     * MC.user_journey_logging_sampling.user_journey_logging_sampling. By the naming rule, its
     * constant repeats the name twice:
     * user_journey_logging_sampling_user_journey_logging_sampling.
     */
    @JvmField public val user_journey_logging_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(
	            MobileConfigParams1.user_journey_logging_sampling_user_journey_logging_sampling
	        )

    /**
     * This is the last entry in the alphabetical order. A new field whose name sorts after xsl_
     * goes below it.
     */
    @JvmField public val xsl_stories_unit_tracking_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.user_journey_logging_sampling_xsl_stories_unit_tracking_enabled
        )
  }
}
