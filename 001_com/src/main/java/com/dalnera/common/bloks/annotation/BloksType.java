package com.dalnera.common.bloks.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type that Bloks payload readers can produce; valueExtractFormatter is the Java expression
 * that reads one value, with ${reader_instance} standing for the reader.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface BloksType {
    String valueExtractFormatter();
}
