package com.facebook.videolite.transcoder.resizer.proxymedia

/** A new-jobs notification kept until a progress listener is registered. */
internal class PendingNotification(
    val newJobIds: Set<String>,
    val retriedJobIds: Set<String>,
    val activeJobIds: Set<String>,
)
