package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Represents Memory Timeline API surface. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimeline {

  /**
   * The interface does not say whether a disabled timeline still honours
   * collectCurrentMetricValuesSynchronously or addMemoryEvent. That is left to the implementation;
   * isEnabled() reports the switch.
   */
  void setEnabled(boolean enabled);

  boolean isEnabled();

  /** Tells the timeline whether the app is in foreground or in background. */
  void setForeground(boolean isForeground);

  /** Adds a provider of periodic metrics. */
  void addPeriodicMetricSource(MemoryTimelineMetricSource source);

  /**
   * Removes previously registered provider of periodic metrics. Should be invoked with the same
   * {@code source} that was used in {@link #addPeriodicMetricSource(MemoryTimelineMetricSource)}.
   */
  void removePeriodicMetricSource(MemoryTimelineMetricSource source);

  /**
   * Adds a provider of derived metrics, see {@link
   * MemoryTimelineDerivedMetricSource#getDerivedData(MemoryTimelineSample)}.
   */
  void addDerivedMetricSource(MemoryTimelineDerivedMetricSource source);

  /** Removes previously registered provider of derived metrics */
  void removeDerivedMetricSource(MemoryTimelineDerivedMetricSource source);

  /** Adds a memory event for the subscribed instances of {@link MemoryTimelineSubscriber}. */
  void addMemoryEvent(MemoryTimelineEvent event);

  /** Subscribes to memory events and/or samples of memory metrics. */
  void addSubscriber(MemoryTimelineSubscriber subscriber);

  /** Unsubscribes from memory events and/or samples of memory metrics. */
  void removeSubscriber(MemoryTimelineSubscriber subscriber);

  /** Forces synchronous collection of the memory metrics. */
  MemoryTimelineSample collectCurrentMetricValuesSynchronously();

  /**
   * Forces synchronous collection of the memory metrics for the given marker point of interest and
   * collection moment.
   */
  MemoryTimelineSample collectCurrentMetricValuesSynchronously(
      int markerPointOfInterest, CollectionMoment moment);

  /** @return most recent collected sample or NULL if nothing was collected yet */
  @Nullable
  MemoryTimelineSample getLastData();

  /** Runs {@code r} after delayInMs. */
  void postDelayed(Runnable r, long delayInMs);

  /**
   * Value is in milliseconds, like the delay taken by postDelayed. Callers scheduling their own
   * work with postDelayed can use it as the period.
   */
  int getFgSamplePeriodMs();

  /** Method to signal MemTL that QPL has been available */
  void qplListenerIsAvailable();
}
