/*
 * Creates the pool once, on first access; racing first reads may each run builder.
 */
package com.dalnera.common.util.view

import kotlin.LazyThreadSafetyMode

class RecycledViewPoolHostImpl(builder: () -> RecycledViewPool) : RecycledViewPoolHost {
    override val recycledViewPool by lazy(LazyThreadSafetyMode.PUBLICATION) {
        builder()
    }
}
