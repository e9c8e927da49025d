package com.facebook.redex.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a getter whose value never changes, so the optimizer may reuse a read. */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface ImmutableGetter {}
