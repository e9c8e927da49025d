/*
 * Subscribes to the given debug event names and hands the callback only events whose render state
 * id equals the component tree id as decimal text; all other events are dropped.
 */
package com.facebook.litho

import com.facebook.rendercore.debug.DebugEvent
import com.facebook.rendercore.debug.DebugEventSubscriber

class ComponentTreeDebugEventsSubscriber(
    componentTreeId: Int,
    eventsToObserve: Set<String>,
    private val onComponentTreeEvent: (event: DebugEvent) -> Unit
) : DebugEventSubscriber(*eventsToObserve.toTypedArray()) {

  private val componentTreeIdStr = componentTreeId.toString()

  override fun onEvent(event: DebugEvent) {
    if (event.renderStateId != componentTreeIdStr) {
      return
    }

    onComponentTreeEvent(event)
  }
}
