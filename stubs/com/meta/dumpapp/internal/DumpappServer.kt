// Stand-in for the dumpapp debug server (a host that is not rebuilt): it opens no socket. It keeps
// the plugins provider it is initialized with and asks it for the plugins when they are wanted;
// the stock plugins are the prefs plugin over the app's shared preferences.
package com.meta.dumpapp.internal

import android.content.Context
import com.meta.dumpapp.internal.cli.DumperPlugin
import com.meta.dumpapp.internal.cli.plugins.SharedPreferencesDumperPlugin

object DumpappServer {
  @Volatile private var initializer: Initializer? = null

  @JvmStatic
  fun initialize(initializer: Initializer) {
    this.initializer = initializer
  }

  /** The plugins a dumpapp caller can run, none before [initialize] or without dumpapp. */
  @JvmStatic
  fun plugins(): Iterable<DumperPlugin> = initializer?.dumperPluginsProvider?.get() ?: emptyList()

  @JvmStatic fun newInitializerBuilder(context: Context?): InitializerBuilder = InitializerBuilder()

  @JvmStatic
  fun defaultDumperPluginsProvider(context: Context?): DumperPluginsProvider = DumperPluginsProvider {
    if (context == null) emptyList() else listOf(SharedPreferencesDumperPlugin(context))
  }

  class Initializer(val dumperPluginsProvider: DumperPluginsProvider?)

  class InitializerBuilder {
    private var dumperPluginsProvider: DumperPluginsProvider? = null

    fun enableDumpapp(provider: DumperPluginsProvider): InitializerBuilder = apply {
      dumperPluginsProvider = provider
    }

    fun build(): Initializer = Initializer(dumperPluginsProvider)
  }

  /** Collects plugins in order, one per name. */
  class DefaultDumperPluginsBuilder(context: Context?) {
    private val plugins = LinkedHashMap<String, DumperPlugin>()

    fun provide(plugin: DumperPlugin): DefaultDumperPluginsBuilder = apply {
      plugins[plugin.name] = plugin
    }

    fun finish(): Iterable<DumperPlugin> = plugins.values.toList()
  }
}
