package com.facebook.location.annotations

import com.google.inject.BindingAnnotation

/** Qualifies the variant of a location service that may also run while the app is in background. */
@BindingAnnotation @Retention(AnnotationRetention.RUNTIME) annotation class GeoApiAllowBackground
