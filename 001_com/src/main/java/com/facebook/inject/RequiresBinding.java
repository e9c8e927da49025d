package com.facebook.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares, on an abstract module method, a binding that some other module has to provide.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresBinding {}
