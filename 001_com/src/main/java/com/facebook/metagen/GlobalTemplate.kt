package com.facebook.metagen

/** A template that metagen runs once over all annotated classes, writing outputName. */
@Retention(AnnotationRetention.BINARY)
annotation class GlobalTemplate(
    val inputName: String,
    val outputName: String,
    val templatePackage: String,
    val templateMetadata: TemplateMetadata,
)
