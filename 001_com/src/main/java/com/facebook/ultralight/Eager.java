package com.facebook.ultralight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An injected field that gets its instance at injection time rather than on first use.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Eager {}
