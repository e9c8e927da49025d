/*
 * Supplies the app's JobSchedulerCompat, built from the current Application and scoped so one
 * instance serves the whole Application scope.
 */
package com.facebook.common.jobscheduler.compatmodule

import android.app.Application
import com.facebook.common.jobscheduler.compat.JobSchedulerCompat
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.meta.common.appcontext.AppContext
import kotlin.jvm.JvmStatic

@InjectorModule
object CompatModule {
  @JvmStatic
  @ProviderMethod
  @ScopedOn(Application::class)
  fun provideJobSchedulerCompat(): JobSchedulerCompat<*> {
    // Built from the Application itself rather than a shorter-lived context.
    return JobSchedulerCompat.Builder(AppContext.requireApplication()).build()
  }
}
