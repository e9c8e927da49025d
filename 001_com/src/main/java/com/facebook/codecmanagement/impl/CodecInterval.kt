/*
 * Records one codec's fetch-to-return span; CodecLeakDetector fills returnTimeMs from
 * SystemClock.elapsedRealtime and drains these into annotations.
 */
package com.facebook.codecmanagement.impl

import com.facebook.codecmanagement.UseCase
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

@DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.KEEP)
internal data class CodecInterval(val useCase: UseCase, val fetchTimeMs: Long, val returnTimeMs: Long)
