// Stand-in for the ProGuard annotations (com.facebook.proguard.annotations): keeps a class and all its members through shrinking; no effect here.
package com.facebook.proguard.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface DoNotStripAny {}
