package com.meta.analytics.dsp.data

/** Marker interface to identify the data tracked as part of an impression */
public interface DSPImpressionScopeData : DSPData
