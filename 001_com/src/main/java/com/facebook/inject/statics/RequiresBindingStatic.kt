package com.facebook.inject.statics

/** An interface that some @BindAsStatic object has to implement. */
@Retention(AnnotationRetention.BINARY) annotation class RequiresBindingStatic
