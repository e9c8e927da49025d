package com.facebook;

public class R {

    public static class anim {

        public final static int rn_fragment_no_anim = 2130772006;

        public final static int rn_fragment_slide_in_bottom = 2130772007;

        public final static int rn_fragment_slide_in_left = 2130772008;

        public final static int rn_fragment_slide_in_right = 2130772009;

        public final static int rn_fragment_slide_out_bottom = 2130772010;

        public final static int rn_fragment_slide_out_left = 2130772011;

        public final static int rn_fragment_slide_out_right = 2130772012;

    }

    public static class array {

        public final static int job_scheduler_conditionalworker_alljobs = 2130903040;

        public final static int jobscheduler_analytics2 = 2130903041;

        public final static int jobscheduler_pushlite_job_ids = 2130903042;

    }

    public static class attr {

        public final static int activityClass = 2130968616;

        public final static int autohide_keyboard = 2130968653;

        public final static int collapseAnimationEnabled = 2130968794;

        public final static int collapseAnimationMaxTime = 2130968795;

        public final static int collapseAnimationSpeed = 2130968796;

        public final static int fds_dark_mode = 2130968976;

        public final static int fds_usage_accent = 2130968977;

        public final static int fds_usage_accent_deemphasized = 2130968978;

        public final static int fds_usage_active_dot = 2130968979;

        public final static int fds_usage_active_dot_on_color = 2130968980;

        public final static int fds_usage_active_dot_on_media = 2130968981;

        public final static int fds_usage_active_switch_track = 2130968982;

        public final static int fds_usage_always_black = 2130968983;

        public final static int fds_usage_always_black_overlay = 2130968984;

        public final static int fds_usage_always_transparent = 2130968985;

        public final static int fds_usage_always_white = 2130968986;

        public final static int fds_usage_attachment_footer_background = 2130968987;

        public final static int fds_usage_background_deemphasized = 2130968988;

        public final static int fds_usage_badge_border = 2130968989;

        public final static int fds_usage_black_solidarity_primary_button_background = 2130968990;

        public final static int fds_usage_black_solidarity_primary_button_text = 2130968991;

        public final static int fds_usage_blue_badge = 2130968992;

        public final static int fds_usage_blue_link = 2130968993;

        public final static int fds_usage_border_focus_ui = 2130968994;

        public final static int fds_usage_border_persistent_ui = 2130968995;

        public final static int fds_usage_border_responsive_ui = 2130968996;

        public final static int fds_usage_border_ui_emphasis = 2130968997;

        public final static int fds_usage_border_ui_emphasis_on_media = 2130968998;

        public final static int fds_usage_bottom_sheet_background_deemphasized = 2130968999;

        public final static int fds_usage_bottom_sheet_handle = 2130969000;

        public final static int fds_usage_bottom_sheet_parent = 2130969001;

        public final static int fds_usage_card_background = 2130969002;

        public final static int fds_usage_card_background_dark = 2130969003;

        public final static int fds_usage_card_background_flat = 2130969004;

        public final static int fds_usage_card_background_legacy_web = 2130969005;

        public final static int fds_usage_card_background_on_color = 2130969006;

        public final static int fds_usage_card_background_on_media = 2130969007;

        public final static int fds_usage_card_border = 2130969008;

        public final static int fds_usage_card_shadow_light = 2130969009;

        public final static int fds_usage_card_shadow_medium = 2130969010;

        public final static int fds_usage_card_shadow_strong = 2130969011;

        public final static int fds_usage_client_bottom_sheet_pressed = 2130969012;

        public final static int fds_usage_close_friends_theme = 2130969013;

        public final static int fds_usage_code_syntax_comment = 2130969014;

        public final static int fds_usage_code_syntax_keyword = 2130969015;

        public final static int fds_usage_code_syntax_method = 2130969016;

        public final static int fds_usage_code_syntax_number = 2130969017;

        public final static int fds_usage_code_syntax_operator = 2130969018;

        public final static int fds_usage_code_syntax_string = 2130969019;

        public final static int fds_usage_code_syntax_text = 2130969020;

        public final static int fds_usage_comment_background = 2130969021;

        public final static int fds_usage_comment_background_deemphasized = 2130969022;

        public final static int fds_usage_comment_background_on_color = 2130969023;

        public final static int fds_usage_comment_background_on_media = 2130969024;

        public final static int fds_usage_comment_threading_lines = 2130969025;

        public final static int fds_usage_comment_threading_lines_on_color = 2130969026;

        public final static int fds_usage_comment_threading_lines_on_media = 2130969027;

        public final static int fds_usage_content_liquidity_ig = 2130969028;

        public final static int fds_usage_cursor = 2130969029;

        public final static int fds_usage_cursor_on_color = 2130969030;

        public final static int fds_usage_cursor_on_media = 2130969031;

        public final static int fds_usage_dataviz_blue_primary = 2130969032;

        public final static int fds_usage_dataviz_blue_secondary = 2130969033;

        public final static int fds_usage_dataviz_blue_tertiary = 2130969034;

        public final static int fds_usage_dataviz_chartreuse_primary = 2130969035;

        public final static int fds_usage_dataviz_chartreuse_secondary = 2130969036;

        public final static int fds_usage_dataviz_chartreuse_tertiary = 2130969037;

        public final static int fds_usage_dataviz_cyan_primary = 2130969038;

        public final static int fds_usage_dataviz_cyan_secondary = 2130969039;

        public final static int fds_usage_dataviz_cyan_tertiary = 2130969040;

        public final static int fds_usage_dataviz_fuchsia_primary = 2130969041;

        public final static int fds_usage_dataviz_fuchsia_secondary = 2130969042;

        public final static int fds_usage_dataviz_fuchsia_tertiary = 2130969043;

        public final static int fds_usage_dataviz_green_primary = 2130969044;

        public final static int fds_usage_dataviz_green_secondary = 2130969045;

        public final static int fds_usage_dataviz_green_tertiary = 2130969046;

        public final static int fds_usage_dataviz_orange_primary = 2130969047;

        public final static int fds_usage_dataviz_orange_secondary = 2130969048;

        public final static int fds_usage_dataviz_orange_tertiary = 2130969049;

        public final static int fds_usage_dataviz_pink_primary = 2130969050;

        public final static int fds_usage_dataviz_pink_secondary = 2130969051;

        public final static int fds_usage_dataviz_pink_tertiary = 2130969052;

        public final static int fds_usage_dataviz_purple_primary = 2130969053;

        public final static int fds_usage_dataviz_purple_secondary = 2130969054;

        public final static int fds_usage_dataviz_purple_tertiary = 2130969055;

        public final static int fds_usage_dataviz_red_primary = 2130969056;

        public final static int fds_usage_dataviz_red_secondary = 2130969057;

        public final static int fds_usage_dataviz_red_tertiary = 2130969058;

        public final static int fds_usage_dataviz_teal_primary = 2130969059;

        public final static int fds_usage_dataviz_teal_secondary = 2130969060;

        public final static int fds_usage_dataviz_teal_tertiary = 2130969061;

        public final static int fds_usage_dataviz_yellow_primary = 2130969062;

        public final static int fds_usage_dataviz_yellow_secondary = 2130969063;

        public final static int fds_usage_dataviz_yellow_tertiary = 2130969064;

        public final static int fds_usage_decorative_chat_blue = 2130969065;

        public final static int fds_usage_decorative_icon_blue = 2130969066;

        public final static int fds_usage_decorative_icon_green = 2130969067;

        public final static int fds_usage_decorative_icon_pink = 2130969068;

        public final static int fds_usage_decorative_icon_purple = 2130969069;

        public final static int fds_usage_decorative_icon_red = 2130969070;

        public final static int fds_usage_decorative_icon_reels = 2130969071;

        public final static int fds_usage_decorative_icon_teal = 2130969072;

        public final static int fds_usage_decorative_icon_whatsapp = 2130969073;

        public final static int fds_usage_decorative_icon_yellow = 2130969074;

        public final static int fds_usage_device_background = 2130969075;

        public final static int fds_usage_device_icon = 2130969076;

        public final static int fds_usage_device_icon_on_color = 2130969077;

        public final static int fds_usage_device_icon_on_media = 2130969078;

        public final static int fds_usage_device_text = 2130969079;

        public final static int fds_usage_device_text_on_color = 2130969080;

        public final static int fds_usage_device_text_on_media = 2130969081;

        public final static int fds_usage_disabled_button_background = 2130969082;

        public final static int fds_usage_disabled_button_background_growth = 2130969083;

        public final static int fds_usage_disabled_button_text = 2130969084;

        public final static int fds_usage_disabled_icon = 2130969085;

        public final static int fds_usage_disabled_icon_on_color = 2130969086;

        public final static int fds_usage_disabled_icon_on_media = 2130969087;

        public final static int fds_usage_disabled_text = 2130969088;

        public final static int fds_usage_disabled_text_on_color = 2130969089;

        public final static int fds_usage_disabled_text_on_media = 2130969090;

        public final static int fds_usage_divider = 2130969091;

        public final static int fds_usage_divider_on_color = 2130969092;

        public final static int fds_usage_divider_on_media = 2130969093;

        public final static int fds_usage_dot_badge_blue = 2130969094;

        public final static int fds_usage_entity_header_background = 2130969095;

        public final static int fds_usage_event_date = 2130969096;

        public final static int fds_usage_facepile_border_alpha_08 = 2130969097;

        public final static int fds_usage_facepile_border_alpha_09 = 2130969098;

        public final static int fds_usage_facepile_overflow_overlay = 2130969099;

        public final static int fds_usage_faded_popover_background = 2130969100;

        public final static int fds_usage_fb_logo = 2130969101;

        public final static int fds_usage_fb_wordmark = 2130969102;

        public final static int fds_usage_fblite_accent_on_background = 2130969103;

        public final static int fds_usage_fblite_highlight = 2130969104;

        public final static int fds_usage_fblite_rtc_answer_background = 2130969105;

        public final static int fds_usage_fblite_rtc_dismiss_background = 2130969106;

        public final static int fds_usage_fblite_strong_secondary = 2130969107;

        public final static int fds_usage_fblite_text_input_inactive_inner_border = 2130969108;

        public final static int fds_usage_fblite_wash = 2130969109;

        public final static int fds_usage_feed_gap_vertical = 2130969110;

        public final static int fds_usage_focus_outline_inner_border = 2130969111;

        public final static int fds_usage_focus_outline_outer_border = 2130969112;

        public final static int fds_usage_glimmer_base_opaque = 2130969113;

        public final static int fds_usage_glimmer_high_contrast_base_opaque = 2130969114;

        public final static int fds_usage_glimmer_index_0 = 2130969115;

        public final static int fds_usage_glimmer_index_1 = 2130969116;

        public final static int fds_usage_glimmer_index_2 = 2130969117;

        public final static int fds_usage_glimmer_index_3 = 2130969118;

        public final static int fds_usage_glimmer_index_4 = 2130969119;

        public final static int fds_usage_hidden_comment_overlay = 2130969120;

        public final static int fds_usage_high_contrast_button_pressed = 2130969121;

        public final static int fds_usage_highlight_cell_background = 2130969122;

        public final static int fds_usage_hosted_view_selected_state = 2130969123;

        public final static int fds_usage_image_mask_dark = 2130969124;

        public final static int fds_usage_image_mask_light = 2130969125;

        public final static int fds_usage_inactive_dot = 2130969126;

        public final static int fds_usage_inactive_dot_on_color = 2130969127;

        public final static int fds_usage_inactive_dot_on_media = 2130969128;

        public final static int fds_usage_instant_feedback_border = 2130969129;

        public final static int fds_usage_instant_feedback_shadow = 2130969130;

        public final static int fds_usage_last_active_state_background = 2130969131;

        public final static int fds_usage_last_active_state_text = 2130969132;

        public final static int fds_usage_link_on_color = 2130969133;

        public final static int fds_usage_link_on_media = 2130969134;

        public final static int fds_usage_list_cell_background = 2130969135;

        public final static int fds_usage_live = 2130969136;

        public final static int fds_usage_loading_state = 2130969137;

        public final static int fds_usage_map_highlight_background = 2130969138;

        public final static int fds_usage_map_highlight_border = 2130969139;

        public final static int fds_usage_media_hovered = 2130969140;

        public final static int fds_usage_media_inner_border = 2130969141;

        public final static int fds_usage_media_outer_border = 2130969142;

        public final static int fds_usage_media_pressed = 2130969143;

        public final static int fds_usage_meta_icon = 2130969144;

        public final static int fds_usage_meta_icon_on_color = 2130969145;

        public final static int fds_usage_meta_icon_on_media = 2130969146;

        public final static int fds_usage_meta_text = 2130969147;

        public final static int fds_usage_meta_text_on_color = 2130969148;

        public final static int fds_usage_meta_text_on_media = 2130969149;

        public final static int fds_usage_nav_bar_background = 2130969150;

        public final static int fds_usage_nav_bar_icon = 2130969151;

        public final static int fds_usage_nav_bar_text = 2130969152;

        public final static int fds_usage_negative = 2130969153;

        public final static int fds_usage_negative_deemphasized = 2130969154;

        public final static int fds_usage_new_notification_background = 2130969155;

        public final static int fds_usage_non_media_hovered = 2130969156;

        public final static int fds_usage_non_media_pressed = 2130969157;

        public final static int fds_usage_non_media_pressed_on_dark = 2130969158;

        public final static int fds_usage_notification_badge = 2130969159;

        public final static int fds_usage_notification_circle_black = 2130969160;

        public final static int fds_usage_notification_circle_blue = 2130969161;

        public final static int fds_usage_notification_circle_fb_pay = 2130969162;

        public final static int fds_usage_notification_circle_gray = 2130969163;

        public final static int fds_usage_notification_circle_green = 2130969164;

        public final static int fds_usage_notification_circle_orange = 2130969165;

        public final static int fds_usage_notification_circle_pink = 2130969166;

        public final static int fds_usage_notification_circle_purple = 2130969167;

        public final static int fds_usage_notification_circle_red = 2130969168;

        public final static int fds_usage_notification_circle_repost = 2130969169;

        public final static int fds_usage_notification_circle_teal = 2130969170;

