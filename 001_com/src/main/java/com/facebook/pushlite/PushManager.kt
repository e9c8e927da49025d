/*
 * Builds and holds the push components. A Builder collects the required providers and the optional
 * collaborators, then build() passes itself to the secondary constructor. That constructor checks
 * that the dispatcher, token manager and token storage config providers were set. The processor,
 * token manager and token store utility are each created at most once per PushManager, on the
 * first read of their property, under synchronized lazy initialization. The static get() returns
 * the instance held by GeneratedPushManagerProvider.
 */
package com.facebook.pushlite

import android.content.Context
import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.common.time.SystemClock
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.facebook.pushlite.providerhook.GeneratedPushManagerProvider
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Manages the singleton instances for push modules
 */
class PushManager(
    private val dispatcherProvider: Provider<PushDispatcher>,
    private val tokenManagerProvider: Provider<PushTokenManager>,
    private val tokenStorageConfigProvider: Provider<TokenStorageConfig>,
    private val loggerContext: Logger<*>?,
    val configProvider: PushLiteConfigProvider?,
    val tokenRefreshQplExtensions: Provider<TokenRefreshQplExtensions>?,
    private val context: Context,
    private val gqlExecutor: IGraphQLQueryExecutor?,
) {

    /**
     * requireNotNull throws IllegalArgumentException when dispatcher(), tokenManager() or
     * tokenStorageConfig() was never called, so the error shows up at build() rather than on first
     * use. tokenRefreshQplExtensions may stay null.
     */
    constructor(
        b: Builder
    ) : this(
        requireNotNull(b.dispatcherProvider),
        requireNotNull(b.tokenManagerProvider),
        requireNotNull(b.tokenStorageConfigProvider),
        b.loggerContext,
        b.configProvider,
        b.tokenRefreshQplExtensions,
        b.context,
        b.gqlExecutor,
    )

    /**
     * Synchronized lazy means concurrent first reads still call dispatcherProvider.get() only
     * once, and every later read reuses the same processor.
     */
    private val _pushProcessor: PushProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PushProcessor(dispatcherProvider.get(), configProvider, loggerContext, context, gqlExecutor)
    }

    private val _pushTokenManager: PushTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        tokenManagerProvider.get()
    }

    /**
     * Reads the storage config once, then combines its preferences factory and token time-to-live
     * with the system clock.
     */
    private val _tokenStoreUtil: TokenStoreUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val config = tokenStorageConfigProvider.get()
        TokenStoreUtil(SystemClock.get(),
            config.lightSharedPreferencesFactory,
            config.tokenTimeToLiveMs)
    }

    /**
     * The first read of any of these three properties runs the matching lazy block, so creation
     * cost and provider calls happen here, not in the constructor.
     */
    val pushProcessor: PushProcessor
        get() = _pushProcessor

    val pushTokenManager: PushTokenManager
        get() = _pushTokenManager

    val tokenStoreUtil: TokenStoreUtil
        get() = _tokenStoreUtil

    companion object {
        @JvmStatic
        fun get(): PushManager {
            // The cast throws ClassCastException if the generated provider returns an object that
            // is not a PushManager.
            return GeneratedPushManagerProvider.get() as PushManager
        }
    }

    @DataClassGenerate
    data class Builder @JvmOverloads constructor(
        val context: Context,
        val loggerContext: Logger<*>? = null,
        val configProvider: PushLiteConfigProvider? = null,
        val gqlExecutor: IGraphQLQueryExecutor? = null,
    ) : DataClassSuper() {

        /**
         * Each stays null until its builder method is called, and build() rejects null for the
         * first three.
         */
        var dispatcherProvider: Provider<PushDispatcher>? = null
        var tokenManagerProvider: Provider<PushTokenManager>? = null
        var tokenStorageConfigProvider: Provider<TokenStorageConfig>? = null
        var tokenRefreshQplExtensions: Provider<TokenRefreshQplExtensions>? = null

        fun dispatcher(dispatcher: Provider<PushDispatcher>) = apply {
            this.dispatcherProvider = dispatcher
        }

        fun tokenManager(tokenManager: Provider<PushTokenManager>) = apply {
            this.tokenManagerProvider = tokenManager
        }

        fun tokenStorageConfig(tokenStorageConfig: Provider<TokenStorageConfig>) = apply {
            this.tokenStorageConfigProvider = tokenStorageConfig
        }

        fun tokenRefreshQplExtensions(
            tokenRefreshQplExtensions: Provider<TokenRefreshQplExtensions>
        ) = apply {
            this.tokenRefreshQplExtensions = tokenRefreshQplExtensions
        }

        /**
         * Throws if any required provider is still null.
         */
        fun build() = PushManager(this)
    }
}
