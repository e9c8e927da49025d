/*
 * Gathers, in one nested object, typed handles for the remotely configured parameters of a single
 * config, so callers pass a named field instead of a raw param constant. Each handle is an
 * MCSpecifier built once from a constant in one of four MobileConfigParams holder classes. Its
 * first type argument gives the value type (Boolean, Long or String) and its second gives the unit
 * type, which is ActingAccountId for every field here. The object has no methods and no mutable
 * state; values are read elsewhere by passing these specifiers to whatever accepts them. CONFIG_ID
 * and __CONFIG__ sit beside the handles and identify the config itself.
 */
package com.facebook.analytics.core.metrics

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType
import kotlin.jvm.JvmField

/**
 * Serves only as a namespace: callers reach a handle through the full dotted path
 * MC.fb4a_startup_h1_2026.<field>, and that path is the same from Kotlin and from Java.
 */
object MC {
    object fb4a_startup_h1_2026 {
        /**
         * A literal numeric id for the config. It is independent of __CONFIG__ on the next line,
         * which comes from a separate id table, and nothing here checks that the two agree.
         * Changing one does not change the other.
         */
        @JvmField val CONFIG_ID: Int = 106797
        /**
         * Read from MobileConfigLegacyLocalConfigIds when this object initializes, so its value is
         * whatever that table defines rather than a number written in this file.
         */
        @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_startup_h1_2026
        /**
         * Every handle from here on follows one pattern. The field name repeats the part of the
         * param constant that comes after the fb4a_startup_h1_2026_ prefix. For example,
         * always_preload_secondary_dexes wraps
         * MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes. The holder
         * class varies between Params0 and Params3 with no order tied to the name, so when adding
         * or renaming a handle, look up which holder defines its constant instead of copying a
         * neighbour's.
         */
        @JvmField val always_preload_secondary_dexes: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes)
        /**
         * The fields are sorted by name in plain character order; for example, skip_transient_...
         * comes before skipped_... because an underscore sorts before a letter. Placing a new
         * field in that order keeps neighbours easy to compare. A repeated field name in an object
         * does not compile, so duplicates cannot slip in silently.
         */
        @JvmField val batch_clear_fragment_transactions: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_batch_clear_fragment_transactions)
        @JvmField val bg_prefetch_tray_query_for_bg_app_start: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_bg_prefetch_tray_query_for_bg_app_start)
        @JvmField val boost_on_unblocked: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_boost_on_unblocked)
        @JvmField val buffer_startup_marker_annotations: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_buffer_startup_marker_annotations)
        @JvmField val cache_frequent_mobile_config_params: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_cache_frequent_mobile_config_params)
        @JvmField val cancel_bg_jobs_on_foreground: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_cancel_bg_jobs_on_foreground)
        @JvmField val cancel_previous_fade_animation: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_cancel_previous_fade_animation)
        @JvmField val deeplink_fallback_to_watch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_deeplink_fallback_to_watch)
        @JvmField val defer_accelerometer_sensor_init: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_defer_accelerometer_sensor_init)
        /**
         * Each defer_ flag is its own param constant, spread across several holders. Turning one
         * on does nothing to the others at this level; any grouping between them exists only in
         * their names.
         */
        @JvmField val defer_ccem_listener_registration: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_defer_ccem_listener_registration)
        @JvmField val defer_friending_jewel_startup_prefetch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_defer_friending_jewel_startup_prefetch)
        @JvmField val defer_light_shared_prefs: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_defer_light_shared_prefs)
        @JvmField val defer_nonce_refresh_to_post_startup: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_defer_nonce_refresh_to_post_startup)
        @JvmField val defer_touch_coordinate_tracker: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_defer_touch_coordinate_tracker)
        @JvmField val detect_overlapping_starts: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_detect_overlapping_starts)
        @JvmField val disable_badge_perf_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_badge_perf_logging)
        @JvmField val disable_preload_inline_composer_profile_image: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_disable_preload_inline_composer_profile_image)
        @JvmField val disable_sequential_learning_on_main_thread: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_sequential_learning_on_main_thread)
        @JvmField val disable_silent_app_activity: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_silent_app_activity)
        @JvmField val discard_start_on_window_focus_lost: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_discard_start_on_window_focus_lost)
        @JvmField val enable_appinit_watchdog_cpu_time: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_appinit_watchdog_cpu_time)
        /**
         * This flag, enable_skipping_failed_files_in_csr_deserializer and
         * invalidate_all_failed_files_on_any_failed_file are three separate params. This object
         * sets no precedence between them, so a reader that consults more than one decides how
         * they combine.
         */
        @JvmField val enable_csr_failed_deserialization_cleanup: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_csr_failed_deserialization_cleanup)
        @JvmField val enable_deferred_preload_inline_composer_profile_image: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_deferred_preload_inline_composer_profile_image)
        @JvmField val enable_detailed_stories_failure_reason: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_detailed_stories_failure_reason)
        @JvmField val enable_early_startup_tracker: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_early_startup_tracker)
        @JvmField val enable_fb4a_app_init_scheduler: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_fb4a_app_init_scheduler)
        @JvmField val enable_permission_dialog_detector: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_enable_permission_dialog_detector)
        @JvmField val enable_priority_lowering: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_priority_lowering)
        @JvmField val enable_qpl_pool_edge_retrieval: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_enable_qpl_pool_edge_retrieval)
        @JvmField val enable_skipping_failed_files_in_csr_deserializer: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_skipping_failed_files_in_csr_deserializer)
        @JvmField val enable_startup_signal_injection: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_startup_signal_injection)
        @JvmField val enable_stories_bg_prefetch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_stories_bg_prefetch)
        @JvmField val enable_story_lness_check: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_story_lness_check)
        @JvmField val enable_tree_deserialization_error_reporting: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_tree_deserialization_error_reporting)
        @JvmField val enable_type_tag_class_resolution: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_type_tag_class_resolution)
        /**
         * The plain flag reads from Params0 and its _radl variant on the next line reads from
         * Params2. The two are configured independently, and neither falls back to the other here.
         */
        @JvmField val fail_start_on_ttrc_images_failure: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure)
        @JvmField val fail_start_on_ttrc_images_failure_radl: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure_radl)
        @JvmField val fallback_to_main_tab_activity: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_fallback_to_main_tab_activity)
        @JvmField val ignore_logging_when_qpl_state_unknown: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_ignore_logging_when_qpl_state_unknown)
        /**
         * Pairs by name with invalidate_all_files_max_count on the next line. The Boolean and the
         * Long are separate params, and this object does not make the count depend on the flag.
         */
        @JvmField val invalidate_all_failed_files_on_any_failed_file: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_invalidate_all_failed_files_on_any_failed_file)
        /**
         * The first Long-typed handle, so a read through it yields a Long rather than a flag.
         * Nothing here bounds the value: zero, negative or very large counts pass through
         * unchanged. Keep the type argument matched to the value type the param is defined with,
         * because this line is where callers learn that type.
         */
        @JvmField val invalidate_all_files_max_count: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_invalidate_all_files_max_count)
        @JvmField val mc_use_thread_local_random: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_mc_use_thread_local_random)
        @JvmField val messenger_enable_trep_touch_down_prewarm: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_messenger_enable_trep_touch_down_prewarm)
        /**
         * A Long threshold that sits next to the Boolean enable_story_lness_check only by name.
         * Declaring it does not enable any check, and the specifier itself applies no minimum or
         * default.
         */
        @JvmField val min_story_lness_for_prefetch: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_min_story_lness_for_prefetch)
        @JvmField val move_set_app_type_earlier: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_move_set_app_type_earlier)
        @JvmField val opt_in_analytics_provider_in_null_surfaces: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_opt_in_analytics_provider_in_null_surfaces)
        @JvmField val papaya_stash_caching_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_papaya_stash_caching_enabled)
        @JvmField val qpl_logging_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_qpl_logging_enabled)
        @JvmField val qt_language_pack_cache_checksum: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_qt_language_pack_cache_checksum)
        /**
         * The hours unit appears only in the field name. The handle carries a plain Long, so a
         * caller must apply the unit itself, for example by multiplying by 3,600,000 to compare
         * against millisecond timestamps.
         */
        @JvmField val qt_language_pack_cooldown_hours: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_qt_language_pack_cooldown_hours)
        /**
         * remove_analytics_write_lock_contention, remove_cold_start_analytics_lock_contention and
         * remove_event_proxy_lock_contention are three distinct params spread over holders 1 and
         * 2, even though their names overlap.
         */
        @JvmField val remove_analytics_write_lock_contention: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_analytics_write_lock_contention)
        @JvmField val remove_cold_start_analytics_lock_contention: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_cold_start_analytics_lock_contention)
        @JvmField val remove_event_proxy_lock_contention: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_remove_event_proxy_lock_contention)
        @JvmField val remove_image_pipeline_analytics_logger_dep: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_image_pipeline_analytics_logger_dep)
        @JvmField val remove_tigon_mc_deps: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_remove_tigon_mc_deps)
        @JvmField val reorder_startup_router_app_inits: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_reorder_startup_router_app_inits)
        @JvmField val report_missing_ttrc_failure_reasons: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_report_missing_ttrc_failure_reasons)
        /**
         * The three sas_ flags are independent Booleans in different holders (Params2, Params1,
         * Params3). Setting one has no effect on the others through this object.
         */
        @JvmField val sas_keep_screen_on_during_app_init: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_sas_keep_screen_on_during_app_init)
        @JvmField val sas_non_blocking_notifications: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_sas_non_blocking_notifications)
        @JvmField val sas_non_blocking_user_input_events: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_sas_non_blocking_user_input_events)
        /**
         * A Long used by name as a batch size. Nothing here rules out zero or negative values, so
         * a reader that loops or divides by it has to guard those cases.
         */
        @JvmField val send_deferred_tasks_batch_size: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_send_deferred_tasks_batch_size)
        @JvmField val should_wait_for_activity_ready_state: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_should_wait_for_activity_ready_state)
        @JvmField val skip_additional_row_wrapper: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_additional_row_wrapper)
        @JvmField val skip_bg_on_activity_recreate: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_bg_on_activity_recreate)
        @JvmField val skip_blacklisted_deeplink_reentry: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_skip_blacklisted_deeplink_reentry)
        /**
         * The skip_ flags from here to skip_transient_activities_in_lifecycle_done_strategy are
         * separate params. Their shared prefix is only a naming convention and groups nothing in
         * code.
         */
        @JvmField val skip_blocking_on_hot_start: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_blocking_on_hot_start)
        @JvmField val skip_component_wait_on_multidex: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_component_wait_on_multidex)
        @JvmField val skip_deferrable_scheduling_delegate: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_deferrable_scheduling_delegate)
        @JvmField val skip_inactive_badge_session_logger: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_inactive_badge_session_logger)
        @JvmField val skip_manually_sending_on_activity_create: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_manually_sending_on_activity_create)
        @JvmField val skip_on_user_entered_feed_for_hidden_fragment: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_on_user_entered_feed_for_hidden_fragment)
        @JvmField val skip_transient_activities_in_lifecycle_done_strategy: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_transient_activities_in_lifecycle_done_strategy)
        /**
         * One of only two String-typed handles in this object, with skipped_start_ops on the next
         * line. The specifier declares only the type, so any splitting or matching of the text is
         * left to the reader. An empty string arrives as-is; it is not turned into null here.
         */
        @JvmField val skipped_app_inits: MCSpecifier<String, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skipped_app_inits)
        /**
         * Shares a naming pattern with skipped_app_inits, but it reads a different constant from
         * the same holder, MobileConfigParams3. The two lists are configured separately.
         */
        @JvmField val skipped_start_ops: MCSpecifier<String, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skipped_start_ops)
        @JvmField val soloader_qpl_reduce_sampling: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_soloader_qpl_reduce_sampling)
        @JvmField val stash_per_op_qpl_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stash_per_op_qpl_enabled)
        /**
         * The _ms suffix is the only record of the unit. The value is a plain Long, so comparing
         * it with a reading in another unit needs an explicit conversion by the caller.
         */
        @JvmField val stories_bg_prefetch_casper_window_ms: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_casper_window_ms)
        @JvmField val stories_bg_prefetch_check_consumption_window: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_check_consumption_window)
        /**
         * Unlike casper_window_ms above it, this stories_bg_prefetch_ value is named in minutes.
         * Two neighbouring durations in this group use different units, so scale each one before
         * comparing them. For example, a 1-minute cooldown equals 60000 in the ms field's units.
         */
        @JvmField val stories_bg_prefetch_cooldown_minutes: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_cooldown_minutes)
        @JvmField val stories_bg_prefetch_enable_casper_gating: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_enable_casper_gating)
        /**
         * stories_bg_prefetch_skip_on_gpu_peak and stories_bg_prefetch_skip_on_peak on the next
         * line are separate Booleans in different holders. This object does not make one imply the
         * other.
         */
        @JvmField val stories_bg_prefetch_skip_on_gpu_peak: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_gpu_peak)
        @JvmField val stories_bg_prefetch_skip_on_peak: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_peak)
        @JvmField val stories_hscroll_async_mode: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_hscroll_async_mode)
        @JvmField val stories_hscroll_disable_pre_allocation: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_disable_pre_allocation)
        /**
         * Named in hundredths but typed Long. Any ratio meaning comes from the reader dividing by
         * 100, so a stored 150 would stand for 1.5. This object performs no scaling.
         */
        @JvmField val stories_hscroll_range_ratio_hundredths: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_range_ratio_hundredths)
        @JvmField val stories_hscroll_retain_max_range_recycling: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_stories_hscroll_retain_max_range_recycling)
        /**
         * This base flag and the _badge, _vps and _stories_tray variants that follow each wrap
         * their own constant, so each can be set apart from the others. None of them falls back to
         * this one here.
         */
        @JvmField val use_any_activity_instantiated_for_bg_detection: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection)
        @JvmField val use_any_activity_instantiated_for_bg_detection_badge: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_badge)
        @JvmField val use_any_activity_instantiated_for_bg_detection_vps: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_vps)
        @JvmField val use_any_activity_instantiated_for_stories_tray: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_any_activity_instantiated_for_stories_tray)
        /**
         * The use_ flags through use_stable_profile_scroll_listener are unrelated Booleans that
         * are grouped only by sort order, not by any shared logic in this object.
         */
        @JvmField val use_cse_in_liger_executor: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_cse_in_liger_executor)
        @JvmField val use_init_authentication_state_for_auth_check: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_init_authentication_state_for_auth_check)
        @JvmField val use_lighter_dependencies_in_eager_tigon: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_use_lighter_dependencies_in_eager_tigon)
        @JvmField val use_org_json_for_rate_table_parsing: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_org_json_for_rate_table_parsing)
        @JvmField val use_stable_profile_scroll_listener: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_stable_profile_scroll_listener)
        /**
         * The last handle, a Long. Like the other Long fields, it passes through unvalidated, so
         * callers that treat it as a count must handle zero or negative values themselves.
         */
        @JvmField val user_story_consumption_l7_value: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_user_story_consumption_l7_value)
    }
}
