// Stand-in for React Native's ReactModule annotation (com.facebook.react.module.annotations):
// names a native module for the bridge.
package com.facebook.react.module.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactModule {
  String name();

  boolean needsEagerInit() default false;

  boolean isCxxModule() default false;

  /** Two more flags, under the short names that their callers use; nothing here reads them. */
  boolean b() default false;

  boolean c() default false;
}
