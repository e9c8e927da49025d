/*
 * Declares marker logging callbacks keyed by marker id and, in some overloads, an instance key.
 * Every method has an empty default body, so implementers override only what they need.
 */
package com.facebook.secure.logging.interfaces

interface QPL {
    fun markerStart(markerId: Int) {}
    fun markerStart(markerId: Int, instanceKey: Int, annotationKey: String, annotationValue: String) {}

    fun markerPoint(markerId: Int, instanceKey: Int, key: String) {}

    fun markerPoint(markerId: Int, instanceKey: Int, key: String, value: String) {}

    fun markerEnd(markerId: Int, instanceKey: Int, action: Short) {}

    fun markerEnd(markerId: Int, action: Short) {}
}