        public final static int fds_usage_notification_circle_yellow = 2130969171;

        public final static int fds_usage_optimistic_post_tint = 2130969172;

        public final static int fds_usage_overlay_on_media = 2130969173;

        public final static int fds_usage_overlay_on_media_extra_light = 2130969174;

        public final static int fds_usage_overlay_on_media_light = 2130969175;

        public final static int fds_usage_overlay_on_surface = 2130969176;

        public final static int fds_usage_persistent_cta_shadow = 2130969177;

        public final static int fds_usage_persistentcta_shadow = 2130969178;

        public final static int fds_usage_placeholder_icon = 2130969179;

        public final static int fds_usage_placeholder_icon_on_color = 2130969180;

        public final static int fds_usage_placeholder_icon_on_media = 2130969181;

        public final static int fds_usage_placeholder_image = 2130969182;

        public final static int fds_usage_placeholder_text = 2130969183;

        public final static int fds_usage_placeholder_text_on_color = 2130969184;

        public final static int fds_usage_placeholder_text_on_media = 2130969185;

        public final static int fds_usage_popover_background = 2130969186;

        public final static int fds_usage_positive = 2130969187;

        public final static int fds_usage_positive_deemphasized = 2130969188;

        public final static int fds_usage_primary_button_background = 2130969189;

        public final static int fds_usage_primary_button_background_on_color = 2130969190;

        public final static int fds_usage_primary_button_background_on_media = 2130969191;

        public final static int fds_usage_primary_button_icon = 2130969192;

        public final static int fds_usage_primary_button_icon_on_color = 2130969193;

        public final static int fds_usage_primary_button_icon_on_media = 2130969194;

        public final static int fds_usage_primary_button_pressed_background = 2130969195;

        public final static int fds_usage_primary_button_text = 2130969196;

        public final static int fds_usage_primary_button_text_on_color = 2130969197;

        public final static int fds_usage_primary_button_text_on_media = 2130969198;

        public final static int fds_usage_primary_deemphasized_button_background = 2130969199;

        public final static int fds_usage_primary_deemphasized_button_icon = 2130969200;

        public final static int fds_usage_primary_deemphasized_button_text = 2130969201;

        public final static int fds_usage_primary_icon = 2130969202;

        public final static int fds_usage_primary_icon_on_color = 2130969203;

        public final static int fds_usage_primary_icon_on_media = 2130969204;

        public final static int fds_usage_primary_text = 2130969205;

        public final static int fds_usage_primary_text_on_color = 2130969206;

        public final static int fds_usage_primary_text_on_media = 2130969207;

        public final static int fds_usage_progress_ring_blue_background = 2130969208;

        public final static int fds_usage_progress_ring_blue_foreground = 2130969209;

        public final static int fds_usage_progress_ring_disabled_background = 2130969210;

        public final static int fds_usage_progress_ring_disabled_foreground = 2130969211;

        public final static int fds_usage_progress_ring_neutral_background = 2130969212;

        public final static int fds_usage_progress_ring_neutral_foreground = 2130969213;

        public final static int fds_usage_progress_ring_on_color_background = 2130969214;

        public final static int fds_usage_progress_ring_on_color_foreground = 2130969215;

        public final static int fds_usage_progress_ring_on_media_background = 2130969216;

        public final static int fds_usage_progress_ring_on_media_foreground = 2130969217;

        public final static int fds_usage_progress_ring_warning_background = 2130969218;

        public final static int fds_usage_progress_ring_warning_foreground = 2130969219;

        public final static int fds_usage_rating_star_active = 2130969220;

        public final static int fds_usage_rating_star_active_on_color = 2130969221;

        public final static int fds_usage_rating_star_active_on_media = 2130969222;

        public final static int fds_usage_reaction_anger = 2130969223;

        public final static int fds_usage_reaction_haha = 2130969224;

        public final static int fds_usage_reaction_like = 2130969225;

        public final static int fds_usage_reaction_love = 2130969226;

        public final static int fds_usage_reaction_sorry = 2130969227;

        public final static int fds_usage_reaction_support = 2130969228;

        public final static int fds_usage_reaction_wow = 2130969229;

        public final static int fds_usage_rooms_app_icon = 2130969230;

        public final static int fds_usage_secondary_button_background = 2130969231;

        public final static int fds_usage_secondary_button_background_floating = 2130969232;

        public final static int fds_usage_secondary_button_background_on_color = 2130969233;

        public final static int fds_usage_secondary_button_background_on_color_deprecated = 2130969234;

        public final static int fds_usage_secondary_button_background_on_media = 2130969235;

        public final static int fds_usage_secondary_button_background_opaque = 2130969236;

        public final static int fds_usage_secondary_button_icon = 2130969237;

        public final static int fds_usage_secondary_button_icon_on_color = 2130969238;

        public final static int fds_usage_secondary_button_icon_on_media = 2130969239;

        public final static int fds_usage_secondary_button_pressed = 2130969240;

        public final static int fds_usage_secondary_button_text = 2130969241;

        public final static int fds_usage_secondary_button_text_on_color = 2130969242;

        public final static int fds_usage_secondary_button_text_on_media = 2130969243;

        public final static int fds_usage_secondary_deemphasized_button_background = 2130969244;

        public final static int fds_usage_secondary_deemphasized_button_text = 2130969245;

        public final static int fds_usage_secondary_icon = 2130969246;

        public final static int fds_usage_secondary_icon_on_color = 2130969247;

        public final static int fds_usage_secondary_icon_on_media = 2130969248;

        public final static int fds_usage_secondary_text = 2130969249;

        public final static int fds_usage_secondary_text_on_color = 2130969250;

        public final static int fds_usage_secondary_text_on_media = 2130969251;

        public final static int fds_usage_see_less_selected_subtopic = 2130969252;

        public final static int fds_usage_see_more_selected_subtopic = 2130969253;

        public final static int fds_usage_shadow_focus_ui = 2130969254;

        public final static int fds_usage_shadow_persistent_ui = 2130969255;

        public final static int fds_usage_shadow_responsive_ui = 2130969256;

        public final static int fds_usage_shadow_text_and_icon_on_media = 2130969257;

        public final static int fds_usage_shadow_text_and_icon_on_overlay_extra_light = 2130969258;

        public final static int fds_usage_shadow_ui_emphasis = 2130969259;

        public final static int fds_usage_stepper_active = 2130969260;

        public final static int fds_usage_stepper_inactive = 2130969261;

        public final static int fds_usage_story_seen = 2130969262;

        public final static int fds_usage_story_unseen = 2130969263;

        public final static int fds_usage_surface_background = 2130969264;

        public final static int fds_usage_switch_checked_background_color_android = 2130969265;

        public final static int fds_usage_switch_checked_background_color_ios = 2130969266;

        public final static int fds_usage_switch_checked_handle_fill_color_android = 2130969267;

        public final static int fds_usage_switch_checked_handle_fill_color_ios = 2130969268;

        public final static int fds_usage_switch_disabled_background_color = 2130969269;

        public final static int fds_usage_switch_disabled_handle_fill_color = 2130969270;

        public final static int fds_usage_switch_unchecked_background_color = 2130969271;

        public final static int fds_usage_switch_unchecked_handle_fill_color = 2130969272;

        public final static int fds_usage_tab_bar_active_background = 2130969273;

        public final static int fds_usage_tab_bar_active_icon = 2130969274;

        public final static int fds_usage_tab_bar_active_icon_on_material = 2130969275;

        public final static int fds_usage_tab_bar_background = 2130969276;

        public final static int fds_usage_tab_bar_inactive_icon = 2130969277;

        public final static int fds_usage_tab_bar_inactive_icon_on_material = 2130969278;

        public final static int fds_usage_tertiary_icon = 2130969279;

        public final static int fds_usage_tertiary_text = 2130969280;

        public final static int fds_usage_text_highlight = 2130969281;

        public final static int fds_usage_text_input_active_inner_border = 2130969282;

        public final static int fds_usage_text_input_active_outer_border = 2130969283;

        public final static int fds_usage_text_input_active_text = 2130969284;

        public final static int fds_usage_text_input_bar_background = 2130969285;

        public final static int fds_usage_text_input_bar_background_on_color = 2130969286;

        public final static int fds_usage_text_input_bar_background_on_deemphasized = 2130969287;

        public final static int fds_usage_text_input_bar_background_on_media = 2130969288;

        public final static int fds_usage_text_input_inactive_inner_border = 2130969289;

        public final static int fds_usage_text_input_inactive_outer_border = 2130969290;

        public final static int fds_usage_toggle_active_background = 2130969291;

        public final static int fds_usage_toggle_active_icon = 2130969292;

        public final static int fds_usage_toggle_active_text = 2130969293;

        public final static int fds_usage_tooltip_background = 2130969294;

        public final static int fds_usage_tooltip_background_on_media = 2130969295;

        public final static int fds_usage_tooltip_shadow = 2130969296;

        public final static int fds_usage_tooltip_text = 2130969297;

        public final static int fds_usage_transparent = 2130969298;

        public final static int fds_usage_ufi_tray_icon_button_background = 2130969299;

        public final static int fds_usage_ufi_tray_icon_button_background_on_media = 2130969300;

        public final static int fds_usage_verified_badge = 2130969301;

        public final static int fds_usage_verified_badge_on_color = 2130969302;

        public final static int fds_usage_verified_badge_on_media = 2130969303;

        public final static int fds_usage_voice_switcher_background = 2130969304;

        public final static int fds_usage_warning = 2130969305;

        public final static int fds_usage_wash = 2130969306;

        public final static int fds_usage_web_legacy_tooltip_background = 2130969307;

        public final static int fds_usage_web_wash = 2130969308;

        public final static int sutro_usage_button_border = 2130969828;

        public final static int sutro_usage_button_text = 2130969829;

        public final static int sutro_usage_comment_highlight = 2130969830;

        public final static int sutro_usage_toggle_icon = 2130969831;

        public final static int textGradientEndColor = 2130969901;

        public final static int textGradientStartColor = 2130969902;

        public final static int vitoExperimentAllowListName = 2130969989;

    }

    public static class bool {

        public final static int is_small_screen = 2131034117;

        public final static int is_tablet = 2131034118;

        public final static int is_tablet_landscape = 2131034119;

    }

    public static class color {

        public final static int bug_report_add_photo_dash = 2131099691;

        public final static int bug_report_composer_description_text = 2131099692;

        public final static int bug_report_disabled_button_text = 2131099693;

        public final static int default_nav = 2131099716;

        public final static int default_nav_bar = 2131099717;

        public final static int default_nav_bar_title = 2131099718;

        public final static int experimental_fds_color_0A65686C = 2131099763;

        public final static int experimental_fds_color_1265686C = 2131099764;

        public final static int experimental_fds_color_1A65686C = 2131099765;

        public final static int experimental_fds_color_2465686C = 2131099766;

        public final static int experimental_fds_color_2646484B = 2131099767;

        public final static int experimental_fds_color_26D0D3D7 = 2131099768;

        public final static int experimental_fds_color_2B65686C = 2131099769;

        public final static int experimental_fds_color_33B0B3B8 = 2131099770;

        public final static int experimental_fds_color_33B91828 = 2131099771;

        public final static int experimental_fds_color_5946484B = 2131099772;

        public final static int experimental_fds_color_991C1C1D = 2131099773;

        public final static int experimental_fds_color_99E8EAEE = 2131099774;

        public final static int experimental_fds_color_FF008168 = 2131099775;

        public final static int experimental_fds_color_FF008ED5 = 2131099776;

        public final static int experimental_fds_color_FF009AE5 = 2131099777;

        public final static int experimental_fds_color_FF00A587 = 2131099778;

        public final static int experimental_fds_color_FF00AE8F = 2131099779;

        public final static int experimental_fds_color_FF010101 = 2131099780;

        public final static int experimental_fds_color_FF030303 = 2131099781;

        public final static int experimental_fds_color_FF080809 = 2131099782;

        public final static int experimental_fds_color_FF101011 = 2131099783;

        public final static int experimental_fds_color_FF14B898 = 2131099784;

        public final static int experimental_fds_color_FF152B14 = 2131099785;

        public final static int experimental_fds_color_FF1E5E21 = 2131099786;

        public final static int experimental_fds_color_FF24832C = 2131099787;

        public final static int experimental_fds_color_FF2B9A35 = 2131099788;

        public final static int experimental_fds_color_FF31A73B = 2131099789;

        public final static int experimental_fds_color_FF333334 = 2131099790;

        public final static int experimental_fds_color_FF3B3C3E = 2131099791;

        public final static int experimental_fds_color_FF3FBB46 = 2131099792;

        public final static int experimental_fds_color_FF5C5E62 = 2131099793;

        public final static int experimental_fds_color_FF65686C = 2131099794;

        public final static int experimental_fds_color_FF6760E4 = 2131099795;

        public final static int experimental_fds_color_FF7D74FF = 2131099796;

        public final static int experimental_fds_color_FF887000 = 2131099797;

        public final static int experimental_fds_color_FF8E81FF = 2131099798;

        public final static int experimental_fds_color_FF8F9297 = 2131099799;

        public final static int experimental_fds_color_FF90E78A = 2131099800;

        public final static int experimental_fds_color_FF979A9F = 2131099801;

        public final static int experimental_fds_color_FFA18400 = 2131099802;

        public final static int experimental_fds_color_FFAF8F00 = 2131099803;

        public final static int experimental_fds_color_FFB0B3B8 = 2131099804;

        public final static int experimental_fds_color_FFB15B0F = 2131099805;

        public final static int experimental_fds_color_FFBE438C = 2131099806;

        public final static int experimental_fds_color_FFD0D3D7 = 2131099807;

        public final static int experimental_fds_color_FFD4AF00 = 2131099808;

        public final static int experimental_fds_color_FFDD2334 = 2131099809;

        public final static int experimental_fds_color_FFDE51A4 = 2131099810;

        public final static int experimental_fds_color_FFE0761A = 2131099811;

        public final static int experimental_fds_color_FFE2E5E9 = 2131099812;

        public final static int experimental_fds_color_FFE8EAEE = 2131099813;

        public final static int experimental_fds_color_FFEF5AB1 = 2131099814;

        public final static int experimental_fds_color_FFF2F4F7 = 2131099815;

