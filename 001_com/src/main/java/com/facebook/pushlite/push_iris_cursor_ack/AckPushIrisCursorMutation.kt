package com.facebook.pushlite.push_iris_cursor_ack

import com.facebook.graphql.impls.ImplsProvider
import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.graphql.query.interfaces.IMutationRequest
import com.facebook.graphql.query.interfaces.IMutationRequestBuilder
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.JvmStatic

/** Generated builders for AckPushIrisCursorMutation */
@GeneratedGraphQL
class AckPushIrisCursorMutation {

  /** Builder for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface Builder :
    BuilderForIrisAppId,
    BuilderForIrisDomain,
    BuilderForIrisTopic,
    BuilderForLogSampling,
    BuilderForPushInfraNotifId,
    BuilderForSequenceId,
    IMutationRequestBuilder<
        IMutationRequest<AckPushIrisCursorMutationResponse>, AckPushIrisCursorMutationResponse> {
    /**
     * Optional argument, only on the final Builder, so it can be set only after all required
     * steps.
     */
    fun setDeviceId(value: String?): Builder

    /** Sets the iris app id argument */
    override fun setIrisAppId(value: String): Builder

    /** Sets the iris domain argument */
    override fun setIrisDomain(value: String): Builder

    /** Sets the iris topic argument */
    override fun setIrisTopic(value: String): Builder

    /** Sets the log sampling argument */
    override fun setLogSampling(value: String): Builder

    /** Sets the push infra notification id argument */
    override fun setPushInfraNotifId(value: String): Builder

    /** Sets the sequence id argument */
    override fun setSequenceId(value: String): Builder
  }

  /** Builder step for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface BuilderForIrisAppId {
    /** Sets the iris app id argument */
    fun setIrisAppId(value: String): BuilderForIrisDomain
  }

  /** Builder step for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface BuilderForIrisDomain {
    /** Sets the iris domain argument */
    fun setIrisDomain(value: String): BuilderForIrisTopic
  }

  /** Builder step for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface BuilderForIrisTopic {
    /** Sets the iris topic argument */
    fun setIrisTopic(value: String): BuilderForLogSampling
  }

  /** Builder step for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface BuilderForLogSampling {
    /** Sets the log sampling argument */
    fun setLogSampling(value: String): BuilderForPushInfraNotifId
  }

  /** Builder step for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface BuilderForPushInfraNotifId {
    /** Sets the push infra notification id argument */
    fun setPushInfraNotifId(value: String): BuilderForSequenceId
  }

  /** Builder step for the xfb_ack_push_iris_cursor mutation */
  @GeneratedGraphQL
  interface BuilderForSequenceId {
    /** Sets the sequence id argument */
    fun setSequenceId(value: String): Builder
  }

  /**
   * Staged interfaces force the order app id, domain, topic, log sampling, notif id, sequence id.
   * Only then is a Builder with build() returned. Builder redeclares each setter to return
   * Builder, so values can be reset after that.
   */
  companion object {
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class)
    /**
     * The implementation class is looked up by type tag, and its static create is invoked with a
     * null receiver.
     */
    fun create(): BuilderForIrisAppId =
        try {
          ImplsProvider.getQueryBuilderImplForTypeTag(91327477).getMethod("create").invoke(null) as BuilderForIrisAppId
        } catch (e: Exception) {
          // Reflection failures are rethrown unchecked
          if (e is ClassNotFoundException ||
              e is IllegalAccessException ||
              e is InstantiationException ||
              e is InvocationTargetException ||
              e is NoSuchMethodException) {
            // Callers receive reflection failures, InstantiationException included, as
            // RuntimeException wrapping the cause. Any other exception, such as a failed cast, is
            // rethrown unchanged.
            throw RuntimeException(e)
          }
          throw e
        }
  }
}
