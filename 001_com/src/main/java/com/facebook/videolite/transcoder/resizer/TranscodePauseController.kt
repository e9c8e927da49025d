package com.facebook.videolite.transcoder.resizer

/** Pauses a running transcode: its operation waits in [waitWhilePaused] until resumed. */
class TranscodePauseController {
  private val lock = Object()
  @Volatile
  var isPaused: Boolean = false
    private set

  fun pause() {
    isPaused = true
  }

  fun resume() {
    synchronized(lock) {
      isPaused = false
      lock.notifyAll()
    }
  }

  @Throws(InterruptedException::class)
  fun waitWhilePaused() {
    synchronized(lock) {
      while (isPaused) {
        lock.wait()
      }
    }
  }
}
