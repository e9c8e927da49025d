/*
 * Supplies the list of config names as one static array, built once when the class initializes,
 * and maps a numeric index to the name at that position. The literal names sit in a lazily filled
 * chunk array. createNamesList copies that chunk into a fresh array, which becomes fullNamesList,
 * and both public readers use only that array. An out-of-range index gives an empty string instead
 * of an exception, so callers can look up names without checking the length first.
 */
package com.facebook.mobileconfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MobileConfigConfigNames {
  /**
   * Cache for the literal chunk. It must be declared, and so set to null, before fullNamesList,
   * because static initializers run in textual order. A null assignment placed after fullNamesList
   * would clear the cache that createNamesList had just filled and force a rebuild on the next
   * call.
   */
  private static String[] namesList0 = null;
  /**
   * Built eagerly during class initialization; getConfigName and getNamesList read only this
   * array, never namesList0.
   */
  private static String[] fullNamesList = createNamesList();

  /**
   * Synchronized so that concurrent first callers build the chunk only once; later calls return
   * the same cached array.
   */
  private static synchronized String[] getNamesList0() {
    if (namesList0 == null) {
      namesList0 = new String[]{"android_background_location","android_binder_transaction_parcel_size_logging","android_conditional_worker","android_data_connection","android_memory","android_messenger_memory","android_security_intent_switchoff","analytics_core","android_bug_reporting","android_critical_path_controller","android_fb4a_csti","android_foreground_location","android_http","android_power_configs","android_reliability","android_security_deeplink_handling","mobileconfig_session","mobilehome","mobileseceng","sessionless_android_auth_http_only_cookies","sonar_prober","qe_android_scroll_aware_analytics_upload","qe_fb4a_myanmar_conversion","qe_android_combined_thread_pool_universe","qe_android_delay_analytics_during_scroll","qe_android_io_priority","qe_android_memory_trim_experiment","qe_android_more_thread_cleanup_universe","qe_fb4a_disk_footprint","android_reliability_experiments","analytics_sampling","android_combined_handlers_mc","android_reliability_bigbundle","android_fb4a_tigon_retry","android_logger_event_throttler","msi_stash","android_logger_reduce_network_requests_v1","fb4a_carrier_monitor","android_seo_deeplink_sanitizer","android_videolite_configs","fb4a_csti_compression_mc","analytics_experiments_config","android_storage_cache_configs","android_native_allocation_hooks","log_system_info","android_appjobs_disabled_config","msi_cask","msi_cask_sessionless","android_time_spent_navigation_logging","msi_ionic","android_messenger_early_init","soap_profile_switcher","android_attribution_id","android_analytics_eventlisteners","qpl_aggregation_tigon","android_location_providers","android_facebook_http","sessionless_android_facebook_http","android_database_userchecker","android_uploader_fbhttp","single_activity_navigation_stack","android_secure_outgoingintentlogger","android_secure_intentswitchoff","android_dsp_gesture_navigation_validator","managed_mobile_errors","labyrinth_ui","android_mib_stories_e2ee","android_traffic_qoe","fb4a_csti_pf_image","mobileconfig_sessioned_startup_config","fb4a_hydra_sessionless","soap_cross_profile_notification","messenger_fixie_config","fb_android_experiences","android_tigon_startup_2022_h1","msgr_armadillo_pre","android_network_logging","fb4a_tr_notifications_experiments","android_ultralight_new_context_tracking","dsp_data_manager_fb4a","enforce_trusted_caller_secure_service","android_private_sharing_receiver","unified_player_android","rp_retina","android_graphql_auth_debug","fb_android_2m_dsp_data_enrichment_client","mtv_fb4a","android_universal_logging","zero_rewrite_rules_run_from_native_session_based","quick_event_listener_gating","disable_qpl_aggregator_scenarios","early_injection_reporter","fb_shared_preferences_config","device_permission_consent","loagg_event_reporting","fb_android_experiences_sessionless","fb4a_impression_logging","android_personalized_links_user_id","m4a_lite_cp_account_manager_v2_mc","fb_android_traffic_tasos_header_injector","tw_app_start_performance_improvements","fb4a_startup_h1_2024","mma_bloks_sdk","fbps_fb4a_personalized_links_logging_v4","android_network_insights_logging","maa_logout_waiting_room","fb4a_mnsvc_cleanup","fb4a_fb_fmre_platform_and_foundation","gatekeeper_store_migration_session_based","account_switcher_perf_android","pages_manager_android_client_analytics","fbandroid_detailed_analytics","messenger_client_analytics_android","gatekeeper_store_migration_sessionless","debug_logs_defaulted_on_android","fb_android_api_consolidation","mobile_config_init_sessionless","fb4a_ad_impression_cache","rn_anna_new_arch_android","m4a_parallelize_account_login_components","msgr_ap_plus_message_initiation","account_switcher_perf_android_2025h1","m4a_startup_ttrc_sessionless","mcicriticalpathmanager","offline_experiments","m4a_startup_25h1","cross_data_sharing_platform","fb_app_zero_rating_session_based","user_journey_logging_sampling","rti_falco_device_based_auth_ssmc","mobileconfig_lite_session","m4a_navigation_logging","account_switch_perf_android_h2_2025","android_xconfig_sessionless","account_switch_credential_saving_fix","user_journey_logging_config_sampling","android_account_deletion_fix","fb4a_alp_null_login_logging","client_gps_long_term_holdout_fb4a","fb4a_ai4pre_h1_2026","fb4a_stash_preq_experiments","fb4a_foldable_layout_sessionless","account_switch_perf_android_h1_2026","android_messenger_user_details_fetch_sessionless","fb4a_gemstone_msys_fbusersession_migration","user_journey_logging_points","fb4a_alv1_click_logging","fb_android_traffic_tasos_header_injector_sessionless","fb4a_xdsp_config"};
    }
    return namesList0;
  }

  /**
   * Bounds are checked explicitly, so both -1 and an index equal to the array length return the
   * empty string, while index 0 returns the first name of the chunk.
   */
  public static String getConfigName(int index) {
    if (index < 0 || index >= fullNamesList.length) {
      return "";
    }
    return fullNamesList[index];
  }

  /**
   * Returns the shared array itself, so callers must treat it as read-only: writing into it
   * changes what getConfigName returns for that index.
   */
  public static String[] getNamesList() {
    return fullNamesList;
  }

  /**
   * Concatenates the chunk arrays in order through a list and copies the result into a new array,
   * so fullNamesList and namesList0 are separate arrays holding the same names in the same order.
   * With a single chunk, each name's index equals its position in the literal.
   */
  private static String[] createNamesList() {
    List<String> concatenated_namesList = new ArrayList<String>();
    concatenated_namesList.addAll(Arrays.asList(getNamesList0()));
    return concatenated_namesList.toArray(new String[0]);
  }
}
