package com.facebook.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Adds the annotated class or provided value to the set bindings of the given types (of its own
 * type when none is given).
 */
@Retention(RetentionPolicy.CLASS)
public @interface AddToMultiBind {
  Class<?>[] value() default {};
}
