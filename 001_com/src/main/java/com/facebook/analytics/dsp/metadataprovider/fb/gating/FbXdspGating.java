package com.facebook.analytics.dsp.metadataprovider.fb.gating;

/** The cross-DSP gate bound at 380; ULStaticFallback names it, nothing calls into it. */
public class FbXdspGating {}
