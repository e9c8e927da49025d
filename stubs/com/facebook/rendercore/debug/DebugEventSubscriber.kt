// Stand-in for Litho render core's DebugEventSubscriber (com.facebook.rendercore.debug): listens
// to the debug events of the given types.
package com.facebook.rendercore.debug

abstract class DebugEventSubscriber(vararg events: String) {
  val events: Set<String> = setOf(*events)

  abstract fun onEvent(event: DebugEvent)
}
