/*
 * Provides the ResponseHandlerThreadPool-qualified executor. Because it is scoped on Application,
 * every injection point shares one pool and its cached threads rather than building its own.
 */
package com.facebook.http.internal.tigonengine

import android.app.Application
import com.facebook.common.executors.ConstrainedListeningExecutorService
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import java.util.concurrent.Executors

@InjectorModule
object TigonHttpClientAdapterIfaceModule {
  /**
   * Holds the object's simple class name, for use as a log tag.
   */
  @JvmField val TAG: String? = TigonHttpClientAdapterIfaceModule::class.java.simpleName

  /** Response and body handling, four at a time on their own threads. */
  @JvmStatic
  @ProviderMethod
  @ScopedOn(Application::class)
  @ResponseHandlerThreadPool
  fun provideResponseHandlerThreadPool(): ConstrainedListeningExecutorService =
      ConstrainedListeningExecutorService("ResponseHandlerThreadPool", 4, Executors.newCachedThreadPool())
}
