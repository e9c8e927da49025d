/*
 * Holds one delivered result with its summary and returns both unchanged through the result
 * interface.
 */
package com.facebook.pando

import com.facebook.graphql.query.interfaces.IGraphQLResult

class PandoGraphQLResult<T>(private val data: T, private val summary: Summary) : IGraphQLResult<T> {
  override fun getResult(): T = data

  override fun getSummary(): Summary = summary
}