        public final static int experimental_fds_color_FFF2FCF0 = 2131099816;

        public final static int experimental_fds_color_FFF68628 = 2131099817;

        public final static int experimental_fds_color_FFF8F9FB = 2131099818;

        public final static int experimental_fds_color_FFF9CF00 = 2131099819;

        public final static int experimental_fds_color_FFFA61BA = 2131099820;

        public final static int experimental_fds_color_FFFB3C44 = 2131099821;

        public final static int experimental_fds_color_FFFCFCFC = 2131099822;

        public final static int experimental_fds_color_FFFD5B43 = 2131099823;

        public final static int experimental_fds_color_FFFEFEFE = 2131099824;

        public final static int experimental_fds_color_FFFF5757 = 2131099825;

        public final static int experimental_fds_color_FFFF9A42 = 2131099826;

        public final static int experimental_fds_color_FFFFE3DE = 2131099827;

        public final static int experimental_fds_color_FFFFF1EF = 2131099828;

        public final static int fds_black = 2131099829;

        public final static int fds_black_alpha05 = 2131099830;

        public final static int fds_black_alpha10 = 2131099831;

        public final static int fds_black_alpha15 = 2131099832;

        public final static int fds_black_alpha20 = 2131099833;

        public final static int fds_black_alpha25 = 2131099834;

        public final static int fds_black_alpha30 = 2131099835;

        public final static int fds_black_alpha35 = 2131099836;

        public final static int fds_black_alpha40 = 2131099837;

        public final static int fds_black_alpha45 = 2131099838;

        public final static int fds_black_alpha50 = 2131099839;

        public final static int fds_black_alpha55 = 2131099840;

        public final static int fds_black_alpha60 = 2131099841;

        public final static int fds_black_alpha65 = 2131099842;

        public final static int fds_black_alpha70 = 2131099843;

        public final static int fds_black_alpha75 = 2131099844;

        public final static int fds_black_alpha80 = 2131099845;

        public final static int fds_black_alpha85 = 2131099846;

        public final static int fds_black_alpha90 = 2131099847;

        public final static int fds_black_alpha95 = 2131099848;

        public final static int fds_black_alpha_05 = 2131099849;

        public final static int fds_black_alpha_10 = 2131099850;

        public final static int fds_black_alpha_15 = 2131099851;

        public final static int fds_black_alpha_16 = 2131099852;

        public final static int fds_black_alpha_20 = 2131099853;

        public final static int fds_black_alpha_30 = 2131099854;

        public final static int fds_black_alpha_35 = 2131099855;

        public final static int fds_black_alpha_40 = 2131099856;

        public final static int fds_black_alpha_50 = 2131099857;

        public final static int fds_black_alpha_60 = 2131099858;

        public final static int fds_black_alpha_62 = 2131099859;

        public final static int fds_black_alpha_80 = 2131099860;

        public final static int fds_blue_00 = 2131099861;

        public final static int fds_blue_05 = 2131099862;

        public final static int fds_blue_10 = 2131099863;

        public final static int fds_blue_100 = 2131099864;

        public final static int fds_blue_15 = 2131099865;

        public final static int fds_blue_20 = 2131099866;

        public final static int fds_blue_25 = 2131099867;

        public final static int fds_blue_30 = 2131099868;

        public final static int fds_blue_35 = 2131099869;

        public final static int fds_blue_40 = 2131099870;

        public final static int fds_blue_45 = 2131099871;

        public final static int fds_blue_50 = 2131099872;

        public final static int fds_blue_50_alpha20 = 2131099873;

        public final static int fds_blue_50_alpha45 = 2131099874;

        public final static int fds_blue_50_alpha_20 = 2131099875;

        public final static int fds_blue_55 = 2131099876;

        public final static int fds_blue_55_alpha10 = 2131099877;

        public final static int fds_blue_55_alpha15 = 2131099878;

        public final static int fds_blue_55_alpha20 = 2131099879;

        public final static int fds_blue_55_alpha45 = 2131099880;

        public final static int fds_blue_55_alpha_10 = 2131099881;

        final public static int fds_blue_55_alpha_10_deprecated = 2131099882;

        public final static int fds_blue_55_alpha_20 = 2131099883;

        public final static int fds_blue_55_alpha_45 = 2131099884;

        public final static int fds_blue_60 = 2131099885;

        public final static int fds_blue_65 = 2131099886;

        public final static int fds_blue_70 = 2131099887;

        public final static int fds_blue_75 = 2131099888;

        public final static int fds_blue_80 = 2131099889;

        public final static int fds_blue_85 = 2131099890;

        public final static int fds_blue_90 = 2131099891;

        public final static int fds_blue_95 = 2131099892;

        final public static int fds_blue_95_deprecated = 2131099893;

        public final static int fds_blue_test_05 = 2131099894;

        public final static int fds_chartreuse_00 = 2131099895;

        public final static int fds_chartreuse_05 = 2131099896;

        public final static int fds_chartreuse_10 = 2131099897;

        public final static int fds_chartreuse_100 = 2131099898;

        public final static int fds_chartreuse_15 = 2131099899;

        public final static int fds_chartreuse_20 = 2131099900;

        public final static int fds_chartreuse_25 = 2131099901;

        public final static int fds_chartreuse_30 = 2131099902;

        public final static int fds_chartreuse_35 = 2131099903;

        public final static int fds_chartreuse_40 = 2131099904;

        public final static int fds_chartreuse_45 = 2131099905;

        public final static int fds_chartreuse_50 = 2131099906;

        public final static int fds_chartreuse_55 = 2131099907;

        public final static int fds_chartreuse_60 = 2131099908;

        public final static int fds_chartreuse_65 = 2131099909;

        public final static int fds_chartreuse_70 = 2131099910;

        public final static int fds_chartreuse_75 = 2131099911;

        public final static int fds_chartreuse_80 = 2131099912;

        public final static int fds_chartreuse_85 = 2131099913;

        public final static int fds_chartreuse_90 = 2131099914;

        public final static int fds_chartreuse_95 = 2131099915;

        public final static int fds_cyan_00 = 2131099916;

        public final static int fds_cyan_05 = 2131099917;

        public final static int fds_cyan_10 = 2131099918;

        public final static int fds_cyan_100 = 2131099919;

        public final static int fds_cyan_15 = 2131099920;

        public final static int fds_cyan_20 = 2131099921;

        public final static int fds_cyan_25 = 2131099922;

        public final static int fds_cyan_30 = 2131099923;

        public final static int fds_cyan_35 = 2131099924;

        public final static int fds_cyan_40 = 2131099925;

        public final static int fds_cyan_45 = 2131099926;

        public final static int fds_cyan_50 = 2131099927;

        public final static int fds_cyan_55 = 2131099928;

        public final static int fds_cyan_60 = 2131099929;

        public final static int fds_cyan_65 = 2131099930;

        public final static int fds_cyan_70 = 2131099931;

        public final static int fds_cyan_75 = 2131099932;

        public final static int fds_cyan_80 = 2131099933;

        public final static int fds_cyan_85 = 2131099934;

        public final static int fds_cyan_90 = 2131099935;

        public final static int fds_cyan_95 = 2131099936;

        public final static int fds_cyan_test_20 = 2131099937;

        public final static int fds_fall_00 = 2131099938;

        public final static int fds_fall_05 = 2131099939;

        public final static int fds_fall_05_alpha_20 = 2131099940;

        public final static int fds_fall_05_alpha_60 = 2131099941;

        public final static int fds_fall_05_alpha_70 = 2131099942;

        public final static int fds_fall_10 = 2131099943;

        public final static int fds_fall_100 = 2131099944;

        public final static int fds_fall_100_alpha_80 = 2131099945;

        public final static int fds_fall_100_alpha_90 = 2131099946;

        public final static int fds_fall_10_alpha_60 = 2131099947;

        public final static int fds_fall_10_alpha_80 = 2131099948;

        public final static int fds_fall_10_alpha_85 = 2131099949;

        public final static int fds_fall_15 = 2131099950;

        public final static int fds_fall_15_alpha_60 = 2131099951;

        public final static int fds_fall_20 = 2131099952;

        public final static int fds_fall_20_alpha_67 = 2131099953;

        public final static int fds_fall_25 = 2131099954;

        public final static int fds_fall_30 = 2131099955;

        public final static int fds_fall_30_alpha_35 = 2131099956;

        public final static int fds_fall_35 = 2131099957;

        public final static int fds_fall_40 = 2131099958;

        public final static int fds_fall_45 = 2131099959;

        public final static int fds_fall_45_alpha_04 = 2131099960;

        public final static int fds_fall_45_alpha_07 = 2131099961;

        public final static int fds_fall_45_alpha_11 = 2131099962;

        public final static int fds_fall_45_alpha_14 = 2131099963;

        public final static int fds_fall_45_alpha_17 = 2131099964;

        public final static int fds_fall_50 = 2131099965;

        public final static int fds_fall_50_alpha_20 = 2131099966;

        public final static int fds_fall_55 = 2131099967;

        public final static int fds_fall_55_alpha_10 = 2131099968;

        public final static int fds_fall_55_alpha_20 = 2131099969;

        public final static int fds_fall_55_alpha_45 = 2131099970;

        public final static int fds_fall_60 = 2131099971;

        public final static int fds_fall_65 = 2131099972;

        public final static int fds_fall_70 = 2131099973;

        public final static int fds_fall_75 = 2131099974;

        public final static int fds_fall_75_alpha_20 = 2131099975;

        public final static int fds_fall_80 = 2131099976;

        public final static int fds_fall_80_alpha_15 = 2131099977;

        public final static int fds_fall_85 = 2131099978;

        public final static int fds_fall_90 = 2131099979;

        public final static int fds_fall_95 = 2131099980;

        public final static int fds_fall_95_alpha_40 = 2131099981;

        public final static int fds_fall_95_alpha_60 = 2131099982;

        public final static int fds_fall_black = 2131099983;

        public final static int fds_fall_black_alpha_05 = 2131099984;

        public final static int fds_fall_black_alpha_10 = 2131099985;

        public final static int fds_fall_black_alpha_15 = 2131099986;

        public final static int fds_fall_black_alpha_16 = 2131099987;

        public final static int fds_fall_black_alpha_20 = 2131099988;

        public final static int fds_fall_black_alpha_30 = 2131099989;

        public final static int fds_fall_black_alpha_35 = 2131099990;

        public final static int fds_fall_black_alpha_40 = 2131099991;

        public final static int fds_fall_black_alpha_50 = 2131099992;

        public final static int fds_fall_black_alpha_60 = 2131099993;

        public final static int fds_fall_black_alpha_62 = 2131099994;

        public final static int fds_fall_black_alpha_80 = 2131099995;

        public final static int fds_fall_blue_50 = 2131099996;

        public final static int fds_fall_blue_70 = 2131099997;

        public final static int fds_fall_pink_50 = 2131099998;

        public final static int fds_fall_pink_70 = 2131099999;

        public final static int fds_fall_white = 2131100000;

        public final static int fds_fall_white_alpha_05 = 2131100001;

        public final static int fds_fall_white_alpha_09 = 2131100002;

        public final static int fds_fall_white_alpha_10 = 2131100003;

        public final static int fds_fall_white_alpha_13 = 2131100004;

        public final static int fds_fall_white_alpha_15 = 2131100005;

        public final static int fds_fall_white_alpha_16 = 2131100006;

        public final static int fds_fall_white_alpha_20 = 2131100007;

        public final static int fds_fall_white_alpha_30 = 2131100008;

        public final static int fds_fall_white_alpha_40 = 2131100009;

        public final static int fds_fall_white_alpha_50 = 2131100010;

        public final static int fds_fall_white_alpha_60 = 2131100011;

        public final static int fds_fall_white_alpha_80 = 2131100012;

        public final static int fds_fall_white_alpha_90 = 2131100013;

        public final static int fds_fuchsia_00 = 2131100014;

        public final static int fds_fuchsia_05 = 2131100015;

        public final static int fds_fuchsia_10 = 2131100016;

        public final static int fds_fuchsia_100 = 2131100017;

        public final static int fds_fuchsia_15 = 2131100018;

        public final static int fds_fuchsia_20 = 2131100019;

        public final static int fds_fuchsia_25 = 2131100020;

        public final static int fds_fuchsia_30 = 2131100021;

        public final static int fds_fuchsia_35 = 2131100022;

        public final static int fds_fuchsia_40 = 2131100023;

        public final static int fds_fuchsia_45 = 2131100024;

        public final static int fds_fuchsia_50 = 2131100025;

        public final static int fds_fuchsia_55 = 2131100026;

        public final static int fds_fuchsia_60 = 2131100027;

        public final static int fds_fuchsia_65 = 2131100028;

        public final static int fds_fuchsia_70 = 2131100029;

        public final static int fds_fuchsia_75 = 2131100030;

        public final static int fds_fuchsia_80 = 2131100031;

        public final static int fds_fuchsia_85 = 2131100032;

        public final static int fds_fuchsia_90 = 2131100033;

        public final static int fds_fuchsia_95 = 2131100034;

        public final static int fds_gaming_app_card_background = 2131100035;

        public final static int fds_gaming_app_cyan = 2131100036;

        public final static int fds_gaming_app_placeholder_image = 2131100037;

        public final static int fds_gaming_app_popover_background = 2131100038;

        public final static int fds_gaming_app_primary_dark_color = 2131100039;

        public final static int fds_gaming_app_primary_text = 2131100040;

        public final static int fds_gaming_app_wash = 2131100041;

        public final static int fds_gray_00 = 2131100042;

        public final static int fds_gray_00_alpha_16 = 2131100043;

        public final static int fds_gray_05 = 2131100044;

        public final static int fds_gray_05_alpha_60 = 2131100045;

        public final static int fds_gray_05_alpha_70 = 2131100046;

        public final static int fds_gray_10 = 2131100047;

        public final static int fds_gray_100 = 2131100048;

        public final static int fds_gray_10_alpha_60 = 2131100049;

        public final static int fds_gray_10_alpha_80 = 2131100050;

        public final static int fds_gray_10_alpha_85 = 2131100051;

        public final static int fds_gray_15 = 2131100052;

