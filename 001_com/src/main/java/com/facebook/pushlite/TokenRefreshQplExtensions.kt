package com.facebook.pushlite

import com.facebook.quicklog.MarkerEditor

/** Adds the app's own annotations to the token refresh marker when it starts. */
interface TokenRefreshQplExtensions {
    fun annotateStart(editor: MarkerEditor)
}
