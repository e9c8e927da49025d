package com.facebook.metagen

import kotlin.reflect.KClass

/**
 * Makes the annotation it is put on a metagen annotation: at build time the named generator reads
 * the classes carrying it and writes code from the templates.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class CodeGeneratorMetadataAnnotation(
    val generator: String,
    vararg val targets: MetadataAnnotationTarget = [MetadataAnnotationTarget.CLASS],
    val nestedAnnotations: Array<KClass<out Annotation>> = [],
    val globalTemplateNames: Array<String> = [],
    val globalTemplates: Array<GlobalTemplate> = [],
)
