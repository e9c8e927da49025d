/*
 * Holds a fixed lookup from view identifiers to normalized click descriptions. Several keys
 * collapse to one value, for example both comment keys map to comment_compose_button.
 */
package com.facebook.analytics.gnv.gating

import kotlin.jvm.JvmField

object GenericClickDescriptionMappings {
    /**
     * JvmField exposes the map to Java as a plain static field.
     */
    @JvmField
    val VIEW_DESCRIPTION_MAPPING: Map<String, String> = mapOf(
        "feed_feedback_like_container" to "like_button",
        "comment_post_button" to "comment_send_button",
        "LIKE_count" to "like_count",
        "like_button" to "like_button",
        "feed_feedback_comment_container" to "comment_compose_button",
        "comment_button" to "comment_compose_button",
        "FbShortsGestureInterceptingLayout" to "tap_media",
    )
}
