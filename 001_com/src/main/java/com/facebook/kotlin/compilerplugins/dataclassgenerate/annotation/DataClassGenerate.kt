package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

/**
 * Tells the data class compiler plugin which generated methods a data class keeps. Without the
 * plugin, as here, Kotlin generates them all.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DataClassGenerate(
    val toString: Mode = Mode.OMIT,
    val toString_uniqueJvmName: Mode = Mode.OMIT,
    val equalsHashCode: Mode = Mode.KEEP,
)
