package com.facebook.graphql.modelutil

/**
 * A GraphQL response tree whose fields are addressed by the hash code of their names, as the
 * generated models read them.
 */
interface GraphQLData {
  fun getOptionalStringField(hashCode: Int): String?

  fun getOptionalTreeField(hashCode: Int): GraphQLData?

  /** The constant named by the field; [unsetOrUnrecognized] for a name the enum lacks. */
  fun <T : Enum<T>> getOptionalEnumField(hashCode: Int, unsetOrUnrecognized: T): T?

  /** The list of trees; a missing field throws. */
  fun getRequiredCompactedTreeListField(hashCode: Int): List<GraphQLData>
}
