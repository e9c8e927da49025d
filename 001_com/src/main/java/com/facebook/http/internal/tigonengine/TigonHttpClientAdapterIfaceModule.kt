package com.facebook.http.internal.tigonengine

import com.facebook.inject.InjectorModule

@InjectorModule
object TigonHttpClientAdapterIfaceModule {
  /**
   * JvmField exposes this as a plain static field to Java callers.
   */
  @JvmField val TAG: String? = TigonHttpClientAdapterIfaceModule::class.java.simpleName
}
