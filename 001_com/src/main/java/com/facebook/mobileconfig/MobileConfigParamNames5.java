/*
 * Maps a numeric parameter specifier to a readable parameter name, with one lookup per value type:
 * boolean, long, double and string. Each public method passes the specifier to
 * MobileConfigSpecifierUtil.getSlotId and switches on the slot id it returns, so every other part
 * of the specifier has no effect on the result here. The four tables are independent: the same
 * slot id can name a parameter in one table and nothing in another, so the caller must choose the
 * method that matches the parameter's type. No state is kept between calls, and the methods can be
 * called in any order. A slot id with no case yields the empty string, not null.
 */
package com.facebook.mobileconfig;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

/**
 * Holds no fields and no instance methods; every member is static, so it is used without creating
 * an instance.
 */
public class MobileConfigParamNames5 {
  /**
   * Looks up the name of a boolean parameter; its cases cover slot ids 1250 through 1499 with no
   * gaps, 250 entries in all. For example, a specifier whose slot id is 1254 returns
   * "enable_cache_scoring", while slot 1249 or 1500 falls to the default and returns the empty
   * string.
   */
  public static String getBooleanParamName(long paramSpecifier) {
    // Only the slot id reaches the switch, so two specifiers that differ elsewhere but share slot
    // 1300 both resolve to "enable_short_url_deeplink_fix".
    switch (MobileConfigSpecifierUtil.getSlotId(paramSpecifier)) {
      // First entry of the boolean range; a slot below 1250 that is valid in another table, such
      // as 300 or 100, still returns the empty string here because this switch has no case for it.
      case 1250: return "enable_monetization_info_item";
      case 1251: return "disable_warmup_for_graphql_results";
      case 1252: return "enable_referral_source_fix_for_notification";
      case 1253: return "enable_video_attachment_props_list_inherently_valid";
      case 1254: return "enable_cache_scoring";
      case 1255: return "enable_suborigin_fix_for_notification";
      case 1256: return "enable_player_origin_fix_for_camera";
      case 1257: return "enable_player_origin_fix_for_notification";
      case 1258: return "do_head_load_on_tail_if_no_cursor";
      case 1259: return "cache_litho_layouts";
      case 1260: return "enable_initial_load_ttrc_logger_on_free_mode_dialog";
      case 1261: return "emit_error_result_always";
      case 1262: return "disable_glimmer_deadlock_fix_on_head_load";
      case 1263: return "prefetching_targeted_gk";
      case 1264: return "override_storage_delay_for_non_seeded_entrypoint";
      case 1265: return "manually_dispatch_busy_on_touch";
      case 1266: return "use_cache_id_as_key_in_watch_show_unit_item";
      case 1267: return "enable_small_profile_image_size";
      case 1268: return "enable_small_angora_cover_image_size";
      case 1269: return "disable_auto_advance_in_vdd_original";
      case 1270: return "add_one_loop_count_for_post_roll_ads_in_vdd_original";
      case 1271: return "should_disable_auto_advance_for_non_parent_video_in_vdd_original";
      case 1272: return "disable_peek_pill_for_non_parent_video";
      case 1273: return "show_peek_pill_from_the_beginning";
      case 1274: return "clear_ui_on_csr_vend_for_fetch_type_refresh";
      case 1275: return "hide_thumb_passive_state";
      case 1276: return "update_seek_time_container_layout";
      case 1277: return "show_time_container_on_pause";
      case 1278: return "hide_metadata_on_pause";
      case 1279: return "enable_always_mount_and_hide_on_observer_methods";
      case 1280: return "enable_state_update_after_photo_ad";
      case 1281: return "enable_scrubber_gradient";
      case 1282: return "enable_video_warmup_on_in_feed_unit_launcher";
      case 1283: return "replace_toast_with_lable_for_no_audio_video_for_reels_vdd";
      case 1284: return "enable_host_recycling";
      case 1285: return "enable_early_vending_cache_fix_for_deeplink";
      case 1286: return "global_prefetch_on_media_added";
      case 1287: return "global_prefetch_ignore_is_app_scrolling";
      case 1288: return "enable_warion_as_a_view_on_wf";
      case 1289: return "enable_warion_as_a_view_on_nf";
      case 1290: return "enable_dark_mode_transparent_status_bar";
      case 1291: return "disable_preventing_root_fragment_restore_for_waav";
      case 1292: return "enable_sfv_metadata_in_deeplink";
      case 1293: return "enable_page_size_tuning_for_vdd";
      case 1294: return "should_set_absolute_height_in_component";
      case 1295: return "enable_groot_player_extra_loop_count";
      case 1296: return "should_notify_activity_of_fullscreen_overlay";
      case 1297: return "enable_scrubber_story_fallback";
      case 1298: return "enable_scrubber_sfvcontext_null_check";
      case 1299: return "enable_player_control_mute_button";
      case 1300: return "enable_short_url_deeplink_fix";
      case 1301: return "enable_request_focus_fix";
      case 1302: return "enable_tail_fetch_offset_for_csr_disabled";
      case 1303: return "enable_tail_fetch_offset_for_csr_cache_disabled";
      case 1304: return "trigger_tail_load_on_index_changed";
      case 1305: return "enable_dynamic_tail_load_vend_size_based_on_network_item";
      case 1306: return "enable_filter_organic_seen_cache";
      case 1307: return "enable_setting_cache_filter";
      case 1308: return "enable_fragment_height_caching";
      case 1309: return "should_check_referral_source_for_waav_eligibility";
      case 1310: return "up_do_not_update_mount_component";
      case 1311: return "should_call_autoplay_manager_in_warion_player_listener";
      case 1312: return "up_disable_cover_image_bg";
      case 1313: return "enable_baymax_player_profile";
      case 1314: return "enable_stop_seekbar_update_while_not_visible";
      case 1315: return "up_skip_update_scrubber_on_focused_visible";
      case 1316: return "up_update_scrubber_on_fully_visible_with_delay";
      case 1317: return "enable_ranking_signal_store";
      case 1318: return "fix_ifu_vpv_logging_for_waav";
      case 1319: return "enable_video_channel_entry_point_for_gql_query";
      case 1320: return "remove_chaining_for_watch_feed_holdout";
      case 1321: return "remove_chaining_for_news_feed_holdout";
      case 1322: return "enable_waav_for_ifr";
      case 1323: return "enable_waav_for_creation_and_group_units";
      case 1324: return "enable_sections_handling_off_spinner_vdd";
      case 1325: return "should_pause_and_resume_base_fragment";
      case 1326: return "up_remove_update_scrubber_callbacks";
      case 1327: return "hide_cover_image_on_invisible";
      case 1328: return "show_shared_videos_item_in_my_utility_list";
      case 1329: return "bypass_profile_reels_brs_for_test_users";
      case 1330: return "respect_ap_disabled_event_in_player_control";
      case 1331: return "consider_unprepared_player_state";
      case 1332: return "disable_thumbnail_on_smooth_scrubber";
      case 1333: return "enable_small_angora_cover_image_size_newsfeed";
      // The name is kept exactly as written; it is unique within this switch, so slot 1334 maps
      // back to it without ambiguity.
      case 1334: return "enabled";
      case 1335: return "use_cse_for_logging_sampling";
      case 1336: return "is_dsp_correlation_enabled";
      case 1337: return "is_dsp_correlation_enabled_for_gnv";
      case 1338: return "is_dsp_correlation_enabled_for_navigation";
      case 1339: return "is_dsp_correlation_enabled_for_mutation";
      case 1340: return "is_dsp_correlation_enabled_for_page_post_impression";
      case 1341: return "is_dsp_correlation_enabled_for_ad_impression";
      case 1342: return "is_dsp_correlation_enabled_for_impression_2m";
      case 1343: return "enable_msys_qp_sync";
      case 1344: return "disable_keyboard_auto_raise_navi_from_profile";
      case 1345: return "disable_keyboard_auto_raise_navi_from_story_reply";
      case 1346: return "open_mtv_t3_enabled";
      case 1347: return "ignore_fetch";
      case 1348: return "inthreadsearch_progressive_indexing_for_client_messages_enabled";
      case 1349: return "story_reply_context_to_composer_reply_enabled";
      case 1350: return "long_press_message_report_enabled";
      case 1351: return "mtv_enabled_for_open_self_thread";
      case 1352: return "mtv_enabled_for_marketplace_thread";
      case 1353: return "wellbeing_mwb_block_enabled";
      case 1354: return "inchatsearch_force_jump_before_load_for_open";
      case 1355: return "enable_msys_contact_listener";
      case 1356: return "mtv_enabled_for_open_self_thread_seg_a";
      case 1357: return "mtv_enabled_for_open_self_thread_seg_b";
      case 1358: return "mtv_enabled_for_open_one_on_one_thread_seg_a";
      case 1359: return "mtv_enabled_for_open_one_on_one_thread_seg_b";
      case 1360: return "mtv_enabled_for_open_group_thread_seg_a";
      case 1361: return "mtv_enabled_for_open_group_thread_seg_b";
      case 1362: return "enable_thread_key_in_saved_instance_state";
      case 1363: return "should_exit_if_no_thread_key";
      case 1364: return "should_exit_to_inbox_and_feed_if_no_thread_key";
      case 1365: return "enable_mp_thread_key_migration";
      case 1366: return "mtv_enabled_for_marketplace_thread_seg_a";
      case 1367: return "mtv_enabled_for_marketplace_thread_seg_b";
      case 1368: return "mtv_enabled_marketplace_inbox";
      case 1369: return "native_view_enabled_marketplace_inbox";
      case 1370: return "mtv_enabled_for_broadcast_channels";
      case 1371: return "mtv_enabled_for_social_channels";
      case 1372: return "intercept_app_state_session_id";
      case 1373: return "bootstrap_optin_fix_enabled";
      case 1374: return "zero_dialtone_handler_disabled";
      case 1375: return "zero_token_handler_disabled";
      case 1376: return "new_unknown_state_header_capi_url_java";
      case 1377: return "new_unknown_state_header_capi_url_native";
      case 1378: return "unknown_state_stop_sending_header_on_response";
      case 1379: return "bootstrap_extra_requests_enabled";
      case 1380: return "enable_method_tracing_listener";
      case 1381: return "enable_messenger_experience_metrics_qpl_listener";
      case 1382: return "enable_ar_sys_resource_qpl_listener";
      case 1383: return "enable_transient_network_trace_late_init_listener";
      case 1384: return "enable_critical_path_quick_event_listener";
      case 1385: return "enable_class_marker_loader_qpl_listener";
      case 1386: return "enable_qpl_overlay_listener";
      case 1387: return "enable_fb4a_react_fabric_perf_logger_qpl_listener";
      case 1388: return "enable_fb_react_centralized_ttrc_reporter_listener";
      case 1389: return "enable_fb_react_qpl_fire_drill_logger_listener";
      case 1390: return "enable_graphql_mutation_quick_event_listener";
      case 1391: return "enable_msys_bootstrap_quick_event_listener";
      case 1392: return "enable_reliability_quick_events_listener";
      case 1393: return "enable_msys_sync_event_listener";
      case 1394: return "enable_perf_overlay_quick_event_listener";
      case 1395: return "enable_sad_data_overlay_quick_event_listener";
      case 1396: return "enable_msys_trace_qpl_point_subscription_listener";
      case 1397: return "enable_qpl_boost_trigger_listener";
      case 1398: return "enable_fb4a_system_service_binder_logger_listener";
      case 1399: return "enable_preload_manager_quick_event_listener";
      case 1400: return "enable_fb_qpl_visitor_for_profilo_listener";
      case 1401: return "enable_qpl_bench_listener";
      case 1402: return "enable_qpl_visitor_for_diagnostics_listener";
      case 1403: return "enable_systrace_quick_event_listener";
      case 1404: return "enable_context_propagation_qpl_listener";
      case 1405: return "enable_cold_start_tti_listener";
      case 1406: return "enable_touch_responsiveness_interesting_trace_marker_listener";
      case 1407: return "enable_stall_impact_tracker_listener";
      case 1408: return "enable_ttrc_quick_event_listener";
      case 1409: return "enable_ubt_quick_event_listener";
      case 1410: return "enable_comms_hub_ttrc_quick_event_listener";
      case 1411: return "enable_biz_app_startup_quick_event_listener";
      case 1412: return "enable_aggregator_composite_listener";
      case 1413: return "enable_plugin_insights_app_flow_listener";
      case 1414: return "enable_storage_quick_event_listener";
      case 1415: return "enable_biz_app_network_quick_event_listener";
      case 1416: return "enable_messenger_tr_interesting_trace_marker_listener";
      case 1417: return "enable_image_perf_overlay_listener";
      case 1418: return "enable_dead_code_quick_event_listener";
      case 1419: return "enable_touch_responsiveness_interesting_trace_marker_listener_apl";
      case 1420: return "scenarios_enabled";
      case 1421: return "enable_fbtr_v1_scenario";
      case 1422: return "enable_fbtr_v2_scenario";
      case 1423: return "enable_load_perf_scenario";
      case 1424: return "enable_multiple_rows_scenario";
      case 1425: return "enable_ttrc_aggregation_scenario";
      case 1426: return "enable_video_playback_scenario";
      case 1427: return "enable_qpl_early_injection_reporter";
      case 1428: return "enable_mc_early_injection_reporter";
      case 1429: return "enable_sessionless_mc_early_injection_reporter";
      case 1430: return "enable_logged_in_user_session_manager_injection_reporter";
      case 1431: return "enable_combined_thread_pool_injection_reporter";
      case 1432: return "enable_analytics_logger_injection_reporter";
      case 1433: return "enable_context_required_injection_reporter";
      case 1434: return "prefs_report_heavy_nodes";
      case 1435: return "prefs_disable_on_app_upgrade_tracking";
      case 1436: return "prefs_dedup_external_value_writes";
      case 1437: return "fbios_enable_post_consent_flow";
      case 1438: return "fbios_enable_location_flow_location_sticker";
      case 1439: return "fbios_enable_location_flow_photo_location_tagging";
      case 1440: return "add_permissions_check_to_remove_receiver";
      case 1441: return "use_default_pri_event";
      case 1442: return "dont_send_on_empty";
      case 1443: return "aggregate_crash_events";
      case 1444: return "allow_landscape_config_on_bloks";
      case 1445: return "fb_allow_landscape_config_on_bloks";
      case 1446: return "is_foldable";
      case 1447: return "large_screen_features_allowed_foldable";
      case 1448: return "nf_contextual_tray_unified_component";
      case 1449: return "enable_user_journey_logging";
      case 1450: return "log_regular_profile_post_impressions";
      case 1451: return "enable_uic_on_newsfeed";
      case 1452: return "enable_uic_pi_on_reels";
      case 1453: return "disable_pi_dedup";
      case 1454: return "enable_uic_ppi_on_newsfeed";
      case 1455: return "enable_uic_on_reels_ifu";
      case 1456: return "enable_client_dedup_qpl";
      case 1457: return "fb4a_sequential_learning";
      case 1458: return "is_nav_chain_qpl_validation_enabled";
      case 1459: return "enable_uic_on_stories";
      case 1460: return "enable_litho_visibility_state_change_on_newsfeed";
      case 1461: return "disable_impression_time_gap";
      case 1462: return "enable_managed_navchain";
      case 1463: return "enable_uic_marketplace";
      case 1464: return "enable_managed_navchain_newsfeed";
      case 1465: return "enable_marketplace_double_logging";
      case 1466: return "enable_newsfeed_double_logging";
      case 1467: return "enable_stories_double_logging";
      case 1468: return "should_log_reels_surface_session_id";
      case 1469: return "fb4a_enable_litho_fix";
      case 1470: return "should_log_head_load";
      case 1471: return "enable_managed_navchain_fb4a_search";
      case 1472: return "enable_uic_organic_bg_dispatch";
      case 1473: return "enable_native_uic_organic_mp_pdp";
      case 1474: return "enable_native_uic_organic_mp_search";
      case 1475: return "enable_native_uic_organic_mp_tab";
      case 1476: return "enable_stories_visible_event";
      case 1477: return "enable_bucket_visible_dedup";
      case 1478: return "enable_uic_stories_impression_filter";
      case 1479: return "is_sender_personalized_link_enabled";
      case 1480: return "enable_link_sharing_disclosure";
      case 1481: return "is_sender_personalized_link_enabled_gbf";
      case 1482: return "is_personalized_link_xma_optimization_enabled";
      case 1483: return "enable_gbf_inline_disclosure";
      case 1484: return "is_dev_only_update_mutation_toast_enabled";
      case 1485: return "enable_disclosure_logging";
      case 1486: return "enbale_share_sheet_surface_logging";
      case 1487: return "enable_gbf_more_option";
      case 1488: return "ufi_bottom_sheet_disclosure_enabled";
      case 1489: return "is_sender_personalized_link_enabled_fourth_ufi";
      case 1490: return "enable_link_sharing_early_fetch";
      case 1491: return "enable_link_sharing_three_dot_menu_copy_link";
      case 1492: return "enable_link_sharing_three_dot_menu_stories";
      case 1493: return "enable_link_sharing_three_dot_menu_reels";
      case 1494: return "enable_link_sharing_three_dot_menu_feed";
      case 1495: return "disable_link_sharing_for_external_links_on_client";
      case 1496: return "should_disable_short_url_query";
      case 1497: return "is_eligible_for_link_sharing";
      case 1498: return "enable_link_sharing_for_profile_copy_link";
      // Last boolean entry; slot 1499 is the top of the contiguous range, and adding a parameter
      // means adding a new case with its slot id and name rather than changing existing pairs,
      // which other code may already rely on.
      case 1499: return "enable_additional_delay_for_share_now_action";
      // Any unmatched slot id returns the empty string. No case in this switch returns an empty
      // name, so an empty result always means the slot id is not in this table, and callers can
      // test it with isEmpty without a null check.
      default: return "";
    }
  }

