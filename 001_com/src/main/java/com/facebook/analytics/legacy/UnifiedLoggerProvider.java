package com.facebook.analytics.legacy;

/** Hands out the app's analytics logger. */
public interface UnifiedLoggerProvider {}
