package com.facebook.common.init

import com.google.inject.BindingAnnotation

/**
 * Use this for things that should run after a user upgrades their app.
 */
@BindingAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class PostUpgradeInitOnBackgroundThread
