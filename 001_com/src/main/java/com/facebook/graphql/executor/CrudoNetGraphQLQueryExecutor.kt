package com.facebook.graphql.executor

import com.facebook.crudolib.net.AppRequest
import com.facebook.crudolib.net.SimpleStringResponseHandler
import com.facebook.crudolib.netengine.HttpEngineResponse
import com.facebook.crudolib.netfb.FbRequestFactory
import com.facebook.graphql.impls.GraphQLMutationRequest
import com.facebook.graphql.modelutil.GraphQLData
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IGraphQLResult
import com.facebook.graphql.query.interfaces.IGraphQLToken
import com.facebook.graphql.query.interfaces.JavaGraphQLQueryExecutor
import com.facebook.pando.Summary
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
    val mutation =
        request as? GraphQLMutationRequest<T>
            ?: throw IllegalArgumentException("Not a generated mutation: $request")
    val cancelled = AtomicBoolean()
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
                val body = SimpleStringResponseHandler("UTF-8").handleResponse(response)
                executor.execute {
                  if (cancelled.get()) return@execute
                  try {
                    val json = JSONObject(body)
                    val errors = json.optJSONArray("errors")
                    if (errors != null && errors.length() > 0) {
                      onFailure?.invoke(IOException("GraphQL errors: $errors"))
                      return@execute
                    }
                    val result = mutation.responseConstructor(JsonGraphQLData(json.getJSONObject("data")))
                    onSuccess.invoke(
                        object : IGraphQLResult<T> {
                          override fun getResult(): T = result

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
    return IGraphQLToken { cancelled.set(true) }
  }

  /** A JSON object read as a GraphQL tree: a field's hash code is its name's String.hashCode(). */
  private class JsonGraphQLData(private val json: JSONObject) : GraphQLData {
    private fun field(hashCode: Int): Any? {
      val keys = json.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        if (key.hashCode() == hashCode) {
          return json.get(key).takeIf { it != JSONObject.NULL }
        }
      }
      return null
    }

    override fun getOptionalStringField(hashCode: Int): String? = field(hashCode)?.toString()

    override fun getOptionalTreeField(hashCode: Int): GraphQLData? =
        (field(hashCode) as? JSONObject)?.let { JsonGraphQLData(it) }

    override fun <T : Enum<T>> getOptionalEnumField(hashCode: Int, unsetOrUnrecognized: T): T? {
      val name = field(hashCode)?.toString() ?: return null
      return unsetOrUnrecognized.declaringJavaClass.enumConstants.firstOrNull { it.name == name }
          ?: unsetOrUnrecognized
    }

    override fun getRequiredCompactedTreeListField(hashCode: Int): List<GraphQLData> {
      val array =
          field(hashCode) as? JSONArray
              ?: throw IllegalStateException("Missing list field $hashCode")
      return (0 until array.length()).map { JsonGraphQLData(array.getJSONObject(it)) }
    }
  }
}
