/*
 * Offers three app-state callbacks, each with an empty body that does nothing.
 */
package com.facebook.videolite.base.appstate

class AppStateChangeListener {
    fun onAppFirstActivityCreated() {

    }

    fun onAppEnterForeground() {

    }

    fun onAppEnterBackground() {
    }
}
