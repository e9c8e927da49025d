package com.meta.analytics.dsp.correlation.fb.gating;

/** The DSP correlation gate bound at 615; ULStaticFallback names it, nothing calls into it. */
public class FbDspCorrelationGatingHelper {}
