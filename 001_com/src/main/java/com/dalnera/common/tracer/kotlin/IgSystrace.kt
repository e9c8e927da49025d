/*
 * Runs a block inside a named trace section while tracing is active, returning the block's result
 * or letting its exception pass after the section ends.
 */
package com.dalnera.common.tracer.kotlin

import com.dalnera.common.tracer.IgSystrace

inline fun <T> igTrace(sectionName: String, block: () -> T): T {
  if (IgSystrace.isTracing()) {
    IgSystrace.beginSection(sectionName)
  }
  try {
    return block()
  } finally {
    if (IgSystrace.isTracing()) {
      IgSystrace.endSection()
    }
  }
}

inline fun <T> igTrace(lazySectionName: () -> String, block: () -> T): T {
  if (IgSystrace.isTracing()) {
    // The name lambda runs only while tracing, so building the name costs nothing otherwise.
    IgSystrace.beginSection(lazySectionName())
  }
  try {
    return block()
  } finally {
    if (IgSystrace.isTracing()) {
      IgSystrace.endSection()
    }
  }
}
