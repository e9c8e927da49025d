package com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass

/** The common superclass of data classes that the data class compiler plugin handles. */
abstract class DataClassSuper
