package com.facebook.anna.debug

import android.content.Context

import com.meta.dumpapp.internal.DumpappServer
import com.meta.dumpapp.internal.DumperPluginsProvider
import com.meta.dumpapp.internal.cli.DumperPlugin

/**
 * Initializes the Stetho debugging system with custom dumper plugins.
 */
object StethoInitializer {

    /**
     * Initializes [DumpappServer] with a customized set of dumper plugins,
     * provided by [AnnaDumperPluginsProvider].
     *
     * @param context The application context, required for plugin initialisation.
     */
    @JvmStatic
    fun initialize(context: Context?) {
        // DumpappServer receives the provider itself, so plugins are built only when the server
        // calls get().
        DumpappServer.initialize(
            DumpappServer.newInitializerBuilder(context)
                .enableDumpapp(AnnaDumperPluginsProvider(context))
                .build(),
        )
    }

    private class AnnaDumperPluginsProvider(private val context: Context?) :
        DumperPluginsProvider {

        override fun get(): Iterable<DumperPlugin> {
            // Every stock plugin from the default provider is handed to the builder before
            // finish(), and null entries are skipped, so the result holds the default set.
            return DumpappServer.DefaultDumperPluginsBuilder(context)
                .also { builder ->
                    DumpappServer.defaultDumperPluginsProvider(context)
                        .get()
                        .forEach { it?.let(builder::provide) }
                }
                .finish()
        }
    }
}
