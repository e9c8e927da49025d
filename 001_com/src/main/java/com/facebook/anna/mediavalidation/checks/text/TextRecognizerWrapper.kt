package com.facebook.anna.mediavalidation.checks.text

import android.content.Context
import com.facebook.anna.mediavalidation.claims.Script
import com.facebook.debug.log.BLog
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Process-wide wrapper around an ML Kit [TextRecognizer], using the
 * **Play-Services** build of the script-specific `text-recognition-*`
 * artifacts. One recognizer is held at a time, built for the script
 * requested by the latest [warmForScript] call.
 *
 * **Caller pattern.**
 *  - [warmForScript] before its first [get] call.
 *  - Repeated [warmForScript] calls with the SAME script are no-ops.
 *  - Repeated [warmForScript] calls with a DIFFERENT script close the
 *    prior recognizer and load a fresh one.
 */
object TextRecognizerWrapper {
  private const val TAG = "TextRecognizerWrapper"

  /**
   * Volatile lets get() and the unlocked fast path read the latest value without taking the lock.
   */
  @Volatile private var recognizer: TextRecognizer? = null

  @Volatile private var currentScript: Script? = null

  private val lock = Any()

  /**
   * Test seam: replaceable factory so tests can swap in a fake
   * `TextRecognizer` without invoking the real Play Services path. The
   * production default constructs the script-specific recognizer.
   */
  internal var recognizerFactory: (Context, Script) -> TextRecognizer? =
      { ctx, script -> createForScript(ctx, script) }

  /**
   * Idempotent script-routed warm-up. Caller discipline:
   *  1. Call with the manifest's declared script before the first
   *     [com.facebook.anna.mediavalidation.checks.text.TextLanguageCheck.check]
   *     call.
   *  2. Same-script repeats are no-ops.
   *  3. Different-script repeats close and rebuild.
   */
  fun warmForScript(context: Context, script: Script) {
    // Fast path: already cached for this script.
    if (recognizer != null && currentScript == script) return
    // The check is repeated under the lock because another thread may have finished warming
    // between the unlocked check and here.
    synchronized(lock) {
      if (recognizer != null && currentScript == script) return
      // The prior recognizer is closed before the new one is built, so at most one is held. If the
      // build then fails, get() returns null rather than the old recognizer.
      releaseCurrentLocked()
      // Only the application context is passed on, so a caller's Activity is never handed to the
      // factory.
      recognizer = recognizerFactory(context.applicationContext, script)
      // This keeps currentScript null whenever no recognizer is active, matching getScript()'s
      // contract.
      currentScript = if (recognizer != null) script else null
    }
  }

  /**
   * Returns the active recognizer, or null if the latest [warmForScript]
   * call failed or none was made.
   */
  fun get(): TextRecognizer? = recognizer

  /**
   * Returns the script the active recognizer was built for, or null if
   * none is active.
   */
  fun getScript(): Script? = currentScript

  /** Drops the cached recognizer. */
  fun invalidate() {
    synchronized(lock) { releaseCurrentLocked() }
  }

  /** Test-only: reset the singleton AND the factory. */
  internal fun resetForTesting() {
    invalidate()
    // This restores the production factory that tests may have replaced.
    recognizerFactory = { ctx, script -> createForScript(ctx, script) }
  }

  /** Test-only: inject a pre-stubbed recognizer + script. */
  internal fun overrideForTesting(
      fake: TextRecognizer?,
      script: Script?,
  ) {
    synchronized(lock) {
      releaseCurrentLocked()
      recognizer = fake
      currentScript = script
    }
  }

  private fun releaseCurrentLocked() {
    val current = recognizer ?: return
    // A failing close is logged, and the fields are still cleared.
    runCatching { current.close() }
        .onFailure { BLog.w(TAG, "TextRecognizer close threw", it) }
    recognizer = null
    currentScript = null
  }

  /**
   * Production factory. Returns null on any failure while building the
   * script-specific recognizer.
   */
  private fun createForScript(
      context: Context,
      script: Script,
  ): TextRecognizer? = try {
    // Because this when is used as an expression, it must cover every Script value, and adding a
    // value requires a new branch.
    when (script) {
      Script.LATIN -> {
        BLog.i(TAG, "createForScript: building Latin TextRecognizer (Play Services)")
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
      }
      Script.CHINESE -> {
        BLog.i(TAG, "createForScript: building Chinese TextRecognizer (Play Services)")
        TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
      }
      Script.JAPANESE -> {
        BLog.i(TAG, "createForScript: building Japanese TextRecognizer (Play Services)")
        TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
      }
      Script.KOREAN -> {
        BLog.i(TAG, "createForScript: building Korean TextRecognizer (Play Services)")
        TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
      }
      Script.DEVANAGARI -> {
        BLog.i(TAG, "createForScript: building Devanagari TextRecognizer (Play Services)")
        TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
      }
    }
  } catch (t: Throwable) {
    // Build failures are logged and reported as no recognizer.
    BLog.e(TAG, "TextRecognizer init failed (script=$script)", t)
    // Catching Throwable covers Errors as well as Exceptions, so no failure from the default
    // factory escapes warmForScript.
    null
  }
}
