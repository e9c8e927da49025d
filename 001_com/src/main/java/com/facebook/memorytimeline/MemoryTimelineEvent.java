package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** A memory event; see {@link MemoryTimeline#addMemoryEvent}. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimelineEvent {}
