/*
 * Holds an immutable snapshot of an HTTP request: the constructor reads each setting out of a
 * TigonRequestBuilder once, so later changes to the builder do not alter a built request, and
 * TigonRequestBuilder(request) copies the settings back to derive a changed request. Typed layers
 * are read with getLayerInformation, keyed by TigonLayer instances; properties and groups come
 * through TigonPropertyContainer.
 */
package com.facebook.tigon.iface

import com.facebook.tigon.requestprioritization.FBHttpPriorityContext

/** An HTTP request as Tigon sends it, with its layers of information; built by TigonRequestBuilder. */
class TigonRequest
/**
 * Internal, so code outside the module gets a request only through TigonRequestBuilder.build().
 */
internal constructor(
    private val builder: TigonRequestBuilder,
    properties: Map<Int, Value>,
    groups: Map<Int, Group>,
) : TigonPropertyContainer(properties, groups) {
  private val method = builder.method
  private val url = builder.url
  // toMap copies the headers and layers into new maps; the layer objects themselves, like the
  // property Group objects, stay shared with the builder.
  private val headers = builder.headers.toMap()
  internal val layers: Map<TigonLayer<*>, Any> = builder.layers.toMap()
  private val httpPriority = builder.httpPriority
  private val httpPriorityContext = builder.httpPriorityContext
  private val purpose = builder.purpose
  private val requestCategory = builder.requestCategory
  private val retryable = builder.retryable
  private val replaySafe = builder.replaySafe
  private val startupStatusOnAdded = builder.startupStatusOnAdded
  private val addedToMiddlewareSinceEpochMS = builder.addedToMiddlewareSinceEpochMS
  private val connectionTimeoutMS = builder.connectionTimeoutMS
  private val idleTimeoutMS = builder.idleTimeoutMS
  private val requestTimeoutMS = builder.requestTimeoutMS

  fun method(): String = method

  fun url(): String = url

  fun headers(): Map<String, String> = headers

  // Null when nothing was added under this exact layer instance; the unchecked cast holds because
  // addLayerInformation ties each stored value to its layer's type.
  @Suppress("UNCHECKED_CAST")
  fun <T> getLayerInformation(layer: TigonLayer<T>): T? = layers[layer] as T?

  fun httpPriority(): HttpPriority? = httpPriority

  fun httpPriorityContext(): FBHttpPriorityContext? = httpPriorityContext

  fun purpose(): RequestPurpose = purpose

  fun requestCategory(): RequestCategory = requestCategory

  fun retryable(): Boolean = retryable

  fun replaySafe(): Boolean = replaySafe

  fun startupStatusOnAdded(): Int = startupStatusOnAdded

  fun addedToMiddlewareSinceEpochMS(): Long = addedToMiddlewareSinceEpochMS

  fun connectionTimeoutMS(): Long = connectionTimeoutMS

  fun idleTimeoutMS(): Long = idleTimeoutMS

  /** 0 when the request has no overall time limit. */
  fun requestTimeoutMS(): Long = requestTimeoutMS

  /** The id that ties the request's log entries together; empty when none was given. */
  fun loggingId(): String = ""
}
