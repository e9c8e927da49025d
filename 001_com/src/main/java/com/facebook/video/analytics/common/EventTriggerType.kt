/*
 * Names each cause that can trigger a video playback event and pairs it with a string form. Each
 * constant carries that string in value, asEventTriggerType maps a string back to its constant by
 * scanning every constant in declaration order, and isIntentional reports whether a constant is in
 * a fixed nine-entry set. The strings follow no single pattern: some start with "by_" and some
 * don't, and some differ from the constant name. Neither the name nor the string can be derived
 * from the other.
 */
package com.facebook.video.analytics.common

import com.facebook.common.internal.ImmutableList

enum class EventTriggerType(@JvmField val value: String) {

    /**
     * Declaration order sets each ordinal and the order values() returns, which asEventTriggerType
     * scans front to back; inserting a constant moves the ordinal of every constant after it, and
     * a repeated value string would resolve to the earlier constant.
     */
    BY_MANUAL_CLICK_PAUSE("manual_click_pause"),
    BY_UNSET("unset"),
    /**
     * Listed in INTENTIONAL_TRIGGERS, so isIntentional(BY_USER) is true; UNSET in the companion
     * also refers to this constant.
     */
    BY_USER("user_initiated"),
    /**
     * BY_USER_SWIPE and BY_USER_GESTURE are absent from INTENTIONAL_TRIGGERS, so isIntentional
     * returns false for both.
     */
    BY_USER_SWIPE("user_swipe"),
    BY_USER_GESTURE("user_gesture"),
    /**
     * Not in INTENTIONAL_TRIGGERS, while BY_MANAGER on the next line is, so
     * isIntentional(BY_PLAYER) is false and isIntentional(BY_MANAGER) is true.
     */
    BY_PLAYER("player_initiated"),
    BY_MANAGER("manager_initiated"),
    BY_AUTOPLAY("autoplay_initiated"),
    BY_ANDROID("android_initiated"),
    BY_FLYOUT("flyout"),
    BY_DIVEBAR("divebar"),
    BY_BOOKMARK("bookmark"),
    BY_JEWEL("jewel"),
    BY_DIALOG("dialog"),
    BY_DIALOG_WITH_SNAPSHOT("dialog_with_snapshot"),
    BY_NEWSFEED_OCCLUSION("nf_occlusion"),
    BY_NEWSFEED_ONPAUSE("nf_onpause"),
    BY_SHORT_FORM_VIDEO_ONRESUME("short_form_video_onresume"),
    BY_SHORT_FORM_VIDEO_ONPAUSE("short_form_video_onpause"),
    BY_SHORT_FORM_VIDEO_FULLY_VISIBLE("short_form_video_fully_visible"),
    BY_SHORT_FORM_VIDEO_INVISIBLE("short_form_video_invisible"),
    BY_POST_LOOP_UFI_BOTTOM_SHEET_ACTIVE("post_loop_ufi_bottom_sheet_active"),
    BY_FB_NOTES_CONSUMPTION("by_fb_notes_consumption"),
    BY_FB_SHORTS_DEEPLINK_END_SESSION("by_fb_shorts_deeplink_end_session"),
    BY_FB_SHORTS_ORGANIC_LEFT_SWIPE_OPEN_PROFILE("fb_shorts_organic_left_swipe_open_profile"),
    BY_FB_SHORTS_IN_FEED_UNIT("fb_shorts_in_feed_unit"),
    BY_FB_SHORTS_IN_FEED_UNIT_VISIBLE("fb_shorts_in_feed_unit_visible"),
    BY_FB_SHORTS_IN_FEED_UNIT_NOT_VISIBLE("fb_shorts_in_feed_unit_not_visible"),
    BY_FB_SHORTS_TOFU_VISIBLE("fb_shorts_tofu_visible"),
    BY_FB_SHORTS_TOFU_NOT_VISIBLE("fb_shorts_tofu_not_visible"),
    BY_FB_SHORTS_INTEREST_PICKER_ON_RESUME("fb_shorts_interest_picker_on_resume"),
    BY_FB_SHORTS_INTEREST_PICKER_ON_PAUSE("fb_shorts_interest_picker_on_pause"),
    BY_COLLECTIONS_REELS_VISIBLE("collections_reels_autoplay_visible"),
    BY_COLLECTIONS_REELS_NOT_VISIBLE("collections_reels_autoplay_not_visible"),
    BY_COLLECTIONS_STORIES_VISIBLE("collections_stories_autoplay_visible"),
    BY_COLLECTIONS_STORIES_NOT_VISIBLE("collections_stories_autoplay_not_visible"),
    BY_FB_SHORTS_ADS_END_SCENE("fb_shorts_ads_end_scene"),
    BY_FB_SHORTS_ADS_POST_SCROLL_NUDGE("fb_shorts_ads_post_scroll_nudge"),
    BY_FB_SHORTS_ADS_BOTTOM_SHEET("fb_shorts_ads_bottom_sheet"),
    BY_FB_SHORTS_ADS_CAPTION_AND_BROWSE("fb_shorts_caption_and_browse"),
    BY_FB_SHORTS_ADS_X_AND_BROWSE("fb_shorts_x_and_browse"),
    BY_FB_SHORTS_CREATION_FEED_UNIT("fb_shorts_creation_feed_unit"),
    BY_FB_SHORTS_IFR_SINGLE_VIDEO_FEED_UNIT("fb_shorts_ifr_single_video_feed_unit"),
    BY_FB_SHORTS_LEADGEN_ADS("fb_shorts_leadgen_ads"),
    BY_FB_SHORTS_RESHARE_FEED_UNIT("fb_shorts_reshare_feed_unit"),
    BY_FB_SHORTS_MIDCARD_H_SCROLL("fb_shorts_midcard_h_scroll"),
    BY_FB_STORIES_IN_FEED_UNIT("fb_stories_in_feed_unit"),
    BY_FB_STORIES_RESHARED_VIDEO_CONTENT_OVERLAY("fb_stories_reshared_video_content_overlay"),
    BY_FB_STORIES_ADS_ACTIVITY("fb_stories_ads_audio_activity"),
    BY_FB_STORIES_ADS_FOCUSED("fb_stories_ads_audio_focused"),
    BY_FB_STORIES_ADS_INTERRUPTED("fb_stories_ads_interrupted"),
    BY_FB_STORIES_ADS_UNMOUNTED("fb_stories_ads_audio_unmounted"),
    BY_ORIENTATION_CHANGE("orientation_change"),
    BY_FORCED_ORIENTATION_CHANGE("forced_orientation_change"),
    BY_VIDEO_CHAINING_TAP("video_chaining_tap"),
    /**
     * One of five transition triggers in INTENTIONAL_TRIGGERS, along with the inline fullscreen,
     * inline warion and both watch-and-go ones; other transitions such as BY_GROOT_TRANSITION give
     * false from isIntentional.
     */
    BY_INLINE_CHANNEL_FEED_TRANSITION("inline_channel_feed_transition"),
    BY_GROOT_TRANSITION("groot_transition"),
    BY_GROOT_TO_RVP_TRANSITION("groot_to_rvp_transition"),
    BY_INLINE_FULLSCREEN_TRANSITION("inline_fullscreen_transition"),
    BY_INLINE_VIDEO_SNAPSHOT_ANIMATION("inline_video_snapshot_animation"),
    BY_INLINE_VIDEO_WATCH_CONTINUE_WATCHING("inline_video_watch_continue_watching"),
    BY_THREAD_VIEW_DISMISS("thread_view_dismiss"),
    BY_MEDIA_TRAY_DISMISS("media_tray_dismiss"),
    BY_MEDIA_PICKER_DISMISS("media_picker_dismiss"),
    /**
     * The string differs from the name: asEventTriggerType("seek_controller") returns this
     * constant, while "seekbar_controller" throws.
     */
    BY_SEEKBAR_CONTROLLER("seek_controller"),
    BY_DEBUG_SILENT("debug_silent"),
    BY_PAGE_VIDEOLIST_STORY("page_videolist_story"),
    BY_PLAYER_INTERNAL_ERROR("player_internal_error"),
    BY_LIVE_RELEASE_ON_ERROR("live_release_on_error"),
    /**
     * Lookups need "video_prepare_controller"; the name BY_PREPARER does not appear in the string.
     */
    BY_PREPARER("video_prepare_controller"),
    BY_CHROME_CAST("chrome_cast"),
    BY_REPORTING_FLOW("reporting_flow"),
    BY_COMMERCIAL_BREAK("commercial_break"),
    BY_CHAT_HEADS_COLLAPSE("chat_heads_collapse"),
    BY_LIVE_POLLER_TRANSITION("live_poller_transition"),
    BY_WAIT_FOR_LIVE_VOD_TRANSITION("wait_for_live_vod_transition"),
    BY_LIVE_STREAM_EOF("live_stream_eof"),
    BY_VIDEO_HOME_END("video_home_end"),
    BY_VIDEO_HOME_PAUSE("video_home_pause"),
    BY_BACKGROUND_PLAY("background_play"),
    BY_LIVE_WITH("live_with"),
    BY_LIVE_POLLING("live_polling"),
    BY_LIVE_LATENCY("live_latency"),
    /**
     * In INTENTIONAL_TRIGGERS, unlike the other live triggers around it.
     */
    BY_LIVE_ENDSCREEN_CHAINING("live_endscreen_chaining"),
    BY_ABSOLUTE_SEEK_BY_TRANSITION("by_absolute_seek_by_transition"),
    BY_ABSOLUTE_SEEK_BY_TRANSITION_WITH_PREVIEW("by_absolute_seek_by_transition_with_preview"),
    BY_ZERO_PREVIEW("zero_preview"),
    BY_PLUGIN("plugin"),
    BY_REBIND_VIDEOSOURCES("rebind_video_sources"),
    /**
     * The watch-and-more pair is not in INTENTIONAL_TRIGGERS, while the watch-and-go pair two
     * lines below is, so isIntentional gives false here and true there.
     */
    BY_TRANSITION_INTO_WATCH_AND_MORE("transition_into_watch_and_more"),
    BY_TRANSITION_FROM_WATCH_AND_MORE("transition_from_watch_and_more"),
    BY_TRANSITION_INTO_WATCH_AND_GO("transition_into_watch_and_go"),
    BY_TRANSITION_FROM_WATCH_AND_GO("transition_from_watch_and_go"),
    BY_SNACKS("snacks"),
    BY_LWI_AD_PREVIEW("lwi_ad_preview"),
    BY_OFFLINE_MODE("by_offline_mode"),
    BY_RTC_PLAYBACK("by_rtc_playback"),
    BY_GIF_ANIMATION("by_gif_animation"),
    BY_AUTOPLAY_UPSELL("autoplay_upsell"),
    BY_MPHOME_OCCLUSION("mphome_occlusion"),
    BY_SURFACE("by_surface"),
    BY_LIVING_ROOM("by_living_room"),
    BY_LIVING_ROOM_COMMENTATING("by_living_room_commentating"),
    BY_ENDED_LIVING_ROOM("by_ended_living_room"),
    BY_LIVING_ROOM_REPLAY_CREATE_WP_TAP("by_living_room_replay_create_wp_tap"),
    BY_MESSENGER_COWATCH("by_messenger_cowatch"),
    BY_NRIB_COWATCH("by_nrib_cowatch"),
    BY_MESSENGER_COWATCH_PREVIEW("by_messenger_cowatch_video_preview"),
    BY_MESSENGER_NOTES_CONSUMPTION("by_messenger_notes_consumption"),
    BY_MESSENGER_NOTES_CREATION("by_messenger_notes_creation"),
    BY_NF_TO_VH_DEEPLINK("by_nf_to_vh_deeplink"),
    BY_VH_BACK_TO_NF("by_vh_back_to_nf"),
    BY_NF_TO_GAMING_TAB_DEEPLINK("by_nf_to_gaming_tab_deeplink"),
    BY_VIDEO_PREVIEW("by_video_preview"),
    BY_INSPIRATION_CAMERA("by_inspiration_camera"),
    BY_COVER_OBJECTIONABLE_CONTENT("by_cover_objectionable_content"),
    BY_UNCOVER_OBJECTIONABLE_CONTENT("by_uncover_objectionable_content"),
    BY_LIVE_COPYRIGHT_ACTION("by_live_copyright_action"),
    BY_GO_TO_POLL_ACTION("by_go_to_poll_action"),
    BY_POLL_INDICATOR_TAPPED_ACTION("by_poll_indicator_tapped_action"),
    BY_GAMES_APP("by_games_app"),
    BY_SEEK("by_seek"),
    BY_NT_OVERLAY("by_nt_overlay"),
    BY_LIVE_REWIND("by_live_rewind"),
    BY_MUSIC_PLAYER("by_music_player"),
    BY_MARKETPLACE_ADS_PLAYER("by_marketplace_ads_player"),
    BY_REPEAT("by_repeat"),
    BY_REPLICA_SWITCH("replica_switch"),
    BY_VIDEO_CLIP_START_TIME("by_video_clip_start_time"),
    BY_COPYRIGHT_ACTION("by_copyright_action"),
    BY_AD_BREAK_PLAYER("by_ad_break_player"),
    BY_AD_BREAK_DEBUG_SEEK("by_ad_break_debug_seek"),
    BY_RTC_IG_MEDIA_SHARE("by_rtc_ig_media_share"),
    BY_TV_CASTING("by_tv_casting"),
    BY_GROOT_ROTATE_TO_RVP_FULLSCREEN("by_groot_rotate_to_rvp_fs"),
    BY_GROOT_TRANSITION_TO_RVP_FULLSCREEN("by_groot_transition_to_rvp_fs"),
    BY_PLAYER_CACHE("by_player_cache"),
    BY_VIDEO_STATE("by_video_state"),
    BY_GROOT_COMPONENT("by_groot_component"),
    BY_GROOT_CONTROLLER("by_groot_controller"),
    BY_PLAYER_ACTIVITY_MANAGER("by_player_activity_manager"),
    BY_COMMERCIAL_BREAK_PRIMER_SPONSOR("by_commercial_break_primer_sponsor"),
    BY_PAUSE_ALL_PLAYERS("by_pause_all_players"),
    BY_SET_GLOBAL_VOLUME("by_set_global_volume"),
    /**
     * In INTENTIONAL_TRIGGERS, so isIntentional returns true for a change made from the player
     * footer settings.
     */
    BY_PLAYER_FOOTER_SETTINGS("by_player_footer_settings"),
    BY_IDLE_TIME("by_idle_time"),
    BY_FMSS_STATE_CHANGE("by_fmss_state_change"),
    BY_LIVE_LINEAR_VIDEO_CHANNEL_PLAYER("by_live_linear_video_channel_player"),
    BY_HDMI_CONNECTION("by_hdmi_connection"),
    BY_GAMESHOW_WASLIVE_INTRO_SKIP("gameshow_waslive_intro_skip"),
    /**
     * In INTENTIONAL_TRIGGERS; BY_INLINE_GAMING_TRANSITION on the next line is not, so
     * isIntentional gives true here and false there.
     */
    BY_INLINE_WARION_TRANSITION("inline_warion_transition"),
    BY_INLINE_GAMING_TRANSITION("inline_gaming_transition"),
    BY_DYNAMIC_PLACEMENT("dynamic_placement"),
    BY_ERROR_PLUGIN_RETRY_CLICK("error_plugin_retry_click"),
    BY_END_TRANSITION("end_transition"),
    BY_PHOTOSFEED_TRANSITION("photosfeed_transition"),
    BY_REELS_STICKER_ADS("reels_sticker_ads"),
    BY_SMART_STATES("smart_states"),
    BY_MEDIA_SESSION_CONTROLS("by_media_session_controls"),
    BY_HUDDLE_USER_CLOSE("by_huddle_user_close"),
    BY_HUDDLE_BROADCAST_CHANGED("by_huddle_broadcast_changed"),
    BY_HUDDLE_ROOM_ENDED("by_huddle_room_ended"),
    BY_HUDDLE_ENGINE("by_huddle_engine"),
    BY_HUDDLE_CALL_CONNECTION_DROPPED("by_huddle_call_connection_dropped"),
    BY_HUDDLE_JOINED_ELSEWHERE("by_huddle_joined_elsewhere"),
    BY_HUDDLE_MINIPLAYER_TRANSITION("by_huddle_miniplayer_transition"),
    BY_HUDDLE_FINISH_HOSTING_ACTIVITY("by_huddle_finish_hosting_activity"),
    BY_CLIP_TRIMMER_CONTROLLER("by_clip_trimmer_controller"),
    BY_CURATED_PROMPTS_H_SCROLL_ONRESUME("curated_prompts_h_scroll_onresume"),
    BY_CURATED_PROMPTS_H_SCROLL_ONPAUSE("curated_prompts_h_scroll_onpause"),
    BY_SURFACE_ON_RESUME("surface_on_resume"),
    BY_SURFACE_ON_STOP("surface_on_stop"),
    /**
     * Its value ends in "_initiated" like those of BY_PLAYER and BY_AUTOPLAY, yet it is not in
     * INTENTIONAL_TRIGGERS.
     */
    BY_SMART_PLAYER("smart_player_initiated"),
    BY_FRAGMENT_RESUME("by_fragment_resume"),
    BY_IVM_AUTOPLAY("ivm_autoplay_initiated"),
    BY_PLAYER_VOLUME_ENFORCER("player_volume_enforcer"),
    BY_MEDIA_ACTIVITY_SETTING("media_activity_setting"),
    BY_COMPOSER_THUMBNAIL_SWITCH("by_composer_thumbnail_switch"),
    BY_COMPOSER_USER_TYPING("by_compser_user_typing"),
    BY_INITIAL_FRAME_PERFECT_SEEK("by_initial_frame_perfect_seek"),
    BY_COMPSER_REPLAY_ANIMATION_ON_TAP("by_composer_replay_animation"),
    /**
     * The semicolon after the last constant is required because the enum body continues with a
     * companion object; a constant added after this one must take the semicolon with it.
     */
    BY_AUDIO_FOCUS_LOSS_PAUSE("audio_focus_loss_pause");

