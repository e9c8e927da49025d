/*
 * Declares typed handles for the parameters of one remote startup configuration, so other code can
 * refer to each parameter by a named field. The nested object holds the config's two ids and one
 * MCSpecifier per parameter. Each specifier wraps a constant from one of the MobileConfigParams0
 * to MobileConfigParams3 tables, and its generic arguments fix the value type (Long, Boolean or
 * String) and the unit type. Nothing here reads a value or holds mutable state: the fields are
 * constants set up when the object is first used, so there is no required call order.
 */
package com.facebook.startup.experiment.startup2025h2

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType
import kotlin.jvm.JvmField

/**
 * The suppressions keep lint quiet about the lowercase object name (ClassName), the long field
 * list (LargeClass) and fields that may have no caller (unused).
 */
@Suppress("unused", "ClassName", "LargeClass")
public object MC {
  /**
   * Each field X below wraps the constant fb4a_startup_h2_2025_X, so this object's name is the
   * shared prefix of every constant. Adding a parameter means declaring the constant in a params
   * table, then adding a field here with the same suffix.
   */
  public object fb4a_startup_h2_2025 {
    @JvmField
    public val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_startup_h2_2025

    /**
     * Unlike __CONFIG__, which comes from the legacy id table, CONFIG_ID is a literal, so the two
     * stay in step only by hand.
     */
    @JvmField
    public val CONFIG_ID: Int = 92_803

    /**
     * Declared as Long, like splash_delay_time, while most other fields are Boolean. The generic
     * argument only fixes the Kotlin type at compile time and says nothing about range or unit.
     * Every specifier in this object uses MCUnitType.ActingAccountId as its unit type.
     */
    @JvmField
    public val unblock_components_early_setup: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_unblock_components_early_setup)

