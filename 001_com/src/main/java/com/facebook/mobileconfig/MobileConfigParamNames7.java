/*
 * Turns a MobileConfig specifier into a parameter name for one of four value kinds: boolean, long,
 * double or string. Each getter passes the specifier to MobileConfigSpecifierUtil.getSlotId and
 * switches on the slot id it returns. Each getter has its own numbering, so the caller must use
 * the getter that matches the parameter's value type. The class keeps no state, and its methods
 * can be called in any order. A slot id with no case gives the empty string, and the double getter
 * gives the empty string for every specifier.
 */
package com.facebook.mobileconfig;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

/**
 * Declares no fields and only static methods, so an instance would carry no data; all lookups go
 * through the class itself.
 */
public class MobileConfigParamNames7 {
    /**
     * Maps boolean slot ids 1750 through 1996 to names. The case labels run without gaps, so every
     * id in that range has a name and every id outside it gives the empty string. For example, a
     * specifier whose slot id is 1757 returns "is_facebook", and one whose slot id is 1997 returns
     * "". The returned strings are compile-time constants, so repeated calls return the same
     * interned instances and allocate nothing.
     */
    public static String getBooleanParamName(long specifier) {
        // Java cannot switch on a long, so getSlotId must return an integral value no wider than
        // int. The labels below are compared with that slot id, not with the long specifier.
        switch (MobileConfigSpecifierUtil.getSlotId(specifier)) {
            // Lowest label in this switch; a slot id of 1749 matches no case and reaches the
            // default.
            case 1750:
                return "p2b_optimistic_report_enabled_ks";
            case 1751:
                return "omnipicker_no_results_enabled_ks";
            case 1752:
                return "bcf_reachable_contacts_only";
            case 1753:
                return "fbm_ap_plus_report_flow_ks";
            case 1754:
                return "ios_omnipicker_search_include_follower_contacts";
            case 1755:
                return "ios_omnipicker_null_state_use_suggestion_title";
            case 1756:
                return "should_verify_composer_block_on_thread_open";
            case 1757:
                return "is_facebook";
            case 1758:
                return "mios_thread_view_creator_messaging_check_thread_type";
            case 1759:
                return "ios_universal_search_include_follower_contacts";
            case 1760:
                return "android_universal_search_include_follower_contacts";
            case 1761:
                return "switch_profile_enabled";
            case 1762:
                return "biz_app_killswitch";
            case 1763:
                return "is_biz_app";
            case 1764:
                return "pin_chat_enabled";
            case 1765:
                return "full_composer_update_killswitch";
            case 1766:
                return "full_composer_update_biz_app_killswtich";
            case 1767:
                return "pre_accept_logger_killswitch";
            case 1768:
                return "page_to_page_enabled";
            case 1769:
                return "biim_message_requests_killswitch";
            case 1770:
                return "biim_msg_requests_folder_enabled";
            case 1771:
                return "biz_p2p_message_request_killswitch";
            case 1772:
                return "ios_biim_rollback_mr_folder_inbox_shortcut";
            case 1773:
                return "mbs_message_request_enabled";
            case 1774:
                return "p2p_read_receipts_disabled_ks";
            case 1775:
                return "welcome_page_ks";
            case 1776:
                return "receiver_control_state_ks";
            case 1777:
                return "fb_ios_search_logging_ks";
            case 1778:
                return "search_placeholder_text_update_ks";
            case 1779:
                return "async_reachability_banner_check_android";
            case 1780:
                return "unconnected_ucd_fallback_ks";
            case 1781:
                return "unconnected_p2u_enabled";
            case 1782:
                return "enable_generic_composer_block_message";
            case 1783:
                return "msgr_unconnected_p2p_ucd_ks";
            case 1784:
                return "msgr_unconnected_p2u_ucd_ks";
            case 1785:
                return "enable_new_inbox_nux_ios";
            case 1786:
                return "enable_usf_mac_settings";
            case 1787:
                return "enable_usf_mac_settings_messenger";
            case 1788:
                return "enable_usf_mac_settings_ios";
            case 1789:
                return "enable_delegate_page_id_storage";
            case 1790:
                return "story_reaction_jewel_action_handler_anr_fix_enabled";
            case 1791:
                return "only_init_payconfig_with_session";
            case 1792:
                return "delay_pay_init_with_cpc";
            // Slot 1865 returns this same name, so the name alone does not identify one boolean
            // slot. A map keyed by name and built from this switch would keep only one of the two
            // ids.
            case 1793:
                return "use_busy_signal_for_ui_state_reporting";
            case 1794:
                return "drop_thread_view_ttrc_on_account_login";
            // Slots 1795 through 1811 reuse a few suffixes under different prefixes. Because the
            // prefix is part of each string, no two of these slots return the same name.
            case 1795:
                return "m4a_enable_sync_request_optimisation";
            case 1796:
                return "mios_enable_sync_request_optimisation";
            case 1797:
                return "fblite_enable_sync_request_optimisation";
            case 1798:
                return "m4a_enable_sync_response_optimisation";
            case 1799:
                return "mios_enable_sync_response_optimisation";
            case 1800:
                return "fblite_enable_sync_response_optimisation";
            case 1801:
                return "m4a_enable_critical_tasks_optimisation";
            case 1802:
                return "mios_enable_critical_tasks_optimisation";
            case 1803:
                return "fblite_enable_critical_tasks_optimisation";
            case 1804:
                return "fb4a_enable_sync_request_optimisation";
            case 1805:
                return "fb4a_enable_sync_response_optimisation";
            case 1806:
                return "fbios_enable_critical_tasks_optimisation";
            case 1807:
                return "fbios_enable_sync_request_optimisation";
            case 1808:
                return "fbios_enable_sync_response_optimisation";
            case 1809:
                return "m4a_should_trigger_task_processing";
            case 1810:
                return "mios_should_trigger_task_processing";
            case 1811:
                return "fblite_should_trigger_task_processing";
            case 1812:
                return "m4a_logged_out_home_page_design_quality_killswitch";
            // Names ending in killswitch and launchswitch sit in separate slots here, such as 1813
            // and 1814 or 1825 and 1835. Each is looked up on its own, and this switch does not
            // link the two.
            case 1813:
                return "msgr_recovery_not_you_visibility_killswitch";
            case 1814:
                return "msgr_recovery_not_you_visibility_launchswitch";
            case 1815:
                return "msgr_login_recovery_show_plaintext_password_kill";
            case 1816:
                return "msgr_login_recovery_show_plaintext_password_launch";
            case 1817:
                return "fb4a_show_keyboard_password_lias_page_killswitch";
            case 1818:
                return "maa_m4a_credential_manager_migration_killswitch";
            case 1819:
                return "m4a_login_tti_perf_test_ks";
            case 1820:
                return "maa_fb4a_credential_manager_migration_killswitch";
            case 1821:
                return "msgr_switcher_sso_uid_holdout";
            case 1822:
                return "fb4a_as_more_tappable_test_killswitch_v3";
            case 1823:
                return "msgr_login_sso_lid_holdout";
            case 1824:
                return "fb4a_confirmation_code_auto_submit_killswitch";
            case 1825:
                return "msgr_session_expired_auto_login_killswitch";
            case 1826:
                return "msgr_nux_pna_killswitch";
            case 1827:
                return "msgr_login_sso_uid_holdout";
            case 1828:
                return "fb4a_reg_pre_form_submit_validation_killswitch_v2";
            case 1829:
                return "fb4a_fos_headers_login_async_killswitch";
            case 1830:
                return "fb4a_reorder_cp_pw_killswitch";
            case 1831:
                return "fb4a_id_error_reg_redirection_killswitch";
            case 1832:
                return "msgr_switcher_sso_lid_holdout";
            case 1833:
                return "msgr_sso_migration_one_click_oauth_killswitch";
            case 1834:
                return "fb4a_reg_nux_consent_ux_standard_v2_killswitch";
            case 1835:
                return "msgr_session_expired_auto_login_launchswitch";
            case 1836:
                return "msgr_nux_pna_launchswitch";
            case 1837:
                return "fb4a_reg_age_tooltip_bugfix_killswitch_v2";
            case 1838:
                return "fb4a_reg_disable_edit_date_picker_killswitch_v2";
            case 1839:
                return "fb4a_fos_headers_reg_masked_prefill_killswitch";
            case 1840:
                return "fb4a_login_ops_thread_priority_killswitch";
            case 1841:
                return "msgr_sessionless_mobile_control_killswitch";
            case 1842:
                return "fb4a_show_keyboard_password_lias_page_launchswitch";
            case 1843:
                return "fb4a_login_password_animation_fix_killswitch";
            case 1844:
                return "fb4a_aymh_boundary_killswitch";
            case 1845:
                return "fb4a_reg_errors_under_input_killswitch_v2";
            case 1846:
                return "fb4a_reg_show_pw_with_toggle_killswitch";
            case 1847:
                return "maa_fb4a_native_local_auth_test_v2_ks";
            case 1848:
                return "maa_m4a_block_store_nonce_timout_fix_holdout_ks";
            case 1849:
                return "fb4a_zero_gateway_loggedout_rewriterules_ks_v1";
            case 1850:
                return "fb4a_auto_login_interstitial_v1_killswitch";
            case 1851:
                return "maa_m4a_auto_login_interstitial_v1_killswitch";
            case 1852:
                return "maa_m4a_layered_design_v3_killswitch";
            case 1853:
                return "fb4a_zero_logout_trigger_fix_settings_exposure_v1";
            case 1854:
                return "maa_fb4a_layered_homepage_v10_killswitch";
            case 1855:
                return "maa_m4a_layered_design_v5_killswitch";
            case 1856:
                return "maa_fb4a_layered_homepage_v11_killswitch";
            case 1857:
                return "m4a_fallback_timeout_adjustment_killswitch";
            case 1858:
                return "maa_m4a_layered_design_v6_killswitch";
            case 1859:
                return "maa_fb4a_legacy_reg_cleanup_killswitch";
            case 1860:
                return "maa_fb4a_fx_access_library_fetch_timeout_killswitch";
            case 1861:
                return "nta_whatsapp_data_fetch_killswitch";
            case 1862:
                return "run_high_pri_init_after_mc_init";
            case 1863:
                return "enable_background_scheduler";
            case 1864:
                return "init_low_priority_items_on_ui_idle";
            // Same string as slot 1793; both ids return it, so anything keyed by this name cannot
            // tell the two slots apart.
            case 1865:
                return "use_busy_signal_for_ui_state_reporting";
            case 1866:
                return "enable_ads_impression";
            case 1867:
                return "enable_xdsp_socket";
            case 1868:
                return "enable_announcing_gnv_event";
            case 1869:
                return "enable_fb_click_session";
            case 1870:
                return "enable_fb_navchain_session";
            case 1871:
                return "enable_fb_xdsp_event_aggregation";
            case 1872:
                return "enable_navigation_click_session";
            case 1873:
                return "enable_contextual_ad_to_profile";
            case 1874:
                return "enable_link_click_2m_beta_protection";
            case 1875:
                return "enable_content_based_identification_for_navchain";
            case 1876:
                return "enable_managed_nc_search";
            case 1877:
                return "enable_managed_nc_rn";
            case 1878:
                return "enable_feed_leaving_feature";
            case 1879:
                return "enable_fifo_cache";
            case 1880:
                return "enable_graphql_nav_chain";
            case 1881:
                return "enable_kui_coverage_validation";
            case 1882:
                return "enable_fb4a_graphql_nav_chain";
            case 1883:
                return "xdsp_publisher_enabled";
            case 1884:
                return "enable_merlin_vpv_migration_watcher_emission";
            case 1885:
                return "enable_merlin_vpv_migration_watcher";
            case 1886:
                return "enable_navchain_debouncing";
            case 1887:
                return "use_scope_timestamp_for_navchain";
            case 1888:
                return "enable_story_viewer_occlusion_registration";
            case 1889:
                return "enable_alv2_migration_watcher";
            case 1890:
                return "enabled";
            case 1891:
                return "enable_request_restart";
            case 1892:
                return "enable_restarter_service";
            case 1893:
                return "enable_zero_service_api";
            case 1894:
                return "user_journey_logging_sampling";
            case 1895:
                return "ios_sequential_learning_enabled";
            case 1896:
                return "fb4a_sequential_learning";
            case 1897:
                return "user_journey_logging_interaction_data";
            case 1898:
                return "ios_sequential_learning_debug_event";
            case 1899:
                return "interaction_data_debug";
            case 1900:
                return "cae_nfx_loading_optimization";
            case 1901:
                return "reels_video_ads_to_chaining";
            case 1902:
                return "reels_halc";
            case 1903:
                return "ujl_internal_default_journey";
            case 1904:
                return "ios_sl_click_socket";
            case 1905:
                return "ios_sl_ad_imp_socket";
            case 1906:
                return "fb4a_enable_ujl_manual_click_pause_tracking";
            case 1907:
                return "ujl_aco_ranking_analysis";
            case 1908:
                return "dev_override_sampling";
            case 1909:
                return "fb4a_sequential_learning_r48_enabled";
            case 1910:
                return "ios_sequential_learning_r48_enabled";
            case 1911:
                return "ujl_click_data_collection";
            case 1912:
                return "fb4a_enable_ujl_journey_tracker_version2";
            case 1913:
                return "stories_auto_tracking";
            case 1914:
                return "xsl_stories_unit_tracking_enabled";
            case 1915:
                return "use_tracking_node_arr";
            case 1916:
                return "enable_touch_coordinate_annotation";
            case 1917:
                return "fbios_cross_surface_logging_enabled";
            case 1918:
                return "fb4a_cross_surface_logging_enabled";
            case 1919:
                return "use_story_tracking_v2";
            case 1920:
                return "fb4a_xsl_unit_dedupe_debug_enabled";
            // Slot 1992 also returns this name; like 1793 and 1865, these two ids share one
            // string.
            case 1921:
                return "enable_default_metadata_annotations";
            case 1922:
                return "enable_reels_neighboring_video_annotations";
            case 1923:
                return "fb4a_xsl_oa_attribution_fix";
            case 1924:
                return "fb4a_xsl_e2e_debug_logger_enabled";
            case 1925:
                return "iab_collection_v2";
            case 1926:
                return "enable_device_based_auth";
            case 1927:
                return "enable_device_based_auth_fb4a";
            case 1928:
                return "enable_sessionless_dgw_client_only";
            case 1929:
                return "enable_user_session_device_based_auth_fb4a";
            case 1930:
                return "use_file_repo";
            case 1931:
                return "should_log_bit_array_immediately";
            case 1932:
                return "should_log_background_app_state_immediately";
            case 1933:
                return "should_keep_chatheads_app_state_consistent_with_main_app";
            case 1934:
                return "enable_local_auth_for_m4a";
            case 1935:
                return "account_switch_sso_prefetch_bug_fix";
            case 1936:
                return "account_switch_sso_prefetch_async";
            case 1937:
                return "account_switch_sso_prefetch_prefetch";
            case 1938:
                return "qpl_failure_end_event_update_enabled";
            case 1939:
                return "cancel_background_end_event_disabled";
            case 1940:
                return "falco_failure_event_logging_enabled";
            case 1941:
                return "enable_stack_trace_logging";
            case 1942:
                return "account_switch_sso_magic_logout_tag";
            case 1943:
                return "m4a_account_switch_fbusersession_fix";
            case 1944:
                return "enable_session_persist_for_caa_login_dbl_opt_in";
            case 1945:
                return "enable_inbox_session_persist_for_local_auth";
            case 1946:
                return "enable_promote_local_auth_for_account_switch";
            case 1947:
                return "m4a_account_switch_login_refactor";
            case 1948:
                return "enable_password_redirect";
            case 1949:
                return "enable_local_auth_in_account_switch";
            case 1950:
                return "init_local_auth_persist_or_refresh_after_cold_start";
            case 1951:
                return "enable_account_switch_page_session_persist_for_local_auth";
            case 1952:
                return "disable_rate_limit_for_save_credential_dialog";
            case 1953:
                return "enable_saving_credential_checkbox_fix";
            case 1954:
                return "enable_saving_credential_marker_lifespan_fix";
            case 1955:
                return "ujl_new_sampling_rollout";
            case 1956:
                return "android_sso_async_fetch_fragment_onresume";
            case 1957:
                return "enable_null_login_logging";
            case 1958:
                return "enable_infinite_loop_logging";
            case 1959:
                return "holdout_null_treatment_enabled";
            case 1960:
                return "cap_combined_tp_physical_threads";
            case 1961:
                return "ignore_cache";
            case 1962:
                return "unseen_cnt_refresh_bug_fix";
            case 1963:
                return "account_switch_ui_refresh_bug_fix";
            case 1964:
                return "enable_page_profile_switch_async";
            // Slots 1965 through 1970, plus 1975, share the _background_thread_future suffix. Each
            // has its own slot and a different prefix.
            case 1965:
                return "sso_background_thread_future";
            case 1966:
                return "password_background_thread_future";
            case 1967:
                return "two_factor__background_thread_future";
            case 1968:
                return "dbl_background_thread_future";
            case 1969:
                return "cbl_background_thread_future";
            case 1970:
                return "soap_background_thread_future";
            case 1971:
                return "enable_parallel_login_components";
            case 1972:
                return "disable_unseen_count_callback";
            case 1973:
                return "enable_sync_ttrc_register";
            case 1974:
                return "login_refactory_light_weight_activity";
            case 1975:
                return "alternative_token_background_thread_future";
            case 1976:
                return "batch_post_auth_prefs";
            case 1977:
                return "use_shared_executor";
            case 1978:
                return "enable_fire_and_forget_auth_complete";
            case 1979:
                return "enable_overlap_batch_with_experiment_ops";
            // Slots 1980 and 1981 are booleans whose names come back with a _timeout suffix as
            // long slots 444 and 443. The two getters keep them apart by value type.
            case 1980:
                return "cbl_prefetch";
            case 1981:
                return "dbl_prefetch";
            case 1982:
                return "skip_mc_sync_fetch_on_app_upgrade";
            case 1983:
                return "lightweight_login_save_credentials";
            case 1984:
                return "logout_use_shared_important_executor";
            case 1985:
                return "use_background_executor_for_auth_complete";
            case 1986:
                return "enable_subprocess_logging";
            case 1987:
                return "account_status_check_kill_switch_gk";
            case 1988:
                return "remote_user_check_kill_switch";
            case 1989:
                return "enable_report_gemstone_stacktrace";
            case 1990:
                return "cache_is_reporting_enabled";
            case 1991:
                return "ujl_touch_tracking";
            // Repeats the name of slot 1921, so reverse lookups by name cannot tell these two
            // slots apart either.
            case 1992:
                return "enable_default_metadata_annotations";
            case 1993:
                return "simplify_parse_extras_enabled";
            case 1994:
                return "keep_batch_event_on_open_app";
            case 1995:
                return "is_synchronized_storage_enabled";
            // Highest label; 1996 is the last named boolean slot, and any larger id returns the
            // empty string.
            case 1996:
                return "use_simplified_last_item";
            // Reached for any slot id outside 1750–1996, including ids from other getters' ranges.
            // For example, 400 names a long in getLongParamName but has no name here. Every named
            // slot returns a non-empty string, so an empty result marks an id this switch has no
            // case for.
            default:
                return "";
        }
    }

