/*
 * Builds the InitiatePushabilityHealthcheckMutation GraphQL request from an app id, device id,
 * provider and send path, kept by wire name in insertion order. Setters chain by returning the
 * builder.
 */
package com.facebook.pushlite.pushability_healthcheck

import com.facebook.graphql.impls.GraphQLMutationRequest

/** The builder that [InitiatePushabilityHealthcheckMutation.create] finds by its type tag. */
class InitiatePushabilityHealthcheckMutationImpl private constructor() :
    InitiatePushabilityHealthcheckMutation.Builder {
  /**
   * Setting a key again replaces its value instead of adding another entry.
   */
  private val variables = LinkedHashMap<String, Any?>()

  override fun setAppId(value: String) = apply { variables["app_id"] = value }

  override fun setDeviceId(value: String) = apply { variables["device_id"] = value }

  override fun setProvider(value: String) = apply { variables["provider"] = value }

  override fun setSendPath(value: String) = apply { variables["send_path"] = value }

  override fun build() =
      GraphQLMutationRequest<InitiatePushabilityHealthcheckResponse>(
          "InitiatePushabilityHealthcheckMutation", variables) {
            InitiatePushabilityHealthcheckResponseModel(it)
          }

  companion object {
    /**
     * The constructor is private, so this is the only way to get a fresh builder.
     */
    @JvmStatic fun create() = InitiatePushabilityHealthcheckMutationImpl()
  }
}