  /**
   * Looks up the name of a long parameter; its cases cover slot ids 280 through 335 with no gaps,
   * 56 entries in all. For example, slot 300 returns
   * "high_friction_restore_release_impression_limit", while the same slot passed to
   * getBooleanParamName returns the empty string.
   */
  public static String getLongParamName(long paramSpecifier) {
    // The slot ids here overlap numerically with no other table in this class: they sit above the
    // double and string ranges and below the boolean range, yet correctness still depends on
    // calling the method for the right type, not on that spacing.
    switch (MobileConfigSpecifierUtil.getSlotId(paramSpecifier)) {
      // First long entry; slot 279 or anything lower is unmatched and reaches the default.
      case 280: return "icloud_drive_startup_check_cooldown_minutes";
      case 281: return "pin_creation_error_soft_impression_limit_eb_off";
      case 282: return "setup_leakage_ux_cooldown_minutes";
      case 283: return "icloud_drive_download_query_timeout_in_seconds";
      case 284: return "startup_job_for_auto_backup_cooldown";
      case 285: return "startup_job_for_auto_backup_retry_limit";
      case 286: return "pin_reminder_retry_limit";
      case 287: return "pin_reminder_dismiss_cooldown";
      case 288: return "cooldown_for_nux_in_same_warm_start_in_minutes";
      case 289: return "startup_job_for_integrity_check_retry_limit";
      case 290: return "startup_job_for_integrity_check_cooldown_minutes";
      case 291: return "pin_reminder_variant";
      case 292: return "high_friction_restore_touchpoint_cooldown_minutes";
      case 293: return "m4a_fetch_backups_graphql_timeout_seconds";
      case 294: return "startup_job_for_auto_restore_cooldown_minutes";
      case 295: return "startup_job_for_auto_restore_retry_limit";
      case 296: return "default_eb_upsell_cooldown_minutes";
      case 297: return "vesta_graphql_login_retry_timeout";
      case 298: return "vesta_graphql_register_retry_timeout";
      case 299: return "high_friction_restore_release_cooldown_min";
      case 300: return "high_friction_restore_release_impression_limit";
      case 301: return "new_user_onboarding_ux_release_time_minutes";
      case 302: return "high_friction_restore_comprehension_variant";
      case 303: return "default_eb_pin_upsell_release_impression_limit";
      case 304: return "default_eb_upsell_impression_limit";
      case 305: return "default_eb_upsell_variant";
      case 306: return "default_eb_pin_upsell_release_cooldown_min";
      case 307: return "default_eb_pin_upsell_impression_limit";
      case 308: return "default_eb_pin_upsell_cooldown_minutes";
      case 309: return "comprehension_bottomsheet_variant";
      case 310: return "comprehension_bottomsheet_in_thread_n_days_activity";
      case 311: return "fbp_restore_ux_multi_softblock_cooldown_min";
      case 312: return "fbp_restore_ux_variant";
      case 313: return "fbp_restore_ux_multi_softblock_impression_limit";
      case 314: return "fbp_restore_ux_multi_softblock_inbox_banner_interval_min";
      case 315: return "fbp_restore_ux_single_softblock_cooldown_min";
      case 316: return "m4a_fetch_virtual_device_graphql_timeout_seconds";
      case 317: return "new_user_flow_v2_variant";
      case 318: return "irb_upload_progress_query_interval_ms";
      case 319: return "pin_reminder_v2_reset_failure_cooldown_days";
      case 320: return "pin_reminder_v2_qp_cooldown_days";
      case 321: return "pin_reminder_v2_standard_risk_cooldown_days";
      case 322: return "new_user_flow_pin_upsell_cooldown_min";
      case 323: return "pin_reminder_v2_high_risk_release_cooldown_days";
      case 324: return "irb_ongoing_banner_time_limit_sec";
      case 325: return "inactive_eb_time_between_softblock_and_evergreen_nux_minutes";
      case 326: return "cooldown_between_evergreen_restore_nux_in_minutes";
      case 327: return "irb_settings_default_upload_mode";
      case 328: return "auto_eb_hardblock_impression_limit";
      case 329: return "eb_restore_comprehension_bottom_sheet_controller_cooldown_minutes";
      case 330: return "android_kvb_shadow_test_job_execution_limit";
      case 331: return "eb_preloads_test_bucket_size";
      case 332: return "auto_eb_v2_variant";
      case 333: return "drive_deprecation_reset_backup_impression_limit";
      case 334: return "auto_eb_new_user_flow_variant";
      // Last long entry; slot 336 and above return the empty string from this method.
      case 335: return "rsys_max_pacing_rate_knob_param_id";
      // Returns the empty string for an unmatched slot, the same sentinel the other lookups use,
      // so one emptiness check works for all four methods.
      default: return "";
    }
  }

