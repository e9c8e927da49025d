/*
 * Registers dependency-injection provider methods that build and connect the app's analytics
 * stack. This includes an Analytics2Logger configured with local app-info, device-id, uploader and
 * session classes, a structured Logger adapter over it, and a QuickPerformanceLogger assembled
 * from other bindings. Providers get each other's products through ApplicationScope binding ids,
 * not through parameters. So the Analytics2Logger feeds the Logger, session-scoped and QPL
 * providers, and the DebugAndTestConfig, BackgroundExecution, UtilsFactory, name-provider and
 * JestE2EQPLVisitor bindings feed the QPL. Most bindings are scoped to Application, and the two
 * session-scoped ones hand back application-level instances.
 */
package com.facebook.anna.analytics.logger

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.analytics.structuredloggeradapter.Analytics2LoggerAdapter
import com.facebook.analytics2.logger.AlwaysOnSamplingPolicy
import com.facebook.analytics2.logger.Analytics2Logger
import com.facebook.analytics2.logger.annotations.SessionScopedA2Logger
import com.facebook.analytics2.logger.annotations.SessionScopedLogger
import com.facebook.anna.utils.PackageUtils
import com.facebook.auth.usersession.FbUserSession
import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.common.time.SystemClock
import com.facebook.common.util.TriState
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.quicklog.AlwaysOnQPLConfig
import com.facebook.quicklog.BackgroundExecution
import com.facebook.quicklog.DebugAndTestConfig
import com.facebook.quicklog.HoneyClientLogger
import com.facebook.quicklog.ImmediateExecutor
import com.facebook.quicklog.JestE2EQPLVisitor
import com.facebook.quicklog.LightweightQuickPerformanceLogger
import com.facebook.quicklog.QPLDefaultNameProvider
import com.facebook.quicklog.QuickEventVisitor
import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerBuilder
import com.facebook.quicklog.QuickPerformanceLoggerGKs
import com.facebook.quicklog.QuicklogNameProvider
import com.facebook.quicklog.constants.QPLClientLibrary
import com.facebook.quicklog.driver.analytics2.Analytics2HoneyClientLogger
import com.facebook.quicklog.utils.UtilsFactory
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import javax.inject.Provider
import kotlin.NotImplementedError

@InjectorModule
object Analytics2LoggerModule {

  @ScopedOn(Application::class)
  @JvmStatic
  @SuppressLint("ProviderUsage")
  @ProviderMethod
  fun provideAnalytics2Logger(): Analytics2Logger {
    // The application context serves both the builder and the package and device-id helpers
    // created below.
    val context: Context = AppContext.requireApplication()

    // Sampling is always on, and the uploader is given as a class rather than an instance, while
    // the app-info, device-id and session helpers are passed as instances.
    return Analytics2Logger.Builder(context)
        .samplingPolicy(AlwaysOnSamplingPolicy())
        .appInfoProvider(AppInfoProviderImpl(PackageUtils(context)))
        .deviceIdProvider(DeviceIdProviderImpl(context))
        .uploader(AnalyticsUploaderImpl::class.java)
        .sessionManager(SessionManagerImpl())
        .appBackgroundedProvider {
          // Always reports the app as backgrounded
          true
        }
        .build()
  }

  @ProviderMethod
  @JvmStatic
  @ScopedOn(Application::class)
  fun provideLogger(): Logger<*> {
    // Resolves the Analytics2Logger binding when this provider runs and wraps it, so
    // structured-logger callers write through the same Analytics2 pipeline.
    val analytics2Logger: Analytics2Logger =
        ApplicationScope.getEager(
            `UL$id`._UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_BINDING_ID)
    return Analytics2LoggerAdapter(analytics2Logger)
  }

  @ProviderMethod
  @JvmStatic
  @ScopedOn(FbUserSession::class)
  @SessionScopedA2Logger
  fun provideSessionScopedAnalytics2Logger(): Analytics2Logger {
    // Each FbUserSession gets the application-level Analytics2Logger under the session qualifier
    // instead of a logger built per session.
    return ApplicationScope.getEager(
        `UL$id`._UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_BINDING_ID)
  }

