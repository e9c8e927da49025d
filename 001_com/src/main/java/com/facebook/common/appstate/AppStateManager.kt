package com.facebook.common.appstate

import com.facebook.common.appstate.intf.IAppStateManager
import com.facebook.errorreporting.appstate.GlobalAppState

/** The app is in the background while GlobalAppState does not see it in the foreground. */
class AppStateManager : IAppStateManager {
  override val isAppBackgrounded: Boolean
    get() = !GlobalAppState.isInForeground()
}
