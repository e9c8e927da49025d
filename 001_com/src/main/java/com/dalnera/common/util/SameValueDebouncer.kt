/*
 * Debouncer subclass whose onNewValue does no check of its own and passes every value straight to
 * onVerifiedNewValue.
 */
package com.dalnera.common.util

import android.os.Handler

class SameValueDebouncer<T> : Debouncer<T> {

    constructor(handler: Handler, listener: Debouncer.DebounceListener<T>) : super(handler, listener)

    constructor(
        handler: Handler,
        listener: Debouncer.DebounceListener<T>,
        delayMs: Long
    ) : super(handler, listener, delayMs)

    override fun onNewValue(value: T): Boolean = super.onVerifiedNewValue(value)
}