    /**
     * Maps long slot ids 392 through 444 to names, with no gaps. This range does not overlap the
     * boolean or string ranges, so no slot id has a name in more than one getter. For example,
     * slot id 441 returns "read_buffer_size_bytes", and slot id 445 returns "".
     */
    public static String getLongParamName(long specifier) {
        // As in the boolean lookup, the specifier is reduced to an integral slot id before
        // matching, and only this method's labels are checked.
        switch (MobileConfigSpecifierUtil.getSlotId(specifier)) {
            // Lowest long label; a slot id of 391 matches no case and reaches the default.
            case 392:
                return "up_update_scrubber_on_fully_visible_delay_ms";
            case 393:
                return "max_storage_size";
            case 394:
                return "cache_retrieval_order_by_policy_for_vdd";
            case 395:
                return "inter_probe_delay_us";
            case 396:
                return "number_of_probes";
            case 397:
                return "probe_size_bytes";
            case 398:
                return "number_of_tests";
            case 399:
                return "logging_sampling";
            case 400:
                return "max_event_per_session";
            case 401:
                return "inthreadsearch_index_batch_count";
            case 402:
                return "inthreadsearch_index_batch_count_for_client_messages";
            case 403:
                return "prefs_report_limit_per_dimension";
            case 404:
                return "prefs_max_startup_cache_string_length";
            case 405:
                return "prefs_external_value_storage_threshold";
            case 406:
                return "prefs_report_large_keys_threshold";
            case 407:
                return "prefs_external_value_storage_threshold_override";
            case 408:
                return "uic_newsfeed_delay";
            case 409:
                return "custom_timeout_for_wa_in_ms";
            case 410:
                return "custom_timeout_for_share_now_in_ms";
            case 411:
                return "custom_timeout_for_uss_copy_link_in_ms";
            case 412:
                return "delay_app_startup_services";
            case 413:
                return "cell_tower_info_sample_weight";
            case 414:
                return "mhr_fbc_sample_weight";
            case 415:
                return "device_location_age_limit";
            case 416:
                return "upload_sample_weight";
            case 417:
                return "good_upload_sample_threshold";
            case 418:
                return "good_download_sample_threshold";
            case 419:
                return "download_sample_weight";
            case 420:
                return "event_insights_sample_weight";
            case 421:
                return "burnt_in_text_horizontal_padding";
            case 422:
                return "burnt_in_text_vertical_padding";
            case 423:
                return "min_num_of_char_to_enable_wrapping";
            case 424:
                return "cool_off_time";
            case 425:
                return "time_out";
            case 426:
                return "m4a_tto_timeout_and_cooldown";
            // Slots 426 through 433 share the timeout_and_cooldown suffix. Each has its own prefix
            // or qualifier, such as the _warm forms at 428 and 429, so each returns a different
            // string.
            case 427:
                return "mios_tto_timeout_and_cooldown";
            case 428:
                return "m4a_tto_warm_timeout_and_cooldown";
            case 429:
                return "mios_tto_warm_timeout_and_cooldown";
            case 430:
                return "fbios_tto_timeout_and_cooldown";
            case 431:
                return "fb4a_tto_timeout_and_cooldown";
            case 432:
                return "fblite_tto_timeout_and_cooldown";
            case 433:
                return "fblite_mem_receive_timeout_and_cooldown";
            case 434:
                return "click_data_max_item";
            case 435:
                return "impression_data_max_item";
            case 436:
                return "navigation_data_max_item";
            case 437:
                return "oa_sequence_length";
            case 438:
                return "ios_sequential_learning_max_recent_units";
            case 439:
                return "fb4a_sequential_learning_max_recent_units";
            case 440:
                return "cached_network_expiration";
            case 441:
                return "read_buffer_size_bytes";
            case 442:
                return "spectra_cache_max_time";
            case 443:
                return "dbl_prefetch_timeout";
            // Highest long label; a slot id of 445 or above returns the empty string.
            case 444:
                return "cbl_prefetch_timeout";
            // Any id outside 392–444 lands here, for example 1757, which only the boolean getter
            // names.
            default:
                return "";
        }
    }

