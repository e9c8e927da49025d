/*
 * Holds one filter configuration (events, a node type, optional search strings and a detail
 * level), read from or written to serialized form under snake_case keys.
 */
package com.facebook.anna.app.appactivity.config

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.proguard.annotations.DoNotStripAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing search_strings becomes null and a missing detail_level becomes 1, but
 * events and node_type have no defaults, so input lacking either one fails to decode.
 */
@DataClassGenerate(toString = Mode.KEEP)
@Serializable
@DoNotStripAny
data class Filters(
    val events: List<Event>,
    @SerialName("node_type") val nodeType: String,
    @SerialName("search_strings") val searchStrings: List<String>? = null,
    @SerialName("detail_level") val detailLevel: Int = 1,
)
