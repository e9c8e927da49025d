package com.facebook.xanalytics;

/** Holds the native cross-platform analytics logger that native loggers are given. */
public class XAnalyticsHolder {}
