/*
 * Holds one Tracer comment with its uptime and thread-time timestamps.
 */
package com.dalnera.common.tracer

import kotlin.jvm.JvmField

class TraceEvent(
    @JvmField val comment: String,
    @JvmField val eventTimestampInMs: Long,
    @JvmField val inThreadEventTimestampInMs: Long
)
