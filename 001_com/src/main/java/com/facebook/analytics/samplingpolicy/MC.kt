/*
 * Groups typed MCSpecifier handles under two nested objects, each handle built from a parameter id
 * taken from one of the MobileConfigParams0 to MobileConfigParams3 holders. Each group also
 * exposes a literal CONFIG_ID and a __CONFIG__ id from MobileConfigLegacyLocalConfigIds. A
 * handle's first type argument fixes its value type (Boolean?, Long? or String?). Its second fixes
 * the unit type: ActingAccountId for every entry of the first group, Sessionless for the single
 * entry of the second. Nothing here reads a value; the handles are only constructed and exposed.
 * The only ordering is the JVM's: the first access to a nested object builds all of its fields.
 */
package com.facebook.analytics.samplingpolicy

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

/**
 * MC holds no fields of its own. Each nested object is a separate class that is initialized on its
 * own first access, so touching analytics_sampling does not construct any of the startup group's
 * handles.
 */
object MC {
  /**
   * Every handle here is typed with MCUnitType.ActingAccountId. Every parameter name is this
   * object's name, an underscore, then the field's own name: the field
   * cache_frequent_mobile_config_params maps to
   * fb4a_startup_h1_2026_cache_frequent_mobile_config_params. A new entry should keep both
   * patterns so that field and parameter stay paired by name.
   */
  object fb4a_startup_h1_2026 {
    /**
     * This is a plain Int field, not a const, so callers read it from the object at run time
     * instead of having the number inlined at each use site.
     */
    @JvmField val CONFIG_ID: Int = 106797

    /**
     * The value comes from MobileConfigLegacyLocalConfigIds rather than being written as a
     * literal, so it is a separate value from CONFIG_ID. Nothing in this object ties the two
     * together or checks one against the other.
     */
    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_startup_h1_2026

    /**
     * Like every Boolean? entry here, the nullable type argument leaves room for null as well as
     * true or false, so code typed against this specifier must handle all three. The id comes from
     * MobileConfigParams1, but the holder changes from entry to entry (the next one uses
     * MobileConfigParams2). Match the holder to each parameter rather than inferring it from
     * position.
     */
    @JvmField val cache_frequent_mobile_config_params: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_cache_frequent_mobile_config_params)

