package com.facebook.xanalytics;

/** Provides the cross-platform analytics of the app; bound through the injector. */
public interface XAnalyticsProvider {}