        public final static int fds_gray_15_alpha60 = 2131100053;

        public final static int fds_gray_15_alpha_60 = 2131100054;

        public final static int fds_gray_20 = 2131100055;

        public final static int fds_gray_20_alpha_60 = 2131100056;

        public final static int fds_gray_20_alpha_67 = 2131100057;

        public final static int fds_gray_25 = 2131100058;

        public final static int fds_gray_30 = 2131100059;

        public final static int fds_gray_30_alpha15 = 2131100060;

        public final static int fds_gray_30_alpha35 = 2131100061;

        public final static int fds_gray_30_alpha_15 = 2131100062;

        public final static int fds_gray_30_alpha_35 = 2131100063;

        public final static int fds_gray_35 = 2131100064;

        public final static int fds_gray_40 = 2131100065;

        public final static int fds_gray_45 = 2131100066;

        public final static int fds_gray_45_alpha04 = 2131100067;

        public final static int fds_gray_45_alpha07 = 2131100068;

        public final static int fds_gray_45_alpha11 = 2131100069;

        public final static int fds_gray_45_alpha14 = 2131100070;

        public final static int fds_gray_45_alpha17 = 2131100071;

        public final static int fds_gray_45_alpha_04 = 2131100072;

        public final static int fds_gray_45_alpha_07 = 2131100073;

        public final static int fds_gray_45_alpha_11 = 2131100074;

        public final static int fds_gray_45_alpha_14 = 2131100075;

        public final static int fds_gray_45_alpha_17 = 2131100076;

        public final static int fds_gray_50 = 2131100077;

        public final static int fds_gray_50_alpha20 = 2131100078;

        public final static int fds_gray_50_alpha_20 = 2131100079;

        public final static int fds_gray_55 = 2131100080;

        public final static int fds_gray_60 = 2131100081;

        public final static int fds_gray_65 = 2131100082;

        public final static int fds_gray_70 = 2131100083;

        public final static int fds_gray_75 = 2131100084;

        public final static int fds_gray_75_alpha20 = 2131100085;

        public final static int fds_gray_75_alpha_20 = 2131100086;

        public final static int fds_gray_80 = 2131100087;

        public final static int fds_gray_80_alpha15 = 2131100088;

        public final static int fds_gray_80_alpha_15 = 2131100089;

        public final static int fds_gray_80_deprecated = 2131100090;

        public final static int fds_gray_85 = 2131100091;

        public final static int fds_gray_90 = 2131100092;

        public final static int fds_gray_95 = 2131100093;

        public final static int fds_gray_95_alpha_40 = 2131100094;

        public final static int fds_gray_95_alpha_60 = 2131100095;

        public final static int fds_gray_95_deprecated = 2131100096;

        public final static int fds_gray_mild_00 = 2131100097;

        public final static int fds_gray_mild_00_alpha_16 = 2131100098;

        public final static int fds_gray_mild_05 = 2131100099;

        public final static int fds_gray_mild_05_alpha_60 = 2131100100;

        public final static int fds_gray_mild_05_alpha_70 = 2131100101;

        public final static int fds_gray_mild_10 = 2131100102;

        public final static int fds_gray_mild_100 = 2131100103;

        public final static int fds_gray_mild_10_alpha_60 = 2131100104;

        public final static int fds_gray_mild_10_alpha_80 = 2131100105;

        public final static int fds_gray_mild_10_alpha_85 = 2131100106;

        public final static int fds_gray_mild_15 = 2131100107;

        public final static int fds_gray_mild_15_alpha_60 = 2131100108;

        public final static int fds_gray_mild_20 = 2131100109;

        public final static int fds_gray_mild_20_alpha_60 = 2131100110;

        public final static int fds_gray_mild_20_alpha_67 = 2131100111;

        public final static int fds_gray_mild_25 = 2131100112;

        public final static int fds_gray_mild_30 = 2131100113;

        public final static int fds_gray_mild_30_alpha_15 = 2131100114;

        public final static int fds_gray_mild_30_alpha_35 = 2131100115;

        public final static int fds_gray_mild_35 = 2131100116;

        public final static int fds_gray_mild_40 = 2131100117;

        public final static int fds_gray_mild_45 = 2131100118;

        public final static int fds_gray_mild_45_alpha_04 = 2131100119;

        public final static int fds_gray_mild_45_alpha_07 = 2131100120;

        public final static int fds_gray_mild_45_alpha_11 = 2131100121;

        public final static int fds_gray_mild_45_alpha_14 = 2131100122;

        public final static int fds_gray_mild_45_alpha_17 = 2131100123;

        public final static int fds_gray_mild_50 = 2131100124;

        public final static int fds_gray_mild_50_alpha_20 = 2131100125;

        public final static int fds_gray_mild_55 = 2131100126;

        public final static int fds_gray_mild_60 = 2131100127;

        public final static int fds_gray_mild_65 = 2131100128;

        public final static int fds_gray_mild_70 = 2131100129;

        public final static int fds_gray_mild_75 = 2131100130;

        public final static int fds_gray_mild_75_alpha_20 = 2131100131;

        public final static int fds_gray_mild_80 = 2131100132;

        public final static int fds_gray_mild_80_alpha_15 = 2131100133;

        public final static int fds_gray_mild_85 = 2131100134;

        public final static int fds_gray_mild_90 = 2131100135;

        public final static int fds_gray_mild_95 = 2131100136;

        public final static int fds_gray_mild_95_alpha_40 = 2131100137;

        public final static int fds_gray_mild_95_alpha_60 = 2131100138;

        public final static int fds_gray_spicy_00 = 2131100139;

        public final static int fds_gray_spicy_00_alpha_16 = 2131100140;

        public final static int fds_gray_spicy_05 = 2131100141;

        public final static int fds_gray_spicy_05_alpha_60 = 2131100142;

        public final static int fds_gray_spicy_05_alpha_70 = 2131100143;

        public final static int fds_gray_spicy_10 = 2131100144;

        public final static int fds_gray_spicy_100 = 2131100145;

        public final static int fds_gray_spicy_10_alpha_60 = 2131100146;

        public final static int fds_gray_spicy_10_alpha_80 = 2131100147;

        public final static int fds_gray_spicy_10_alpha_85 = 2131100148;

        public final static int fds_gray_spicy_15 = 2131100149;

        public final static int fds_gray_spicy_15_alpha_60 = 2131100150;

        public final static int fds_gray_spicy_20 = 2131100151;

        public final static int fds_gray_spicy_20_alpha_60 = 2131100152;

        public final static int fds_gray_spicy_20_alpha_67 = 2131100153;

        public final static int fds_gray_spicy_25 = 2131100154;

        public final static int fds_gray_spicy_30 = 2131100155;

        public final static int fds_gray_spicy_30_alpha_15 = 2131100156;

        public final static int fds_gray_spicy_30_alpha_35 = 2131100157;

        public final static int fds_gray_spicy_35 = 2131100158;

        public final static int fds_gray_spicy_40 = 2131100159;

        public final static int fds_gray_spicy_45 = 2131100160;

        public final static int fds_gray_spicy_45_alpha_04 = 2131100161;

        public final static int fds_gray_spicy_45_alpha_07 = 2131100162;

        public final static int fds_gray_spicy_45_alpha_11 = 2131100163;

        public final static int fds_gray_spicy_45_alpha_14 = 2131100164;

        public final static int fds_gray_spicy_45_alpha_17 = 2131100165;

        public final static int fds_gray_spicy_50 = 2131100166;

        public final static int fds_gray_spicy_50_alpha_20 = 2131100167;

        public final static int fds_gray_spicy_55 = 2131100168;

        public final static int fds_gray_spicy_60 = 2131100169;

        public final static int fds_gray_spicy_65 = 2131100170;

        public final static int fds_gray_spicy_70 = 2131100171;

        public final static int fds_gray_spicy_75 = 2131100172;

        public final static int fds_gray_spicy_75_alpha_20 = 2131100173;

        public final static int fds_gray_spicy_80 = 2131100174;

        public final static int fds_gray_spicy_80_alpha_15 = 2131100175;

        public final static int fds_gray_spicy_85 = 2131100176;

        public final static int fds_gray_spicy_90 = 2131100177;

        public final static int fds_gray_spicy_95 = 2131100178;

        public final static int fds_gray_spicy_95_alpha_40 = 2131100179;

        public final static int fds_gray_spicy_95_alpha_60 = 2131100180;

        public final static int fds_green_00 = 2131100181;

        public final static int fds_green_00_alpha_16 = 2131100182;

        public final static int fds_green_05 = 2131100183;

        public final static int fds_green_05_alpha_60 = 2131100184;

        public final static int fds_green_05_alpha_70 = 2131100185;

        public final static int fds_green_10 = 2131100186;

        public final static int fds_green_100 = 2131100187;

        public final static int fds_green_10_alpha_60 = 2131100188;

        public final static int fds_green_10_alpha_80 = 2131100189;

        public final static int fds_green_10_alpha_85 = 2131100190;

        public final static int fds_green_15 = 2131100191;

        public final static int fds_green_15_alpha_60 = 2131100192;

        public final static int fds_green_20 = 2131100193;

        public final static int fds_green_20_alpha_60 = 2131100194;

        public final static int fds_green_20_alpha_67 = 2131100195;

        public final static int fds_green_25 = 2131100196;

        public final static int fds_green_30 = 2131100197;

        public final static int fds_green_30_alpha_15 = 2131100198;

        public final static int fds_green_30_alpha_35 = 2131100199;

        public final static int fds_green_35 = 2131100200;

        public final static int fds_green_40 = 2131100201;

        public final static int fds_green_45 = 2131100202;

        public final static int fds_green_45_alpha_04 = 2131100203;

        public final static int fds_green_45_alpha_07 = 2131100204;

        public final static int fds_green_45_alpha_11 = 2131100205;

        public final static int fds_green_45_alpha_14 = 2131100206;

        public final static int fds_green_45_alpha_17 = 2131100207;

        public final static int fds_green_50 = 2131100208;

        public final static int fds_green_50_alpha_20 = 2131100209;

        public final static int fds_green_55 = 2131100210;

        public final static int fds_green_60 = 2131100211;

        public final static int fds_green_65 = 2131100212;

        public final static int fds_green_70 = 2131100213;

        public final static int fds_green_75 = 2131100214;

        public final static int fds_green_75_alpha_20 = 2131100215;

        public final static int fds_green_80 = 2131100216;

        public final static int fds_green_80_alpha_15 = 2131100217;

        public final static int fds_green_85 = 2131100218;

        public final static int fds_green_90 = 2131100219;

        public final static int fds_green_95 = 2131100220;

        public final static int fds_green_95_alpha_40 = 2131100221;

        public final static int fds_green_95_alpha_60 = 2131100222;

        public final static int fds_green_test_15 = 2131100223;

        public final static int fds_loco_onboarding_pink = 2131100224;

        public final static int fds_magenta_00 = 2131100225;

        public final static int fds_magenta_05 = 2131100226;

        public final static int fds_magenta_10 = 2131100227;

        public final static int fds_magenta_100 = 2131100228;

        public final static int fds_magenta_15 = 2131100229;

        public final static int fds_magenta_20 = 2131100230;

        public final static int fds_magenta_25 = 2131100231;

        public final static int fds_magenta_30 = 2131100232;

        public final static int fds_magenta_35 = 2131100233;

        public final static int fds_magenta_40 = 2131100234;

        public final static int fds_magenta_45 = 2131100235;

        public final static int fds_magenta_50 = 2131100236;

        public final static int fds_magenta_55 = 2131100237;

        public final static int fds_magenta_60 = 2131100238;

        public final static int fds_magenta_65 = 2131100239;

        public final static int fds_magenta_70 = 2131100240;

        public final static int fds_magenta_75 = 2131100241;

        public final static int fds_magenta_80 = 2131100242;

        public final static int fds_magenta_85 = 2131100243;

        public final static int fds_magenta_90 = 2131100244;

        public final static int fds_magenta_95 = 2131100245;

        public final static int fds_new_notification_blue_dark = 2131100246;

        public final static int fds_new_notification_blue_light = 2131100247;

        public final static int fds_orange_00 = 2131100248;

        public final static int fds_orange_05 = 2131100249;

        public final static int fds_orange_10 = 2131100250;

        public final static int fds_orange_100 = 2131100251;

        public final static int fds_orange_15 = 2131100252;

        public final static int fds_orange_20 = 2131100253;

        public final static int fds_orange_25 = 2131100254;

        public final static int fds_orange_30 = 2131100255;

        public final static int fds_orange_35 = 2131100256;

        public final static int fds_orange_40 = 2131100257;

        public final static int fds_orange_45 = 2131100258;

        public final static int fds_orange_50 = 2131100259;

        public final static int fds_orange_55 = 2131100260;

        public final static int fds_orange_60 = 2131100261;

        public final static int fds_orange_65 = 2131100262;

        public final static int fds_orange_70 = 2131100263;

        public final static int fds_orange_75 = 2131100264;

        public final static int fds_orange_80 = 2131100265;

        public final static int fds_orange_85 = 2131100266;

        public final static int fds_orange_90 = 2131100267;

        public final static int fds_orange_95 = 2131100268;

        public final static int fds_orange_red_00 = 2131100269;

        public final static int fds_orange_red_05 = 2131100270;

        public final static int fds_orange_red_10 = 2131100271;

        public final static int fds_orange_red_100 = 2131100272;

        public final static int fds_orange_red_15 = 2131100273;

        public final static int fds_orange_red_20 = 2131100274;

        public final static int fds_orange_red_25 = 2131100275;

        public final static int fds_orange_red_30 = 2131100276;

        public final static int fds_orange_red_35 = 2131100277;

        public final static int fds_orange_red_40 = 2131100278;

        public final static int fds_orange_red_45 = 2131100279;

        public final static int fds_orange_red_50 = 2131100280;

        public final static int fds_orange_red_55 = 2131100281;

        public final static int fds_orange_red_60 = 2131100282;

        public final static int fds_orange_red_65 = 2131100283;

        public final static int fds_orange_red_70 = 2131100284;

        public final static int fds_orange_red_75 = 2131100285;

        public final static int fds_orange_red_80 = 2131100286;

        public final static int fds_orange_red_85 = 2131100287;

