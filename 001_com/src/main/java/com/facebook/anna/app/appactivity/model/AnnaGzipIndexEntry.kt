/*
 * Describes one gzip span: its start and end byte offsets, how many events it holds, their start
 * and end timestamps, and counts per type string.
 */
package com.facebook.anna.app.appactivity.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/**
 * Equality compares all six fields, and it compares the typeCounts map by its content.
 */
@DataClassGenerate(toString_uniqueJvmName = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class AnnaGzipIndexEntry(
    val startByte: Long,
    val endByte: Long,
    val eventCount: Int,
    val startTs: Long,
    val endTs: Long,
    val typeCounts: Map<String, Int>
) : DataClassSuper()
