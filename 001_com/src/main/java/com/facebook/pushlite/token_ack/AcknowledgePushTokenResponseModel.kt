/*
 * Implements AcknowledgePushTokenResponse over raw GraphQLData. Each property reads its field from
 * innerData by a numeric field key on every access, with no caching.
 */
package com.facebook.pushlite.token_ack

import com.facebook.graphql.modelutil.BaseGraphQLModel
import com.facebook.graphql.modelutil.GraphQLData
import javax.annotation.concurrent.ThreadSafe

@ThreadSafe
class AcknowledgePushTokenResponseModel(innerData: GraphQLData) :
    BaseGraphQLModel(innerData), AcknowledgePushTokenResponse {
  override val xfbAckToken: AcknowledgePushTokenResponse.XfbAckToken?
    get() {
      // An absent subtree gives null; a present one is wrapped in a new nested model each time the
      // property is read.
      return innerData.getOptionalTreeField(-1544510600)
        ?.let {
          AcknowledgePushTokenResponseModel.XfbAckToken(it)
        }
    }

  @ThreadSafe
  class XfbAckToken(innerData: GraphQLData) :
      BaseGraphQLModel(innerData), AcknowledgePushTokenResponse.XfbAckToken {
    override val status: String?
      get() {
        // Null when the response has no status value.
        return innerData.getOptionalStringField(-892481550)
      }
  }

  companion object {
    val FRAGMENT_NAME_HASH: Int = -1260839965
    val BUILD_CONFIG_NAME: String =
        "pushsdk-android-subconfig"

  }
}
