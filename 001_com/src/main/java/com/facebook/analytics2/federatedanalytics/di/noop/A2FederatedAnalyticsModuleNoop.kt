/*
 * Supplies do-nothing FederatedAnalyticsLogger instances to the injector. One provider is scoped
 * on Application, and a second, tagged @SessionScopedFA, is scoped on FbUserSession. Each provider
 * returns an anonymous object whose logFederatedEvent ignores its event name, params and trace id.
 * Injected callers can therefore log federated events with no effect and no checks for a missing
 * logger. Both providers set asDefault = true.
 */
package com.facebook.analytics2.federatedanalytics.di.noop

import android.app.Application
import com.facebook.analytics2.federatedanalytics.FederatedAnalyticsLogger
import com.facebook.analytics2.logger.annotations.SessionScopedFA
import com.facebook.auth.usersession.FbUserSession
import com.facebook.crudolib.params.ParamsCollectionMap
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn

@InjectorModule
object A2FederatedAnalyticsModuleNoop {

  @ScopedOn(Application::class)
  @JvmStatic
  @ProviderMethod(asDefault = true)
  fun provideFederatedAnalyticsLogger(): FederatedAnalyticsLogger {
    return object : FederatedAnalyticsLogger {
      override fun logFederatedEvent(eventName: String, baseParams: ParamsCollectionMap, traceId: String) {
        // noop
      }
    }
  }

  @SessionScopedFA
  @ScopedOn(FbUserSession::class)
  @JvmStatic
  @ProviderMethod(asDefault = true)
  fun provideSessionScopedFederatedAnalyticsLogger(): FederatedAnalyticsLogger {
    return object : FederatedAnalyticsLogger {
      override fun logFederatedEvent(eventName: String, baseParams: ParamsCollectionMap, traceId: String) {
        // noop
      }
    }
  }
}
