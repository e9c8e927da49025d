package com.facebook.analytics2.logger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the FederatedAnalyticsLogger of the user session. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SessionScopedFA {}