        public final static int fds_orange_red_90 = 2131100288;

        public final static int fds_orange_red_95 = 2131100289;

        public final static int fds_orange_test_15 = 2131100290;

        public final static int fds_pink_00 = 2131100291;

        public final static int fds_pink_05 = 2131100292;

        public final static int fds_pink_10 = 2131100293;

        public final static int fds_pink_100 = 2131100294;

        public final static int fds_pink_15 = 2131100295;

        public final static int fds_pink_20 = 2131100296;

        public final static int fds_pink_25 = 2131100297;

        public final static int fds_pink_30 = 2131100298;

        public final static int fds_pink_35 = 2131100299;

        public final static int fds_pink_40 = 2131100300;

        public final static int fds_pink_45 = 2131100301;

        public final static int fds_pink_50 = 2131100302;

        public final static int fds_pink_55 = 2131100303;

        public final static int fds_pink_60 = 2131100304;

        public final static int fds_pink_65 = 2131100305;

        public final static int fds_pink_70 = 2131100306;

        public final static int fds_pink_75 = 2131100307;

        public final static int fds_pink_80 = 2131100308;

        public final static int fds_pink_85 = 2131100309;

        public final static int fds_pink_90 = 2131100310;

        public final static int fds_pink_95 = 2131100311;

        public final static int fds_purple_00 = 2131100312;

        public final static int fds_purple_05 = 2131100313;

        public final static int fds_purple_10 = 2131100314;

        public final static int fds_purple_100 = 2131100315;

        public final static int fds_purple_15 = 2131100316;

        public final static int fds_purple_20 = 2131100317;

        public final static int fds_purple_25 = 2131100318;

        public final static int fds_purple_30 = 2131100319;

        public final static int fds_purple_35 = 2131100320;

        public final static int fds_purple_40 = 2131100321;

        public final static int fds_purple_40_alpha20 = 2131100322;

        public final static int fds_purple_45 = 2131100323;

        public final static int fds_purple_50 = 2131100324;

        public final static int fds_purple_55 = 2131100325;

        public final static int fds_purple_55_alpha20 = 2131100326;

        public final static int fds_purple_60 = 2131100327;

        public final static int fds_purple_65 = 2131100328;

        public final static int fds_purple_65_alpha45 = 2131100329;

        public final static int fds_purple_70 = 2131100330;

        public final static int fds_purple_75 = 2131100331;

        public final static int fds_purple_80 = 2131100332;

        public final static int fds_purple_85 = 2131100333;

        public final static int fds_purple_90 = 2131100334;

        public final static int fds_purple_95 = 2131100335;

        public final static int fds_purple_test_15 = 2131100336;

        public final static int fds_red_00 = 2131100337;

        public final static int fds_red_05 = 2131100338;

        public final static int fds_red_10 = 2131100339;

        public final static int fds_red_100 = 2131100340;

        public final static int fds_red_15 = 2131100341;

        public final static int fds_red_20 = 2131100342;

        public final static int fds_red_25 = 2131100343;

        public final static int fds_red_30 = 2131100344;

        public final static int fds_red_35 = 2131100345;

        public final static int fds_red_40 = 2131100346;

        public final static int fds_red_40_alpha20 = 2131100347;

        public final static int fds_red_40_alpha_20 = 2131100348;

        public final static int fds_red_45 = 2131100349;

        public final static int fds_red_50 = 2131100350;

        public final static int fds_red_55 = 2131100351;

        public final static int fds_red_60 = 2131100352;

        public final static int fds_red_65 = 2131100353;

        public final static int fds_red_70 = 2131100354;

        public final static int fds_red_75 = 2131100355;

        public final static int fds_red_80 = 2131100356;

        public final static int fds_red_85 = 2131100357;

        public final static int fds_red_90 = 2131100358;

        public final static int fds_red_95 = 2131100359;

        public final static int fds_red_test_20 = 2131100360;

        public final static int fds_retro_blue_40 = 2131100361;

        public final static int fds_retro_gray_25 = 2131100362;

        public final static int fds_retro_gray_50 = 2131100363;

        public final static int fds_retro_gray_85 = 2131100364;

        public final static int fds_spectrum_slate_dark_2 = 2131100365;

        public final static int fds_spectrum_slate_dark_3 = 2131100366;

        public final static int fds_teal_00 = 2131100367;

        public final static int fds_teal_05 = 2131100368;

        public final static int fds_teal_10 = 2131100369;

        public final static int fds_teal_100 = 2131100370;

        public final static int fds_teal_15 = 2131100371;

        public final static int fds_teal_20 = 2131100372;

        public final static int fds_teal_25 = 2131100373;

        public final static int fds_teal_30 = 2131100374;

        public final static int fds_teal_35 = 2131100375;

        public final static int fds_teal_40 = 2131100376;

        public final static int fds_teal_45 = 2131100377;

        public final static int fds_teal_50 = 2131100378;

        public final static int fds_teal_55 = 2131100379;

        public final static int fds_teal_60 = 2131100380;

        public final static int fds_teal_65 = 2131100381;

        public final static int fds_teal_70 = 2131100382;

        public final static int fds_teal_75 = 2131100383;

        public final static int fds_teal_80 = 2131100384;

        public final static int fds_teal_85 = 2131100385;

        public final static int fds_teal_90 = 2131100386;

        public final static int fds_teal_95 = 2131100387;

        public final static int fds_transparent = 2131100388;

        public final static int fds_violet_00 = 2131100389;

        public final static int fds_violet_05 = 2131100390;

        public final static int fds_violet_10 = 2131100391;

        public final static int fds_violet_100 = 2131100392;

        public final static int fds_violet_15 = 2131100393;

        public final static int fds_violet_20 = 2131100394;

        public final static int fds_violet_25 = 2131100395;

        public final static int fds_violet_30 = 2131100396;

        public final static int fds_violet_35 = 2131100397;

        public final static int fds_violet_40 = 2131100398;

        public final static int fds_violet_40_alpha_20 = 2131100399;

        public final static int fds_violet_45 = 2131100400;

        public final static int fds_violet_50 = 2131100401;

        public final static int fds_violet_55 = 2131100402;

        public final static int fds_violet_55_alpha_20 = 2131100403;

        public final static int fds_violet_60 = 2131100404;

        public final static int fds_violet_65 = 2131100405;

        public final static int fds_violet_65_alpha_45 = 2131100406;

        public final static int fds_violet_70 = 2131100407;

        public final static int fds_violet_75 = 2131100408;

        public final static int fds_violet_80 = 2131100409;

        public final static int fds_violet_85 = 2131100410;

        public final static int fds_violet_90 = 2131100411;

        public final static int fds_violet_95 = 2131100412;

        public final static int fds_whatsapp_emerald_green = 2131100413;

        public final static int fds_whatsapp_light_green = 2131100414;

        public final static int fds_white = 2131100415;

        public final static int fds_white_alpha05 = 2131100416;

        public final static int fds_white_alpha09 = 2131100417;

        public final static int fds_white_alpha10 = 2131100418;

        public final static int fds_white_alpha13 = 2131100419;

        public final static int fds_white_alpha15 = 2131100420;

        public final static int fds_white_alpha16 = 2131100421;

        public final static int fds_white_alpha20 = 2131100422;

        public final static int fds_white_alpha25 = 2131100423;

        public final static int fds_white_alpha30 = 2131100424;

        public final static int fds_white_alpha35 = 2131100425;

        public final static int fds_white_alpha40 = 2131100426;

        public final static int fds_white_alpha45 = 2131100427;

        public final static int fds_white_alpha50 = 2131100428;

        public final static int fds_white_alpha55 = 2131100429;

        public final static int fds_white_alpha60 = 2131100430;

        public final static int fds_white_alpha65 = 2131100431;

        public final static int fds_white_alpha70 = 2131100432;

        public final static int fds_white_alpha75 = 2131100433;

        public final static int fds_white_alpha80 = 2131100434;

        public final static int fds_white_alpha85 = 2131100435;

        public final static int fds_white_alpha90 = 2131100436;

        public final static int fds_white_alpha95 = 2131100437;

        public final static int fds_white_alpha_05 = 2131100438;

        public final static int fds_white_alpha_08 = 2131100439;

        public final static int fds_white_alpha_09 = 2131100440;

        public final static int fds_white_alpha_10 = 2131100441;

        public final static int fds_white_alpha_13 = 2131100442;

        public final static int fds_white_alpha_15 = 2131100443;

        public final static int fds_white_alpha_16 = 2131100444;

        public final static int fds_white_alpha_20 = 2131100445;

        public final static int fds_white_alpha_30 = 2131100446;

        public final static int fds_white_alpha_40 = 2131100447;

        public final static int fds_white_alpha_50 = 2131100448;

        public final static int fds_white_alpha_60 = 2131100449;

        public final static int fds_white_alpha_80 = 2131100450;

        public final static int fds_white_alpha_90 = 2131100451;

        public final static int fds_yellow_00 = 2131100452;

        public final static int fds_yellow_05 = 2131100453;

        public final static int fds_yellow_10 = 2131100454;

        public final static int fds_yellow_100 = 2131100455;

        public final static int fds_yellow_15 = 2131100456;

        public final static int fds_yellow_20 = 2131100457;

        public final static int fds_yellow_25 = 2131100458;

        public final static int fds_yellow_30 = 2131100459;

        public final static int fds_yellow_35 = 2131100460;

        public final static int fds_yellow_40 = 2131100461;

        public final static int fds_yellow_45 = 2131100462;

        public final static int fds_yellow_50 = 2131100463;

        public final static int fds_yellow_55 = 2131100464;

        public final static int fds_yellow_60 = 2131100465;

        public final static int fds_yellow_65 = 2131100466;

        public final static int fds_yellow_70 = 2131100467;

        public final static int fds_yellow_75 = 2131100468;

        public final static int fds_yellow_75_alpha_20 = 2131100469;

        public final static int fds_yellow_80 = 2131100470;

        public final static int fds_yellow_85 = 2131100471;

        public final static int fds_yellow_90 = 2131100472;

        public final static int fds_yellow_95 = 2131100473;

        public final static int fig_darkUI_darkModeGray_25_DO_NOT_USE = 2131100474;

        public final static int ic_launcher_background = 2131100479;

        public final static int rap_background_color = 2131100576;

        public final static int rap_blue = 2131100577;

        public final static int rap_button_pressed = 2131100578;

        public final static int rap_composer_hint = 2131100579;

        public final static int rap_composer_text = 2131100580;

        public final static int rap_dark_blue = 2131100581;

        public final static int rap_divider_color = 2131100582;

        public final static int rap_text_color = 2131100583;

        public final static int rap_text_dark = 2131100584;

        public final static int rap_text_grey_light = 2131100585;

        public final static int rap_text_medium = 2131100586;

        public final static int right_button_on_press = 2131100587;

    }

    public static class dimen {

        public final static int rap_add_thumbnail_button_width = 2131165590;

        public final static int rap_add_thumbnail_text_size = 2131165591;

        public final static int rap_divider_height = 2131165592;

        public final static int rap_margin_large = 2131165593;

        public final static int rap_margin_standard = 2131165594;

        public final static int rap_padding_large = 2131165595;

        public final static int rap_padding_small = 2131165596;

        public final static int rap_padding_standard = 2131165597;

        public final static int rap_text_size = 2131165598;

        public final static int rap_text_size_large = 2131165599;

        public final static int rap_text_size_medium = 2131165600;

        public final static int rap_thumbnail_height = 2131165601;

        public final static int rap_title_text_size = 2131165602;

        public final static int right_button_padding = 2131165603;

        public final static int right_button_text_size = 2131165604;

    }

    public static class drawable {

        public final static int anna_notification_small_icon = 2131230806;

        public final static int button_background = 2131230818;

        public final static int catalyst_launcher_placeholder = 2131230819;

        public final static int catalyst_missing_image = 2131230820;

        public final static int composer_add_photo_background = 2131230840;

        public final static int dialog_background = 2131230846;

        public final static int facebook_icons_apps_filled_24 = 2131230847;

        public final static int fb_ic_activity_filled_16 = 2131230848;

        public final static int fb_ic_ad_filled_16 = 2131230849;

        public final static int fb_ic_app_apple_filled_24 = 2131230850;

        public final static int fb_ic_app_facebook_circle_filled_24 = 2131230851;

        public final static int fb_ic_arrow_left_circle_filled_16 = 2131230852;

        public final static int fb_ic_arrow_left_circle_filled_24 = 2131230853;

        public final static int fb_ic_arrow_left_circle_outline_16 = 2131230854;

        public final static int fb_ic_arrow_left_circle_outline_20 = 2131230855;

        public final static int fb_ic_arrow_left_circle_outline_24 = 2131230856;

        public final static int fb_ic_arrow_left_filled_16 = 2131230857;

        public final static int fb_ic_arrow_left_filled_20 = 2131230858;

        public final static int fb_ic_arrow_left_filled_24 = 2131230859;

        public final static int fb_ic_arrow_left_outline_16 = 2131230860;

        public final static int fb_ic_arrow_left_outline_20 = 2131230861;

        public final static int fb_ic_arrow_left_outline_24 = 2131230862;

        public final static int fb_ic_arrow_right_filled_20 = 2131230863;

        public final static int fb_ic_arrows_circle_filled_16 = 2131230864;

        public final static int fb_ic_arrows_circle_filled_20 = 2131230865;

        public final static int fb_ic_arrows_circle_filled_32 = 2131230866;

        public final static int fb_ic_article_filled_16 = 2131230867;

        public final static int fb_ic_audio_hi_filled_16 = 2131230868;

        public final static int fb_ic_audio_wave_filled_16 = 2131230869;

        public final static int fb_ic_badge_1_filled_16 = 2131230870;

        public final static int fb_ic_badge_2_filled_16 = 2131230871;

        public final static int fb_ic_badge_3_filled_16 = 2131230872;

        public final static int fb_ic_badge_checkmark_filled_16 = 2131230873;

        public final static int fb_ic_badge_filled_16 = 2131230874;

        public final static int fb_ic_badge_moderator_outline_20 = 2131230875;

        public final static int fb_ic_bar_chart_filled_16 = 2131230876;

