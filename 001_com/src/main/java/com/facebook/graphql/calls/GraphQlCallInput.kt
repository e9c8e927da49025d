package com.facebook.graphql.calls

/** An input object passed to a GraphQL call: its fields by name. */
open class GraphQlCallInput {
  private val fields = LinkedHashMap<String, Any?>()

  fun set(name: String, value: Any?): GraphQlCallInput = apply { fields[name] = value }

  fun getFields(): Map<String, Any?> = fields
}
