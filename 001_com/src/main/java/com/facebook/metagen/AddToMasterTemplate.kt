package com.facebook.metagen

/** Adds the annotation's values to the master template under the given name. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AddToMasterTemplate(val name: String)
