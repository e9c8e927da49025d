package com.facebook.push.fbpushtokencommon.serializers.fbcrudonet

import com.facebook.crudolib.params.ParamsCollectionMap

/** Collects the protocol params of a registration and puts them into a crudo-net params map. */
class PushTokenFbCrudoNetPayloadSerializer {
  private val params = LinkedHashMap<String, Any>()

  fun add(key: String, value: Any) {
    params[key] = value
  }

  fun addToParams(paramsMap: ParamsCollectionMap) {
    for ((key, value) in params) {
      paramsMap.put(key, value)
    }
  }
}
