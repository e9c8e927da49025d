package com.facebook.http.observer

/** Names the stage of an HTTP flow at which something happened. */
@Retention(AnnotationRetention.SOURCE) annotation class Stage
