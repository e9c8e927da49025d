package com.meta.analytics.dsp.data

/** Data of a video view, tracked as part of an impression. */
public interface DSPVPVData : DSPImpressionScopeData {
  public val origin: String
  /**
   * The next property, tracking, defaults to null, so implementers need not override it.
   */
  public val storyCategory: String?
  public val tracking: String?
    get() = null
  public val mergedTimeEntry: DSPMergedTimeEntry?

  public companion object {
    public const val KEY: String = "DSPVPVData"
  }
}
