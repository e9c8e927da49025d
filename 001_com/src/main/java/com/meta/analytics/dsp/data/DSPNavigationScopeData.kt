package com.meta.analytics.dsp.data

/** Marker interface to identify the class that represent navigation data */
public interface DSPNavigationScopeData : DSPData
