/*
 * Annotation with CLASS retention, so reflection cannot see it at run time; only pattern must be
 * given, while scheme and componentType default to FBINTERNAL and NONE.
 */
package com.facebook.crudolib.urimap;

import com.facebook.common.componentmap.ComponentType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UriPattern {
  UriScheme scheme() default UriScheme.FBINTERNAL;
  String pattern();
  String template() default "";

  ComponentType componentType() default ComponentType.NONE;
}
