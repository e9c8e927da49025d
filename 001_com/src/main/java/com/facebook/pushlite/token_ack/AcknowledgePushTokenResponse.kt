/*
 * Declares the typed shape of the acknowledge-token mutation result: an optional xfbAckToken
 * object carrying an optional status string, each type with its own type tag.
 */
package com.facebook.pushlite.token_ack

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.graphql.modelutil.GraphQLModel
import javax.annotation.concurrent.ThreadSafe

@GeneratedGraphQL
@ThreadSafe
interface AcknowledgePushTokenResponse : GraphQLModel {
  val xfbAckToken: XfbAckToken?

  @GeneratedGraphQL
  @ThreadSafe
  interface XfbAckToken : GraphQLModel {
    val status: String?

    companion object {
      const val TYPE_TAG = 390212529
    }
  }

  companion object {
    const val TYPE_TAG = -576119506
  }
}
