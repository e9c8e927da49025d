/*
 * Declares the binding for reading a FoaUserSession, possibly null, from a Bundle and writing one
 * into it.
 */
package com.meta.foa.session

import android.os.Bundle
import com.facebook.inject.statics.RequiresBindingStatic

@RequiresBindingStatic
interface FoaUserSessionBundleUtilBinding {
  fun readFromBundle(bundle: Bundle): FoaUserSession?
  fun writeToBundle(userSession: FoaUserSession, bundle: Bundle)
}
