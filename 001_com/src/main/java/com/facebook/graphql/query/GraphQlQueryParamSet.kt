package com.facebook.graphql.query

/** The variables of a GraphQL query, in the order they were set. */
class GraphQlQueryParamSet {
  private val params = LinkedHashMap<String, Any?>()

  fun put(name: String, value: Any?) {
    params[name] = value
  }

  fun getParams(): Map<String, Any?> = params
}
