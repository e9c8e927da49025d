package com.facebook.analytics2.loggermodule

import android.app.Application
import com.facebook.analytics2.logger.interfaces.AppStartedBlock
import com.facebook.common.appchoreographer.AppChoreographer
import com.facebook.common.coldstartexperiments.loader.FbColdStartExperiments
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.startup.experiment.startup2026h1.StartupH12026Experiment
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.google.common.util.concurrent.Uninterruptibles
import com.meta.common.appcontext.AppContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/** Blocks callers until the app choreographer has run a background task after cold start. */
@ScopedOn(Application::class)
public class FbBlockForColdStartAnalyticsLock @Inject constructor() : AppStartedBlock {

  /**
   * Counted down once, only by the choreographer task. A CountDownLatch cannot be reset, so once
   * it opens every later call returns at once, without submitting or waiting.
   */
  private val isInitialized: CountDownLatch = CountDownLatch(1)

  private val appChoreographer: AppChoreographer by
      ApplicationScope.get(
          `UL$id`._UL__ULSEP_com_facebook_common_appchoreographer_AppChoreographer_ULSEP_BINDING_ID)

  // Flag to ensure the completion callback is only submitted once
  private val callbackSubmitted: AtomicBoolean = AtomicBoolean(false)

  // Experiment flag to enable the lock-free version of the blocker
  private val removeLockContention: Boolean =
      (FbColdStartExperiments.getExperiment(AppContext.requireApplication())
              as StartupH12026Experiment)
          .removeColdStartAnalyticsLockContention()

  /**
   * The branch is fixed for the object's lifetime, because the experiment value is read once at
   * construction.
   */
  override fun blockUntilAppStarted() {
    if (removeLockContention) {
      blockUntilAppStartedLockFree()
    } else {
      blockUntilAppStartedLegacy()
    }
  }

  /**
   * Lock-free implementation using CAS to ensure callback is submitted only once, and CountDownLatch
   * for waiting.
   */
  private fun blockUntilAppStartedLockFree() {
    // Fast path: callers arriving after the latch opened never touch the flag or the
    // choreographer.
    if (isInitialized.count > 0) {
      // Only submit callback once using CAS
      if (callbackSubmitted.compareAndSet(false, true)) {
        // Only the caller that wins the CAS submits the task, but every caller, winner or not,
        // falls through to wait on the same latch.
        appChoreographer.submit(
            WAIT_FOR_COLD_START,
            object : Runnable {
              override fun run() {
                isInitialized.countDown()
              }
            },
            AppChoreographer.Priority.APPLICATION_LOADED_UI_IDLE_HIGH_PRIORITY,
            AppChoreographer.ThreadType.BACKGROUND,
        )
      }
      // Waits without throwing on interrupt, so a caller cannot return before the task has run; a
      // pending interrupt is re-asserted on return.
      Uninterruptibles.awaitUninterruptibly(isInitialized)
    }
  }

  /** Legacy implementation with synchronized block and submit-inside-lock. */
  @Synchronized
  private fun blockUntilAppStartedLegacy() {
    // The monitor lets one caller in at a time. A second caller blocks on the lock while the first
    // waits on the latch, then sees a zero count and returns without submitting again.
    if (isInitialized.count > 0) {
      // Submit a task that releases the latch once it runs, then wait for it
      appChoreographer.submit(
          WAIT_FOR_COLD_START,
          object : Runnable {
            override fun run() {
              isInitialized.countDown()
            }
          },
          AppChoreographer.Priority.APPLICATION_LOADED_UI_IDLE_HIGH_PRIORITY,
          AppChoreographer.ThreadType.BACKGROUND,
      )
      Uninterruptibles.awaitUninterruptibly(isInitialized)
    }
  }

  /**
   * True until the background task has run, including before any caller has blocked, since nothing
   * is submitted until then.
   */
  fun isAppStarting(): Boolean {
    return isInitialized.count > 0
  }

  public companion object {
    private const val WAIT_FOR_COLD_START: String = "ColdStartCompletedLock-waitForInitialized"
  }
}
