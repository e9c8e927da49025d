/*
 * Runs generated GraphQL mutations as crudo-net requests and hands results or errors to the
 * caller's executor. execute builds and enqueues the request; the network callback reads the body
 * and then hops onto the executor to parse it. A shared cancelled flag, set by the returned token,
 * is checked before every delivery. ResponseData turns the JSON into the hashed dictionary form
 * that the request's response constructor reads.
 */
package com.facebook.graphql.executor

import com.facebook.crudolib.net.AppRequest
import com.facebook.crudolib.net.SimpleStringResponseHandler
import com.facebook.crudolib.netengine.HttpEngineResponse
import com.facebook.crudolib.netfb.FbRequestFactory
import com.facebook.graphql.impls.GraphQLMutationRequest
import com.facebook.graphql.modelutil.GraphQLData
import com.facebook.graphql.modelutil.ImmutableDictionaryData
import com.facebook.graphql.modelutil.ModelData
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IGraphQLResult
import com.facebook.graphql.query.interfaces.IGraphQLToken
import com.facebook.graphql.query.interfaces.JavaGraphQLQueryExecutor
import com.facebook.pando.Summary
import com.google.common.collect.ImmutableList
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends GraphQL mutations to the "graphql" path of the graph tier through crudo-net, as a form of
 * the query name and its variables (JSON), with the user's token. A response {"data": {...}} is
 * read into the request's typed result; {"errors": [...]} and failed requests go to onFailure.
 */
class CrudoNetGraphQLQueryExecutor(private val fbRequestFactory: FbRequestFactory) :
    JavaGraphQLQueryExecutor() {

  override fun <T> execute(
      request: IGraphQLRequest<T>,
      onSuccess: IGraphQLQueryExecutor.OnSuccessCallback<T>,
      onFailure: IGraphQLQueryExecutor.OnFailureCallback?,
      executor: Executor
  ): IGraphQLToken {
    // Any other request type throws synchronously, before anything is sent.
    val mutation =
        request as? GraphQLMutationRequest<T>
            ?: throw IllegalArgumentException("Not a generated mutation: $request")
    // Shared by the token and every callback, so cancelling drops any delivery that has not yet
    // started.
    val cancelled = AtomicBoolean()
    // Network failures are delivered on the caller's executor. When onFailure is null, failures
    // are dropped.
    fun fail(t: Throwable) = executor.execute { if (!cancelled.get()) onFailure?.invoke(t) }
    fbRequestFactory
        .newBaseRequest(mutation.queryName)
        .method("post")
        .tier("graph")
        .uriPath("graphql")
        .param("query_name", mutation.queryName)
        .param("variables", JSONObject(mutation.variables).toString())
        .callback(
            object : AppRequest.Callback {
              override fun onResponse(request: AppRequest, response: HttpEngineResponse) {
                // The body is read on the network callback thread, before the hop to the executor.
                val body = SimpleStringResponseHandler("UTF-8").handleResponse(response)
                executor.execute {
                  // The flag is checked when the task runs, so a cancel that happens after the
                  // response arrived still suppresses delivery.
                  if (cancelled.get()) return@execute
                  try {
                    val json = JSONObject(body)
                    val errors = json.optJSONArray("errors")
                    // A non-empty errors array fails the call even when data is present. An empty
                    // array counts as no errors.
                    if (errors != null && errors.length() > 0) {
                      onFailure?.invoke(IOException("GraphQL errors: $errors"))
                      return@execute
                    }
                    // getJSONObject throws JSONException when "data" is missing or is not an
                    // object, and that exception reaches the catch below.
                    val result = mutation.responseConstructor(ResponseData(json.getJSONObject("data")))
                    onSuccess.invoke(
                        object : IGraphQLResult<T> {
                          override fun getResult(): T = result

                          // No summary is available from this transport.
                          override fun getSummary(): Summary? = null
                        })
                  } catch (e: JSONException) {
                    onFailure?.invoke(e)
                  }
                }
              }

              override fun onFailure(request: AppRequest, e: IOException) = fail(e)
            })
        .enqueue()
    // Cancelling sets the flag that every delivery checks.
    return IGraphQLToken { cancelled.set(true) }
  }

  /**
   * A response object in the dictionary form, each field keyed by its name's String.hashCode();
   * enum fields arrive as the names of their constants.
   */
  private class ResponseData(private val data: ImmutableDictionaryData) :
      GraphQLData, ModelData by data {
    constructor(json: JSONObject) : this(ImmutableDictionaryData(toDictionary(json), json))

    /**
     * Nested objects are wrapped again, so their fields and enums are read the same way.
     */
    override fun getRequiredTreeField(hashCode: Int): GraphQLData =
        ResponseData(data.getRequiredTreeField(hashCode))

    override fun getOptionalTreeField(hashCode: Int): GraphQLData? =
        data.getOptionalTreeField(hashCode)?.let { ResponseData(it) }

    /**
     * Each list element is cast to the dictionary form and wrapped.
     */
    override fun getRequiredCompactedTreeListField(hashCode: Int): ImmutableList<GraphQLData> =
        ImmutableList.copyOf(
            data.getRequiredCompactedTreeListField(hashCode).map {
              ResponseData(it as ImmutableDictionaryData)
            })

    /**
     * A missing field gives null. A name with no matching constant gives unsetOrUnrecognized, and
     * "ACTIVE" matches a constant named ACTIVE.
     */
    override fun <T : Enum<T>> getOptionalEnumField(hashCode: Int, unsetOrUnrecognized: T): T? {
      val name = data.getOptionalStringField(hashCode) ?: return null
      return unsetOrUnrecognized.declaringJavaClass.enumConstants.firstOrNull { it.name == name }
          ?: unsetOrUnrecognized
    }

    /**
     * Fragments read the same fields, so the fragment name and build config are not used.
     */
    override fun asFragment(fragmentNameHashCode: Int, buildConfigName: String): GraphQLData = this

    companion object {
      /**
       * For example, field "id" is stored under "id".hashCode(), the same key getters receive.
       */
      private fun toDictionary(json: JSONObject): Map<Int, Any?> =
          json.keys().asSequence().associate { it.hashCode() to toValue(json.get(it)) }

      /**
       * Arrays become Lists and nested objects become maps, recursively.
       */
      private fun toValue(value: Any?): Any? =
          when (value) {
            is JSONObject -> toDictionary(value)
            is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
            // JSON null becomes a Kotlin null, so optional getters see the field as absent.
            JSONObject.NULL -> null
            else -> value
          }
    }
  }
}
