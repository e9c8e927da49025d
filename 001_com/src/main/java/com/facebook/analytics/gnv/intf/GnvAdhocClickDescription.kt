/*
 * Maps each ad hoc click kind to the lowercase string held in description, so callers pass a
 * constant and read that string rather than the enum name.
 */
package com.facebook.analytics.gnv.intf

public enum class GnvAdhocClickDescription(public val description: String) {
    SAVE_TO_NEW_COLLECTION("save_to_new_collection"),
    SAVE_VIA_MENU_OPTION("save_via_menu_option"),
    /**
     * Description strings do not always echo the constant name: this one reads adhoc_peek_media,
     * and the attribution pills and the sticker below differ too.
     */
    LIKE_PEEK_MEDIA("adhoc_peek_media"),
    COMMENT_SEND_VIA_IME("comment_send_via_ime"),
    STORY_TOOLTIP_CLICK("story_tooltip_click"),
    REELS_TOOLTIP_CLICK("reels_tooltip_click"),
    STORY_TOUCH_MOVE_UP("story_touch_move_up"),
    REELS_TOUCH_MOVE_LEFT("reels_touch_move_left"),
    PRODUCT_TAG_ICON("product_tag_icon"),
    PRODUCT_LINK_CTA("product_link_cta"),
    PRODUCT_TAG_CTA("product_tag_cta"),
    PRODUCT_TAG_ATTRIBUTION_PILL("product_tag_attribute"),
    PRODUCT_LINK_ATTRIBUTION_PILL("product_link_attribute"),
    PRODUCT_LINK_STICKER("product_link_overlay_container"),
    PRODUCT_LINK_BOTTOM_SHEET("product_link_bottom_sheet"),
    ORGANIC_AD_CTA("organic_ad_cta"),
}
