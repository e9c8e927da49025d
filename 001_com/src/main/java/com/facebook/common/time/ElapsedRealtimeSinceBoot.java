package com.facebook.common.time;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the MonotonicClock binding that counts deep sleep too (RealtimeSinceBootClock). */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ElapsedRealtimeSinceBoot {}
