package com.meta.common.appcontext

import android.app.Application

/**
 * The one holder of the running Application. The application sets it at start; the other
 * AppContext names (com.facebook.anna.utils, com.dalnera.common.context) read and write through it.
 */
object AppContext {
  @Volatile private var application: Application? = null

  @JvmStatic
  fun set(application: Application) {
    this.application = application
  }

  @JvmStatic fun get(): Application? = application

  @JvmStatic
  fun requireApplication(): Application =
      application ?: throw IllegalStateException("AppContext.set was not called yet")
}
