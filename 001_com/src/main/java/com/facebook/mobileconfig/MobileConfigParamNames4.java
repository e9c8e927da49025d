/*
 * Turns a numeric parameter id into a readable parameter name, with one lookup for each value
 * kind: boolean, long, double and string. Each lookup first reduces the id to a slot number
 * through MobileConfigSpecifierUtil.getSlotId, then matches that slot against a fixed table of
 * string constants. Only the slot part of the id decides the name. The caller chooses the table by
 * calling the method for the value kind it already knows, and nothing checks the id against that
 * choice. There are no fields or shared state, so the four methods are independent and can be
 * called in any order.
 */
package com.facebook.mobileconfig;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

/**
 * Holds only static lookups and no instance state. Every branch returns a string literal, and Java
 * interns literals, so repeated lookups of the same slot return the same String instance.
 */
public class MobileConfigParamNames4 {

  /**
   * Maps the slot of a boolean parameter id to its name. The table covers slots 1000 through 1249,
   * one case per slot with no gaps, for 250 entries. Any slot outside that range, including slots
   * used by the other value kinds, falls through to the default and yields an empty string rather
   * than an exception. Example: an id whose slot is 1029 returns "preload_params_map", while an id
   * whose slot is 1250 returns the empty string.
   */
  public static String getBooleanParamName(long paramId) {
    // The switch acts only on the value getSlotId returns. Two ids that share a slot therefore get
    // the same name here even if their other bits differ. Java cannot switch on a long, so
    // getSlotId must return an int-compatible type, and every case label below has to fit that
    // type.
    switch (MobileConfigSpecifierUtil.getSlotId(paramId)) {
      // Slot 1000 is the lowest boolean slot in this table. Any smaller slot, such as those listed
      // by the long, double and string lookups, reaches the default branch.
      case 1000:
        // Worked example: for an id whose slot is 1000, control jumps straight to this case and
        // returns. No later case is examined, and no case falls through into the next one.
        return "should_use_graphql_for_onboarding_stage_mutation";
      case 1001:
        return "is_litho_manual_key_fix_enabled";
      case 1002:
        return "is_pin_upsells_enabled";
      case 1003:
        return "is_3p_deprecation_flow_enabled_for_inactive_eb_users";
      case 1004:
        return "eb_pin_reminders_suppress_after_pin_activity";
      case 1005:
        return "chat_history_settings_enabled";
      case 1006:
        return "is_mandrake_e2ee_keys_ux_enabled";
      case 1007:
        return "is_mandrake_security_alerts_ux_enabled";
      case 1008:
        return "is_vesta_hard_block_enabled";
      case 1009:
        return "is_one_tap_otc_enabled";
      case 1010:
        return "is_mandrake_detached_devices_ux_enabled";
      case 1011:
        return "enable_e2ee_reshare_on_reshared_story";
      case 1012:
        return "enable_e2ee_stories_gi";
      case 1013:
        return "enable_e2ee_messaging_entry_points";
      case 1014:
        return "disable_srib_e2ee_sticker_search";
      case 1015:
        return "enable_live_watch_diode_sharesheet";
      case 1016:
        return "disable_stories_viewer_fun_format_button_for_e2ee_reply";
      case 1017:
        return "enable_e2ee_xma_cta_sanitizer_android";
      case 1018:
        return "enable_viewersheet_message_snippet_update_for_ambiguous_threads";
      case 1019:
        return "enable_stories_nt_viewersheet_e2ee_message_snippet";
      case 1020:
        return "enable_srib_e2ee_gifs";
      case 1021:
        return "enable_traffic_ttrc_event_listener";
      case 1022:
        return "rsys_background_conn_throttling_enabled";
      case 1023:
        return "rsys_background_conn_throttling_timeout_enabled";
      case 1024:
        return "enable_send_image_visibility_updates_v0";
      case 1025:
        return "disable_surface_mapper";
      case 1026:
        return "fix_stories_tray_surface_mapping";
      case 1027:
        return "force_story_viewer_prefetches_to_story_viewer_surface";
      case 1028:
        return "avoid_renaming_caches_on_start";
      case 1029:
        return "preload_params_map";
      case 1030:
        return "disable_rn_config_merge";
      case 1031:
        return "use_params_map_merge_v2";
      case 1032:
        return "vaidate_params_map_merge_v2";
      case 1033:
        return "disable_partial_load_preloadsessionparamsmap";
      case 1034:
        return "use_stable_specifier";
      case 1035:
        return "should_expose_with_stable_spec";
      case 1036:
        return "batch_consistency_logging_enabled";
      case 1037:
        return "enable_parameter_tracking";
      case 1038:
        return "android_batch_consistency_logging_enabled";
      case 1039:
        return "user_context_logger_enable";
      case 1040:
        return "user_context_logger_for_migration_enable";
      case 1041:
        return "executors_vc_logging_enabled";
      case 1042:
        return "trustedcaller_violation_logging_killswitch";
      case 1043:
        return "enable_cross_profile_notification";
      case 1044:
        return "enable_profile_switching_for_community_chat_notifs";
      case 1045:
        return "enable_profile_switching_for_msg_reactions_notifs";
      case 1046:
        return "enable_e2ee_missed_call_notif";
      case 1047:
        return "enable_samsung_handle_sleeping_fix";
      case 1048:
        return "enable_samsung_memory_leak_fix";
      case 1049:
        return "enable_huawei_stacktrace_fix";
      case 1050:
        return "enable_bad_notification_debugging";
      case 1051:
        return "enable_foreground_service_debugging";
      case 1052:
        return "enable_content_provider_fix";
      case 1053:
        return "enable_transaction_too_large_debugging";
      case 1054:
        return "enable_activity_manager_protector";
      case 1055:
        // Generic names like this one are not distinctive on their own. Code that must tell
        // parameters apart should key on the id or slot, not on the returned text.
        return "enable";
      case 1056:
        return "enable_activity_stack_resetter";
      case 1057:
        return "vma_enabled";
      case 1058:
        return "enable_app_destroyer";
      case 1059:
        return "gc_optimizer_enabled";
      case 1060:
        return "enable_bg_context_clean_up";
      case 1061:
        return "enable_skip_gms_dependency";
      case 1062:
        return "use_high_pri_init";
      case 1063:
        return "enable_hidden_api_exemption";
      case 1064:
        return "enable_set_process_state_hook";
      case 1065:
        return "disable_xiaomi_message_monitor";
      case 1066:
        return "shared_prefs_offload_writes";
      case 1067:
        return "enable_app_coordinator";
      case 1068:
        return "enable_app_coordinator_memory_boost";
      case 1069:
        return "enable_app_coordinator_bg_broadcast";
      case 1070:
        return "enable_ipc_monitor";
      case 1071:
        return "enable_async_unregister_receiver";
      case 1072:
        return "enable_global_receiver_dispatcher";
      case 1073:
        return "enable_unsafe_exemption";
      case 1074:
        return "package_info_use_broadcast_for_eviction";
      case 1075:
        return "enable_media_session_key_event_anr_fix";
      case 1076:
        return "enable_app_death_signal";
      case 1077:
        return "enable_cache_can_draw_overlays";
      case 1078:
        return "enable_big_bundle_for_inbox_ads";
      case 1079:
        return "ignore_oplus_anr";
      case 1080:
        return "disable_content_capture";
      case 1081:
        return "enable_object_count_collector";
      case 1082:
        return "enable_object_count_additional_tracking";
      case 1083:
        return "enable_object_count_jeste2e_bridge";
      case 1084:
        return "enable_activity_eraser";
      case 1085:
        return "enable_fragment_eraser";
      case 1086:
        return "enable_final_field_eraser";
      case 1087:
        return "enable_dialog_memory_leak_fix";
      case 1088:
        return "enable_async_set_task_description";
      case 1089:
        return "enable_async_get_audio_volume";
      case 1090:
        return "enable_async_register_receiver";
      case 1091:
        return "enable_watchdog";
      case 1092:
        return "enable_app_executor_watchdog";
      case 1093:
        return "enable_acodec_fix";
      case 1094:
        return "use_stats_render_time_interval_hook";
      case 1095:
        return "enable_thread_pool_monitor";
      case 1096:
        return "enable_all_handler_thread_watchdog";
      case 1097:
        return "disable_hardware_renderer_observer";
      case 1098:
        return "enable_fragment_manager_cleanup_on_activity";
      case 1099:
        return "enable_activity_thread_handler_monitor";
      case 1100:
        return "enable_activity_thread_handler_queue_pri";
      case 1101:
        return "enable_activity_thread_handler_exec_pri";
      case 1102:
        return "shared_prefs_non_blocking";
      case 1103:
        return "handler_thread_slowness_enabled";
      case 1104:
        return "disable_xiaomi_scout";
      case 1105:
        return "enable_watchdog_native_stack_trace";
      case 1106:
        return "disable_oplus_supervisor";
      case 1107:
        return "handler_thread_slowness_main_thread_only";
      case 1108:
        return "force_long_suspend";
      case 1109:
        return "clear_interpreter_cache";
      case 1110:
        return "clear_interpreter_cache_before_gc";
      case 1111:
        return "facecast_anchorview_height_minimum";
      case 1112:
        return "foldable_is_fullscreen_video_centered";
      case 1113:
        return "is_foldable";
      case 1114:
        return "large_screen_side_nav_bar_v1";
      case 1115:
        return "foldable_is_messenger_launch_sidebyside";
      case 1116:
        return "is_flex_mode_enabled_for_post_and_story_camera";
      case 1117:
        return "flex_width_profile_components";
      case 1118:
        return "video_use_fold_compat_layout";
      case 1119:
        return "newsfeed_rv_decorator";
      case 1120:
        return "is_zfold_phone";
      case 1121:
        return "large_screen_features_allowed_foldable";
      case 1122:
        return "allow_landscape_config_on_bloks";
      case 1123:
        return "resume_last_active_player";
      case 1124:
        return "disable_pause_all_from_nf_scroll_top";
      case 1125:
        return "disable_zero_init_for_non_zero";
      case 1126:
        return "check_data_loss";
      case 1127:
        return "redesigned_seen_head_decorator_enabled";
      case 1128:
        return "delay_presence_ondemand_fetch_pages";
      case 1129:
        return "skip_optimistic_insert_notification";
      case 1130:
        return "async_navigation_logging_thread_list_to_thread_view";
      case 1131:
        return "skip_init_media_upload_manager";
      case 1132:
        return "enable_bump_message_fix";
      case 1133:
        return "thread_view_auto_focus";
      case 1134:
        return "thread_view_typing_indicator_only";
      case 1135:
        return "capabilities_null_crash_fix";
      case 1136:
        return "remove_all_notifications_from_storage_async";
      case 1137:
        return "async_report_navigation_event";
      case 1138:
        return "pre_init_always";
      case 1139:
        return "disable_sessioned_user_scoped_key";
      case 1140:
        return "early_prepare_with_background_executor";
      case 1141:
        // The name "enabled" appears here for slot 1141 and again for slot 1147. The table is
        // therefore not one-to-one, and a reverse lookup from this name cannot recover a single
        // slot.
        return "enabled";
      case 1142:
        return "is_automated_logging_debugging_signal_enabled";
      case 1143:
        return "is_gnv_debugging_signal_enabled";
      case 1144:
        return "is_mutation_debugging_signal_enabled";
      case 1145:
        return "is_navigation_debugging_signal_enabled";
      case 1146:
        return "is_app_state_registry_enabled";
      case 1147:
        // This is the second occurrence of "enabled". Deleting either duplicate would not merge
        // the two entries. It would send that slot to the default branch and change its result to
        // an empty string.
        return "enabled";
      case 1148:
        return "enforced";
      case 1149:
        return "is_reels_xma_entry_point_enabled";
      case 1150:
        return "is_reels_composer_show_messenger_icon";
      case 1151:
        return "enable_t2c_reels_log";
      case 1152:
        return "is_reels_xma_entry_point_enabled_for_e2ee";
      case 1153:
        return "is_reels_xma_entry_point_enabled_without_exposure_for_e2ee";
      case 1154:
        return "is_sender_profile_pic_enabled_reels";
      case 1155:
        return "reels_t2c_emoji_entry_through_composer_enabled";
      case 1156:
        return "reels_t2c_reply_to_message_id_enabled";
      case 1157:
        return "reels_t2c_emoji_entry_through_reels_vdd_enabled";
      case 1158:
        return "disable_inline_reply_bar_for_all_threads";
      case 1159:
        return "enable_csr_for_unified_player";
      case 1160:
        return "apply_root_view_height_validation";
      case 1161:
        return "use_navigation_animations_override";
      case 1162:
        return "force_autoplay_while_casting";
      case 1163:
        return "force_autoplay_while_watch_and_scrolling";
      case 1164:
        return "force_resume_autoplay_after_player_error";
      case 1165:
        return "force_autoplay_music_rights_content";
      case 1166:
        return "force_autoplay_on_screen_readers";
      case 1167:
        return "force_autoplay_network_and_autoplay_settings";
      case 1168:
        return "use_relative_position_for_blank_comment_bar";
      case 1169:
        return "top_of_feed_bind_on_mount";
      case 1170:
        return "top_of_feed_prefer_quick_mount";
      case 1171:
        return "top_of_feed_play_on_mount";
      case 1172:
        return "below_top_of_feed_bind_on_mount";
      case 1173:
        return "below_top_of_feed_prefer_quick_mount";
      case 1174:
        return "enable_initial_load_ttrc_logger";
      case 1175:
        return "use_snap_to_center_smooth_scroller";
      case 1176:
        return "enable_saved_audio_midcard_pause_music_on_bg";
      case 1177:
        return "should_center_video_when_cropping";
      case 1178:
        return "disable_unified_player_player_reuse";
      case 1179:
        return "handle_flyout_events_only_when_resumed";
      case 1180:
        return "enable_media_tracker";
      case 1181:
        return "disable_video_home_dc_video_prefetch";
      case 1182:
        return "disable_watch_fragment_controller_video_prefetch";
      case 1183:
        return "make_exo_player_threads_scroll_aware";
      case 1184:
        return "make_loader_threads_scroll_aware";
      case 1185:
        return "log_warion_re_entry";
      case 1186:
        return "enable_video_warmup_on_launcher";
      case 1187:
        return "enable_ifu_additional_nav_log_fix";
      case 1188:
        return "enable_reconciliation";
      case 1189:
        return "check_for_dragging_on_transition";
      case 1190:
        return "log_error_on_null_referral_source";
      case 1191:
        return "remove_global_prefetcher_on_unified_player";
      case 1192:
        return "enable_glimmer_deadlock_fix";
      case 1193:
        return "enable_add_yours_sticker_in_unified_player";
      case 1194:
        return "enable_delay_overlay_for_first_video_only";
      case 1195:
        return "force_to_play_from_beginning";
      case 1196:
        return "async_nav_log";
      case 1197:
        return "enable_warion_as_a_view";
      case 1198:
        return "enable_mute_on_enter_fullscreen_fix";
      case 1199:
        return "enable_reduce_1_px_for_image_ads";
      case 1200:
        return "isolate_mid_card_video_mount_pool";
      case 1201:
        return "enable_inject_uploaded_reel_on_next_index";
      case 1202:
        return "enable_fbshorts_interceptor";
      case 1203:
        return "skip_reels_comment_bar_state_updates";
      case 1204:
        return "enable_premounting";
      case 1205:
        return "top_of_feed_disable_incremental_mount_video_comp";
      case 1206:
        return "use_reels_premount_layout_info";
      case 1207:
        return "restore_cover_image_on_swipe_away";
      case 1208:
        return "enable_check_network_loading";
      case 1209:
        return "force_to_play_from_beginning_between_videos";
      case 1210:
        return "override_storage_delay";
      case 1211:
        return "layout_before_insert";
      case 1212:
        return "fbshorts_sidebar_viz_on_bg";
      case 1213:
        return "watch_feed_row_viz_on_bg";
      case 1214:
        return "disable_lwq_on_ifu_unified_player";
      case 1215:
        return "skip_video_resizing_before_player_view_ready";
      case 1216:
        return "force_disable_reels_vdd_csr";
      case 1217:
        return "should_override_cache_ttl";
      case 1218:
        return "enable_reels_reply_overlay";
      case 1219:
        return "enable_modify_offset_for_tail_fetch_during_off_peak";
      case 1220:
        return "skip_loading_cached_stories";
      case 1221:
        return "disable_csr_persist_to_storage";
      case 1222:
        return "enable_scrubber_in_unified_player";
      case 1223:
        return "enable_setting_min_pool_size";
      case 1224:
        return "enable_increase_min_pool_on_bad_network";
      case 1225:
        return "should_auto_advance_on_exit";
      case 1226:
        return "move_tail_load_to_scroll_complete";
      case 1227:
        return "bg_thread_discover_root_viz_events";
      case 1228:
        return "bg_thread_watch_feed_row_viz_events";
      case 1229:
        return "bg_thread_watch_video_row_viz_events";
      case 1230:
        return "bg_thread_video_home_video_component_viz_events";
      case 1231:
        return "disable_warmup_on_enter_working_range";
      case 1232:
        return "enable_reels_funnel_on_mid_cards";
      case 1233:
        return "enable_cancel_on_pause";
      case 1234:
        return "disable_head_load_result_batching";
      case 1235:
        return "enable_video_home_auto_advance_controller_through_environment";
      case 1236:
        return "enable_pending_scroll_request";
      case 1237:
        return "enable_unified_player_on_ifu_chaining";
      case 1238:
        return "enable_scrubber_footer_lifting_fix";
      case 1239:
        return "enable_po_unknown_softreport";
      case 1240:
        return "render_vended_cache_during_headload";
      case 1241:
        return "enable_csr_hashtag_id_fix";
      case 1242:
        return "disable_transition_ttrc";
      case 1243:
        return "enable_zero_rating_dialog_in_up";
      case 1244:
        return "skip_module_inner_container_for_modal";
      case 1245:
        return "support_state_restoration_after_activity_recycled";
      case 1246:
        return "manually_dispatch_busy_on_scroll";
      case 1247:
        return "use_rvp_event_bus_for_overlay_player_delay";
      case 1248:
        return "enable_vdd_prefetching";
      // Slot 1249 is the highest boolean slot. A new boolean parameter needs its own case here.
      // Without one, its slot reaches the default and returns an empty string.
      case 1249:
        return "enable_vdd_prefetching_vhdc_reuse";
      // A slot with no case gets an empty string, not null and not an exception. Callers always
      // receive a non-null String and can detect a miss only by comparing against the empty
      // string.
      default:
        return "";
    }
  }

