/*
 * Holds a request's redirect settings: a fixed flag for whether redirects are enabled, plus a
 * redirect maximum that stays mutable after construction.
 */
package com.facebook.tigon.iface

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.facebook.proguard.annotations.DoNotStripAny

/**
 * Generated equality and hashing are set to OMIT here, unlike RecentUnitsEntry, which keeps them.
 */
@DataClassGenerate(
    equalsHashCode = Mode.OMIT,
    toString_uniqueJvmName = Mode.OMIT,
)
@DoNotStripAny
data class RedirectRequestInfo(
    val redirectEnabled: Boolean,
    var maxRedirects: Int,
) : DataClassSuper() {
  // -1 leaves the redirect limit unset
  constructor(redirectEnabled: Boolean) : this(redirectEnabled, -1)
}