  @ProviderMethod
  @JvmStatic
  @ScopedOn(FbUserSession::class)
  @SessionScopedLogger
  fun provideSessionScopedLogger(): Logger<*> {
    // Same pattern for the structured Logger: the session-qualified binding resolves to the
    // application-scoped Logger binding.
    return ApplicationScope.getEager(
        `UL$id`._UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_BINDING_ID)
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideQuickPerformanceLoggerGKs(): QuickPerformanceLoggerGKs {
    throw NotImplementedError(
        "Not Implemented yet! Please avoid injecting QuickPerformanceLoggerGKs directly in this until this is implemented")
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideBackgroundExecution(): BackgroundExecution {
    return ImmediateExecutor.getInstance()
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideQuicklogName(): QuicklogNameProvider {
    return QPLDefaultNameProvider()
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideDebugAndTestConfig(): DebugAndTestConfig {
    // Every logcat and send-all-markers switch answers YES, and setUpdateListener discards its
    // listener, so these answers never change at runtime.
    return object : DebugAndTestConfig {
      override fun isOutputToLogcatEnabled(): TriState {
        return TriState.YES
      }

      override fun isOutputToLogcatJsonEnabled(): TriState {
        return TriState.YES
      }

      override fun isSendingAllMarkersEnabled(): TriState {
        return TriState.YES
      }

      override fun setUpdateListener(listener: Runnable) {}

      /**
       * The three flags below have private setters, and nothing in this object assigns them, so
       * they stay false.
       */
      override var isRunningInPerfTest: Boolean = false
        private set

      override var isAnalyticsLoggingDisabled: Boolean = false
        private set

      override var isLocalBuild: Boolean = false
        private set
    }
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideUtilsFactory(): UtilsFactory {
    return UtilsFactoryAndroid()
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideQuickPerformanceLogger(): QuickPerformanceLogger {
    // Declared as a delegated local and read only inside the Provider lambda, so the
    // Analytics2Logger binding is looked up each time the HoneyClientLogger provider is invoked,
    // not when this method runs.
    val analytics2Logger: Analytics2Logger by
        ApplicationScope.get(
            `UL$id`._UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_BINDING_ID)

    // The four getEager lookups resolve the DebugAndTestConfig, BackgroundExecution, UtilsFactory
    // and QuicklogNameProvider bindings, which this module also provides, so those must be
    // resolvable before the QPL is built.
    return QuickPerformanceLoggerBuilder(
            QPLClientLibrary.ANNA_QPL,
            Provider<HoneyClientLogger> { Analytics2HoneyClientLogger(analytics2Logger) },
            AlwaysOnQPLConfig(),
            AwakeTimeSinceBootClock.get(),
            SystemClock.get(),
            ApplicationScope.getEager(
                `UL$id`._UL__ULSEP_com_facebook_quicklog_DebugAndTestConfig_ULSEP_BINDING_ID),
            ApplicationScope.getEager(
                `UL$id`._UL__ULSEP_com_facebook_quicklog_BackgroundExecution_ULSEP_BINDING_ID),
            ApplicationScope.getEager(
                `UL$id`._UL__ULSEP_com_facebook_quicklog_utils_UtilsFactory_ULSEP_BINDING_ID),
            ApplicationScope.getEager(
                `UL$id`._UL__ULSEP_com_facebook_quicklog_QuicklogNameProvider_ULSEP_BINDING_ID))
        .addEventVisitors(
            arrayOf<QuickEventVisitor>(
                ApplicationScope.getEager<JestE2EQPLVisitor>(
                    `UL$id`._UL__ULSEP_com_facebook_quicklog_JestE2EQPLVisitor_ULSEP_BINDING_ID)))
        .build()
  }

  @ProviderMethod
  @JvmStatic
  @ScopedOn(Application::class)
  fun provideJestE2EQPLVisitor(): JestE2EQPLVisitor {
    // The visitor shares the QPL's DebugAndTestConfig and UtilsFactory bindings; the name provider
    // goes in through ApplicationScope.get instead of getEager, and the log proxy is taken from
    // the UtilsFactory when the visitor is built.
    return JestE2EQPLVisitor(
        ApplicationScope.getEager(
            `UL$id`._UL__ULSEP_com_facebook_quicklog_DebugAndTestConfig_ULSEP_BINDING_ID),
        ApplicationScope.get(
            `UL$id`._UL__ULSEP_com_facebook_quicklog_QuicklogNameProvider_ULSEP_BINDING_ID),
        ApplicationScope.getEager<UtilsFactory>(
                `UL$id`._UL__ULSEP_com_facebook_quicklog_utils_UtilsFactory_ULSEP_BINDING_ID)
            .getLogProxy(),
    )
  }

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod
  fun provideLightweightQuickPerformanceLogger(): LightweightQuickPerformanceLogger {
    // The QuickPerformanceLogger binding is returned as the lightweight type, so code injecting
    // LightweightQuickPerformanceLogger receives the object from that binding.
    val quickPerfLogger: QuickPerformanceLogger =
        ApplicationScope.getEager(
            `UL$id`._UL__ULSEP_com_facebook_quicklog_QuickPerformanceLogger_ULSEP_BINDING_ID)
    return quickPerfLogger
  }
}
