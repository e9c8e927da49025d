package com.facebook.ultralight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the constructor the injector builds with, or a field that FbInjector.inject fills.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {}
