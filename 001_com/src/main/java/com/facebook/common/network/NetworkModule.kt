/*
 * Injector module that supplies the app-wide FbNetworkManager binding, with FbNetworkManagerV1 as
 * the default implementation. It also has a nested component that exposes that same scoped
 * instance through a getter.
 */
package com.facebook.common.network

import android.app.Application
import android.content.Context

import com.facebook.inject.InjectableComponentWithoutContext
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.proguard.annotations.DoNotStrip
import com.facebook.ultralight.`UL$id`

@InjectorModule
object NetworkModule {

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod(asDefault = true)
  fun provideFbNetworkManager(): FbNetworkManager = FbNetworkManagerV1()

  @DoNotStrip
  class NetworkModuleSelendroidInjector
  @DoNotStrip
  constructor(@Suppress("UNUSED_PARAMETER") private val context: Context) :
    InjectableComponentWithoutContext {

    // Each read goes back to ApplicationScope.getEager instead of keeping a field, so it returns
    // the instance the scope holds at that moment.
    @get:DoNotStrip
    val fbNetworkManager: FbNetworkManager
      get() =
          ApplicationScope.getEager(`UL$id`._UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_BINDING_ID)
              as FbNetworkManager
  }

}
