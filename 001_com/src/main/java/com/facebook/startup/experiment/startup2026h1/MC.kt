/*
 * Defines a fixed, read-only catalog of configuration parameter specifiers for one config group,
 * nested in a holder object. The nested object holds two config ids and one MCSpecifier per
 * parameter. Each specifier is built from a parameter constant taken from one of
 * MobileConfigParams0 to MobileConfigParams3. Nothing here reads a parameter value or holds
 * mutable state: the fields only name parameters and declare their types. Because every member is
 * a val in an object, each is created once, in declaration order, when the nested object is first
 * initialized.
 */
package com.facebook.startup.experiment.startup2026h1

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

import kotlin.jvm.JvmField

/**
 * MC has no members of its own and only acts as a namespace. Kotlin callers write
 * MC.fb4a_startup_h1_2026.<field>, and Java callers use the same dotted path, because a nested
 * Kotlin object compiles to a static nested class.
 */
object MC {
  /**
   * The object name is also the prefix of every parameter constant below. Each constant is this
   * name, an underscore, then the field name, e.g. always_preload_secondary_dexes uses
   * fb4a_startup_h1_2026_always_preload_secondary_dexes. Following that pattern when adding a
   * field keeps each field and its constant easy to match by search.
   */
  object fb4a_startup_h1_2026 {
    @JvmField
    val CONFIG_ID: Int = 106797
    /**
     * Unlike CONFIG_ID, this id is not a literal: it is copied from
     * MobileConfigLegacyLocalConfigIds when the object initializes. This object never compares the
     * two ids.
     */
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_startup_h1_2026

    /**
     * The first type argument fixes the value type a caller gets through this specifier, and the
     * second fixes the unit, which is ActingAccountId for every field here. The constructor
     * argument is the only link to a parameter; the field name is not passed in. Renaming a field
     * therefore leaves its parameter unchanged, while swapping the constant points the field at a
     * different parameter.
     */
    @JvmField
    val always_preload_secondary_dexes =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes)

