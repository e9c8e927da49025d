package com.facebook.videolite.transcoder.base.composition

import com.facebook.videolite.transcoder.base.TimeRange
import java.io.File

/** Part of a source file, or a drawable, placed on a track. */
class MediaTrackSegment
@JvmOverloads
constructor(
    val sourceFile: File?,
    val sourceTimeRange: TimeRange,
    val drawable: DrawableSource? = null
)
