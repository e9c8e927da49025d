/*
 * Keeps the latest inputs for a pushability check in one process-wide slot, so code that runs
 * later, such as the worker, can read them. setData replaces the whole bundle at once, and data
 * stays null until setData is first called.
 */
package com.facebook.pushlite.pushability_healthcheck

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.facebook.pushlite.foa_token_registration.FoATokenRegistrationTriggerer
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider

// Static class to hold inputs to PushabilityChecker.
object PushabilityCheckerDependencyHolder {
  /**
   * Volatile so a bundle written by setData on one thread is seen by a reader such as the worker
   * on another thread.
   */
  @JvmStatic
  @Volatile
  private var inputData: PushabilityCheckData? = null

  val data: PushabilityCheckData?
    get() = inputData

  fun setData(
      gqlExecutor: IGraphQLQueryExecutor,
      configProvider: PushLiteConfigProvider,
      foaTokenTriggerer: FoATokenRegistrationTriggerer?,
      deviceId: String?,
      isBackground: Boolean?,
      provider: String,
      sendPath: String,
  ) {
    // Each call overwrites the previous bundle with a single reference write, so readers get
    // either the old or the new set whole, never a mix.
    inputData =
        PushabilityCheckData(
            gqlExecutor,
            configProvider,
            foaTokenTriggerer,
            deviceId,
            isBackground,
            provider,
            sendPath,
        )
  }

  @DataClassGenerate
  data class PushabilityCheckData(
      val gqlExecutor: IGraphQLQueryExecutor,
      val configProvider: PushLiteConfigProvider,
      val foaTokenTriggerer: FoATokenRegistrationTriggerer?,
      val deviceId: String?,
      val isBackground: Boolean?,
      val provider: String,
      val sendPath: String,
  ) : DataClassSuper()
}
