/*
 * Gives holders one shared RecycledViewPool.
 */
package com.dalnera.common.util.view

interface RecycledViewPoolHost {
    val recycledViewPool: RecycledViewPool
}
