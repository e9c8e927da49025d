package com.facebook.metagen

/** One name/value pair that a global template reads. */
@Retention(AnnotationRetention.BINARY)
annotation class TemplateMetadata(val name: String, val value: String)
