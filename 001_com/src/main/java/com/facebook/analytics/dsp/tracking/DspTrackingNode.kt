package com.facebook.analytics.dsp.tracking

/** A tracking node of a clicked or seen item, typed by its kind of node [T]. */
public interface DspTrackingNode<T>
