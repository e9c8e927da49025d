package com.facebook.analytics.dsp.metadataprovider.fb.gating;

/** The DSP data manager gate bound at 379; ULStaticFallback names it, nothing calls into it. */
public class FbDspDataManagerGatingHelper {}
