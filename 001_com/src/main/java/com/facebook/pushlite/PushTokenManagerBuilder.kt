/*
 * Collects an application context, named token providers and a refresher config, and build()
 * passes them to a new PushTokenManager, so the setters and addTokenProvider must run first.
 */
package com.facebook.pushlite

import android.content.Context

import androidx.collection.SimpleArrayMap

import com.facebook.pushlite.common.PushTokenProvider

/*
 * Fields are exposed with @JvmField so Java callers can access them directly.
 */
class PushTokenManagerBuilder constructor(context: Context) {
    @JvmField
    val context: Context = context.applicationContext
    @JvmField
    val tokenProviders: SimpleArrayMap<String, PushTokenProvider> = SimpleArrayMap(8)
    @JvmField
    var refresherConfig: RefresherConfig? = null
    fun addTokenProvider(tokenProvider: PushTokenProvider): PushTokenManagerBuilder {
        // Providers are keyed by name, so adding a second provider with the same name replaces the
        // first.
        tokenProviders.put(tokenProvider.name, tokenProvider)
        return this as PushTokenManagerBuilder
    }

    fun refresherConfig(refresherConfig: RefresherConfig?): PushTokenManagerBuilder {
        this.refresherConfig = refresherConfig
        return this as PushTokenManagerBuilder
    }

    fun build(): PushTokenManager {
        // checkNotNull throws IllegalStateException if refresherConfig was never set or was set to
        // null.
        return PushTokenManager(context, tokenProviders, checkNotNull(refresherConfig))
    }
}
