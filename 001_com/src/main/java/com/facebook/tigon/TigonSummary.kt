package com.facebook.tigon

import com.facebook.tigon.iface.TigonLayer
import com.facebook.tigon.iface.TigonPropertyContainer

/** What a finished request reports: the service that ran it, its layers and property groups. */
class TigonSummary(
    private val serviceUsed: String,
    private val layers: Map<TigonLayer<*>, Any>,
    properties: Map<Int, Value> = emptyMap(),
    groups: Map<Int, Group> = emptyMap(),
) : TigonPropertyContainer(properties, groups) {
  /** Empty when the default service ran the request. */
  fun serviceUsed(): String = serviceUsed

  @Suppress("UNCHECKED_CAST")
  fun <T> getLayerInformation(layer: TigonLayer<T>): T? = layers[layer] as T?
}
