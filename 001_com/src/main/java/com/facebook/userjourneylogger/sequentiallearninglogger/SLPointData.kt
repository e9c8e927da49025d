package com.facebook.userjourneylogger.sequentiallearninglogger

/** A point of the sequential learning log: a navigation or an ad impression. */
public abstract class SLPointData {
  public abstract val pointType: PointType
}
