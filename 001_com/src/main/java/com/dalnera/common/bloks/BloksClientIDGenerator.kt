package com.dalnera.common.bloks

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

/** Hands out client IDs that are unique within the process. */
object BloksClientIDGenerator {

    private val nextClientId = AtomicInteger(1)

    @JvmStatic
    fun generateUniqueClientId(): Int = nextClientId.getAndIncrement()
}
