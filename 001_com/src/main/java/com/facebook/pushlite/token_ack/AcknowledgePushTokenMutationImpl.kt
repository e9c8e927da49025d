/*
 * Builds the AcknowledgePushTokenMutation GraphQL request from a token id and a timestamp,
 * collected by wire name. Each setter returns the builder so calls chain.
 */
package com.facebook.pushlite.token_ack

import com.facebook.graphql.impls.GraphQLMutationRequest

/** The builder that [AcknowledgePushTokenMutation.create] finds by its type tag. */
class AcknowledgePushTokenMutationImpl private constructor() : AcknowledgePushTokenMutation.Builder {
  private val variables = LinkedHashMap<String, Any?>()

  override fun setTokenFbid(value: String) = apply { variables["token_fbid"] = value }

  override fun setTimestamp(value: Int) = apply { variables["timestamp"] = value }

  override fun build() =
      GraphQLMutationRequest<AcknowledgePushTokenResponse>("AcknowledgePushTokenMutation", variables) {
        AcknowledgePushTokenResponseModel(it)
      }

  companion object {
    @JvmStatic fun create() = AcknowledgePushTokenMutationImpl()
  }
}
