/*
 * Declares the typed MCSpecifier handles through which code reads the android_fare_2025h2
 * MobileConfig parameters, each bound to the ActingAccountId unit type. The nested object holds a
 * numeric CONFIG_ID, the legacy local config id and one specifier per parameter. Each specifier
 * wraps one constant from MobileConfigParams0 to MobileConfigParams3 and fixes the value type a
 * reader gets back as Boolean, Long or String. Nothing here reads a value or keeps state: the
 * specifiers are built once, when the nested object is first initialized.
 */
package com.facebook.startup.experiment.reliability2025h2

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType.ActingAccountId

import kotlin.jvm.JvmField

/**
 * Kotlin objects are singletons, so each nested object and its fields exist once per class loader.
 */
object MC {
    /**
     * The object name matches the prefix shared by every param constant below,
     * android_fare_2025h2_.
     */
    object android_fare_2025h2 {
        @JvmField
        val CONFIG_ID: Int = 92809
        /**
         * Points at this config's entry in MobileConfigLegacyLocalConfigIds; no type is written,
         * so the field takes whatever type that constant has.
         */
        @JvmField
        val __CONFIG__ = MobileConfigLegacyLocalConfigIds.android_fare_2025h2
        /**
         * Each specifier pairs one param constant with two type arguments: the value type (Boolean
         * here) and ActingAccountId, the unit type shared by every field in this object. The
         * holder class the constant comes from varies between fields, and switching it fails to
         * compile unless the new holder declares a constant of the same name.
         */
        @JvmField
        val alarm_manager_catches_illegal_state_exception: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_alarm_manager_catches_illegal_state_exception)
        /**
         * The four all_thread_booster_ fields are an enable flag, a String and two Long values,
         * read from MobileConfigParams2, 2, 1 and 0 in that order.
         */
        @JvmField
        val all_thread_booster_enabled: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_all_thread_booster_enabled)
        /**
         * One of only two String specifiers here; the other is preloads_oxygen_group_identifier.
         */
        @JvmField
        val all_thread_booster_excluded_threads_prefix: MCSpecifier<String, ActingAccountId> = MCSpecifier<String, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_all_thread_booster_excluded_threads_prefix)
        /**
         * The five Long specifiers are this one, all_thread_booster_time_interval,
         * android_message_pool_size, beta_program_enrollment_limit and
         * negative_experiment_memory_leak_bytes. None carries a unit or range in code, so any
         * bounds are left to the code that reads them.
         */
        @JvmField
        val all_thread_booster_target_priority: MCSpecifier<Long, ActingAccountId> = MCSpecifier<Long, ActingAccountId>(MobileConfigParams1.android_fare_2025h2_all_thread_booster_target_priority)
        @JvmField
        val all_thread_booster_time_interval: MCSpecifier<Long, ActingAccountId> = MCSpecifier<Long, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_all_thread_booster_time_interval)
        @JvmField
        val android_message_pool_size: MCSpecifier<Long, ActingAccountId> = MCSpecifier<Long, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_android_message_pool_size)
        @JvmField
        val beta_program_enrollment_limit: MCSpecifier<Long, ActingAccountId> = MCSpecifier<Long, ActingAccountId>(MobileConfigParams1.android_fare_2025h2_beta_program_enrollment_limit)
        @JvmField
        val boost_cache_init_thread_priority: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_boost_cache_init_thread_priority)
        @JvmField
        val cleanup_story_fetch_output_on_image_tracker: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_cleanup_story_fetch_output_on_image_tracker)
        @JvmField
        val custom_drawables_cache_init_use_combined_tp: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_custom_drawables_cache_init_use_combined_tp)
        @JvmField
        val eligibility_engine_report_operation_failure: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams1.android_fare_2025h2_eligibility_engine_report_operation_failure)
        @JvmField
        val enable_error_story_local_creation_time: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams1.android_fare_2025h2_enable_error_story_local_creation_time)
        @JvmField
        val enable_logging_mme_story_local_creation_time: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_enable_logging_mme_story_local_creation_time)
        /**
         * The five enable_pi_lock_ flags are separate specifiers, each with its own param
         * constant, so each can be read on its own.
         */
        @JvmField
        val enable_pi_lock_fb_vps_controller: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_enable_pi_lock_fb_vps_controller)
        @JvmField
        val enable_pi_lock_fetch_coordinator: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_enable_pi_lock_fetch_coordinator)
        @JvmField
        val enable_pi_lock_vh_data_controller: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_enable_pi_lock_vh_data_controller)
        @JvmField
        val enable_pi_lock_vh_data_fetcher: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_enable_pi_lock_vh_data_fetcher)
        @JvmField
        val enable_pi_lock_vhdc_impl: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_enable_pi_lock_vhdc_impl)
        /**
         * Fields are listed in alphabetical order of name rather than grouped, so related entries
         * such as the preloads_oxygen ones are spread apart. New fields placed in that order keep
         * the list consistent.
         */
        @JvmField
        val enable_preloads_oxygen_cache_populate: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_enable_preloads_oxygen_cache_populate)
        @JvmField
        val enable_preloads_oxygen_cache_populate_non_logging: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_enable_preloads_oxygen_cache_populate_non_logging)
        @JvmField
        val enable_preloads_oxygen_setting: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_enable_preloads_oxygen_setting)
        @JvmField
        val fb_story_ads_use_application_scope: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_fb_story_ads_use_application_scope)
        @JvmField
        val is_in_preloads_oxygen_group: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams1.android_fare_2025h2_is_in_preloads_oxygen_group)
        @JvmField
        val light_shared_prefs_use_android_priorities: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_light_shared_prefs_use_android_priorities)
        @JvmField
        val negative_experiment_memory_leak_bytes: MCSpecifier<Long, ActingAccountId> = MCSpecifier<Long, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_negative_experiment_memory_leak_bytes)
        /**
         * The two oxygen_scheduled_installer_ flags come from different holders,
         * MobileConfigParams0 and MobileConfigParams3.
         */
        @JvmField
        val oxygen_scheduled_installer_cancel_duplicated_jobs: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_oxygen_scheduled_installer_cancel_duplicated_jobs)
        @JvmField
        val oxygen_scheduled_installer_retry_job_if_failed: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_oxygen_scheduled_installer_retry_job_if_failed)
        @JvmField
        val periodic_thread_booster_precheck: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams0.android_fare_2025h2_periodic_thread_booster_precheck)
        @JvmField
        val preloads_oxygen_group_identifier: MCSpecifier<String, ActingAccountId> = MCSpecifier<String, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_preloads_oxygen_group_identifier)
        @JvmField
        val priority_inheriting_lock_skip_if_unchanged: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_priority_inheriting_lock_skip_if_unchanged)
        @JvmField
        val reduce_scope_of_story_mem_cache_sync_blocks: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_reduce_scope_of_story_mem_cache_sync_blocks)
        @JvmField
        val use_char_buffer_file_parsing: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams2.android_fare_2025h2_use_char_buffer_file_parsing)
        /**
         * The holder index of each field (0 to 3) follows where its constant is declared, not the
         * field's position in this list.
         */
        @JvmField
        val watch_detach_listeners_on_destroy: MCSpecifier<Boolean, ActingAccountId> = MCSpecifier<Boolean, ActingAccountId>(MobileConfigParams3.android_fare_2025h2_watch_detach_listeners_on_destroy)
    }
}