    @JvmField val enable_permission_dialog_detector: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_enable_permission_dialog_detector)

    /**
     * Fields are initialized top to bottom when the object is first used. If any MCSpecifier
     * constructor throws, the whole object fails to initialize, and later accesses to any of its
     * fields throw NoClassDefFoundError instead of returning a handle.
     */
    @JvmField val enable_qpl_pool_edge_retrieval: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_enable_qpl_pool_edge_retrieval)

    @JvmField val defer_accelerometer_sensor_init: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_defer_accelerometer_sensor_init)

    @JvmField val defer_touch_coordinate_tracker: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_defer_touch_coordinate_tracker)

    @JvmField val enable_story_lness_check: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_story_lness_check)

    @JvmField val always_preload_secondary_dexes: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes)

    @JvmField val enable_early_startup_tracker: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_early_startup_tracker)

    @JvmField val enable_priority_lowering: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_priority_lowering)

    @JvmField val skip_on_user_entered_feed_for_hidden_fragment: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_on_user_entered_feed_for_hidden_fragment)

    @JvmField val use_any_activity_instantiated_for_stories_tray: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_any_activity_instantiated_for_stories_tray)

    @JvmField val remove_event_proxy_lock_contention: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_remove_event_proxy_lock_contention)

    @JvmField val disable_badge_perf_logging: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_badge_perf_logging)

    @JvmField val defer_nonce_refresh_to_post_startup: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_defer_nonce_refresh_to_post_startup)

    @JvmField val mc_use_thread_local_random: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_mc_use_thread_local_random)

    @JvmField val sas_non_blocking_notifications: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_sas_non_blocking_notifications)

    @JvmField val disable_preload_inline_composer_profile_image: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_disable_preload_inline_composer_profile_image)

    @JvmField val enable_detailed_stories_failure_reason: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_detailed_stories_failure_reason)

    @JvmField val soloader_qpl_reduce_sampling: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_soloader_qpl_reduce_sampling)

    @JvmField val batch_clear_fragment_transactions: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_batch_clear_fragment_transactions)

    @JvmField val remove_tigon_mc_deps: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_remove_tigon_mc_deps)

    @JvmField val papaya_stash_caching_enabled: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_papaya_stash_caching_enabled)

    @JvmField val opt_in_analytics_provider_in_null_surfaces: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_opt_in_analytics_provider_in_null_surfaces)

    @JvmField val enable_deferred_preload_inline_composer_profile_image: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_deferred_preload_inline_composer_profile_image)

    @JvmField val remove_image_pipeline_analytics_logger_dep: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_image_pipeline_analytics_logger_dep)

    @JvmField val remove_analytics_write_lock_contention: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_analytics_write_lock_contention)

    @JvmField val remove_cold_start_analytics_lock_contention: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_cold_start_analytics_lock_contention)

    @JvmField val buffer_startup_marker_annotations: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_buffer_startup_marker_annotations)

    /**
     * fail_start_on_ttrc_images_failure_radl further down is a separate parameter taken from
     * MobileConfigParams2, while this one comes from MobileConfigParams0. Each handle is read on
     * its own, so one can be true while the other is false or null.
     */
    @JvmField val fail_start_on_ttrc_images_failure: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure)

    @JvmField val skip_blacklisted_deeplink_reentry: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_skip_blacklisted_deeplink_reentry)

    @JvmField val use_org_json_for_rate_table_parsing: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_org_json_for_rate_table_parsing)

    @JvmField val skip_component_wait_on_multidex: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_component_wait_on_multidex)

    @JvmField val enable_fb4a_app_init_scheduler: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_fb4a_app_init_scheduler)

    @JvmField val defer_light_shared_prefs: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_defer_light_shared_prefs)

    @JvmField val enable_csr_failed_deserialization_cleanup: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_csr_failed_deserialization_cleanup)

    @JvmField val stories_hscroll_retain_max_range_recycling: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_stories_hscroll_retain_max_range_recycling)

    @JvmField val sas_keep_screen_on_during_app_init: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_sas_keep_screen_on_during_app_init)

    @JvmField val skip_manually_sending_on_activity_create: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_manually_sending_on_activity_create)

    @JvmField val disable_silent_app_activity: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_silent_app_activity)

    @JvmField val use_stable_profile_scroll_listener: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_stable_profile_scroll_listener)

    /**
     * This is the first Long? entry: the unit type stays ActingAccountId but the value becomes a
     * nullable number. The minutes scale exists only in the name. If the value is read in minutes,
     * a caller building a millisecond duration must convert: 30 becomes 30 × 60 000 = 1 800 000
     * ms.
     */
    @JvmField val stories_bg_prefetch_cooldown_minutes: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_cooldown_minutes)

    @JvmField val stories_bg_prefetch_skip_on_gpu_peak: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_gpu_peak)

    @JvmField val sas_non_blocking_user_input_events: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_sas_non_blocking_user_input_events)

    @JvmField val deeplink_fallback_to_watch: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_deeplink_fallback_to_watch)

    @JvmField val report_missing_ttrc_failure_reasons: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_report_missing_ttrc_failure_reasons)

    /**
     * The declaration puts no bound on this Long?, so null, zero and negative values are all
     * possible as far as the type is concerned. Any range check belongs to the reader.
     */
    @JvmField val min_story_lness_for_prefetch: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_min_story_lness_for_prefetch)

    @JvmField val cancel_bg_jobs_on_foreground: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_cancel_bg_jobs_on_foreground)

    /**
     * The Long carries no scale; only the name says hundredths. If the value is read that way, 150
     * stands for 150 / 100 = 1.5. Plain Long division gives 1, so a caller needing the fraction
     * must divide as a floating value.
     */
    @JvmField val stories_hscroll_range_ratio_hundredths: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_range_ratio_hundredths)

    /**
     * This name gives milliseconds while stories_bg_prefetch_cooldown_minutes gives minutes, so
     * the two stories_bg_prefetch numbers are on different scales. Convert before comparing them:
     * 60 minutes is 3 600 000 ms.
     */
    @JvmField val stories_bg_prefetch_casper_window_ms: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_casper_window_ms)

    @JvmField val skip_blocking_on_hot_start: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_blocking_on_hot_start)

    @JvmField val stash_per_op_qpl_enabled: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stash_per_op_qpl_enabled)

    @JvmField val disable_sequential_learning_on_main_thread: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_sequential_learning_on_main_thread)

    @JvmField val qpl_logging_enabled: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_qpl_logging_enabled)

    @JvmField val skip_additional_row_wrapper: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_additional_row_wrapper)

    @JvmField val fallback_to_main_tab_activity: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_fallback_to_main_tab_activity)

    @JvmField val should_wait_for_activity_ready_state: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_should_wait_for_activity_ready_state)

    @JvmField val enable_type_tag_class_resolution: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_type_tag_class_resolution)

    @JvmField val reorder_startup_router_app_inits: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_reorder_startup_router_app_inits)

    @JvmField val stories_hscroll_disable_pre_allocation: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_disable_pre_allocation)

    @JvmField val use_init_authentication_state_for_auth_check: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_init_authentication_state_for_auth_check)

    /**
     * This count is a Long?, so it can hold values beyond the Int range. Narrowing it with toInt()
     * keeps only the low 32 bits: 4 294 967 297 becomes 1.
     */
    @JvmField val invalidate_all_files_max_count: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_invalidate_all_files_max_count)

    @JvmField val user_story_consumption_l7_value: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_user_story_consumption_l7_value)

    @JvmField val invalidate_all_failed_files_on_any_failed_file: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_invalidate_all_failed_files_on_any_failed_file)

    /**
     * This is one of two String? entries, together with skipped_app_inits. The type gives no
     * format for the text, so any splitting into separate items is left to the reader, which must
     * also handle null.
     */
    @JvmField val skipped_start_ops: MCSpecifier<String?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skipped_start_ops)

    @JvmField val detect_overlapping_starts: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_detect_overlapping_starts)

    /**
     * The stories_bg_prefetch_* entries are scattered through the object rather than grouped, so
     * find them by name. Declaration order matters only for initialization order, not for how the
     * values relate.
     */
    @JvmField val enable_stories_bg_prefetch: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_stories_bg_prefetch)

    @JvmField val cancel_previous_fade_animation: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_cancel_previous_fade_animation)

    /**
     * The type allows zero and negative sizes. A caller that steps through items by this size
     * needs a value of at least 1, since a step of 0 never advances.
     */
    @JvmField val send_deferred_tasks_batch_size: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_send_deferred_tasks_batch_size)

    @JvmField val boost_on_unblocked: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_boost_on_unblocked)

    @JvmField val skip_bg_on_activity_recreate: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_bg_on_activity_recreate)

    @JvmField val ignore_logging_when_qpl_state_unknown: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_ignore_logging_when_qpl_state_unknown)

    @JvmField val enable_tree_deserialization_error_reporting: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_tree_deserialization_error_reporting)

    @JvmField val discard_start_on_window_focus_lost: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_discard_start_on_window_focus_lost)

    @JvmField val use_lighter_dependencies_in_eager_tigon: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_use_lighter_dependencies_in_eager_tigon)

    @JvmField val use_any_activity_instantiated_for_bg_detection: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection)

    /**
     * This Boolean pairs by name with the Long? stories_bg_prefetch_casper_window_ms, but the two
     * are separate parameters from different holders (MobileConfigParams0 here,
     * MobileConfigParams3 there). The window can therefore hold a value while this switch is false
     * or null.
     */
    @JvmField val stories_bg_prefetch_enable_casper_gating: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_enable_casper_gating)

    @JvmField val move_set_app_type_earlier: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_move_set_app_type_earlier)

    /**
     * This has the same String? shape as skipped_start_ops but is a separate parameter from the
     * same holder, MobileConfigParams3. The text of one has no effect on the other.
     */
    @JvmField val skipped_app_inits: MCSpecifier<String?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skipped_app_inits)

    @JvmField val enable_skipping_failed_files_in_csr_deserializer: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_skipping_failed_files_in_csr_deserializer)

    @JvmField val use_any_activity_instantiated_for_bg_detection_vps: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_vps)

    @JvmField val defer_friending_jewel_startup_prefetch: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_defer_friending_jewel_startup_prefetch)

    @JvmField val use_cse_in_liger_executor: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_cse_in_liger_executor)

    @JvmField val bg_prefetch_tray_query_for_bg_app_start: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_bg_prefetch_tray_query_for_bg_app_start)

    @JvmField val skip_deferrable_scheduling_delegate: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_deferrable_scheduling_delegate)

    @JvmField val defer_ccem_listener_registration: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_defer_ccem_listener_registration)

    @JvmField val enable_appinit_watchdog_cpu_time: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_appinit_watchdog_cpu_time)

    @JvmField val enable_startup_signal_injection: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_startup_signal_injection)

    @JvmField val fail_start_on_ttrc_images_failure_radl: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure_radl)

    @JvmField val messenger_enable_trep_touch_down_prewarm: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_messenger_enable_trep_touch_down_prewarm)

    @JvmField val qt_language_pack_cache_checksum: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_qt_language_pack_cache_checksum)

    /**
     * Hours are a third time scale in this group, after minutes and milliseconds. If the value is
     * read as the name says, 24 hours is 24 × 3 600 000 = 86 400 000 ms.
     */
    @JvmField val qt_language_pack_cooldown_hours: MCSpecifier<Long?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_qt_language_pack_cooldown_hours)

    @JvmField val skip_inactive_badge_session_logger: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_inactive_badge_session_logger)

    @JvmField val skip_transient_activities_in_lifecycle_done_strategy: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_transient_activities_in_lifecycle_done_strategy)

    @JvmField val stories_bg_prefetch_check_consumption_window: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_check_consumption_window)

    @JvmField val stories_bg_prefetch_skip_on_peak: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_peak)

    @JvmField val stories_hscroll_async_mode: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_hscroll_async_mode)

    /**
     * This is the last entry of the group. With use_any_activity_instantiated_for_stories_tray,
     * _for_bg_detection and _for_bg_detection_vps it forms a set of four separate switches, each
     * with its own parameter id, so the value of one says nothing about the others.
     */
    @JvmField val use_any_activity_instantiated_for_bg_detection_badge: MCSpecifier<Boolean?, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_badge)
  }

  /**
   * This group is separate from the startup one, with its own CONFIG_ID and __CONFIG__, and holds
   * a single handle. It follows the same naming pattern: analytics_sampling plus the field name.
   */
  object analytics_sampling {
    /**
     * This uses the same plain-Int, non-const pattern as the startup group's CONFIG_ID, with its
     * own literal. Nothing checks the two groups' ids against each other.
     */
    @JvmField val CONFIG_ID: Int = 14191

    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.analytics_sampling

    /**
     * This is the only handle in the file whose unit type argument is MCUnitType.Sessionless
     * instead of ActingAccountId. Code that declares the unit type explicitly must use Sessionless
     * for this entry.
     */
    @JvmField val is_android_sessionless_sampling_enabled: MCSpecifier<Boolean?, MCUnitType.Sessionless> =
        MCSpecifier(MobileConfigParams3.analytics_sampling_is_android_sessionless_sampling_enabled)
  }
}
