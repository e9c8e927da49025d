package com.facebook.quickconfig.annotation

/**
 * Marks an abstract class whose getters are the settings of one named config; with [autoBind]
 * its implementation is bound in the injector.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class QuickConfig(val config: String, val autoBind: Boolean = false)
