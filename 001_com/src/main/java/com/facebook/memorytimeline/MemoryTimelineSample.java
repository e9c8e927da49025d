package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** The metric values collected at one moment; see {@link MemoryTimeline}. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimelineSample {}
