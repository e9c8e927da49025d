package com.facebook.auth.usersession.manager

import com.facebook.auth.usersession.FbUserSession
import com.facebook.auth.viewercontext.ViewerContextManager
import java.util.concurrent.ConcurrentHashMap

object FbUserSessionManager {
  private val sessions = ConcurrentHashMap<String, FbUserSession>()
  private val loggedOutSession = FbUserSession(null)

  /** The session of the manager's viewer: the same one for as long as that user stays. */
  @JvmStatic
  fun getOrCreateSessionForPropagation(viewerContextManager: ViewerContextManager): FbUserSession {
    val userId = viewerContextManager.viewerContext?.userId ?: return loggedOutSession
    return sessions.computeIfAbsent(userId) { FbUserSession(it) }
  }
}
