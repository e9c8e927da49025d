/*
 * Abstract JobServiceCompat base that uses a flag to remember whether onCreate has already run.
 */
package com.facebook.common.jobscheduler.compatmodule

import android.content.Context
import com.facebook.common.jobscheduler.compat.JobServiceCompat
import com.facebook.inject.InjectableComponentWithoutContext

/** Base JobServiceCompat for the app's job services. */
abstract class FbJobServiceCompat protected constructor() : JobServiceCompat() {
  private var calledOnCreate = false

  override fun onCreate() {
    super.onCreate()
    // Later onCreate calls still run super.onCreate() and then return early; only the first call
    // sets the flag.
    if (calledOnCreate) {
      return
    }
    calledOnCreate = true
  }

  class FbJobServiceCompatInjector(context: Context?) : InjectableComponentWithoutContext {}
}
