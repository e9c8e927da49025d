package com.facebook.userjourneylogger.sequentiallearninglogger

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * history is a mutable ArrayDeque held by reference, and copy() shares it. Changing the deque
 * later also changes every point built from it.
 */
@DataClassGenerate(toString = Mode.KEEP)
public data class SLNavigationData(
    public val timeStamp: Long,
    public val sourceModule: String,
    public val destModule: String,
    public val history: ArrayDeque<String>,
    public val fromSurfaceDuration: Long?,
    // Counts for the entire app session
    public val appSessionAdCount: Int, // # of ads in the Meta app session
    public val appSessionUnitCount: Int, // # of units in the Meta app session
    // Counts for the from surface session
    public val fromSurfaceSessionAdCount: Int, // # of ad seen in from surface session
    public val fromSurfaceSessionUnitCount: Int, // # of units in from surface session

    // Last unit info of the from surface session
    public val fromSurfaceLastUnitWasAd: Boolean,
    public val fromSurfaceLastUnitPosition: Int,
    public val fromSurfaceSessionId: String,
    public val toSurfaceEntryPosition: Int,
) : SLPointData() {
  /**
   * Set in the body, so two points with equal fields compare equal whatever this holds.
   */
  override val pointType: PointType = PointType.NAVIGATION
}
