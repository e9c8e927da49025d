/*
 * Declares a class-level annotation that carries code-generator metadata, pointing at the Mustache
 * generator and the GeneratedPushManagerProvider template. The nested ProvidePushManager marker is
 * listed as a nested annotation of it and can be put on functions or property accessors inside the
 * annotated class. BINARY retention keeps both in the compiled output but out of runtime
 * reflection.
 */
package com.facebook.pushlite.providerhook

import com.facebook.metagen.CodeGeneratorMetadataAnnotation
import com.facebook.metagen.MetadataAnnotationTarget
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/** Metagen annotation for the class that provides the PushManager */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@CodeGeneratorMetadataAnnotation(
    generator = "com.facebook.metagen.generator.mustache.MustacheCodeGenerator",
    globalTemplateNames = ["GeneratedPushManagerProvider.mustache"],
    nestedAnnotations = [PushManagerProvider.ProvidePushManager::class],
    targets = [MetadataAnnotationTarget.CLASS],
)
annotation class PushManagerProvider {

  /** Marks the member that provides the PushManager to the Metagen template. */
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
  annotation class ProvidePushManager
}
