/*
 * Provides DefaultMemoryLeakObjectTracker as the default MemoryLeakObjectTracker binding, creating
 * one instance per Application scope through an injector provider method.
 */
package com.facebook.common.memory.leaklistener.memoryleakobjecttracker

import android.app.Application
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn

@InjectorModule
object MemoryLeakObjectTrackerModule {
  @ProviderMethod(asDefault = true)
  @ScopedOn(Application::class)
  @JvmStatic
  fun provideMemoryLeakObjectTracker(): MemoryLeakObjectTracker {
    return DefaultMemoryLeakObjectTracker()
  }
}
