/*
 * Abstract vals carry no code here; the annotations alone let other modules add DumperPlugin
 * bindings into two separate sets, told apart only by their scope annotation.
 */
package com.facebook.fab.dumper.base

import android.app.Application
import com.facebook.inject.DeclareMultiBinding
import com.facebook.inject.InjectorModule
import com.facebook.inject.NotScoped
import com.facebook.inject.ScopedOn
import com.meta.dumpapp.internal.cli.DumperPlugin

/**
 * Declares the dumper plugin multibindings, both application scoped and unscoped.
 */
@InjectorModule(nonTransform = true)
abstract class DumperBaseModule {
  @DeclareMultiBinding @NotScoped abstract val dumperUnscopedPlugin: Set<DumperPlugin>

  /**
   * This set is kept for the Application's lifetime.
   */
  @DeclareMultiBinding @ScopedOn(Application::class) abstract val dumperPlugin: Set<DumperPlugin>
}
