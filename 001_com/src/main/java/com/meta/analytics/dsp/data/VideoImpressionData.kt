package com.meta.analytics.dsp.data

/** Data type for handling video impression for a video id. */
public interface VideoImpressionData : DSPData {
  /**
   * The only member; an impression is identified by its video id alone.
   */
  public val videoId: String

  public companion object {
    public const val KEY: String = "VideoImpressionData"
  }
}
