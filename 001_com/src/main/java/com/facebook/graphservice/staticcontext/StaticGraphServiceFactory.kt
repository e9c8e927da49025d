package com.facebook.graphservice.staticcontext

/**
 * The persisted queries of each GraphQL build config: the ids under which the server knows a
 * query, by the hash of its name. This app ships no persisted queries, so every config's table is
 * empty: ids read 0 and the rest null.
 */
object StaticGraphServiceFactory {
  class GraphQLPersistData(private val queries: Map<Long, PersistedQuery> = emptyMap()) {
    class PersistedQuery(
        val legacyPersistId: Long,
        val ossPersistId: Long,
        val clientDocId: String?,
        val transientParameters: Array<String>?,
    )

    fun getLegacyPersistIdForQueryNameHash(queryNameHash: Long): Long =
        queries[queryNameHash]?.legacyPersistId ?: 0L

    fun getOssPersistIdForQueryNameHash(queryNameHash: Long): Long =
        queries[queryNameHash]?.ossPersistId ?: 0L

    fun createClientDocIdForQueryNameHash(queryNameHash: Long): String? =
        queries[queryNameHash]?.clientDocId

    fun getTransientParametersForQueryNameHash(queryNameHash: Long): Array<String>? =
        queries[queryNameHash]?.transientParameters
  }

  private val configs = HashMap<String, GraphQLPersistData>()

  @JvmStatic
  @Synchronized
  fun getGraphQLPersistData(configName: String): GraphQLPersistData =
      configs.getOrPut(configName) { GraphQLPersistData() }
}
