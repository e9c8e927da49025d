package com.facebook.tigon

/** When a request was added, started and ended, on the wall and the monotonic clock. */
class TigonRequestStatsSummaryInfo(
    val requestId: Long,
    val timeAddedSinceEpochMS: Long,
    val timeEndedMS: Long,
    val monotonicTimeAttemptAddedMS: Long,
    val monotonicTimeStartedMS: Long,
)
