package com.facebook.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class that is meant to be subclassed. */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface OkToExtend {}
