/*
 * Finds the enum constant whose selected string equals serverValue, else returns fallback.
 */
package com.dalnera.common.util

fun <T : Enum<T>> Array<T>.findByServerValue(
    serverValue: String?,
    selector: (T) -> String,
    fallback: T? = null
): T? {
    return this.find { it -> selector(it) == serverValue } ?: fallback
}