        public final static int fb_ic_barcode_outline_20 = 2131230877;

        public final static int fb_ic_beach_filled_24 = 2131230878;

        public final static int fb_ic_bell_filled_16 = 2131230879;

        public final static int fb_ic_bell_filled_20 = 2131230880;

        public final static int fb_ic_bell_outline_20 = 2131230881;

        public final static int fb_ic_bluetooth_filled_16 = 2131230882;

        public final static int fb_ic_briefcase_filled_16 = 2131230883;

        public final static int fb_ic_briefcase_filled_20 = 2131230884;

        public final static int fb_ic_brightness_hi_filled_16 = 2131230885;

        public final static int fb_ic_building_city_filled_20 = 2131230886;

        public final static int fb_ic_bus_filled_16 = 2131230887;

        public final static int fb_ic_business_briefcase_filled_16 = 2131230888;

        public final static int fb_ic_calendar_filled_16 = 2131230889;

        public final static int fb_ic_camera_outline_20 = 2131230890;

        public final static int fb_ic_camera_outline_24 = 2131230891;

        public final static int fb_ic_card_outline_20 = 2131230892;

        public final static int fb_ic_card_personal_data_filled_16 = 2131230893;

        public final static int fb_ic_caution_circle_filled_16 = 2131230894;

        public final static int fb_ic_caution_circle_outline_16 = 2131230895;

        public final static int fb_ic_caution_triangle_filled_12 = 2131230896;

        public final static int fb_ic_caution_triangle_filled_20 = 2131230897;

        public final static int fb_ic_checkmark_2_circle_outline_24 = 2131230898;

        public final static int fb_ic_checkmark_circle_auto_outline_20 = 2131230899;

        public final static int fb_ic_checkmark_circle_filled_10 = 2131230900;

        public final static int fb_ic_checkmark_circle_filled_12 = 2131230901;

        public final static int fb_ic_checkmark_circle_filled_16 = 2131230902;

        public final static int fb_ic_checkmark_circle_filled_20 = 2131230903;

        public final static int fb_ic_checkmark_circle_filled_24 = 2131230904;

        public final static int fb_ic_checkmark_circle_filled_32 = 2131230905;

        public final static int fb_ic_checkmark_circle_filled_48 = 2131230906;

        public final static int fb_ic_checkmark_circle_filled_8 = 2131230907;

        public final static int fb_ic_checkmark_circle_outline_16 = 2131230908;

        public final static int fb_ic_checkmark_circle_outline_20 = 2131230909;

        public final static int fb_ic_checkmark_circle_outline_24 = 2131230910;

        public final static int fb_ic_checkmark_circle_outline_32 = 2131230911;

        public final static int fb_ic_checkmark_filled_10 = 2131230912;

        public final static int fb_ic_checkmark_filled_12 = 2131230913;

        public final static int fb_ic_checkmark_filled_16 = 2131230914;

        public final static int fb_ic_checkmark_filled_20 = 2131230915;

        public final static int fb_ic_checkmark_filled_24 = 2131230916;

        public final static int fb_ic_checkmark_filled_32 = 2131230917;

        public final static int fb_ic_checkmark_filled_8 = 2131230918;

        public final static int fb_ic_checkmark_outline_10 = 2131230919;

        public final static int fb_ic_checkmark_outline_16 = 2131230920;

        public final static int fb_ic_checkmark_outline_20 = 2131230921;

        public final static int fb_ic_checkmark_outline_24 = 2131230922;

        public final static int fb_ic_checkmark_outline_32 = 2131230923;

        public final static int fb_ic_checkmark_square_filled_12 = 2131230924;

        public final static int fb_ic_checkmark_square_filled_16 = 2131230925;

        public final static int fb_ic_checkmark_square_filled_20 = 2131230926;

        public final static int fb_ic_checkmark_square_filled_24 = 2131230927;

        public final static int fb_ic_checkmark_square_outline_16 = 2131230928;

        public final static int fb_ic_checkmark_square_outline_20 = 2131230929;

        public final static int fb_ic_checkmark_square_outline_24 = 2131230930;

        public final static int fb_ic_chevron_left_circle_filled_16 = 2131230931;

        public final static int fb_ic_chevron_left_circle_filled_20 = 2131230932;

        public final static int fb_ic_chevron_left_circle_filled_24 = 2131230933;

        public final static int fb_ic_chevron_left_circle_outline_16 = 2131230934;

        public final static int fb_ic_chevron_left_filled_12 = 2131230935;

        public final static int fb_ic_chevron_left_filled_16 = 2131230936;

        public final static int fb_ic_chevron_left_filled_20 = 2131230937;

        public final static int fb_ic_chevron_left_filled_24 = 2131230938;

        public final static int fb_ic_chevron_left_outline_16 = 2131230939;

        public final static int fb_ic_chevron_left_outline_20 = 2131230940;

        public final static int fb_ic_chevron_left_outline_24 = 2131230941;

        public final static int fb_ic_chevron_right_filled_12 = 2131230942;

        public final static int fb_ic_chevron_right_filled_16 = 2131230943;

        public final static int fb_ic_chevron_right_filled_20 = 2131230944;

        public final static int fb_ic_chevron_right_filled_24 = 2131230945;

        public final static int fb_ic_chevron_right_outline_16 = 2131230946;

        public final static int fb_ic_chevron_right_outline_20 = 2131230947;

        public final static int fb_ic_chevron_right_outline_24 = 2131230948;

        public final static int fb_ic_circle_2_filled_20 = 2131230949;

        public final static int fb_ic_circle_filled_20 = 2131230950;

        public final static int fb_ic_clock_filled_12 = 2131230951;

        public final static int fb_ic_clock_filled_16 = 2131230952;

        public final static int fb_ic_comment_filled_16 = 2131230953;

        public final static int fb_ic_cross_circle_filled_12 = 2131230954;

        public final static int fb_ic_cross_circle_filled_16 = 2131230955;

        public final static int fb_ic_cross_circle_filled_20 = 2131230956;

        public final static int fb_ic_cross_circle_filled_24 = 2131230957;

        public final static int fb_ic_cross_circle_outline_16 = 2131230958;

        public final static int fb_ic_cross_circle_outline_20 = 2131230959;

        public final static int fb_ic_cross_circle_outline_24 = 2131230960;

        public final static int fb_ic_cross_filled_10 = 2131230961;

        public final static int fb_ic_cross_filled_12 = 2131230962;

        public final static int fb_ic_cross_filled_16 = 2131230963;

        public final static int fb_ic_cross_filled_20 = 2131230964;

        public final static int fb_ic_cross_filled_24 = 2131230965;

        public final static int fb_ic_cross_filled_32 = 2131230966;

        public final static int fb_ic_cross_filled_8 = 2131230967;

        public final static int fb_ic_cross_outline_10 = 2131230968;

        public final static int fb_ic_cross_outline_16 = 2131230969;

        public final static int fb_ic_cross_outline_20 = 2131230970;

        public final static int fb_ic_cross_outline_24 = 2131230971;

        public final static int fb_ic_cross_outline_32 = 2131230972;

        public final static int fb_ic_cross_outline_8 = 2131230973;

        public final static int fb_ic_crossword_filled_16 = 2131230974;

        public final static int fb_ic_crossword_filled_24 = 2131230975;

        public final static int fb_ic_crossword_outline_16 = 2131230976;

        public final static int fb_ic_cursor_filled_24 = 2131230977;

        public final static int fb_ic_database_filled_16 = 2131230978;

        public final static int fb_ic_database_outline_20 = 2131230979;

        public final static int fb_ic_desktop_mobile_filled_16 = 2131230980;

        public final static int fb_ic_document_outline_20 = 2131230981;

        public final static int fb_ic_document_person_filled_16 = 2131230982;

        public final static int fb_ic_dots_3_horizontal_filled_12 = 2131230983;

        public final static int fb_ic_dots_3_horizontal_filled_16 = 2131230984;

        public final static int fb_ic_dots_3_horizontal_filled_24 = 2131230985;

        public final static int fb_ic_dots_3_horizontal_filled_8 = 2131230986;

        public final static int fb_ic_download_circle_filled_16 = 2131230987;

        public final static int fb_ic_envelope_filled_16 = 2131230988;

        public final static int fb_ic_envelope_send_outline_20 = 2131230989;

        public final static int fb_ic_eye_filled_16 = 2131230990;

        public final static int fb_ic_feedback_filled_16 = 2131230991;

        public final static int fb_ic_feeds_filled_16 = 2131230992;

        public final static int fb_ic_filter_sliders_outline_24 = 2131230993;

        public final static int fb_ic_flag_filled_16 = 2131230994;

        public final static int fb_ic_flame_filled_12 = 2131230995;

        public final static int fb_ic_flame_filled_20 = 2131230996;

        public final static int fb_ic_flame_filled_24 = 2131230997;

        public final static int fb_ic_friend_add_outline_20 = 2131230998;

        public final static int fb_ic_friend_block_filled_20 = 2131230999;

        public final static int fb_ic_friend_neutral_filled_16 = 2131231000;

        public final static int fb_ic_friend_neutral_filled_20 = 2131231001;

        public final static int fb_ic_friend_neutral_filled_24 = 2131231002;

        public final static int fb_ic_friend_neutral_outline_24 = 2131231003;

        public final static int fb_ic_friend_remove_outline_20 = 2131231004;

        public final static int fb_ic_friends_circle_filled_16 = 2131231005;

        public final static int fb_ic_friends_engagement_filled_16 = 2131231006;

        public final static int fb_ic_friends_engagement_outline_20 = 2131231007;

        public final static int fb_ic_friends_outline_20 = 2131231008;

        public final static int fb_ic_frog_outline_20 = 2131231009;

        public final static int fb_ic_gift_box_outline_20 = 2131231010;

        public final static int fb_ic_globe_americas_filled_16 = 2131231011;

        public final static int fb_ic_globe_generic_filled_24 = 2131231012;

        public final static int fb_ic_health_filled_16 = 2131231013;

        public final static int fb_ic_heart_filled_16 = 2131231014;

        public final static int fb_ic_hourglass_filled_12 = 2131231015;

        public final static int fb_ic_house_filled_16 = 2131231016;

        public final static int fb_ic_house_filled_20 = 2131231017;

        public final static int fb_ic_info_circle_filled_12 = 2131231018;

        public final static int fb_ic_info_circle_filled_16 = 2131231019;

        public final static int fb_ic_info_cursive_circle_filled_20 = 2131231020;

        public final static int fb_ic_internet_filled_16 = 2131231021;

        public final static int fb_ic_laptop_filled_24 = 2131231022;

        public final static int fb_ic_leave_door_filled_16 = 2131231023;

        public final static int fb_ic_leave_door_outline_20 = 2131231024;

        public final static int fb_ic_life_event_major_filled_24 = 2131231025;

        public final static int fb_ic_location_outline_24 = 2131231026;

        public final static int fb_ic_magnifying_glass_filled_16 = 2131231027;

        public final static int fb_ic_magnifying_glass_outline_16 = 2131231028;

        public final static int fb_ic_magnifying_glass_poll_filled_16 = 2131231029;

        public final static int fb_ic_messages_filled_16 = 2131231030;

        public final static int fb_ic_microphone_filled_32 = 2131231031;

        public final static int fb_ic_mobile_cross_filled_16 = 2131231032;

        public final static int fb_ic_mobile_filled_16 = 2131231033;

        public final static int fb_ic_monetization_outline_20 = 2131231034;

        public final static int fb_ic_overlapping_papers_filled_16 = 2131231035;

        public final static int fb_ic_paper_fold_text_outline_20 = 2131231036;

        public final static int fb_ic_pause_filled_16 = 2131231037;

        public final static int fb_ic_pencil_filled_16 = 2131231038;

        public final static int fb_ic_pencil_filled_20 = 2131231039;

        public final static int fb_ic_photo_add_outline_20 = 2131231040;

        public final static int fb_ic_pin_filled_16 = 2131231041;

        public final static int fb_ic_play_filled_16 = 2131231042;

        public final static int fb_ic_play_filled_20 = 2131231043;

        public final static int fb_ic_plus_circle_filled_20 = 2131231044;

        public final static int fb_ic_plus_filled_12 = 2131231045;

        public final static int fb_ic_plus_filled_8 = 2131231046;

        public final static int fb_ic_post_checkmark_filled_12 = 2131231047;

        public final static int fb_ic_post_checkmark_filled_16 = 2131231048;

        public final static int fb_ic_privacy_filled_16 = 2131231049;

        public final static int fb_ic_profile_checkmark_filled_16 = 2131231050;

        public final static int fb_ic_profile_circle_filled_24 = 2131231051;

        public final static int fb_ic_profile_facebook_filled_16 = 2131231052;

        public final static int fb_ic_profile_filled_16 = 2131231053;

        public final static int fb_ic_profile_outline_20 = 2131231054;

        public final static int fb_ic_push_notifications_filled_16 = 2131231055;

        public final static int fb_ic_push_notifications_slash_filled_16 = 2131231056;

        public final static int fb_ic_question_circle_filled_16 = 2131231057;

        public final static int fb_ic_question_circle_outline_16 = 2131231058;

        public final static int fb_ic_question_circle_outline_20 = 2131231059;

        public final static int fb_ic_quit_filled_16 = 2131231060;

        public final static int fb_ic_recents_filled_12 = 2131231061;

        public final static int fb_ic_rectangles_2_filled_16 = 2131231062;

        public final static int fb_ic_refresh_right_outline_16 = 2131231063;

        public final static int fb_ic_rocket_filled_16 = 2131231064;

        public final static int fb_ic_send_filled_16 = 2131231065;

        public final static int fb_ic_settings_filled_16 = 2131231066;

        public final static int fb_ic_shield_filled_16 = 2131231067;

        public final static int fb_ic_shield_outline_20 = 2131231068;

        public final static int fb_ic_shield_people_filled_16 = 2131231069;

        public final static int fb_ic_shopping_cart_filled_16 = 2131231070;

        public final static int fb_ic_shops_filled_16 = 2131231071;

        public final static int fb_ic_sponsored_filled_16 = 2131231072;

        public final static int fb_ic_square_outline_20 = 2131231073;

        public final static int fb_ic_star_filled_12 = 2131231074;

