package com.meta.analytics.dsp.data

/** Holds all relevant data for video logging. */
public interface VideoLoggingData : DSPData {
  /**
   * Only videoId is required; the other logging fields may be null.
   */
  public val videoId: String
  public val trackingType: String?
  public val navChain: String?
  public val playerOrigin: String?
  public val moduleName: String?

  public companion object {
    public const val KEY: String = "VideoLoggingData"
  }
}
