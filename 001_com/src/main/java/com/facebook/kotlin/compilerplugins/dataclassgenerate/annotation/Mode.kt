package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

/** Whether the data class generator keeps or leaves out a generated method. */
enum class Mode {
  OMIT,
  KEEP,
}
