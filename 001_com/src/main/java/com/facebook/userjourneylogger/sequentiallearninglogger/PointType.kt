/*
 * Lists the kinds of logged points, each carrying its string label in type.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger

public enum class PointType(public val type: String) {
  NAVIGATION("navigation"),
  AD_IMPRESSION("ad_impression"),
}