        public final static int fb_ic_star_filled_16 = 2131231075;

        public final static int fb_ic_star_filled_24 = 2131231076;

        public final static int fb_ic_star_filled_32 = 2131231077;

        public final static int fb_ic_star_outline_12 = 2131231078;

        public final static int fb_ic_star_outline_16 = 2131231079;

        public final static int fb_ic_star_outline_32 = 2131231080;

        public final static int fb_ic_star_reviews_filled_12 = 2131231081;

        public final static int fb_ic_star_reviews_filled_16 = 2131231082;

        public final static int fb_ic_star_tip_filled_12 = 2131231083;

        public final static int fb_ic_star_tip_filled_16 = 2131231084;

        public final static int fb_ic_stop_filled_20 = 2131231085;

        public final static int fb_ic_stop_playback_filled_20 = 2131231086;

        public final static int fb_ic_stopwatch_filled_16 = 2131231087;

        public final static int fb_ic_tag_filled_16 = 2131231088;

        public final static int fb_ic_text_square_filled_16 = 2131231089;

        public final static int fb_ic_timeline_review_filled_16 = 2131231090;

        public final static int fb_ic_topics_filled_16 = 2131231091;

        public final static int fb_ic_topics_filled_24 = 2131231092;

        public final static int fb_ic_topics_outline_20 = 2131231093;

        public final static int fb_ic_topics_outline_24 = 2131231094;

        public final static int fb_ic_trash_filled_16 = 2131231095;

        public final static int fb_ic_trash_filled_20 = 2131231096;

        public final static int fb_ic_trash_filled_24 = 2131231097;

        public final static int fb_ic_trash_outline_16 = 2131231098;

        public final static int fb_ic_trash_outline_24 = 2131231099;

        public final static int fb_ic_triangle_down_filled_12 = 2131231100;

        public final static int fb_ic_triangle_down_filled_16 = 2131231101;

        public final static int fb_ic_triangle_down_filled_24 = 2131231102;

        public final static int fb_ic_trophy_filled_12 = 2131231103;

        public final static int fb_ic_trophy_filled_16 = 2131231104;

        public final static int fb_ic_trophy_filled_20 = 2131231105;

        public final static int fb_ic_trophy_filled_24 = 2131231106;

        public final static int fb_ic_trophy_outline_24 = 2131231107;

        public final static int fb_ic_video_filled_24 = 2131231108;

        public final static int fb_ic_wireless_filled_16 = 2131231109;

        public final static int fb_ic_wireless_slash_filled_16 = 2131231110;

        public final static int fb_ic_wrench_filled_16 = 2131231111;

        public final static int fb_ic_zoom_in_filled_16 = 2131231112;

        public final static int fds_keyboard_focus = 2131231113;

        public final static int fds_keyboard_focus_state_list = 2131231114;

        public final static int ic_launcher_round = 2131231125;

        public final static int ic_launcher_vp_blue_vector = 2131231126;

        public final static int meta_logo_splash = 2131231143;

        public final static int rageshake_booboo = 2131231170;

        public final static int rageshake_bug = 2131231171;

        public final static int right_button_bg_selector = 2131231173;

        public final static int rkjsmodules_apps_annaapp_img_appstorelogo = 2131231175;

        public final static int rkjsmodules_apps_annaapp_img_chevrondown = 2131231176;

        public final static int rkjsmodules_apps_annaapp_img_confirmillustration = 2131231177;

        public final static int rkjsmodules_apps_annaapp_img_dyi = 2131231178;

        public final static int rkjsmodules_apps_annaapp_img_f_logo_rgbblue_1024 = 2131231179;

        public final static int rkjsmodules_apps_annaapp_img_giftcard = 2131231180;

        public final static int rkjsmodules_apps_annaapp_img_headphonesillustration = 2131231181;

        public final static int rkjsmodules_apps_annaapp_img_metalogodirectmatching = 2131231182;

        public final static int rkjsmodules_apps_annaapp_img_metalogosplash = 2131231183;

        public final static int rkjsmodules_apps_annaapp_img_paypal_logo = 2131231184;

        public final static int rkjsmodules_apps_annaapp_img_paypal_qualification = 2131231185;

        public final static int rkjsmodules_apps_annaapp_img_perks_powered_by = 2131231186;

        public final static int rkjsmodules_apps_annaapp_img_perkslogo = 2131231187;

        public final static int rkjsmodules_apps_annaapp_img_playstorelogo = 2131231188;

        public final static int rkjsmodules_apps_annaapp_img_rewardredeemscreen = 2131231189;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo1 = 2131231190;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo10 = 2131231191;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo2 = 2131231192;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo3 = 2131231193;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo4 = 2131231194;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo5 = 2131231195;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo6 = 2131231196;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo7 = 2131231197;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo8 = 2131231198;

        public final static int rkjsmodules_apps_annaapp_img_rewards_logo9 = 2131231199;

        public final static int rkjsmodules_apps_annaapp_img_streaks = 2131231200;

        public final static int rkjsmodules_apps_annaapp_img_tremendous_logo = 2131231201;

        public final static int rkjsmodules_apps_annaapp_img_tremendous_logo_small = 2131231202;

        public final static int rkjsmodules_apps_annaapp_img_viewpoints_logo = 2131231203;

        public final static int rkjsmodules_apps_annaapp_img_vplogo = 2131231204;

        public final static int rkjsmodules_libraries_annastudyonviewpointsprogram_img_studydata = 2131231205;

        public final static int rkjsmodules_libraries_annastudyprogram_image_studylogo = 2131231206;

        final public static int rkjsmodules_libraries_fbcomponents_images_presence_badge = 2131231207;

        public final static int rkjsmodules_libraries_fds_fdscolor_assets_aluminum = 2131231208;

        public final static int rkjsmodules_libraries_fds_fdscolor_assets_lime = 2131231209;

        public final static int rkjsmodules_libraries_fds_fdscolor_assets_seafoam = 2131231210;

        public final static int rkjsmodules_libraries_video_exo_icon_fastforward = 2131231211;

        public final static int rkjsmodules_libraries_video_exo_icon_rewind = 2131231212;

        public final static int rkjsmodules_libraries_video_shadow = 2131231213;

        public final static int rkjsmodules_libraries_video_video_failure = 2131231214;

        public final static int rkjsmodules_libraries_video_video_pause_icon = 2131231215;

        public final static int rkjsmodules_libraries_video_video_play_icon = 2131231216;

        public final static int splash_screen = 2131231217;

        public final static int thumbnail_remove_icon = 2131231220;

    }

    public static class id {

        public final static int bottomImageView = 2131296376;

        public final static int bottom_navigation = 2131296378;

        public final static int bottom_navigation_divider = 2131296379;

        public final static int bug_report_add_screenshot = 2131296389;

        public final static int bug_report_additional_info = 2131296390;

        public final static int bug_report_category_chooser_list_view = 2131296391;

        public final static int bug_report_category_chooser_text = 2131296392;

        public final static int bug_report_close_button = 2131296393;

        public final static int bug_report_composer_edit_text = 2131296394;

        public final static int bug_report_image_view_container = 2131296395;

        public final static int bug_report_remove_button = 2131296396;

        public final static int bug_report_send_button = 2131296397;

        public final static int bug_report_thumbnail = 2131296398;

        public final static int bug_report_title = 2131296399;

        public final static int button = 2131296400;

        public final static int container = 2131296440;

        public final static int divider = 2131296474;

        public final static int fork_item_text_view = 2131296522;

        public final static int fragment_container = 2131296524;

        public final static int imageView = 2131296551;

        final public static int jobscheduler_analytics2_high_pri = 2131296562;

        public final static int jobscheduler_analytics2_micro_batch = 2131296563;

        public final static int jobscheduler_analytics2_normal_pri = 2131296564;

        public final static int jobscheduler_conditionalworker = 2131296565;

        public final static int jobscheduler_pushlist_refresh_token_job = 2131296566;

        public final static int layout_id = 2131296831;

        public final static int login_fragment_controller_host = 2131296584;

        public final static int placeholder = 2131296679;

        public final static int report_a_problem_fork = 2131296691;

        public final static int report_a_problem_fork_cancel = 2131296692;

        public final static int rn_fragment = 2131296699;

        public final static int rn_toolbar = 2131296709;

        public final static int tab_bar_container = 2131296778;

        final public static int test_invalid_tag_key = 2131296796;

        final public static int test_layout_invalid_id = 2131296797;

        final public static int test_layout_text_view = 2131296798;

        final public static int test_tag_key = 2131296801;

        public final static int thank_you_ok_button = 2131296819;

        public final static int toolbar_first_right_button = 2131296825;

        public final static int toolbar_right_button = 2131296826;

        public final static int toolbar_right_button_stub = 2131296827;

        public final static int toolbar_right_icon_button_stub = 2131296828;

        public final static int toolbar_second_right_button = 2131296829;

        public final static int toolbar_third_right_button = 2131296830;

    }

    public static class layout {

        public final static int bug_report_category_chooser = 2131492896;

        public final static int bug_report_category_chooser_item = 2131492897;

        public final static int bug_report_composer = 2131492898;

        public final static int bug_report_image_thumbnail = 2131492899;

        public final static int bug_report_save_activity_info = 2131492900;

        public final static int login_fragment_controller = 2131492921;

        public final static int main_activity = 2131492922;

        public final static int report_a_problem_fork = 2131492976;

        public final static int report_a_problem_fork_option = 2131492977;

        public final static int report_a_problem_thank_you = 2131492978;

        public final static int rn_fragment_layout = 2131492979;

        public final static int rn_toolbar_layout = 2131492980;

        public final static int splash_screen = 2131492984;

        public final static int test_layout = 2131492990;

        public final static int toolbar_right_button_layout = 2131493002;

        public final static int toolbar_right_icon_button_layout = 2131493003;

    }

    public static class menu {

        public final static int bottom_navigation_menu = 2131558400;

    }

    public static class mipmap {

        public final static int ic_launcher = 2131623936;

        public final static int ic_launcher_round = 2131623937;

    }

    public static class plurals {

        public final static int fake_plural = 2131689472;

        public final static int i18n_list_joiner_and_n_others = 2131689473;

        public final static int i18n_list_of_people_joiner_and_n_others = 2131689474;

        final public static int time_days_ago = 2131689476;

        final public static int time_days_from_now = 2131689477;

        final public static int time_duration_days = 2131689478;

        final public static int time_duration_hours = 2131689479;

        final public static int time_duration_minutes = 2131689480;

        final public static int time_duration_months = 2131689481;

        final public static int time_duration_seconds = 2131689482;

        final public static int time_duration_weeks = 2131689483;

        final public static int time_duration_x_more_days = 2131689484;

        final public static int time_duration_x_more_hours = 2131689485;

        final public static int time_duration_x_more_minutes = 2131689486;

        final public static int time_duration_x_more_months = 2131689487;

        final public static int time_duration_x_more_seconds = 2131689488;

        final public static int time_duration_x_more_weeks = 2131689489;

        final public static int time_duration_x_more_years = 2131689490;

        final public static int time_duration_years = 2131689491;

        final public static int time_hours_ago = 2131689492;

        final public static int time_hours_ago_short = 2131689493;

        final public static int time_hours_ago_short_stories_style = 2131689494;

        final public static int time_hours_from_now_short = 2131689495;

        final public static int time_hrs_ago_short = 2131689496;

        final public static int time_in_x_hours = 2131689497;

        final public static int time_in_x_minutes = 2131689498;

        final public static int time_mins_ago_short = 2131689499;

        final public static int time_minutes_ago = 2131689500;

        final public static int time_minutes_ago_short = 2131689501;

        final public static int time_minutes_ago_short_stories_style = 2131689502;

        final public static int time_months_ago = 2131689503;

        final public static int time_months_short = 2131689504;

        final public static int time_seconds_ago = 2131689505;

        final public static int time_weeks_ago = 2131689506;

        final public static int time_x_hours_left = 2131689507;

        final public static int time_x_minutes_left = 2131689508;

        final public static int time_years_ago = 2131689509;

        public final static int visited_days_ago = 2131689510;

        public final static int visited_hours_ago = 2131689513;

        public final static int visited_minutes_ago = 2131689516;

        public final static int visited_months_ago = 2131689519;

        public final static int visited_weeks_ago = 2131689522;

        public final static int visited_years_ago = 2131689523;

    }

    public static class raw {

        public final static int ads_countries_config = 2131755008;

        final public static int bt2020_rgb_to_bt709 = 2131755009;

        final public static int bt709_yuv_to_rgb_sampler_fs = 2131755010;

        public final static int currency_format_config = 2131755011;

        public final static int date_format_config = 2131755012;

        final public static int hdr_yuv_to_rgb_sampler_fs = 2131755013;

        final public static int hdr_yuv_to_rgb_sampler_vs = 2131755014;

        final public static int inverse_tonemap_hlg_lib = 2131755015;

        final public static int lite_copy_bgra_fs = 2131755016;

        final public static int lite_copy_fs = 2131755017;

        final public static int lite_copy_vs = 2131755018;

        final public static int lite_line_animation_fs = 2131755019;

        final public static int lite_line_animation_vs = 2131755020;

        final public static int lite_overlay_300_vs = 2131755021;

        final public static int lite_overlay_fs = 2131755022;

        final public static int lite_overlay_hdr_fs = 2131755023;

        final public static int lite_overlay_motion_fs = 2131755024;

        final public static int lite_overlay_motion_vs = 2131755025;

        final public static int lite_overlay_vs = 2131755026;

        public final static int localizable = 2131755027;

        public final static int number_format_config = 2131755028;

        final public static int overlay_300_vs = 2131755029;

        final public static int overlay_hdr_fs = 2131755030;

        final public static int passthrough_300_vs = 2131755031;

        final public static int passthrough_fs = 2131755032;

        final public static int passthrough_vs = 2131755033;

        final public static int rec_error = 2131755034;

        final public static int super_res_bicubic_fs = 2131755035;

        final public static int super_res_lanczos_fs = 2131755036;

        final public static int super_res_vs = 2131755037;

        final public static int video_transcode_fs_bgra = 2131755038;

        final public static int video_transcode_fs_hlg_rgba_color_convert = 2131755039;

