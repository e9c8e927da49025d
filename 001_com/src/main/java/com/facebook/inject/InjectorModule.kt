package com.facebook.inject

/** Marks a class or file of provider methods. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.BINARY)
annotation class InjectorModule(val nonTransform: Boolean = false)
