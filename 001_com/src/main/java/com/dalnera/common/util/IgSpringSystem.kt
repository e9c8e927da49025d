package com.dalnera.common.util

import com.facebook.rebound.SpringSystem

/** Instagram Spring System which creates a spring with [IgChoreographer] used inside. */
object IgSpringSystem {
    @JvmStatic
    fun create(): SpringSystem {
        // Each call builds a new SpringSystem on the shared choreographer.
        return SpringSystem.create(IgChoreographer.get())
    }
}
