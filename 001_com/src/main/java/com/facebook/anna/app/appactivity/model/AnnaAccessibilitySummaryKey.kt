/*
 * Immutable key pairing a type string with an optional search string, used to group counts in
 * AnnaAccessibilitySummaryMap.
 */
package com.facebook.anna.app.appactivity.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/**
 * Equality uses both fields, so one type with a null and with a non-null searchString forms two
 * separate keys.
 */
@DataClassGenerate(toString_uniqueJvmName = Mode.KEEP, equalsHashCode = Mode.KEEP)
data class AnnaAccessibilitySummaryKey(val type: String, val searchString: String? = null) :
    DataClassSuper() {}
