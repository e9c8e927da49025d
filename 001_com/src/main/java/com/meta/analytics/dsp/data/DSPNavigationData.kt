/*
 * Defines navigation event data with source and destination module details, click point, trace id
 * and creation time. Only the two module names are non-null, and KEY names this data type.
 */
package com.meta.analytics.dsp.data

/** It represents a navigation event. */
public interface DSPNavigationData : DSPData {
  public val eventName: String?
  public val sourceModuleClass: String?
  public val sourceModuleName: String
  public val destModuleClass: String?
  public val destModuleUri: String?
  public val destModuleName: String
  public val clickPoint: String?
  public val manualLoggingReason: String?
  public val eventTraceId: String?
  public val createTimestamp: Long?

  public companion object {
    public const val KEY: String = "DSPNavigationData"
  }
}
