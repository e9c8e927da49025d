/*
 * Declares injector bindings for the memory package: LargeHeapOverrideConfig is added, unscoped,
 * to the multibound MobileConfigChangeListener set, and a MemoryTrimmableRegistry binding is
 * required, scoped on Application.
 */
package com.facebook.common.memory

import android.app.Application
import com.facebook.inject.AddToMultiBind
import com.facebook.inject.InjectorModule
import com.facebook.inject.NotScoped
import com.facebook.inject.RequiresBinding
import com.facebook.inject.ScopedOn
import com.facebook.mobileconfig.MobileConfigChangeListener

@InjectorModule
abstract class MemoryModule {
  @NotScoped
  @AddToMultiBind
  abstract fun addMobileConfigChangeListener(
      instance: LargeHeapOverrideConfig
  ): MobileConfigChangeListener

  @RequiresBinding @ScopedOn(Application::class) abstract fun assertMemoryTrimmableRegistry(): MemoryTrimmableRegistry
}