    companion object {

        /**
         * Fixed set of nine constants that isIntentional tests against; membership is the only
         * test, so adding or removing an entry here changes isIntentional's answer for that
         * constant.
         */
        private val INTENTIONAL_TRIGGERS = ImmutableList.of(
                BY_INLINE_CHANNEL_FEED_TRANSITION, BY_INLINE_WARION_TRANSITION, BY_INLINE_FULLSCREEN_TRANSITION,
                BY_TRANSITION_INTO_WATCH_AND_GO, BY_TRANSITION_FROM_WATCH_AND_GO, BY_LIVE_ENDSCREEN_CHAINING,
                BY_MANAGER, BY_PLAYER_FOOTER_SETTINGS, BY_USER)

        @JvmField
        val UNSET = BY_USER

        /**
         * Linear scan of values(), which returns a fresh array on each call, with exact
         * comparison: "user_initiated" gives BY_USER, while "USER_INITIATED" or "by_user" throw an
         * IllegalArgumentException that has no message. Callers passing strings from outside must
         * catch it or validate first.
         */
        @JvmStatic
        fun asEventTriggerType(eventTriggerString: String): EventTriggerType =
                values().firstOrNull { it.value == eventTriggerString }
                        ?: throw IllegalArgumentException()

        @JvmStatic
        fun isIntentional(eventTriggerType: EventTriggerType): Boolean =
                INTENTIONAL_TRIGGERS.contains(eventTriggerType)

    }
}
