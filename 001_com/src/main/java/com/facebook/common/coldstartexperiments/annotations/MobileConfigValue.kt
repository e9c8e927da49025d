package com.facebook.common.coldstartexperiments.annotations

/** Names the cold-start experiment field whose value a getter returns. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MobileConfigValue(val field: String)
