package com.facebook.anna.analytics.logger

import com.facebook.analytics2.logger.SessionManager
import java.util.UUID

/** One analytics session per process: the id is made when the logger is built. */
class SessionManagerImpl : SessionManager {

  private val sessionId: String = UUID.randomUUID().toString()

  override fun getSessionId(): String = sessionId
}
