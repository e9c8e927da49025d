/*
 * A read-only holder that exposes a string-keyed map of request properties.
 */
package com.facebook.tigon

class TigonHttpRequestPropertiesInfo(
    private val _requestProperties: Map<String, String>
) {
    fun requestProperties(): Map<String, String> = _requestProperties
}