    @JvmField
    public val collect_and_report_fragment_tree: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_collect_and_report_fragment_tree)

    @JvmField
    public val try_early_prediction: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_try_early_prediction)

    /**
     * Read as a String. Nothing here splits or parses it, so its format is whatever the code that
     * reads it expects.
     */
    @JvmField
    public val startup_destination_fetching_excluded_tab_ids:
            MCSpecifier<String, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_startup_destination_fetching_excluded_tab_ids)

    @JvmField
    public val surface_fetch_for_rt: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_surface_fetch_for_rt)

    /**
     * No unit or bounds for the delay appear here, so check the reading code before changing the
     * configured value.
     */
    @JvmField
    public val splash_delay_time: MCSpecifier<Long, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_splash_delay_time)

    /**
     * Another String parameter, declared separately from the tab-id list above. Changing the type
     * argument from String would break any caller that reads it as text.
     */
    @JvmField
    public val startup_destination_fetching_excluded_fragment_types:
            MCSpecifier<String, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_startup_destination_fetching_excluded_fragment_types)

    @JvmField
    public val load_libdexload_early: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_load_libdexload_early)

    @JvmField
    public val only_fb4a_intent_wrapper_enable_for_watch:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_only_fb4a_intent_wrapper_enable_for_watch)

    @JvmField
    public val log_activity_stack: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_log_activity_stack)

    @JvmField
    public val dont_skip_feed_on_nav_event: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams0.fb4a_startup_h2_2025_dont_skip_feed_on_nav_event)

    /**
     * From here the constants come from MobileConfigParams1. Each field must name the table that
     * actually declares its constant, or the reference will not resolve and the file will not
     * compile.
     */
    @JvmField
    public val annotate_first_activity_intent: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_annotate_first_activity_intent)

    @JvmField
    public val dismiss_dialogs_and_overlay_fragments_on_tab_switch:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_dismiss_dialogs_and_overlay_fragments_on_tab_switch)

    @JvmField
    public val early_fetcher_for_rt: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_early_fetcher_for_rt)

    @JvmField
    public val enable_appinit_destination_router:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_enable_appinit_destination_router)

    @JvmField
    public val force_finish_in_intent_uri_handler:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_force_finish_in_intent_uri_handler)

    @JvmField
    public val use_lsp_for_draft_exists: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_use_lsp_for_draft_exists)

    @JvmField
    public val should_skip_delayed_app_inits_when_in_background:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_should_skip_delayed_app_inits_when_in_background)

    @JvmField
    public val log_nav_events_if_null_surface: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_log_nav_events_if_null_surface)

    @JvmField
    public val startup_destination_based_surface_fetch_for_tabs:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_startup_destination_based_surface_fetch_for_tabs)

    /**
     * One of several similarly named delay parameters, alongside for_shorts, for_watch and the v2
     * variant. Each wraps its own constant, and nothing in this object links their values.
     */
    @JvmField
    public val should_delay_startup_ops_for_reels:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_should_delay_startup_ops_for_reels)

    @JvmField
    public val synchronize_nav_cancels: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams1.fb4a_startup_h2_2025_synchronize_nav_cancels)

    /**
     * Constants from here on come from MobileConfigParams2.
     */
    @JvmField
    public val enable_navigation_event_for_photos_feed_fragment:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_enable_navigation_event_for_photos_feed_fragment)

    @JvmField
    public val delay_non_destination_appinits: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_delay_non_destination_appinits)

    @JvmField
    public val default_to_none_in_destination_router:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_default_to_none_in_destination_router)

    @JvmField
    public val delay_broadcast_replay: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_delay_broadcast_replay)

    @JvmField
    public val use_pre_event_listener: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_use_pre_event_listener)

    /**
     * Shares its name stem with the Boolean view_pager_resume_call_always_immediate further down.
     * These are two distinct parameters with different value types, and this object does not
     * relate them.
     */
    @JvmField
    public val view_pager_resume_call_always_immediate_for_switch_types:
            MCSpecifier<String, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_view_pager_resume_call_always_immediate_for_switch_types)

    @JvmField
    public val should_delay_startup_ops_v2: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_should_delay_startup_ops_v2)

    @JvmField
    public val startup_destination_based_surface_fetch_with_earlyfetcher:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams2.fb4a_startup_h2_2025_startup_destination_based_surface_fetch_with_earlyfetcher)

    /**
     * The remaining specifiers wrap constants from MobileConfigParams3.
     */
    @JvmField
    public val extract_best_surface: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_extract_best_surface)

    @JvmField
    public val should_delay_startup_ops_for_shorts:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_should_delay_startup_ops_for_shorts)

    /**
     * Boolean, like most fields here. A caller that needs a different type must change this
     * generic argument and the parameter's declaration together.
     */
    @JvmField
    public val should_skip_splash_if_classes_loaded:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_should_skip_splash_if_classes_loaded)

    @JvmField
    public val disable_lacrima: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_disable_lacrima)

    @JvmField
    public val should_delay_data_loader_eager_init:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_should_delay_data_loader_eager_init)

    @JvmField
    public val maybe_defer_async_composer_if_surface_mismatch:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_maybe_defer_async_composer_if_surface_mismatch)

    @JvmField
    public val enable_immersive_deeplinking_activity:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_enable_immersive_deeplinking_activity)

    @JvmField
    public val skip_setting_surface_before_resume_state:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_skip_setting_surface_before_resume_state)

    @JvmField
    public val skip_canceling_before_activity_resumed:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_skip_canceling_before_activity_resumed)

    /**
     * Boolean counterpart of the String parameter
     * view_pager_resume_call_always_immediate_for_switch_types. Its value is read independently of
     * that one.
     */
    @JvmField
    public val view_pager_resume_call_always_immediate:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_view_pager_resume_call_always_immediate)

    @JvmField
    public val should_delay_startup_ops_for_watch:
            MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(MobileConfigParams3.fb4a_startup_h2_2025_should_delay_startup_ops_for_watch)
  }
}
