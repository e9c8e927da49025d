package com.facebook.common.network

/** The app's view of the device's network connection. */
interface FbNetworkManager {
  /** Starts following connectivity changes. */
  fun register()

  fun isConnected(): Boolean
}
