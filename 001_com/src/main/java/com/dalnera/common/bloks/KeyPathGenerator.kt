package com.dalnera.common.bloks

import kotlin.jvm.JvmStatic

/**
 * Utility class for generating key paths for Bloks components.
 *
 * Each path is represented as a list of integers, each one a unique client ID.
 */
object KeyPathGenerator {

    /**
     * Creates a new key path by extending the existing path with a new unique client ID.
     *
     * @param keyPath The existing key path to extend, or null to create a new path
     * @return A new list containing the extended key path
     */
    @JvmStatic
    fun extendKeyPath(keyPath: List<Int>?): List<Int> {
        // A fresh list is built on every call, so the caller's list is never changed, and a null
        // path yields a one-element path.
        val list = mutableListOf<Int>()

        // Add existing path elements if available
        keyPath?.let {
            list.addAll(it)
        }

        // Generate and append new unique client ID
        val newClientId = BloksClientIDGenerator.generateUniqueClientId()
        // The new ID always goes last, so each extension adds one step at the end of the parent's
        // path.
        list.add(newClientId)

        return list
    }
}
