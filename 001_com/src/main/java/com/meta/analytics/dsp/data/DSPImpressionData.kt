package com.meta.analytics.dsp.data

/** It represents an impression of an item, an ad or an organic unit. */
public interface DSPImpressionData : DSPData {
  public val dataTypeKey: String
  public val timestamp: Long
  public val adId: String?
  public val isSubImpression: Boolean
  public val itemId: String
  public val trackingToken: String?
}
