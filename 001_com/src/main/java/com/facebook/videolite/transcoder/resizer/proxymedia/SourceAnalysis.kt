package com.facebook.videolite.transcoder.resizer.proxymedia

/**
 * What was learnt of a source before deciding on it: its GOP (-1 when not measured), video mime
 * type, HDR and frame rate; analyzeSucceeded is false when reading the source failed.
 */
data class SourceAnalysis(
    val gopMs: Int = -1,
    val videoMime: String? = null,
    val hasHdrSource: Boolean = false,
    val frameRate: Int = 30,
    val analyzeSucceeded: Boolean = true,
)
