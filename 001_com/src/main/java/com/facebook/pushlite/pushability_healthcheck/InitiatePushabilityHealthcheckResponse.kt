/*
 * Declares the read-only shape of the healthcheck mutation's reply as nested GraphQL model
 * interfaces. The top-level reply holds an optional healthcheck node, which carries a status and a
 * list of per-delivery results, and each level exposes its own type tag.
 */
package com.facebook.pushlite.pushability_healthcheck

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.graphql.modelutil.GraphQLModel
import com.google.common.collect.ImmutableList
import javax.annotation.concurrent.ThreadSafe

@GeneratedGraphQL
@ThreadSafe
interface InitiatePushabilityHealthcheckResponse : GraphQLModel {
  @GeneratedGraphQL
  @ThreadSafe
  interface XfbInitPushHealthcheck : GraphQLModel {
    @GeneratedGraphQL
    @ThreadSafe
    interface PushDeliveryResults : GraphQLModel {
      val pushInfraNotifId: String?

      val errorCode: String?

      val errorMessage: String?

      companion object {
        const val TYPE_TAG: Int = 304163958
      }
    }

    val status: String?

    val pushDeliveryResults: ImmutableList<out PushDeliveryResults>

    companion object {
      const val TYPE_TAG: Int = 1933330394
    }
  }

  /**
   * Null when the reply has no healthcheck node, so callers reach status and results through safe
   * calls.
   */
  val xfbInitPushHealthcheck: XfbInitPushHealthcheck?

  companion object {
    const val TYPE_TAG: Int = -1712263689
  }
}
