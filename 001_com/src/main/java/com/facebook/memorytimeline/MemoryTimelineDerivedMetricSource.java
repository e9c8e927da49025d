package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** Source of derived metrics, computed from a collected {@link MemoryTimelineSample}. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimelineDerivedMetricSource {

  /** Returns a sample of metrics derived from the given sample. */
  MemoryTimelineSample getDerivedData(MemoryTimelineSample metrics);

  /** Returns which subsets of data from {@link MemoryTimelineSample} are needed as input. */
  int getInputMetrics();
}
