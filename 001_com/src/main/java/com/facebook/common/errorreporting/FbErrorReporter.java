package com.facebook.common.errorreporting;

/** The error reporter interface bound at 165; ULStaticFallback names it, nothing calls into it. */
public interface FbErrorReporter {}
