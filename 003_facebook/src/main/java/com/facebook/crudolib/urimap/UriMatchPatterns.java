/*
 * Annotation handed to the generator named in its metadata annotation; CLASS retention keeps it in
 * class files but hides it from runtime reflection.
 */
package com.facebook.crudolib.urimap;

import com.facebook.metagen.CodeGeneratorMetadataAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@CodeGeneratorMetadataAnnotation(
    generator = "com.facebook.metagen.generator.custom.DfaUriMapCodeGenerator")
@Retention(RetentionPolicy.CLASS)
public @interface UriMatchPatterns {
  CallerScope callerScope() default CallerScope.PUBLIC;
}
