/*
 * Wraps a single string describing changes to a request's prioritization context; the string is
 * stored as given and never parsed here.
 */
package com.facebook.tigon.iface

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(
  equalsHashCode = Mode.OMIT,
)
data class TigonPrioritizationContextInfo(val reqContextChanges: String) : DataClassSuper()