  /**
   * Uses the same lookup scheme for long parameters, covering slots 224 through 279 with no gaps,
   * for 56 entries. An id whose slot is 1000 or more returns an empty string here, because this
   * table lists none of those slots. Example: slot 254 gives "zstd_compression_level", and slot
   * 223 gives the empty string.
   */
  public static String getLongParamName(long paramId) {
    // As in the boolean lookup, only the slot returned by getSlotId matters. Which table is
    // consulted depends entirely on which method the caller chose.
    switch (MobileConfigSpecifierUtil.getSlotId(paramId)) {
      // Slot 224 is the lowest long slot in this table. Every slot from here through 279 has
      // exactly one case.
      case 224:
        return "soloader_fsync_job_type";
      case 225:
        return "size_threshold_bytes";
      case 226:
        return "retry_delay_max_ms";
      case 227:
        return "server_error_retry_limit";
      case 228:
        return "transient_error_retry_limit";
      case 229:
        return "smart_limits_ultra_high_space_bytes";
      case 230:
        return "personalized_cache_minimum_free_space_mb";
      case 231:
        return "regular_upload_delay";
      case 232:
        return "new_api_video_launch_mode";
      case 233:
        return "ping_internet_interval";
      case 234:
        return "max_qp_p";
      case 235:
        return "max_b_frame";
      case 236:
        return "retryable_media_composition_player_max_retries";
      case 237:
        return "retryable_media_composition_player_error_threshold_ms";
      case 238:
        return "get_demuxer_thread_get_timeout_ms";
      case 239:
        return "fbapps__newsfeed__lowspace_max_size_megabytes";
      case 240:
        return "fbapps__newsfeed__default_max_size_megabytes";
      case 241:
        return "gwp_asan_max_allocated_pages";
      case 242:
        return "gwp_asan_num_metadata";
      case 243:
        return "gwp_asan_total_pages";
      case 244:
        return "gwp_asan_unwinder_max_frames";
      case 245:
        return "gwp_asan_unwinder_type";
      case 246:
        return "gwp_asan_sampling_rate";
      case 247:
        return "gwp_asan_sys_libs_inst_level";
      case 248:
        return "android_eviction_cooldown_minutes";
      case 249:
        return "reporting__batch_size";
      case 250:
        return "reporting__session_sample_rate";
      case 251:
        return "reporting__event_sample_rate";
      case 252:
        return "wake_fb4a_period_ms";
      case 253:
        return "detached_stacks_limit";
      case 254:
        return "zstd_compression_level";
      case 255:
        return "nav_check_max_repeat";
      case 256:
        return "touch_move_max_movement_in_dp";
      case 257:
        return "last_gesture_context_timeout_ms";
      case 258:
        return "vista_point_count";
      case 259:
        return "vista_point_padding";
      case 260:
        return "vista_scan_period_ms";
      case 261:
        return "stack_trace_sampling_rate";
      case 262:
        return "max_line_truncate";
      case 263:
        return "setup_impression_limit";
      case 264:
        return "setup_impression_cool_down";
      case 265:
        return "setup_soft_to_hard_block_cooldown";
      case 266:
        return "tlc_nux_test2_cooldown";
      case 267:
        return "force_clear_eb_flags_cooldown";
      case 268:
        return "loading_nux_timeout_seconds";
      case 269:
        return "hsm_soft_cooldown_eb_on_minutes";
      case 270:
        return "hsm_hard_cooldown_eb_on_minutes";
      case 271:
        return "hsm_impression_limit_eb_on";
      case 272:
        return "hsm_soft_cooldown_eb_off_minutes";
      case 273:
        return "pin_creation_error_soft_to_hard_cooldown_eb_on_minutes";
      case 274:
        return "pin_creation_error_soft_cooldown_eb_on_minutes";
      case 275:
        return "pin_creation_error_soft_impression_limit_eb_on";
      case 276:
        return "inbox_restore_banner_impression_interval_mins";
      case 277:
        return "pin_creation_error_soft_cooldown_eb_off_minutes";
      case 278:
        return "icloud_drive_upload_query_timeout_in_seconds";
      case 279:
        return "icloud_drive_startup_check_count_limit";
      // Any slot below 224 or above 279 ends here and returns an empty string, matching how misses
      // are handled in the boolean lookup.
      default:
        return "";
    }
  }

