/*
 * Typed read-only view of the ack-cursor mutation's response: an optional xfbAckPushIrisCursor
 * object whose optional result is an enum. Each level has its own TYPE_TAG constant, and
 * AckPushIrisCursorMutationResponseModel implements both interfaces.
 */
package com.facebook.pushlite.push_iris_cursor_ack

import com.brirenex.graphql.facebook_and_instagram.enums.GraphQLTPushDeliveryIrisAckResult
import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.graphql.modelutil.GraphQLModel
import javax.annotation.concurrent.ThreadSafe

@GeneratedGraphQL
@ThreadSafe
interface AckPushIrisCursorMutationResponse : GraphQLModel {
  val xfbAckPushIrisCursor: XfbAckPushIrisCursor?

  @GeneratedGraphQL
  @ThreadSafe
  interface XfbAckPushIrisCursor : GraphQLModel {
    val result: GraphQLTPushDeliveryIrisAckResult?

    companion object {
      const val TYPE_TAG: Int = -90995271
    }
  }

  companion object {
    const val TYPE_TAG: Int = 1475949361
  }
}
