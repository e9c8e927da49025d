// Stand-in for SoLoader's DoNotOptimize (com.facebook.soloader): keeps code as written through the optimizer; no effect here.
package com.facebook.soloader;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface DoNotOptimize {}
