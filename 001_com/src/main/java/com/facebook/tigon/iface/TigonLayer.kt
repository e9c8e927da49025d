package com.facebook.tigon.iface

/** Names one typed layer of information that a request or a summary may carry. */
class TigonLayer<T>(private val name: String) {
  override fun toString(): String = name
}
