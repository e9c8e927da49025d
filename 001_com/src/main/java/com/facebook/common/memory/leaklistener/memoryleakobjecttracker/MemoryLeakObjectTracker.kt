package com.facebook.common.memory.leaklistener.memoryleakobjecttracker

import com.facebook.auth.usersession.FbUserSession

/**
 * Implemented by an app to track the lifetime of objects, either against a surface or against a
 * user session.
 */
interface MemoryLeakObjectTracker {
  fun trackSurfaceObject(obj: Any)

  fun trackUserScopedObject(obj: Any, fbUserSession: FbUserSession)

  /**
   * Tracks obj under an optional type label, such as LEAK_TYPE_THREADVIEWDATAOBSERVER.
   */
  fun trackObject(obj: Any, type: String?)

  fun isSurfaceMemoryLeakDetectionEnabled(): Boolean

  /**
   * Detection can differ per user session, so the session is passed in.
   */
  fun isUserScopedMemoryLeakDetectionEnabled(fbUserSession: FbUserSession): Boolean

  companion object {
    const val LEAK_TYPE_THREADVIEWDATAOBSERVER: String = "ThreadViewDataObserver"
  }
}
