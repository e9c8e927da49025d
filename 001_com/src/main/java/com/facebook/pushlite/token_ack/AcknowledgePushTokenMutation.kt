/*
 * Entry point for the acknowledge-push-token mutation. create() looks up the implementation class
 * registered for this type tag through ImplsProvider, calls its static create method by reflection
 * and returns a staged builder. The stages enforce call order: setTokenFbid returns
 * BuilderForTimestamp, whose setTimestamp returns the full Builder that can build the request, so
 * both fields must be set, fbid first.
 */
package com.facebook.pushlite.token_ack

import com.facebook.graphql.impls.ImplsProvider
import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.graphql.query.interfaces.IMutationRequest
import com.facebook.graphql.query.interfaces.IMutationRequestBuilder
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.JvmStatic

@GeneratedGraphQL
class AcknowledgePushTokenMutation {
  @GeneratedGraphQL
  interface BuilderForTimestamp {
    fun setTimestamp(value: Int): Builder
  }

  @GeneratedGraphQL
  interface Builder :
      BuilderForTokenFbid,
      BuilderForTimestamp,
      IMutationRequestBuilder<IMutationRequest<AcknowledgePushTokenResponse>, AcknowledgePushTokenResponse> {
    /**
     * Builder redeclares both setters to return Builder, so a complete builder can set either
     * field again and stay chainable.
     */
    override fun setTimestamp(value: Int): Builder

    override fun setTokenFbid(value: String): Builder
  }

  @GeneratedGraphQL
  interface BuilderForTokenFbid {
    fun setTokenFbid(value: String): BuilderForTimestamp
  }

  companion object {
    @JvmStatic
    fun create(): BuilderForTokenFbid {
      return try {
        ImplsProvider.getQueryBuilderImplForTypeTag(588684769).getMethod("create").invoke(null)
            as BuilderForTokenFbid
      } catch (cause: Exception) {
        // Checked reflection failures are wrapped in RuntimeException; anything else, including a
        // ClassCastException from a wrong returned type, is rethrown unchanged.
        when (cause) {
          is ClassNotFoundException,
          is IllegalAccessException,
          is InstantiationException,
          is InvocationTargetException,
          is NoSuchMethodException ->
              // Reflection failures are rethrown as unchecked exceptions
              throw RuntimeException(cause)
          else -> throw cause
        }
      }
    }
  }
}
