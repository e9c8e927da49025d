package com.facebook.metagen.inject

/** Adds the class's bindings to the module that metagen generates. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AddToMetagenModule
