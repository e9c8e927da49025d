/*
 * Holds a flat table of int constants, one per named legacy local config, with no methods, no
 * shared state and no call order. Other code reads these fields as plain ints. Each is a
 * compile-time constant, so Java copies its value into the reading code when that code is
 * compiled, and a changed number reaches other classes only after they are rebuilt. The values
 * cover every number from 0 to 148 with none skipped. Each number from 0 to 37 is shared by two
 * names, and each number from 38 to 148 belongs to one name.
 */
package com.facebook.mobileconfig;

/**
Numeric IDs of the legacy local configs.
 **/
public final class MobileConfigLegacyLocalConfigIds {

/**
 * The fields down to the last one set to 37 come two to a value: each number from 0 to 37 is given
 * to exactly two names, usually on neighbouring lines. Code that maps one of these numbers back to
 * a name therefore gets two candidates.
 */
public static final int android_blueprint_adminid = 0;
public static final int android_background_location = 0;
public static final int android_binder_transaction_parcel_size_logging = 1;
public static final int fb4a_soap_2023 = 1;
public static final int fb4a_nav_chain = 2;
public static final int android_conditional_worker = 2;
public static final int android_data_connection = 3;
public static final int android_fare_anr_mitigation_admin = 3;
public static final int android_fare_2024h1 = 4;
public static final int android_memory = 4;
public static final int fbandroid_museum_holdouts_admin = 5;
public static final int android_messenger_memory = 5;
public static final int android_fb_shorts_performance_admin_id = 6;
public static final int android_security_intent_switchoff = 6;
/**
 * Set to 123, far above the paired values around it. No other field uses 123. The pairs resume
 * below with two names set to 7.
 */
public static final int mcicriticalpathmanager = 123;
public static final int analytics_core = 7;
public static final int soap_m4a_account = 7;
public static final int android_bug_reporting = 8;
public static final int single_activity_navigation_stack_admin_id = 8;
public static final int android_critical_path_controller = 9;
public static final int fb4a_startup_h2_2024 = 9;
public static final int android_fare_2024h2 = 10;
public static final int android_fb4a_csti = 10;
public static final int android_foreground_location = 11;
public static final int fb4a_video_sharing = 11;
public static final int android_http = 12;
public static final int fb4a_sliding_panel = 12;
public static final int adminid_android_fds_color_experiments = 13;
public static final int android_power_configs = 13;
public static final int android_reliability = 14;
public static final int qe_android_combined_thread_pool_universe_admin = 14;
/**
 * 15 and 16 are interleaved here: 15 goes to this field and the one two lines down, and 16 to the
 * next field and the one after that.
 */
public static final int android_security_deeplink_handling = 15;
public static final int android_fare_2025h1 = 16;
public static final int fb4a_startup_h1_2025 = 15;
public static final int mobileconfig_session = 16;
public static final int fb4a_navigation_logging = 17;
public static final int mobilehome = 17;
public static final int fb4a_blueprint_theme_previewer = 18;
public static final int mobileseceng = 18;
/**
 * The same interleaving repeats here for 19 and 20, and in the four lines after them for 21 and
 * 22. Read each value rather than assuming neighbours share one.
 */
public static final int sessionless_android_auth_http_only_cookies = 19;
public static final int android_fare_2025h2 = 20;
public static final int fb4a_startup_h2_2025 = 19;
public static final int sonar_prober = 20;
public static final int qe_android_scroll_aware_analytics_upload = 21;
public static final int fb4a_rev_enablement_signals = 22;
public static final int fb4a_design_language_bets_h2_25 = 21;
public static final int qe_fb4a_myanmar_conversion = 22;
public static final int qe_android_combined_thread_pool_universe = 23;
public static final int design_engineering_button_large_size_theming_xstack = 23;
public static final int design_engineering_color_button_theming = 24;
public static final int qe_android_delay_analytics_during_scroll = 24;
public static final int qe_android_io_priority = 25;
public static final int kui_client_metaconfig = 25;
public static final int qe_android_memory_trim_experiment = 26;
public static final int fb4a_http3_priorities = 26;
public static final int qe_android_more_thread_cleanup_universe = 27;
public static final int fb4a_fds_theme_cache_optimization = 27;
public static final int android_analytics2_usersession = 28;
public static final int qe_fb4a_disk_footprint = 28;
public static final int fb4a_startup_h1_2026 = 29;
public static final int android_reliability_experiments = 29;
public static final int analytics_sampling = 30;
public static final int fb4a_ads_dark_mode = 30;
public static final int android_combined_handlers_mc = 31;
public static final int fb4a_time_spent_bit_array_graphql = 31;
public static final int android_fare_2026h1_2 = 32;
public static final int android_reliability_bigbundle = 32;
public static final int bizapp_android_executor_alarms = 33;
public static final int android_fb4a_tigon_retry = 33;
public static final int dark_mode_border_optimization = 34;
public static final int android_logger_event_throttler = 34;
/**
 * 35 has its second name five lines further down, not on the next line. The next line starts the
 * pair for 36.
 */
public static final int msi_stash = 35;
public static final int account_switcher_discoverability = 36;
public static final int android_logger_reduce_network_requests_v1 = 36;
public static final int mobileconfig_verify_tt_v2 = 37;
public static final int fb4a_carrier_monitor = 37;
/**
 * This second 35 is placed after the 36 and 37 pairs. It is the last repeated value in the class.
 */
public static final int fb4a_large_screen_optimization_admin_id = 35;
/**
 * From 38 onward every value belongs to a single name, so a number in this range identifies
 * exactly one field.
 */
public static final int android_seo_deeplink_sanitizer = 38;
public static final int android_videolite_configs = 39;
public static final int fb4a_csti_compression_mc = 40;
public static final int analytics_experiments_config = 41;
public static final int android_storage_cache_configs = 42;
public static final int android_native_allocation_hooks = 43;
public static final int log_system_info = 44;
public static final int android_appjobs_disabled_config = 45;
public static final int msi_cask = 46;
public static final int msi_cask_sessionless = 47;
public static final int android_time_spent_navigation_logging = 48;
public static final int msi_ionic = 49;
public static final int android_messenger_early_init = 50;
public static final int soap_profile_switcher = 51;
public static final int android_attribution_id = 52;
public static final int android_analytics_eventlisteners = 53;
public static final int qpl_aggregation_tigon = 54;
public static final int android_location_providers = 55;
public static final int android_facebook_http = 56;
public static final int sessionless_android_facebook_http = 57;
/**
 * 59 is declared before 58. Declaration order does not follow numeric order, so finding a free or
 * used number means checking every value, not only the last lines.
 */
public static final int android_uploader_fbhttp = 59;
public static final int android_database_userchecker = 58;
public static final int single_activity_navigation_stack = 60;
public static final int android_secure_outgoingintentlogger = 61;
public static final int android_secure_intentswitchoff = 62;
public static final int android_dsp_gesture_navigation_validator = 63;
public static final int managed_mobile_errors = 64;
/**
 * 66 comes before 65 here, the same local swap as the 59 and 58 pair above.
 */
public static final int android_mib_stories_e2ee = 66;
public static final int labyrinth_ui = 65;
public static final int android_traffic_qoe = 67;
public static final int fb4a_csti_pf_image = 68;
public static final int mobileconfig_sessioned_startup_config = 69;
public static final int fb4a_hydra_sessionless = 70;
public static final int soap_cross_profile_notification = 71;
public static final int messenger_fixie_config = 72;
public static final int fb_android_experiences = 73;
public static final int android_tigon_startup_2022_h1 = 74;
public static final int msgr_armadillo_pre = 75;
public static final int android_network_logging = 76;
public static final int fb4a_tr_notifications_experiments = 77;
public static final int android_ultralight_new_context_tracking = 78;
public static final int dsp_data_manager_fb4a = 79;
public static final int enforce_trusted_caller_secure_service = 80;
public static final int android_private_sharing_receiver = 81;
public static final int unified_player_android = 82;
public static final int rp_retina = 83;
public static final int android_graphql_auth_debug = 84;
public static final int fb_android_2m_dsp_data_enrichment_client = 85;
/**
 * 87 is declared before 86. Both numbers are still used once each.
 */
public static final int android_universal_logging = 87;
public static final int mtv_fb4a = 86;
public static final int zero_rewrite_rules_run_from_native_session_based = 88;
public static final int quick_event_listener_gating = 89;
public static final int disable_qpl_aggregator_scenarios = 90;
public static final int early_injection_reporter = 91;
/**
 * 93 precedes 92. Neither number appears anywhere else in the class.
 */
public static final int device_permission_consent = 93;
public static final int fb_shared_preferences_config = 92;
public static final int loagg_event_reporting = 94;
public static final int fb_android_experiences_sessionless = 95;
public static final int fb4a_impression_logging = 96;
public static final int android_personalized_links_user_id = 97;
/**
 * 99 precedes 98, and the next line takes 147. That is why the run near the end jumps from 146
 * straight to 148.
 */
public static final int fb_android_traffic_tasos_header_injector = 99;
public static final int m4a_lite_cp_account_manager_v2_mc = 98;
/**
 * Set to 147 and placed beside 99 and 98 rather than after 146. It is the only field with this
 * value.
 */
public static final int fb_android_traffic_tasos_header_injector_sessionless = 147;
/**
 * The run from 100 continues in order, except that 123 is already taken near the top of the class
 * and is skipped below.
 */
public static final int tw_app_start_performance_improvements = 100;
public static final int fb4a_startup_h1_2024 = 101;
public static final int mma_bloks_sdk = 102;
public static final int fbps_fb4a_personalized_links_logging_v4 = 103;
public static final int android_network_insights_logging = 104;
public static final int maa_logout_waiting_room = 105;
public static final int fb4a_mnsvc_cleanup = 106;
public static final int fb4a_fb_fmre_platform_and_foundation = 107;
public static final int gatekeeper_store_migration_session_based = 108;
public static final int account_switcher_perf_android = 109;
public static final int pages_manager_android_client_analytics = 110;
public static final int fbandroid_detailed_analytics = 111;
public static final int messenger_client_analytics_android = 112;
public static final int gatekeeper_store_migration_sessionless = 113;
public static final int debug_logs_defaulted_on_android = 114;
public static final int fb_android_api_consolidation = 115;
public static final int mobile_config_init_sessionless = 116;
public static final int fb4a_ad_impression_cache = 117;
public static final int rn_anna_new_arch_android = 118;
public static final int m4a_parallelize_account_login_components = 119;
public static final int msgr_ap_plus_message_initiation = 120;
public static final int account_switcher_perf_android_2025h1 = 121;
public static final int m4a_startup_ttrc_sessionless = 122;
/**
 * 124 follows 122 because 123 belongs to the field declared near the top, among the paired low
 * values.
 */
public static final int offline_experiments = 124;
public static final int m4a_startup_25h1 = 125;
public static final int cross_data_sharing_platform = 126;
public static final int fb_app_zero_rating_session_based = 127;
public static final int user_journey_logging_sampling = 128;
public static final int rti_falco_device_based_auth_ssmc = 129;
public static final int mobileconfig_lite_session = 130;
public static final int m4a_navigation_logging = 131;
public static final int account_switch_perf_android_h2_2025 = 132;
public static final int android_xconfig_sessionless = 133;
public static final int account_switch_credential_saving_fix = 134;
public static final int user_journey_logging_config_sampling = 135;
public static final int android_account_deletion_fix = 136;
public static final int fb4a_alp_null_login_logging = 137;
public static final int client_gps_long_term_holdout_fb4a = 138;
public static final int fb4a_ai4pre_h1_2026 = 139;
public static final int fb4a_stash_preq_experiments = 140;
public static final int fb4a_foldable_layout_sessionless = 141;
public static final int account_switch_perf_android_h1_2026 = 142;
public static final int android_messenger_user_details_fetch_sessionless = 143;
public static final int fb4a_gemstone_msys_fbusersession_migration = 144;
public static final int user_journey_logging_points = 145;
public static final int fb4a_alv1_click_logging = 146;
/**
 * 148 is the largest value in the class. Every number from 0 to 148 is already taken, so a new
 * entry with a value of its own would need 149 or more.
 */
public static final int fb4a_xdsp_config = 148;
}
