package com.meta.analytics.dsp.data

/** Marker interface of every piece of data that the DSP data registry hands to its subscribers. */
public interface DSPData
