package com.facebook.tigon.iface

/**
 * Properties by integer key, single or gathered in groups, that a request or a summary carries.
 */
open class TigonPropertyContainer(
    internal val propertyValues: Map<Int, Value> = emptyMap(),
    internal val propertyGroups: Map<Int, Group> = emptyMap(),
) {
  class Key(val value: Int)

  class Value(val value: Any?)

  /** A group of properties under one key. */
  class Group {
    private val values = HashMap<Int, Value>()

    fun setProperty(key: Key, value: Any?) {
      values[key.value] = Value(value)
    }

    val properties: Map<Int, Value>
      get() = values

    fun propertiesInternal(): Map<Int, Value> = values
  }

  /** A read-only look at a group. */
  class GroupView(val group: Group) {
    val isEmpty: Boolean
      get() = group.properties.isEmpty()
  }

  fun getPropertyGroupView(key: Key): GroupView? = propertyGroups[key.value]?.let { GroupView(it) }
}
