/*
 * Finds a generated query builder's implementation class from its integer type tag: the tag picks
 * a class name, and that name is then loaded by reflection.
 */
package com.facebook.graphql.impls

/** Finds the implementation class of a generated query builder by its type tag. */
object ImplsProvider {
  private val QUERY_BUILDER_IMPLS =
      mapOf(
          588684769 to "com.facebook.pushlite.token_ack.AcknowledgePushTokenMutationImpl",
          1677494526 to
              "com.facebook.pushlite.pushability_healthcheck.InitiatePushabilityHealthcheckMutationImpl",
          91327477 to "com.facebook.pushlite.push_iris_cursor_ack.AckPushIrisCursorMutationImpl",
      )

  /**
   * An unknown tag and a name that cannot be loaded both end in ClassNotFoundException, so callers
   * handle one failure.
   */
  @JvmStatic
  @Throws(ClassNotFoundException::class)
  fun getQueryBuilderImplForTypeTag(typeTag: Int): Class<*> =
      Class.forName(
          QUERY_BUILDER_IMPLS[typeTag]
              ?: throw ClassNotFoundException("No query builder for type tag $typeTag"))
}
