package com.facebook.inject.statics

/** A method of a @BindAsStatic object that implements the binding's method of the same name. */
@Retention(AnnotationRetention.BINARY) annotation class OverrideStatic
