/*
 * Supplies JSON bindings to the injector. The factory and mapper providers both return the single
 * FbObjectMapper.getInstance(). The logger and default ObjectMapper providers fetch their bindings
 * eagerly through Ultralight by binding id, so JsonLogger resolves to the JsonLoggerStub binding
 * and ObjectMapper resolves to the FbObjectMapper binding.
 */
package com.facebook.common.json

import android.app.Application
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.Ultralight
import com.facebook.ultralight.`UL$id`
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.jvm.JvmStatic

/** Exposes JSON bindings. */
@InjectorModule
object FbJsonModule {
  @JvmStatic
  @ProviderMethod
  fun provideJsonFactory(): JsonFactory {
    return FbObjectMapper.getInstance().factory
  }

  @JvmStatic
  @ProviderMethod
  fun provideObjectMapper(): FbObjectMapper {
    return FbObjectMapper.getInstance()
  }

  @JvmStatic
  @ProviderMethod
  fun provideJsonLoggerStub(): JsonLoggerStub {
    return JsonLoggerStub()
  }

  @JvmStatic
  @ProviderMethod
  fun provideJsonLogger(): JsonLogger {
    return Ultralight.getEager<JsonLoggerStub>(
        `UL$id`._UL__ULSEP_com_facebook_common_json_JsonLoggerStub_ULSEP_BINDING_ID)
  }

  /**
   * Marked as the default ObjectMapper binding and scoped to Application.
   */
  @JvmStatic
  @ProviderMethod(asDefault = true)
  @ScopedOn(Application::class)
  fun provideDefaultObjectMapper(): ObjectMapper {
    return Ultralight.getEager<FbObjectMapper>(
        `UL$id`._UL__ULSEP_com_facebook_common_json_FbObjectMapper_ULSEP_BINDING_ID)
  }
}
