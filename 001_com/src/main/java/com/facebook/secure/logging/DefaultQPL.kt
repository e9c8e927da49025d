/*
 * Implements QPL as a logger that does nothing: every marker call is ignored.
 */
package com.facebook.secure.logging

import com.facebook.secure.logging.interfaces.QPL

class DefaultQPL : QPL {
    override fun markerStart(markerId: Int) {
        //Default no op
    }

    override fun markerStart(
        markerId: Int,
        instanceKey: Int,
        annotationKey: String,
        annotationValue: String
    ) {
        //Default no op
    }

    override fun markerPoint(markerId: Int, instanceKey: Int, key: String) {
        //Default no op
    }

    override fun markerPoint(
        markerId: Int,
        instanceKey: Int,
        key: String,
        value: String
    ) {
        //Default no op
    }

    override fun markerEnd(markerId: Int, instanceKey: Int, action: Short) {
        // Delegates to the QPL default, whose body is empty, so this override behaves like the
        // others.
        super.markerEnd(markerId, instanceKey, action)
    }

    override fun markerEnd(markerId: Int, action: Short) {
        //Default no op
    }
}
