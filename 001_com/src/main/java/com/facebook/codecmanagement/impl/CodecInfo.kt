package com.facebook.codecmanagement.impl

import android.os.SystemClock
import com.facebook.codecmanagement.UseCase

/** A codec fetched from a pool and not yet returned, as [CodecLeakDetector] records it. */
data class CodecInfo(
    val poolId: Long,
    val codecId: Long,
    val codecType: String,
    val useCase: UseCase,
    val threadName: String,
    val fetchTimeMs: Long = SystemClock.elapsedRealtime(),
)
