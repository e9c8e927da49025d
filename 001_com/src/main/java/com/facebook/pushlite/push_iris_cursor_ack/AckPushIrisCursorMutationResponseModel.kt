/*
 * Implements the response interfaces over a GraphQLData tree, reading each field by integer key on
 * every access. Neither getter caches anything, so each read of xfbAckPushIrisCursor wraps the
 * subtree in a new XfbAckPushIrisCursor, or gives null when the tree field is missing.
 */
package com.facebook.pushlite.push_iris_cursor_ack

import com.brirenex.graphql.facebook_and_instagram.enums.GraphQLTPushDeliveryIrisAckResult
import com.facebook.graphql.modelutil.BaseGraphQLModel
import com.facebook.graphql.modelutil.GraphQLData
import javax.annotation.concurrent.ThreadSafe

@ThreadSafe
class AckPushIrisCursorMutationResponseModel(innerData: GraphQLData) :
    BaseGraphQLModel(innerData),
    AckPushIrisCursorMutationResponse {
  override val xfbAckPushIrisCursor: AckPushIrisCursorMutationResponseModel.XfbAckPushIrisCursor?
    get() = innerData.getOptionalTreeField(-548591490)?.let {
          AckPushIrisCursorMutationResponseModel.XfbAckPushIrisCursor(it)
      }

  @ThreadSafe
  class XfbAckPushIrisCursor(innerData: GraphQLData) :
      BaseGraphQLModel(innerData),
      AckPushIrisCursorMutationResponse.XfbAckPushIrisCursor {
    /**
     * UNSET_OR_UNRECOGNIZED_ENUM_VALUE is passed as the fallback for enum values this client does
     * not know.
     */
    override val result: GraphQLTPushDeliveryIrisAckResult?
      get() = innerData.getOptionalEnumField(-934426595, GraphQLTPushDeliveryIrisAckResult.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) as GraphQLTPushDeliveryIrisAckResult?
  }

  companion object {
    val FRAGMENT_NAME_HASH: Int = -496789611

    val BUILD_CONFIG_NAME: String = "pushsdk-android-subconfig"
  }
}
