/*
 * Returns an Intent's extras Bundle, throwing IllegalStateException when none are set.
 */
package com.dalnera.common.util

import android.content.Intent
import android.os.Bundle

fun Intent.requireExtras(): Bundle {
    return extras ?: throw IllegalStateException("Intent extras must be set for $this")
}
