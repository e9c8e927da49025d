// Stand-in for Litho render core's DebugEvent (com.facebook.rendercore.debug): one debug event of
// a type, raised by the render state it names.
package com.facebook.rendercore.debug

open class DebugEvent(val type: String, val renderStateId: String)
