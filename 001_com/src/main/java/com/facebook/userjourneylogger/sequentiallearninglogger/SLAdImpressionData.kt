/*
 * Holds the fields of one ad impression as a record that cannot change after construction, except
 * dwellTime. dwellTime is a var that defaults to null, so it can be set after the object is built.
 * pointType is always AD_IMPRESSION.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

@DataClassGenerate(toString = Mode.KEEP)
public data class SLAdImpressionData(
    public val trackingCode: String,
    public val impressionTimeStamp: Long,
    public val position: Int,
    public val appSessionAdCount: Int,
    public val appSessionUnitCount: Int,
    public val surfaceSessionAdCount: Int,
    public val surfaceSessionUnitCount: Int,
    public val adToken: String,
    public val surface: String,
    public val timeSinceLastImpression: Int?,
    public val feedSessionId: String,
    public val adId: String,
    public val eventTraceId: String,
    public val impressionUuid: String,
    public val previousPointUuid: String?,
    public var dwellTime: Long? = null,
) : SLPointData() {
  /**
   * Set here to a constant rather than taken as a constructor argument, so every instance reports
   * AD_IMPRESSION whatever values it is built with.
   */
  override val pointType: PointType = PointType.AD_IMPRESSION
}