        final public static int video_transcode_fs_rgba = 2131755040;

        final public static int video_transcode_fs_rgba_color_convert = 2131755041;

        final public static int video_transcode_fs_yuv_raw_to_rgba = 2131755042;

        final public static int video_transcode_vs = 2131755043;

        final public static int video_transcode_vs_color_convert = 2131755044;

        final public static int video_transcode_vs_yuv_raw_to_rgba = 2131755045;

        final public static int wrapping_fs = 2131755046;

        final public static int wrapping_tonemap_hlg_fs = 2131755047;

        final public static int wrapping_tonemap_p3_fs = 2131755048;

        final public static int wrapping_tonemap_pq_fs = 2131755049;

        final public static int wrapping_tonemap_pq_to_hlg_fs = 2131755050;

        final public static int wrapping_tonemap_pq_vs = 2131755051;

        final public static int wrapping_tonemap_pq_with_max_cl_uniform_fs = 2131755052;

        final public static int wrapping_tonemap_vs = 2131755053;

        final public static int wrapping_vs = 2131755054;

    }

    public static class string {

        public final static int about_a_day_ago = 2131820571;

        public final static int about_a_minute_ago = 2131820572;

        public final static int about_an_hour_ago = 2131820573;

        public final static int accessibility_description = 2131820574;

        public final static int accessibility_intro = 2131820575;

        public final static int accessibility_link_role = 2131820576;

        public final static int anna_app_name = 2131820579;

        public final static int app_id = 2131820593;

        public final static int blob_provider_authority = 2131820595;

        public final static int bug_report_category_chooser_title = 2131820598;

        public final static int bug_report_close_button_content_description = 2131820599;

        public final static int bug_report_close_button_text = 2131820600;

        public final static int bug_report_composer_category_hint = 2131820601;

        public final static int bug_report_composer_hint = 2131820604;

        public final static int bug_report_composer_send_button = 2131820607;

        public final static int bug_report_composer_suffix = 2131820608;

        public final static int bug_report_composer_title = 2131820609;

        public final static int bug_report_dialog_report_problem_title = 2131820610;

        public final static int bug_report_product_headset = 2131820611;

        public final static int bug_report_product_label = 2131820612;

        public final static int bug_report_product_mobile = 2131820613;

        public final static int bug_report_select_picture = 2131820614;

        public final static int catalyst_fbinternal_dev_settings_title = 2131820638;

        public final static int date_year_with_time_zone = 2131820687;

        public final static int default_web_client_id = 2131820688;

        public final static int fb_mobile_app_name = 2131820706;

        public final static int few_seconds_ago = 2131820708;

        public final static int firebase_database_url = 2131820709;

        public final static int full_app_name = 2131820710;

        public final static int gcm_sender_id = 2131820711;

        public final static int google_app_id = 2131820712;

        public final static int i18n_list_joiner = 2131820715;

        public final static int i18n_list_joiner_and = 2131820716;

        public final static int i18n_list_joiner_for_people_and = 2131820717;

        public final static int i18n_list_of_people_joiner = 2131820718;

        public final static int media_validation_blur_detected = 2131820744;

        public final static int media_validation_co_presence_missing = 2131820745;

        public final static int media_validation_exposure_issue = 2131820746;

        public final static int media_validation_face_detected = 2131820747;

        public final static int media_validation_generic_failure = 2131820748;

        public final static int media_validation_hand_missing = 2131820749;

        public final static int media_validation_subject_missing = 2131820750;

        public final static int media_validation_text_insufficient_text = 2131820751;

        public final static int media_validation_text_language_inconclusive = 2131820752;

        public final static int media_validation_text_no_text = 2131820753;

        public final static int media_validation_text_wrong_language = 2131820754;

        public final static int notification_channel_description = 2131820793;

        public final static int notification_channel_name = 2131820794;

        public final static int plus_icon = 2131820800;

        public final static int report_a_problem_fork_title = 2131820804;

        public final static int save_activity_info = 2131820806;

        public final static int shorten_billions = 2131820809;

        public final static int shorten_billions_capitalized = 2131820810;

        public final static int shorten_hundred_millions = 2131820811;

        public final static int shorten_millions = 2131820812;

        public final static int shorten_millions_capitalized = 2131820813;

        public final static int shorten_ten_thousands = 2131820814;

        public final static int shorten_thousands = 2131820815;

        public final static int shorten_thousands_capitalized = 2131820816;

        public final static int thank_you_description = 2131820828;

        public final static int thank_you_title = 2131820829;

        final public static int time_date = 2131820830;

        final public static int time_date_comma_time = 2131820831;

        public final static int time_date_with_time_zone = 2131820832;

        final public static int time_days_ago = 2131820833;

        final public static int time_days_ago_shortest = 2131820834;

        final public static int time_days_from_now_shortest = 2131820835;

        public final static int time_happening_now = 2131820836;

        final public static int time_hours_ago = 2131820837;

        final public static int time_hours_ago_shortest = 2131820838;

        final public static int time_hours_from_now_shortest = 2131820839;

        final public static int time_just_now = 2131820840;

        final public static int time_less_than_five_minutes_from_now_shortest = 2131820841;

        final public static int time_m_from_now_shortest = 2131820842;

        final public static int time_minutes_ago = 2131820843;

        final public static int time_minutes_ago_shortest = 2131820844;

        final public static int time_minutes_from_now_shortest = 2131820845;

        public final static int time_seconds_from_now_shortest = 2131820846;

        final public static int time_today = 2131820847;

        final public static int time_today_at = 2131820848;

        final public static int time_today_at_dot = 2131820849;

        final public static int time_today_at_lower_case = 2131820850;

        final public static int time_today_lowercase = 2131820851;

        public final static int time_tomorrow = 2131820852;

        public final static int time_tomorrow_at = 2131820853;

        final public static int time_tomorrow_at_dot = 2131820854;

        public final static int time_tomorrow_lowercase = 2131820855;

        final public static int time_week_day_at_time = 2131820856;

        final public static int time_weeks_ago = 2131820857;

        final public static int time_weeks_ago_shortest = 2131820858;

        final public static int time_years_ago_shortest = 2131820859;

        final public static int time_years_from_now_shortest = 2131820860;

        public final static int time_yesterday = 2131820861;

        final public static int time_yesterday_at = 2131820862;

        final public static int time_yesterday_at_lower_case = 2131820863;

        public final static int visited_just_now = 2131820866;

    }

    public static class style {

        public final static int AnnaAppTheme = 2131886090;

        public final static int FDSBaseLightMode = 2131886319;

        public final static int FDSDarkMode = 2131886320;

        public final static int FDSDarkModeDarkerDarkMode = 2131886321;

        public final static int FDSDarkModeOneDotOV3TextAndWash = 2131886322;

        public final static int FDSLightMode = 2131886323;

        public final static int FDSLightModeOneDotOMinusCommentingBackgroundColors = 2131886324;

        public final static int ReportAProblem = 2131886350;

        public final static int ReportAProblem_Base = 2131886351;

        public final static int ReportAProblem_Composer = 2131886352;

        public final static int ReportAProblem_ComposerTitle = 2131886353;

        public final static int ReportAProblem_Container = 2131886354;

        public final static int ReportAProblem_Dialog = 2131886355;

        public final static int ReportAProblem_Dialog_ProgressDialog = 2131886356;

        public final static int ReportAProblem_DialogButton = 2131886357;

        public final static int ReportAProblem_DialogButton_Disabled = 2131886358;

        public final static int ReportAProblem_DialogTitle = 2131886359;

        public final static int ReportAProblem_ListView = 2131886360;

        public final static int ReportAProblem_ListViewItem = 2131886361;

        public final static int SpinnerTimePickerDialog = 2131886403;

        public final static int SpinnerTimePickerStyle = 2131886405;

        public final static int TextAppearance_FDS_Tetra = 2131886481;

        public final static int TextAppearance_FDS_Tetra_Body2 = 2131886482;

        public final static int TextAppearance_FDS_Tetra_Body4 = 2131886483;

        public final static int TextAppearance_FDS_Tetra_Body4_Link = 2131886484;

        public final static int TextAppearance_FDS_Tetra_Headline2 = 2131886485;

    }

    public static class styleable {

        public final static int ExpandingEllipsizingTextView_collapseAnimationEnabled = 0;

        public final static int ExpandingEllipsizingTextView_collapseAnimationMaxTime = 1;

        public final static int ExpandingEllipsizingTextView_collapseAnimationSpeed = 2;

        public final static int FbAutoUnFocusEditText_autohide_keyboard = 0;

        public final static int FbButton_android_contentDescription = 3;

        public final static int FbButton_android_hint = 1;

        public final static int FbButton_android_imeActionLabel = 2;

        public final static int FbButton_android_text = 0;

        public final static int FbCheckBox_android_contentDescription = 3;

        public final static int FbCheckBox_android_hint = 1;

        public final static int FbCheckBox_android_imeActionLabel = 2;

        public final static int FbCheckBox_android_text = 0;

        public final static int FbCheckedTextView_android_hint = 1;

        public final static int FbCheckedTextView_android_text = 0;

        public final static int FbCompoundButton_android_contentDescription = 0;

        public final static int FbDraweeView_android_contentDescription = 0;

        public final static int FbDraweeView_vitoExperimentAllowListName = 1;

        public final static int FbDrawerLayout_android_contentDescription = 0;

        public final static int FbEditText_textGradientEndColor = 0;

        public final static int FbEditText_textGradientStartColor = 1;

        public final static int FbFrameLayout_android_contentDescription = 0;

        public final static int FbGridView_android_contentDescription = 0;

        public final static int FbImageButton_android_contentDescription = 0;

        public final static int FbLinearLayout_android_contentDescription = 0;

        public final static int FbProgressBar_android_contentDescription = 0;

        public final static int FbRadioButton_android_contentDescription = 3;

        public final static int FbRadioButton_android_hint = 1;

        public final static int FbRadioButton_android_imeActionLabel = 2;

        public final static int FbRadioButton_android_text = 0;

        public final static int FbRecyclerView_android_contentDescription = 0;

        public final static int FbRelativeLayout_android_contentDescription = 0;

        public final static int FbResourcesAutoCompleteTextView_android_completionHint = 2;

        public final static int FbResourcesAutoCompleteTextView_android_contentDescription = 4;

        public final static int FbResourcesAutoCompleteTextView_android_hint = 1;

        public final static int FbResourcesAutoCompleteTextView_android_imeActionLabel = 3;

        public final static int FbResourcesAutoCompleteTextView_android_text = 0;

        public final static int FbResourcesEditText_android_contentDescription = 3;

        public final static int FbResourcesEditText_android_hint = 1;

        public final static int FbResourcesEditText_android_imeActionLabel = 2;

        public final static int FbResourcesEditText_android_text = 0;

        public final static int FbResourcesTextView_android_contentDescription = 3;

        public final static int FbResourcesTextView_android_hint = 1;

        public final static int FbResourcesTextView_android_imeActionLabel = 2;

        public final static int FbResourcesTextView_android_text = 0;

        public final static int FbSwitch_android_contentDescription = 5;

        public final static int FbSwitch_android_hint = 3;

        public final static int FbSwitch_android_imeActionLabel = 4;

        public final static int FbSwitch_android_text = 2;

        public final static int FbSwitch_android_textOff = 1;

        public final static int FbSwitch_android_textOn = 0;

        public final static int FbTextureView_android_contentDescription = 0;

        public final static int FbToggleButton_android_contentDescription = 5;

        public final static int FbToggleButton_android_hint = 3;

        public final static int FbToggleButton_android_imeActionLabel = 4;

        public final static int FbToggleButton_android_text = 2;

        public final static int FbToggleButton_android_textOff = 1;

        public final static int FbToggleButton_android_textOn = 0;

        public final static int FbToolbar_android_collapseContentDescription = 3;

        public final static int FbToolbar_android_navigationContentDescription = 2;

        public final static int FbToolbar_android_subtitle = 1;

        public final static int FbToolbar_android_title = 0;

        public final static int FbView_android_contentDescription = 0;

        public final static int LocalActivityFragment_activityClass = 0;

        public final static int[] ExpandingEllipsizingTextView = {2130968794, 2130968795, 2130968796};

        public final static int[] FbAutoUnFocusEditText = {2130968653};

        public final static int[] FbButton = {16843087, 16843088, 16843365, 16843379};

        public final static int[] FbCheckBox = {16843087, 16843088, 16843365, 16843379};

        public final static int[] FbCheckedTextView = {16843087, 16843088};

        public final static int[] FbCompoundButton = {16843379};

        public final static int[] FbDraweeView = {16843379, 2130969989};

        public final static int[] FbDrawerLayout = {16843379};

        public final static int[] FbEditText = {2130969901, 2130969902};

        public final static int[] FbFrameLayout = {16843379};

        public final static int[] FbGridView = {16843379};

        public final static int[] FbImageButton = {16843379};

        public final static int[] FbLinearLayout = {16843379};

        public final static int[] FbProgressBar = {16843379};

        public final static int[] FbRadioButton = {16843087, 16843088, 16843365, 16843379};

        public final static int[] FbRecyclerView = {16843379};

        public final static int[] FbRelativeLayout = {16843379};

        public final static int[] FbResourcesAutoCompleteTextView = {16843087, 16843088, 16843122, 16843365, 16843379};

        public final static int[] FbResourcesEditText = {16843087, 16843088, 16843365, 16843379};

        public final static int[] FbResourcesTextView = {16843087, 16843088, 16843365, 16843379};

        public final static int[] FbSwitch = {16843044, 16843045, 16843087, 16843088, 16843365, 16843379};

        public final static int[] FbTextureView = {16843379};

        public final static int[] FbToggleButton = {16843044, 16843045, 16843087, 16843088, 16843365, 16843379};

        public final static int[] FbToolbar = {16843233, 16843473, 16843969, 16843984};

        public final static int[] FbView = {16843379};

        public final static int[] LocalActivityFragment = {2130968616};

    }

    public static class xml {

        public final static int accessibilityservice = 2132017152;

        public final static int fb_network_security_config = 2132017153;

        public final static int preferences_fb = 2132017155;

    }

    public final static int[] grayscale_images = RGrayscale.grayscale_images;

}
