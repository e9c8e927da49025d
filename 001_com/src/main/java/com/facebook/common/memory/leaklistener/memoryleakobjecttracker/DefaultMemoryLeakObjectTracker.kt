/*
 * Implements MemoryLeakObjectTracker as a no-op: each track method ignores its arguments, and both
 * detection checks return false, so callers that gate on them skip tracking.
 */
package com.facebook.common.memory.leaklistener.memoryleakobjecttracker

import com.facebook.auth.usersession.FbUserSession

class DefaultMemoryLeakObjectTracker : MemoryLeakObjectTracker {
  override fun trackSurfaceObject(obj: Any) {}

  override fun trackUserScopedObject(obj: Any, fbUserSession: FbUserSession) {}

  override fun isSurfaceMemoryLeakDetectionEnabled(): Boolean {
    return false
  }

  override fun isUserScopedMemoryLeakDetectionEnabled(fbUserSession: FbUserSession): Boolean {
    return false
  }

  override fun trackObject(obj: Any, type: String?) {}
}
