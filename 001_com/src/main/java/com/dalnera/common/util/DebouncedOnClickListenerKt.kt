/*
 * Installs a DebouncedOnClickListener on a view from a Kotlin Duration and a lambda.
 */
@file:JvmName("DebouncedOnClickListenerKt")

package com.dalnera.common.util

import android.view.View
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun View.setDebouncedOnClickListener(
    debounceDelay: Duration = 500.milliseconds,
    block: (View) -> Unit
) {
    setOnClickListener(
        object : DebouncedOnClickListener(debounceDelay.inWholeMilliseconds) {
            override fun onDebouncedClick(v: View) {
                block(v)
            }
        }
    )
}