  /**
   * Looks up double parameters, with only three entries: slots 12, 13 and 14. Any other slot
   * returns an empty string; for example, slot 15 and slot 1000 both reach the default branch. The
   * names the table holds do not change the return type, which is still only the parameter name.
   */
  public static String getDoubleParamName(long paramId) {
    switch (MobileConfigSpecifierUtil.getSlotId(paramId)) {
      // Worked example: an id whose slot is 12 returns "large_screen_ui_feed_photo_aspect_ratio".
      // The other three lookups are never consulted.
      case 12:
        return "large_screen_ui_feed_photo_aspect_ratio";
      case 13:
        return "portrait_video_description_max_compressed_lines";
      case 14:
        return "landscape_video_description_max_compressed_lines";
      // Misses behave as in the other lookups: the method returns a non-null empty string and does
      // not throw.
      default:
        return "";
    }
  }

  /**
   * Looks up string parameters, covering slots 72 through 89 with no gaps, for 18 entries. Several
   * names repeat inside this range, so the returned text names a parameter but does not identify a
   * unique one. Example: slot 86 returns "gql_mutations_to_log", while slot 71 or slot 90 returns
   * an empty string.
   */
  public static String getStringParamName(long paramId) {
    switch (MobileConfigSpecifierUtil.getSlotId(paramId)) {
      // Slot 72 is the lowest string slot in this table. This range shares no slot numbers with
      // the double table's 12 to 14 or the long table's 224 to 279. The method consulted still
      // depends only on what the caller invokes, not on the slot's range.
      case 72:
        return "personalized_uri_allowed_params";
      case 73:
        return "server_editing_static_media_composition";
      case 74:
        return "de_identified_events";
      case 75:
        return "event_latencies";
      case 76:
        return "disabled_jobs";
      case 77:
        // Slots 77 through 80 form the first run of four names. Slots 82 through 85 repeat these
        // names word for word.
        return "remote_wipe_paths__cache_features";
      case 78:
        return "remote_wipe_paths__files_features";
      case 79:
        return "remote_wipe_paths__root_features";
      case 80:
        return "remote_wipe_paths__unsafe_raw_paths";
      case 81:
        return "remote_wipe_paths__config";
      case 82:
        // Slots 82 through 85 return the same names as slots 77, 78, 79 and 80, in the same order.
        // Slot 81 sits between the two runs with its own name. A name-to-slot map built from this
        // table would collide on four keys, so lookups that must stay distinct should use the
        // slot.
        return "remote_wipe_paths__cache_features";
      case 83:
        return "remote_wipe_paths__files_features";
      case 84:
        return "remote_wipe_paths__root_features";
      case 85:
        return "remote_wipe_paths__unsafe_raw_paths";
      case 86:
        return "gql_mutations_to_log";
      case 87:
        return "falco_events_to_log";
      case 88:
        return "manual_navigation_dest_module_list";
      case 89:
        return "manual_fragment_tag_list";
      // Slots outside 72 through 89 end here with an empty string. This switch never produces null
      // and adds no exception for an unknown slot.
      default:
        return "";
    }
  }

}
