/*
 * Supplies the memory timeline's settings through getters that a concrete subclass must implement:
 * sampling periods, feature switches, buffer sizes, limits and sampling rates. A handful of
 * getters have bodies returning 0 or false, and these apply unless a subclass overrides them. Two
 * getters may return null. The four static ints near the top are public but not final, so any code
 * can reassign them.
 */
package com.facebook.memorytimeline;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

/** Configuration of the memory timeline. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public abstract class MemoryTimelineConfig {

  /**
   * The two mode values are distinct single bits, 0x02 and 0x01, and both lie inside the 0xFF
   * mask.
   */
  public static int QUERY_BASED_JAVA_OBJECT_COUNT_MODE = 0x02;
  public static int ALLOCATION_BASED_JAVA_OBJECT_COUNT_MODE = 0x01;
  public static int JAVA_OBJECT_COUNT_MODE_SHIFT = 8;
  public static int JAVA_OBJECT_COUNT_MODE_MASK = 0xFF;

  /** Controls frequency of collection, in ms. */
  public abstract int getForegroundSamplingPeriodInMs();

  /** Controls frequency of collection, in ms. */
  public abstract int getBackgroundSamplingPeriodInMs();

  public abstract boolean trackDialogs();

  public abstract int trackDialogsReportingLimit();

  /**
   * May return null, so callers must check the result before using it.
   */
  @Nullable
  public abstract String getClassesToTrackCount();

  public abstract boolean trackWindows();

  /**
   * Measured in seconds, unlike the sampling periods above, which are in milliseconds.
   */
  public abstract int trackWindowsFrequencySeconds();

  public abstract boolean logDiskIO();

  public abstract int getNumberOfTopClassesToReport();

  public abstract int expectedNumberOfClasses();

  public abstract int getMinimumInstanceCountToTrackDeallocation();

  public abstract boolean useWeakRefToTrackDeallocation();

  public abstract boolean useWeakGlobalRef();

  public abstract int getTimeMsToAutoProcessInterceptedRefs();

  public abstract int getMinimumNumberOfInstancesToReport();

  public abstract boolean sliceBasedOnTypeId();

  public abstract int getNumberOfClassSlices();

  public abstract boolean shouldUseUserSampleQplMarker();

  public abstract int getMaximumFrameCountToAccumulate();

  public abstract boolean includeFullProcMeminfo();

  public abstract boolean useNativeMapsParser();

  public abstract boolean includeFullProcMapsInfo();

  public abstract boolean includeMapsIonMemInfo();

  public abstract boolean includeRenderThreadMetrics();

  public abstract boolean includeRawRenderThreadMetrics();

  public abstract boolean isMemoryRedMetricV3Enabled();

  public abstract boolean isMemoryRedEnabled();

  public abstract boolean areMemoryRedDerivedMetricsEnabled();

  public abstract boolean includeMediaCodecMetrics();

  public abstract boolean includeFrameMetrics();

  public abstract int getObjectCountBufferSize();

  /**
   * May return null, like getClassesToTrackCount.
   */
  @Nullable
  public abstract String getObjectCountSampleRateConfig();

  public abstract boolean includeThermalMetrics();

  public abstract int thermalMetricsIntervalMs();

  public abstract boolean collectJavaObjectCounts();

  public abstract boolean shouldExcludeExpensiveHermesData();

  public abstract boolean isMemoryTimelineQPLEnabled();

  public abstract boolean isMemoryTimelineToAcraEnabled();

  public abstract boolean isMemoryTimelineToLacrimaEnabled();

  public abstract boolean isMemoryTimelineToAppstateloggerEnabled();

  public abstract boolean shouldSampleHermesData();

  /**
   * Defaults to 0 when a subclass does not override it, and the same holds for the delay below.
   */
  public int getMemoryRedInitMode() {
    return 0;
  }

  public long getMemoryRedInitDelayMs() {
    return 0;
  }

  public abstract int getQplSessionSampleRate();

  /**
   * Defaults to 0 unless a subclass overrides it.
   */
  public int getEventBufferSize() {
    return 0;
  }

  /**
   * Both this switch and the OOM score switch default to false, so a subclass must override them
   * to turn the feature on.
   */
  public boolean isExtraMemoryMetricSourcesEnabled() {
    return false;
  }

  public boolean isOomScoreMetricSourceEnabled() {
    return false;
  }

  public abstract boolean shouldUseLockFreeStructureForObjectCount();

  public abstract int getLargeObjectSummaryMode();

  public abstract boolean includePerfDataAsAnnotations();

  public abstract int javaObjectCountMode();

  public abstract int getSystemMemoryRedVersion();
}
