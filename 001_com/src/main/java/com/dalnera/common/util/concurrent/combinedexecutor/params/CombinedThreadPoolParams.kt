/*
 * Holds thread-pool settings as an immutable value in which every field has a default, and nothing
 * in this file reads, checks or enforces those values.
 */
package com.dalnera.common.util.concurrent.combinedexecutor.params

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/**
 * Seconds and milliseconds keep-alive values are stored as separate fields, with defaults of 180
 * and 7,000.
 */
@DataClassGenerate
public data class CombinedThreadPoolParams(
    val maxThreads: Int = 256,
    val keepAliveSeconds: Int = 180,
    val keepAliveMillis: Long = 7_000L,
    val allowCoreThreadTimeout: Boolean = false,
    val queueCapacity: Int = 9,
    val prestartCoreThreads: Boolean = false,
    val maxQueuedTasks: Int = 20,
    val threadPriority: Int = 2,
    val rejectionPolicy: Int = 0,
) : DataClassSuper()
