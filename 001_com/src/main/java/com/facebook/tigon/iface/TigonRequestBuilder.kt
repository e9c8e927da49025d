/*
 * Collects a request's method, URL, headers, layers, properties and settings through chained
 * setters, each of which returns the builder, and build() turns them into a TigonRequest. Every
 * setting has a default (no priority, UNKNOWN purpose, OTHER category, neither retryable nor
 * replay-safe, zero timeouts), so only what differs needs setting. A builder can be built more
 * than once, and each request gets its own copies of the maps.
 */
package com.facebook.tigon.iface

import com.facebook.tigon.requestprioritization.FBHttpPriorityContext

class TigonRequestBuilder(internal val method: String, internal val url: String) {
  /**
   * LinkedHashMap keeps headers in the order first added; names are compared exactly, so "Accept"
   * and "accept" are two headers.
   */
  internal val headers = LinkedHashMap<String, String>()
  internal val layers = HashMap<TigonLayer<*>, Any>()
  private val properties = HashMap<Int, TigonPropertyContainer.Value>()
  private val groups = HashMap<Int, TigonPropertyContainer.Group>()
  internal var httpPriority: HttpPriority? = null
  internal var httpPriorityContext: FBHttpPriorityContext? = null
  internal var purpose = RequestPurpose.UNKNOWN
  internal var requestCategory = RequestCategory.OTHER
  internal var retryable = false
  internal var replaySafe = false
  internal var startupStatusOnAdded = 0
  internal var addedToMiddlewareSinceEpochMS = 0L
  internal var connectionTimeoutMS = 0L
  internal var idleTimeoutMS = 0L
  internal var requestTimeoutMS = 0L

  /** Starts from a copy of the request, to change some of it. */
  constructor(request: TigonRequest) : this(request.method(), request.url()) {
    // A shallow copy: the same layer objects and Group instances end up in both the request and
    // the new builder, so Group.setProperty on one is seen through the other.
    headers.putAll(request.headers())
    layers.putAll(request.layers)
    properties.putAll(request.propertyValues)
    groups.putAll(request.propertyGroups)
    httpPriority = request.httpPriority()
    httpPriorityContext = request.httpPriorityContext()
    purpose = request.purpose()
    requestCategory = request.requestCategory()
    retryable = request.retryable()
    replaySafe = request.replaySafe()
    startupStatusOnAdded = request.startupStatusOnAdded()
    addedToMiddlewareSinceEpochMS = request.addedToMiddlewareSinceEpochMS()
    connectionTimeoutMS = request.connectionTimeoutMS()
    idleTimeoutMS = request.idleTimeoutMS()
    requestTimeoutMS = request.requestTimeoutMS()
  }

  /** A header set again keeps its last value. */
  fun addHeader(name: String, value: String): TigonRequestBuilder = apply { headers[name] = value }

  /**
   * Replaces any information already stored under the same layer instance; the T : Any bound keeps
   * null out, so getLayerInformation returns null only for a layer that was never added.
   */
  fun <T : Any> addLayerInformation(layer: TigonLayer<T>, info: T): TigonRequestBuilder = apply {
    layers[layer] = info
  }

  fun setProperty(key: TigonPropertyContainer.Key, value: Any?): TigonRequestBuilder = apply {
    properties[key.value] = TigonPropertyContainer.Value(value)
  }

  /**
   * Stores the group itself, not a copy, so setProperty calls on it after build() still show in
   * the built request.
   */
  fun setPropertyGroup(
      key: TigonPropertyContainer.Key,
      group: TigonPropertyContainer.Group
  ): TigonRequestBuilder = apply { groups[key.value] = group }

  fun setHttpPriority(priority: HttpPriority?): TigonRequestBuilder = apply {
    httpPriority = priority
  }

  fun setHttpPriorityContext(context: FBHttpPriorityContext?): TigonRequestBuilder = apply {
    httpPriorityContext = context
  }

  fun setPurpose(purpose: RequestPurpose): TigonRequestBuilder = apply { this.purpose = purpose }

  fun setRequestCategory(category: RequestCategory): TigonRequestBuilder = apply {
    requestCategory = category
  }

  fun setRetryable(retryable: Boolean): TigonRequestBuilder = apply { this.retryable = retryable }

  fun setReplaySafe(replaySafe: Boolean): TigonRequestBuilder = apply { this.replaySafe = replaySafe }

  fun setStartupStatusOnAdded(status: Int): TigonRequestBuilder = apply {
    startupStatusOnAdded = status
  }

  fun setAddedToMiddlewareSinceEpochMS(ms: Long): TigonRequestBuilder = apply {
    addedToMiddlewareSinceEpochMS = ms
  }

  fun setConnectionTimeoutMS(ms: Long): TigonRequestBuilder = apply { connectionTimeoutMS = ms }

  fun setIdleTimeoutMS(ms: Long): TigonRequestBuilder = apply { idleTimeoutMS = ms }

  fun setRequestTimeoutMS(ms: Long): TigonRequestBuilder = apply { requestTimeoutMS = ms }

  fun build(): TigonRequest = TigonRequest(this, properties.toMap(), groups.toMap())
}