    /**
     * Returns the empty string for every specifier, so no double slot has a name in this class.
     * Its result cannot tell a known double slot from an unknown one.
     */
    public static String getDoubleParamName(long specifier) {
        MobileConfigSpecifierUtil.getSlotId(specifier);
        return "";
    }

    /**
     * Maps string slot ids 126 through 143 to names, with no gaps. For example, slot id 140
     * returns "fb4a_ras_file_base_url", and slot id 144 returns "".
     */
    public static String getStringParamName(long specifier) {
        // Same integral slot-id switch as the other getters; the string range lies below both the
        // long and boolean ranges.
        switch (MobileConfigSpecifierUtil.getSlotId(specifier)) {
            // Lowest string label; a slot id of 125 reaches the default.
            case 126:
                return "profile_copy_link_bottom_sheet_disclosure_title_text";
            case 127:
                return "profile_copy_link_bottom_sheet_disclosure_content_first_paragraph_text";
            case 128:
                return "profile_copy_link_bottom_sheet_disclosure_button_text";
            case 129:
                return "throttling_detector_config_header_value";
            case 130:
                return "prod_throttling_detector_config";
            // Slots 131 and 132, 135 and 136, and 138 and 139 name the key and value halves of a
            // pair in separate slots. Each half is looked up on its own, so changing one name does
            // not change its partner.
            case 131:
                return "ssbwe_server_config_header_key";
            case 132:
                return "ssbwe_server_config_header_value";
            // Slot 143 returns this same name, so two ids in this switch map to one string.
            case 133:
                return "upsampled_cellids";
            case 134:
                return "experimental_header_value";
            case 135:
                return "ssbwe_request_header_key";
            case 136:
                return "ssbwe_request_header_value";
            case 137:
                return "throttling_detector_v2_config_header_value";
            case 138:
                return "cong_detect_server_config_header_key";
            case 139:
                return "cong_detect_server_config_header_value";
            case 140:
                return "fb4a_ras_file_base_url";
            case 141:
                return "dynamic_config_sampling";
            case 142:
                return "allowlisted_callsites";
            // Highest string label. It repeats the name of slot 133, so a map keyed by name and
            // built from this switch keeps only one id for it.
            case 143:
                return "upsampled_cellids";
            // Reached for any id outside 126–143, such as 392, which only getLongParamName names.
            default:
                return "";
        }
    }
}