    /**
     * Fields are declared in alphabetical order by name, but the holder class (MobileConfigParams0
     * to 3) does not follow that order or the value type. A new field goes at its alphabetical
     * place and must reference the holder that actually declares its constant, or the file does
     * not compile.
     */
    @JvmField
    val batch_clear_fragment_transactions =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_batch_clear_fragment_transactions)

    @JvmField
    val bg_prefetch_tray_query_for_bg_app_start =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_bg_prefetch_tray_query_for_bg_app_start)

    @JvmField
    val boost_on_unblocked =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_boost_on_unblocked)

    @JvmField
    val buffer_startup_marker_annotations =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_buffer_startup_marker_annotations)

    @JvmField
    val cache_frequent_mobile_config_params =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_cache_frequent_mobile_config_params)

    @JvmField
    val cancel_bg_jobs_on_foreground =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_cancel_bg_jobs_on_foreground)

    @JvmField
    val cancel_previous_fade_animation =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_cancel_previous_fade_animation)

    @JvmField
    val deeplink_fallback_to_watch =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_deeplink_fallback_to_watch)

    @JvmField
    val defer_accelerometer_sensor_init =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_defer_accelerometer_sensor_init)

    @JvmField
    val defer_ccem_listener_registration =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_defer_ccem_listener_registration)

    @JvmField
    val defer_friending_jewel_startup_prefetch =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_defer_friending_jewel_startup_prefetch)

    @JvmField
    val defer_light_shared_prefs =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_defer_light_shared_prefs)

    @JvmField
    val defer_nonce_refresh_to_post_startup =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_defer_nonce_refresh_to_post_startup)

    @JvmField
    val defer_touch_coordinate_tracker =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_defer_touch_coordinate_tracker)

    @JvmField
    val detect_overlapping_starts =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_detect_overlapping_starts)

    @JvmField
    val disable_badge_perf_logging =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_disable_badge_perf_logging)

    @JvmField
    val disable_preload_inline_composer_profile_image =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_disable_preload_inline_composer_profile_image)

    @JvmField
    val disable_sequential_learning_on_main_thread =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_disable_sequential_learning_on_main_thread)

    @JvmField
    val disable_silent_app_activity =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_disable_silent_app_activity)

    @JvmField
    val discard_start_on_window_focus_lost =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_discard_start_on_window_focus_lost)

    @JvmField
    val enable_appinit_watchdog_cpu_time =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_enable_appinit_watchdog_cpu_time)

    @JvmField
    val enable_csr_failed_deserialization_cleanup =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_enable_csr_failed_deserialization_cleanup)

    @JvmField
    val enable_deferred_preload_inline_composer_profile_image =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_enable_deferred_preload_inline_composer_profile_image)

    @JvmField
    val enable_detailed_stories_failure_reason =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_enable_detailed_stories_failure_reason)

    @JvmField
    val enable_early_startup_tracker =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_enable_early_startup_tracker)

    @JvmField
    val enable_fb4a_app_init_scheduler =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_enable_fb4a_app_init_scheduler)

    @JvmField
    val enable_permission_dialog_detector =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_enable_permission_dialog_detector)

    @JvmField
    val enable_priority_lowering =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_enable_priority_lowering)

    @JvmField
    val enable_qpl_pool_edge_retrieval =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_enable_qpl_pool_edge_retrieval)

    @JvmField
    val enable_skipping_failed_files_in_csr_deserializer =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_enable_skipping_failed_files_in_csr_deserializer)

    @JvmField
    val enable_startup_signal_injection =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_enable_startup_signal_injection)

    @JvmField
    val enable_stories_bg_prefetch =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_enable_stories_bg_prefetch)

    @JvmField
    val enable_story_lness_check =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_enable_story_lness_check)

    @JvmField
    val enable_tree_deserialization_error_reporting =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_enable_tree_deserialization_error_reporting)

    @JvmField
    val enable_type_tag_class_resolution =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_enable_type_tag_class_resolution)

    /**
     * This flag and the _radl variant below are separate Boolean specifiers backed by constants in
     * different holders (Params0 and Params2). Each names its own parameter, so neither one's
     * specifier refers to the other.
     */
    @JvmField
    val fail_start_on_ttrc_images_failure =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure)

    @JvmField
    val fail_start_on_ttrc_images_failure_radl =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure_radl)

    @JvmField
    val fallback_to_main_tab_activity =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_fallback_to_main_tab_activity)

    @JvmField
    val ignore_logging_when_qpl_state_unknown =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_ignore_logging_when_qpl_state_unknown)

    @JvmField
    val invalidate_all_failed_files_on_any_failed_file =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_invalidate_all_failed_files_on_any_failed_file)

    /**
     * This is the first Long specifier in the list. Nothing in this object gives it a default or a
     * range, so zero, negative or very large values are not rejected here.
     */
    @JvmField
    val invalidate_all_files_max_count =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_invalidate_all_files_max_count)

    @JvmField
    val mc_use_thread_local_random =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_mc_use_thread_local_random)

    @JvmField
    val messenger_enable_trep_touch_down_prewarm =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_messenger_enable_trep_touch_down_prewarm)

    /**
     * Like the other Long fields, this one declares only the value type. Any comparison against a
     * threshold, and any handling of an unset or negative value, has to happen where the value is
     * read.
     */
    @JvmField
    val min_story_lness_for_prefetch =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_min_story_lness_for_prefetch)

    @JvmField
    val move_set_app_type_earlier =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_move_set_app_type_earlier)

    @JvmField
    val opt_in_analytics_provider_in_null_surfaces =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_opt_in_analytics_provider_in_null_surfaces)

    @JvmField
    val papaya_stash_caching_enabled =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_papaya_stash_caching_enabled)

    @JvmField
    val qpl_logging_enabled =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_qpl_logging_enabled)

    @JvmField
    val qt_language_pack_cache_checksum =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_qt_language_pack_cache_checksum)

    /**
     * The hours unit appears only in the name. No conversion happens here, and
     * stories_bg_prefetch_cooldown_minutes further down is a separate parameter with its own
     * constant, not a derived view of this one.
     */
    @JvmField
    val qt_language_pack_cooldown_hours =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_qt_language_pack_cooldown_hours)

    @JvmField
    val remove_analytics_write_lock_contention =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_remove_analytics_write_lock_contention)

    @JvmField
    val remove_cold_start_analytics_lock_contention =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_remove_cold_start_analytics_lock_contention)

    @JvmField
    val remove_event_proxy_lock_contention =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_remove_event_proxy_lock_contention)

    @JvmField
    val remove_image_pipeline_analytics_logger_dep =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_remove_image_pipeline_analytics_logger_dep)

    @JvmField
    val remove_tigon_mc_deps =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_remove_tigon_mc_deps)

    @JvmField
    val reorder_startup_router_app_inits =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_reorder_startup_router_app_inits)

    @JvmField
    val report_missing_ttrc_failure_reasons =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_report_missing_ttrc_failure_reasons)

    @JvmField
    val sas_keep_screen_on_during_app_init =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_sas_keep_screen_on_during_app_init)

    @JvmField
    val sas_non_blocking_notifications =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_sas_non_blocking_notifications)

    @JvmField
    val sas_non_blocking_user_input_events =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_sas_non_blocking_user_input_events)

    /**
     * A batch size typed as Long must be narrowed explicitly before use as an Int count. For
     * example, toInt() keeps only the low 32 bits, so 4294967297 becomes 1.
     */
    @JvmField
    val send_deferred_tasks_batch_size =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_send_deferred_tasks_batch_size)

    @JvmField
    val should_wait_for_activity_ready_state =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_should_wait_for_activity_ready_state)

    @JvmField
    val skip_additional_row_wrapper =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_skip_additional_row_wrapper)

    @JvmField
    val skip_bg_on_activity_recreate =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_skip_bg_on_activity_recreate)

    @JvmField
    val skip_blacklisted_deeplink_reentry =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_skip_blacklisted_deeplink_reentry)

    @JvmField
    val skip_blocking_on_hot_start =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_skip_blocking_on_hot_start)

    @JvmField
    val skip_component_wait_on_multidex =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_skip_component_wait_on_multidex)

    @JvmField
    val skip_deferrable_scheduling_delegate =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_skip_deferrable_scheduling_delegate)

    @JvmField
    val skip_inactive_badge_session_logger =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_skip_inactive_badge_session_logger)

    @JvmField
    val skip_manually_sending_on_activity_create =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_skip_manually_sending_on_activity_create)

    @JvmField
    val skip_on_user_entered_feed_for_hidden_fragment =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_skip_on_user_entered_feed_for_hidden_fragment)

    @JvmField
    val skip_transient_activities_in_lifecycle_done_strategy =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_skip_transient_activities_in_lifecycle_done_strategy)

    /**
     * This is one of two String specifiers, together with skipped_start_ops below. The value
     * arrives as a single String, and this object defines no format for it, so any splitting into
     * separate entries is done by whoever reads it.
     */
    @JvmField
    val skipped_app_inits =
    MCSpecifier<String, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_skipped_app_inits)

    /**
     * It shares the String type and the MobileConfigParams3 holder with skipped_app_inits, but
     * names its own constant, so the two values are configured separately.
     */
    @JvmField
    val skipped_start_ops =
    MCSpecifier<String, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_skipped_start_ops)

    @JvmField
    val soloader_qpl_reduce_sampling =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_soloader_qpl_reduce_sampling)

    @JvmField
    val stash_per_op_qpl_enabled =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stash_per_op_qpl_enabled)

    /**
     * The stories_bg_prefetch_ fields from here down are independent specifiers: a Long window, a
     * Long cooldown and several Boolean flags. The object expresses no link between them, so any
     * rule that one only applies when another is on must be enforced where they are read.
     */
    @JvmField
    val stories_bg_prefetch_casper_window_ms =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_casper_window_ms)

    @JvmField
    val stories_bg_prefetch_check_consumption_window =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_check_consumption_window)

    @JvmField
    val stories_bg_prefetch_cooldown_minutes =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_cooldown_minutes)

    @JvmField
    val stories_bg_prefetch_enable_casper_gating =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_enable_casper_gating)

    @JvmField
    val stories_bg_prefetch_skip_on_gpu_peak =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_gpu_peak)

    @JvmField
    val stories_bg_prefetch_skip_on_peak =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_peak)

    @JvmField
    val stories_hscroll_async_mode =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_stories_hscroll_async_mode)

    @JvmField
    val stories_hscroll_disable_pre_allocation =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_disable_pre_allocation)

    /**
     * This ratio is typed as Long and the specifier applies no scaling. If the value is read as
     * hundredths, as the name says, a stored 150 stands for 1.5, and the caller does that division
     * by 100.
     */
    @JvmField
    val stories_hscroll_range_ratio_hundredths =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_range_ratio_hundredths)

    @JvmField
    val stories_hscroll_retain_max_range_recycling =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_stories_hscroll_retain_max_range_recycling)

    /**
     * The four use_any_activity_instantiated_for_ fields are separate Boolean specifiers backed by
     * constants in Params0, Params0, Params2 and Params1. Each suffixed variant therefore names a
     * parameter distinct from the unsuffixed one.
     */
    @JvmField
    val use_any_activity_instantiated_for_bg_detection =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection)

    @JvmField
    val use_any_activity_instantiated_for_bg_detection_badge =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_badge)

    @JvmField
    val use_any_activity_instantiated_for_bg_detection_vps =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams2.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_vps)

    @JvmField
    val use_any_activity_instantiated_for_stories_tray =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_use_any_activity_instantiated_for_stories_tray)

    @JvmField
    val use_cse_in_liger_executor =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_use_cse_in_liger_executor)

    @JvmField
    val use_init_authentication_state_for_auth_check =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_use_init_authentication_state_for_auth_check)

    @JvmField
    val use_lighter_dependencies_in_eager_tigon =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams3.fb4a_startup_h1_2026_use_lighter_dependencies_in_eager_tigon)

    @JvmField
    val use_org_json_for_rate_table_parsing =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_use_org_json_for_rate_table_parsing)

    @JvmField
    val use_stable_profile_scroll_listener =
    MCSpecifier<Boolean, MCUnitType.ActingAccountId>(MobileConfigParams1.fb4a_startup_h1_2026_use_stable_profile_scroll_listener)

    /**
     * This is the last field and one of the Long specifiers held in MobileConfigParams0. Like
     * every field above it is a val, created once during object initialization and never
     * reassigned.
     */
    @JvmField
    val user_story_consumption_l7_value =
    MCSpecifier<Long, MCUnitType.ActingAccountId>(MobileConfigParams0.fb4a_startup_h1_2026_user_story_consumption_l7_value)

  }

}
