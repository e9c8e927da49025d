package com.facebook.common.memory.leaklistener.memoryleakobjecttracker

/**
 * Marks code whose objects should have their lifespan tracked for memory leaks, optionally by
 * adding them to the [MemoryLeakObjectTracker].
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MemoryLeakTracked(val shouldAddToMemoryLeakObjectTracker: Boolean = false)
