/*
 * Serves as the static implementation bound to FoaUserSessionBundleUtilBinding, but both methods
 * throw IllegalStateException unconditionally, so every session read or write through this binding
 * fails at runtime.
 */
package com.meta.foa.session.stubs

import android.os.Bundle
import com.facebook.inject.statics.BindAsStatic
import com.facebook.inject.statics.OverrideStatic
import com.meta.foa.session.FoaUserSession
import com.meta.foa.session.FoaUserSessionBundleUtilBinding

@BindAsStatic(FoaUserSessionBundleUtilBinding::class)
object FoaUserSessionBundleUtilStubImpl {
  @OverrideStatic
  fun readFromBundle(bundle: Bundle): FoaUserSession? {
    // readFromBundle never returns null here, so callers get an exception instead of an absent
    // session.
    throw IllegalStateException(
        "This app is importing UserSession functionalities but does not define which Session implementation is using.",
    )
  }

  @OverrideStatic
  fun writeToBundle(userSession: FoaUserSession, bundle: Bundle) {
    throw IllegalStateException(
        "This app is importing UserSession functionalities but does not define which Session implementation is using.",
    )
  }
}
