package com.facebook.inject;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds the annotated class as the given type, optionally under a qualifier annotation.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BindAs {
  Class<?> value();

  Class<? extends Annotation> annotatedWith() default Annotation.class;
}
