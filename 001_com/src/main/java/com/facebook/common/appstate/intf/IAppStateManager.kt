package com.facebook.common.appstate.intf

/** Whether the app is in the background. */
interface IAppStateManager {
  val isAppBackgrounded: Boolean
}
