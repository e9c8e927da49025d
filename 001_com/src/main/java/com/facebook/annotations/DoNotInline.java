package com.facebook.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Asks the optimizer to keep this method out of line. */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface DoNotInline {}