  /**
   * Looks up the name of a double parameter; it has exactly three cases, slot ids 15, 16 and 17.
   * For example, slot 17 returns "event_insights_refresh_interval", and slot 14 or 18 returns the
   * empty string.
   */
  public static String getDoubleParamName(long paramSpecifier) {
    // The slot id is taken from the specifier the same way as in the other lookups, so a specifier
    // built for another type but carrying slot 16 would still get the double name here; the result
    // is only meaningful when the caller already knows the parameter is a double.
    switch (MobileConfigSpecifierUtil.getSlotId(paramSpecifier)) {
      // Slots 15 and 16 differ only by the "_newsfeed" suffix in their names, so a one-off slot
      // error here silently returns the neighbouring name instead of the empty string.
      case 15: return "thumbnail_compress_factor_for_angora_attchment_cover_image_size";
      case 16: return "thumbnail_compress_factor_for_angora_attchment_cover_image_size_newsfeed";
      case 17: return "event_insights_refresh_interval";
      // Unmatched slot ids return the empty string rather than throwing, so a wrong slot shows up
      // as a missing name and not as an exception.
      default: return "";
    }
  }

  /**
   * Looks up the name of a string parameter; its cases cover slot ids 90 through 107 with no gaps,
   * 18 entries in all. For example, slot 100 returns "manual_navigation_src_dest_module_list", and
   * slot 89 or 108 returns the empty string.
   */
  public static String getStringParamName(long paramSpecifier) {
    // As in the other lookups, the switch sees only the slot id, and a slot such as 300 that names
    // a long parameter falls to the default here.
    switch (MobileConfigSpecifierUtil.getSlotId(paramSpecifier)) {
      // First string entry; slots 90 to 107 lie between the double range and the long range, but
      // the tables are still separate, and reading this slot through getLongParamName would return
      // the empty string.
      case 90: return "module_name_blacklist";
      case 91: return "modules_touch_move_enabled";
      case 92: return "touch_event_handling_module_list_string";
      case 93: return "component_id_filter_list_string";
      case 94: return "generic_click_view_description_mapping";
      case 95: return "touch_event_handling_module_block_list_string";
      case 96: return "manual_navigation_dest_module_class_list";
      case 97: return "manual_navigation_reason_list";
      case 98: return "two_measurement_configuration";
      case 99: return "gnv_2m_config";
      case 100: return "manual_navigation_src_dest_module_list";
      case 101: return "pin_reminder_backoff_array";
      case 102: return "qpl_marker_ids_to_attach_traffic_ttrc_event_listener";
      case 103: return "rsys_background_conn_throttling_host_prefix_filter_list";
      case 104: return "rsys_background_conn_throttling_host_prefix_filter_type";
      case 105: return "dsp_debugging_signal_mutation_list_string";
      case 106: return "open_fb_url_min_fb_app_version";
      // Last string entry; the next slot, 108, is unmatched in this method.
      case 107: return "custom_surface_type_for_plus_vod";
      // Like the other three methods, returns the empty string for any slot id outside its cases,
      // so a failed lookup never yields null.
      default: return "";
    }
  }
}
