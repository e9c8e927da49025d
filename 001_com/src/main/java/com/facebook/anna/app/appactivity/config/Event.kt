/*
 * Holds one configured accessibility event: its type is read from an event-type name into its
 * single-bit integer, with an optional interval and node type under snake_case keys.
 */
package com.facebook.anna.app.appactivity.config

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.facebook.proguard.annotations.DoNotStripAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding throws IllegalArgumentException for an unrecognised type name; the optional keys stay
 * null when they are missing.
 */
@Serializable
@DoNotStripAny
@DataClassGenerate(toString_uniqueJvmName = Mode.KEEP)
data class Event(
    @DoNotStripAny @Serializable(with = AnnaConfigTypeSerializer::class) val type: Int,
    @SerialName("value_interval_ms") @DoNotStripAny val valueIntervalMs: Long? = null,
    @SerialName("node_type") @DoNotStripAny val nodeType: String? = null
) : DataClassSuper()
