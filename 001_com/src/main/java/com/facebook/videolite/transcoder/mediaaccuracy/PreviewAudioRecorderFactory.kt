/*
 * Stateless factory that builds a new preview audio recorder on each call, from the given session,
 * executor, player session id and logger.
 */
package com.facebook.videolite.transcoder.mediaaccuracy

import java.util.concurrent.ExecutorService

class PreviewAudioRecorderFactory {

  fun create(
      session: MediaAccuracySession,
      executorService: ExecutorService,
      playerSessionId: String,
      logger: MediaAccuracyLogger
  ): PreviewAudioRecorder {
    return PreviewAudioRecorder(session, executorService, playerSessionId, logger)
  }
}
