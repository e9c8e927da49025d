package com.facebook.storage.preferences

import android.content.Context
import com.meta.common.appcontext.AppContext

/** A store that keeps a user's data in one preferences file, emptied with the user's data. */
abstract class UserScopedPreferencesController(private val prefsName: String) {
  open fun clearUserData(isProfileSwitch: Boolean) {
    clear(prefsName)
  }

  protected fun clear(name: String) {
    AppContext.requireApplication()
        .getSharedPreferences(name, Context.MODE_PRIVATE)
        .edit()
        .clear()
        .commit()
  }
}
