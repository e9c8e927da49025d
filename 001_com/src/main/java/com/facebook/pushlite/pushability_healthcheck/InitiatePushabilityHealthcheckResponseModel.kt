/*
 * Backs the response interfaces with views over a GraphQLData tree. Each getter reads its field
 * from innerData by a numeric key when accessed and wraps nested nodes in the matching submodel
 * class. Nothing is cached, so every access rereads the data and builds fresh wrapper objects.
 */
package com.facebook.pushlite.pushability_healthcheck

import com.facebook.graphql.modelutil.BaseGraphQLModel
import com.facebook.graphql.modelutil.GraphQLData
import com.google.common.collect.ImmutableList
import javax.annotation.concurrent.ThreadSafe

@ThreadSafe
class InitiatePushabilityHealthcheckResponseModel(innerData: GraphQLData) :
    BaseGraphQLModel(innerData), InitiatePushabilityHealthcheckResponse {

  override val xfbInitPushHealthcheck: XfbInitPushHealthcheck?
    get() {
      val optionalTreeField: GraphQLData? =
          innerData.getOptionalTreeField(1179378443);
      // A missing optional node yields null rather than an empty wrapper.
      return optionalTreeField?.let {
        XfbInitPushHealthcheck(
            it
        )
      };
    }

  companion object {
    val FRAGMENT_NAME_HASH: Int = 2063904597

    val BUILD_CONFIG_NAME: String = "pushsdk-android-subconfig"
  }

  /** Submodel for XfbInitPushHealthcheck */
  @ThreadSafe
  class XfbInitPushHealthcheck(innerData: GraphQLData) :
      BaseGraphQLModel(innerData),
      InitiatePushabilityHealthcheckResponse.XfbInitPushHealthcheck {

    override val status: String?
      get() {
        return innerData.getOptionalStringField(-892481550)
      }

    override val pushDeliveryResults:
        ImmutableList<out InitiatePushabilityHealthcheckResponseModel.XfbInitPushHealthcheck.PushDeliveryResults>
      get() {
        // The list field is required; a null element fails the !! check with a
        // NullPointerException, and copyOf returns a new immutable list on every read.
        return ImmutableList.copyOf(
            innerData.getRequiredCompactedTreeListField(817386800).map {
                  XfbInitPushHealthcheck.PushDeliveryResults(it!!) })
      }

    /** Submodel for PushDeliveryResults */
    @ThreadSafe
    class PushDeliveryResults(innerData: GraphQLData) :
        BaseGraphQLModel(innerData),
        InitiatePushabilityHealthcheckResponse.XfbInitPushHealthcheck.PushDeliveryResults {

      /**
       * Each of these three string fields is optional and may be null independently of the others.
       */
      override val pushInfraNotifId: String?
        get() {
          return innerData.getOptionalStringField(2077230558)
        }

      override val errorCode: String?
        get() {
          return innerData.getOptionalStringField(1635686852)
        }

      override val errorMessage: String?
        get() {
          return innerData.getOptionalStringField(-1938755376)
        }
    }
  }
}
