package com.dalnera.common.context

import android.content.Context

/** Reads the Application that com.meta.common.appcontext.AppContext holds. */
object AppContext {
  @JvmStatic
  fun getContext(): Context = com.meta.common.appcontext.AppContext.requireApplication()
}
