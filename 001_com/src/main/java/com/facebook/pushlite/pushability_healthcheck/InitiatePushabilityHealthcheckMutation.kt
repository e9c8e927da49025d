package com.facebook.pushlite.pushability_healthcheck

import com.facebook.graphql.impls.ImplsProvider
import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.graphql.query.interfaces.IMutationRequest
import com.facebook.graphql.query.interfaces.IMutationRequestBuilder
import java.lang.reflect.InvocationTargetException

/** Query Builder for InitiatePushabilityHealthcheck query. */
@GeneratedGraphQL
class InitiatePushabilityHealthcheckMutation {
  /**
   * Each argument interface returns the next one, so callers must set AppId, DeviceId, Provider
   * and SendPath in that order before build() is reachable.
   */
  companion object {
    /** Creates instance. */
    @JvmStatic
    fun create(): BuilderForAppId =
        try {
          // The concrete builder class is found by type tag at runtime and its static create() is
          // invoked; the cast requires that class to implement BuilderForAppId.
          ImplsProvider.getQueryBuilderImplForTypeTag(1677494526).getMethod("create").invoke(null) as
              BuilderForAppId
        } catch (e: Exception) {
          // Reflection failures are wrapped; anything else propagates unchanged.
          when (e) {
            is ClassNotFoundException,
            is IllegalAccessException,
            is InstantiationException,
            is InvocationTargetException,
            is NoSuchMethodException -> throw RuntimeException(e)
            else -> throw e
          }
        }
  }

  /** Argument builder for AppId */
  @GeneratedGraphQL
  interface BuilderForAppId {
    /** Required argument: unique app identifier. */
    fun setAppId(value: String): BuilderForDeviceId
  }

  /** Argument builder for DeviceId */
  @GeneratedGraphQL
  interface BuilderForDeviceId {
    /** Required argument: unique device identifier. */
    fun setDeviceId(value: String): BuilderForProvider
  }

  /** Argument builder for Provider */
  @GeneratedGraphQL
  interface BuilderForProvider {
    /** Required argument: provider should be one of [FBNS, FCM] */
    fun setProvider(value: String): BuilderForSendPath
  }

  /** Argument builder for SendPath */
  @GeneratedGraphQL
  interface BuilderForSendPath {
    /** Required argument: send path for notification */
    fun setSendPath(value: String): Builder
  }

  /** Builder for InitiatePushabilityHealthcheck */
  @GeneratedGraphQL
  interface Builder :
      BuilderForAppId,
      BuilderForDeviceId,
      BuilderForProvider,
      BuilderForSendPath,
      IMutationRequestBuilder<
          IMutationRequest<InitiatePushabilityHealthcheckResponse>,
          InitiatePushabilityHealthcheckResponse> {
    /**
     * Once a full Builder is reached, every setter returns Builder, so any argument can be set
     * again in any order.
     */
    override fun setAppId(value: String): Builder

    override fun setDeviceId(value: String): Builder

    override fun setProvider(value: String): Builder

    override fun setSendPath(value: String): Builder
  }
}
