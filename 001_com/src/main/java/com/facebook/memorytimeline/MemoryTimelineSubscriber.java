package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** Receives memory events and samples; see {@link MemoryTimeline#addSubscriber}. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimelineSubscriber {}
