package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** Source of periodic metrics; see {@link MemoryTimeline#addPeriodicMetricSource}. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimelineMetricSource {}
