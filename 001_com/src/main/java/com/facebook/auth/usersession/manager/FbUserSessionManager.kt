package com.facebook.auth.usersession.manager

import com.facebook.auth.usersession.FbUserSession
import com.facebook.auth.viewercontext.ViewerContextManager
import com.facebook.inject.Ultralight
import com.facebook.ultralight.`UL$id`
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

  /** The session of the app's current viewer. */
  fun getForegroundSession(): FbUserSession =
      getOrCreateSessionForPropagation(
          Ultralight.getEager(
              `UL$id`._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID))
}
