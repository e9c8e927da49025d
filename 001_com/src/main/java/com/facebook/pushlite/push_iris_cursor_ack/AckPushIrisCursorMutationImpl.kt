/*
 * Collects the variables of the AckPushIrisCursorMutation GraphQL request under their wire names
 * and builds the request from them. Each setter returns the builder so calls chain, and build
 * hands the collected map to the request.
 */
package com.facebook.pushlite.push_iris_cursor_ack

import com.facebook.graphql.impls.GraphQLMutationRequest

/** The builder that [AckPushIrisCursorMutation.create] finds by its type tag. */
class AckPushIrisCursorMutationImpl private constructor() : AckPushIrisCursorMutation.Builder {
  private val variables = LinkedHashMap<String, Any?>()

  /**
   * Unlike the other setters, this one takes a null device id and stores null as the value.
   */
  override fun setDeviceId(value: String?) = apply { variables["device_id"] = value }

  override fun setIrisAppId(value: String) = apply { variables["iris_app_id"] = value }

  override fun setIrisDomain(value: String) = apply { variables["iris_domain"] = value }

  override fun setIrisTopic(value: String) = apply { variables["iris_topic"] = value }

  override fun setLogSampling(value: String) = apply { variables["log_sampling"] = value }

  override fun setPushInfraNotifId(value: String) = apply { variables["push_infra_notif_id"] = value }

  override fun setSequenceId(value: String) = apply { variables["sequence_id"] = value }

  override fun build() =
      GraphQLMutationRequest<AckPushIrisCursorMutationResponse>("AckPushIrisCursorMutation", variables) {
        AckPushIrisCursorMutationResponseModel(it)
      }

  companion object {
    @JvmStatic fun create() = AckPushIrisCursorMutationImpl()
  }
}
