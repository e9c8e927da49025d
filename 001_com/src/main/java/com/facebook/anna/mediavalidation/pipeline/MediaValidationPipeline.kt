package com.facebook.anna.mediavalidation.pipeline

import android.content.Context
import android.os.SystemClock
import androidx.exifinterface.media.ExifInterface
import com.facebook.anna.mediavalidation.checks.CheckRegistry
import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.checks.text.TextLanguageCheck
import com.facebook.anna.mediavalidation.claims.InstructionClaims
import com.facebook.anna.mediavalidation.claims.Interaction
import com.facebook.anna.mediavalidation.model.AcquiredFrame
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.CheckVerdict
import com.facebook.anna.mediavalidation.model.FailureType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.MediaInput
import com.facebook.anna.mediavalidation.model.PreprocessedFrame
import com.facebook.anna.mediavalidation.model.Status
import com.facebook.anna.mediavalidation.model.ValidationResult
import com.facebook.debug.log.BLog
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * Main media validation pipeline orchestrator. Coordinates frame acquisition, preprocessing,
 * per-frame check execution, and temporal aggregation to produce a [ValidationResult]
 * for a given media input against instruction claims.
 *
 * Checks are grouped by their preferred sample rate; each group runs on frames acquired at that
 * rate, highest rate first.
 *
 * @param context Android context for content resolution and resource access.
 * @param registry Registry of available check implementations.
 * @param frameAcquirer Acquires frames from media input.
 * @param preprocessor Prepares frames based on model requirements.
 * @param aggregator Combines per-frame check results into [CheckVerdict]s.
 * @see CheckRegistry
 * @see TemporalAggregator
 */
class MediaValidationPipeline(
    private val context: Context,
    private val registry: CheckRegistry,
    private val frameAcquirer: FrameAcquirer = FrameAcquirer(context),
    private val preprocessor: FramePreprocessor = FramePreprocessor(),
    private val aggregator: TemporalAggregator = TemporalAggregator(context),
) {

  companion object {
    private const val TAG = "MediaValidationPipeline"
    private const val SPARSE_INTERVAL_MULTIPLIER = 1.25f
    private val CO_PRESENCE_VIDEO_WINDOW_MS = 2_500L
    /**
     * This is a total per validate call across all passes.
     */
    const val MAX_OCR_ATTEMPTS = 5
  }

  /**
   * Runs validation on the given [input] against the provided [claims]. Checks are run per
   * sample-rate group. Text detection is orchestrated separately: OCR runs only on frames where
   * a subject is present, and a text claim is no longer dispatched once one of its frame results
   * passes.
   *
   * Fail-open behavior: if an individual check fails on a frame, the check's fail-open result is
   * used for that frame. If no checks are resolved or no frames can be acquired at the highest
   * rate, the input is accepted by default.
   *
   * @param input Media to validate (image or video).
   * @param claims Validation claims extracted from instruction text.
   * @return Validation result with overall status and per-claim verdicts.
   */
  suspend fun validate(input: MediaInput, claims: InstructionClaims): ValidationResult {
    val startTime = SystemClock.elapsedRealtime()

    val checks = registry.resolveChecks(claims)
    // Returned before the try, so no check is initialized or released on this path.
    if (checks.isEmpty()) {
      BLog.w(TAG, "No checks resolved for claims, accepting by default")
      return ValidationResult(
          overallStatus = Status.ACCEPTED,
          canSubmit = true,
          checkVerdicts = emptyList(),
          processingTimeMs = SystemClock.elapsedRealtime() - startTime,
      )
    }

    val allVerdicts = mutableListOf<CheckVerdict>()
    var totalFramesProcessed = 0
    var earlyTerminated = false

    // Track per-subject frame results for the co-presence post-pass
    val subjectFrameResults = mutableMapOf<String, List<FrameCheckResult>>()

    // Track gesture frame results keyed by interaction-specific claim ID for per-interaction aggregation.
    // Keys are like "pointing:cat", "holding:cup" etc.
    val gestureFrameResults = mutableMapOf<String, List<FrameCheckResult>>()

    // Track detected text language frames for aggregation
    val perTextClaimResults = mutableMapOf<String, MutableList<FrameCheckResult>>()
    // Track which text claims are still pending (not yet ACCEPTED)
    val pendingTextClaims = mutableSetOf<String>()

    // Number of OCR attempts used so far
    var ocrBudgetUsed = 0

    // Track the last allocated bitmaps for finally cleanup
    var lastDenseFrames: List<AcquiredFrame> = emptyList()
    var lastDensePreprocessed: List<PreprocessedFrame> = emptyList()

    // Any exception, return or break@passLoop from here on still reaches the finally block, which
    // recycles the current pass's bitmaps and releases every check.
    try {
      // Initialize all checks, fail-open on individual init failures
      initializeChecks(checks)

      // Group checks by their preferred sample rate
      val checksByRate = checks.groupBy { it.preferredSampleFps }
      // Highest rate first, so passIndex 0 is the densest group. Subject results from earlier
      // passes are visible to text orchestration in later passes.
      val sortedRates = checksByRate.keys.sortedDescending()

      passLoop@ for ((passIndex, sampleFps) in sortedRates.withIndex()) {
        val passChecks = checksByRate.getValue(sampleFps)

        // Collect all required models for this group
        val requiredModels = passChecks.flatMap { it.requiredModels }.toSet()

        // Acquire frames at this group's rate
        val acquiredFrames = frameAcquirer.acquire(input, sampleFps)

        if (acquiredFrames.isEmpty()) {
          if (passIndex == 0) {
            // All frames unavailable at the highest priority rate — fail-open: accept
            BLog.e(
                TAG,
                "No frames acquired at dense rate ${sampleFps}fps; accepting by default",
            )
            // This return is inside the try, so the finally block still releases all checks.
            return acceptByDefault(startTime, checks)
          } else {
            BLog.w(TAG, "No frames acquired at sparse rate ${sampleFps}fps; skipping group")
            // A later group with no frames adds no subject results, so OCR in later passes cannot
            // rely on those timestamps.
            continue
          }
        }

        totalFramesProcessed += acquiredFrames.size

        // Tracked before preprocessing so that a failure in preprocessing, a check or OCR still
        // lets the finally block recycle these bitmaps.
        lastDenseFrames = acquiredFrames

        // ORIENTATION DIAGNOSTIC: Log acquired frame dimensions
        for (frame in acquiredFrames) {
          val bmp = frame.bitmap
          BLog.i(
              TAG,
              "[ORIENTATION] Frame ${frame.frameIndex}: bitmap=" +
                  "${bmp.width}x${bmp.height} (${if (bmp.width > bmp.height) "LANDSCAPE" else "PORTRAIT"})",
          )
        }

        // ORIENTATION DIAGNOSTIC: Read and log EXIF orientation for image input
        if (input is MediaInput.Image) {
          try {
            // openInputStream may return null. EXIF is only logged here and never affects the
            // verdicts.
            val inputStream = context.contentResolver.openInputStream(input.uri)
            if (inputStream != null) {
              inputStream.use { stream ->
                val exif = ExifInterface(stream)
                val orientation =
                    exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL,
                    )
                // Orientations other than the three pure rotations, such as flips and transposes,
                // log as 0.
                val rotationNeeded =
                    when (orientation) {
                      ExifInterface.ORIENTATION_ROTATE_90 -> 90
                      ExifInterface.ORIENTATION_ROTATE_180 -> 180
                      ExifInterface.ORIENTATION_ROTATE_270 -> 270
                      else -> 0
                    }
                BLog.i(
                    TAG,
                    "[ORIENTATION] EXIF orientation=$orientation " +
                        "($rotationNeeded° rotation needed, currently passing 0° to ML Kit)",
                )
              }
            }
          } catch (e: Exception) {
            BLog.w(TAG, "[ORIENTATION] Could not read EXIF", e)
          }
        }

        // Preprocess frames for this group
        val preprocessedFrames = ArrayList<PreprocessedFrame>()
        // If preprocessing throws, the finished thumbnails are recycled here, because
        // lastDensePreprocessed is not yet assigned and the finally block would miss them. The
        // acquired frames are left to the finally block.
        try {
          for (frame in acquiredFrames) {
            preprocessedFrames.add(preprocessor.preprocess(frame, requiredModels))
          }
        } catch (e: Exception) {
          // Release the thumbnails created before the failure
          preprocessedFrames.forEach { it.thumbnailRgb.recycle() }
          throw e
        }

        lastDensePreprocessed = preprocessedFrames

        // Run each check in this group (skip TEXT_LANGUAGE — orchestrated separately)
        for (check in passChecks) {
          if (check.checkType == CheckType.TEXT_LANGUAGE) {
            continue // Handled by adaptive orchestration below
          }

          val checkResults = runCheck(check, preprocessedFrames)
          // Gesture verdicts are left out here because each interaction gets its own verdict later
          // from aggregateGestureWithCoOccurrence.
          if (check.checkType != CheckType.GESTURE) {
            allVerdicts.addAll(checkResults.verdicts)
          }

          // Collect SUBJECT_PRESENCE frame results for co-presence post-pass
          if (check.checkType == CheckType.SUBJECT_PRESENCE) {
            for ((claimId, frameResults) in checkResults.perClaimResults) {
              // Results without a String claim_id still get a verdict from runCheck, but they are
              // not collected for the post-passes.
              if (claimId != null) {
                // Results for the same claim from several rate groups are concatenated, not
                // replaced.
                subjectFrameResults[claimId] =
                    (subjectFrameResults[claimId] ?: emptyList()) + frameResults
              }
            }
          }

          // Collect GESTURE frame results keyed by interaction type+subject.
          if (check.checkType == CheckType.GESTURE) {
            for ((claimId, frameResults) in checkResults.perClaimResults) {
              if (claimId != null) {
                gestureFrameResults[claimId] =
                    (gestureFrameResults[claimId] ?: emptyList()) + frameResults
              }
            }
          }

          // A failed face rejection verdict short-circuits all remaining work.
          if (check.checkType == CheckType.FACE_REJECTION &&
              checkResults.verdicts.any { !it.pass }) {
            BLog.i(TAG, "Face detected, terminating early")
            earlyTerminated = true
            break@passLoop
          }
        }

        // Adaptive TEXT_LANGUAGE orchestration: run OCR on subject-positive frames only
        val textCheck = passChecks.firstOrNull { it.checkType == CheckType.TEXT_LANGUAGE }
        // The text check runs after the other checks of the same pass, so subject results for
        // these frames already exist.
        if (textCheck is TextLanguageCheck && textCheck.supportedClaimIds.isNotEmpty()) {
          // Initialize pending claims on first text check encounter
          if (perTextClaimResults.isEmpty() && pendingTextClaims.isEmpty()) {
            pendingTextClaims.addAll(textCheck.supportedClaimIds)
          }

          // The OCR budget is carried across passes, so MAX_OCR_ATTEMPTS caps OCR calls for the
          // whole call, not per pass.
          ocrBudgetUsed =
              runTextLanguageOrchestration(
                  textCheck,
                  preprocessedFrames,
                  subjectFrameResults,
                  perTextClaimResults,
                  pendingTextClaims,
                  ocrBudgetUsed)
        }

        // Release this pass's preprocessed thumbnails
        preprocessedFrames.forEach { it.thumbnailRgb.recycle() }

        // Release acquired bitmaps
        acquiredFrames.forEach { it.bitmap.recycle() }
        // Clearing these after the explicit recycle keeps the finally block from recycling the
        // same bitmaps a second time. They stay set only while a pass is in progress.
        lastDenseFrames = emptyList()
        lastDensePreprocessed = emptyList()
      }

      // Co-presence post-pass: run after all subject presence frames are collected
      if (!earlyTerminated && claims.spatialConstraints.isNotEmpty()) {
        // Video frames get a 2,500 ms co-presence window; image input gets 0.
        val coPresenceVideoWindowMs =
            when (input) {
              is MediaInput.Video -> CO_PRESENCE_VIDEO_WINDOW_MS
              is MediaInput.Image -> 0L
            }
        try {
          for (constraint in claims.spatialConstraints) {
            // Subjects that produced no frame results are omitted from the map rather than passed
            // as empty lists.
            val frameResults =
                constraint.subjects
                    .filter { subjectFrameResults.containsKey(it) }
                    .associateWith { subjectFrameResults.getValue(it) }
            val verdict =
                aggregator.aggregateCoPresence(constraint, frameResults, coPresenceVideoWindowMs)
            allVerdicts.add(verdict)
          }
        } catch (e: Exception) {
          // One try covers the whole loop. A throwing constraint drops its own verdict and every
          // later one, while earlier verdicts stay.
          BLog.e(TAG, "Co-presence post-pass failed (fail-open)", e)
        }
      }

      // Aggregate TEXT_LANGUAGE results into verdicts
      if (!earlyTerminated && perTextClaimResults.isNotEmpty()) {
        for ((claimId, frameResults) in perTextClaimResults) {
          val verdict =
              aggregator.aggregate(
                  checkId = "text_language",
                  checkType = CheckType.TEXT_LANGUAGE,
                  claimId = claimId,
                  results = frameResults)
          allVerdicts.add(verdict)
        }
      }

      // Aggregate gesture results with co-occurrence logic per interaction
      if (!earlyTerminated && claims.interactions.isNotEmpty()) {
        for (interaction in claims.interactions) {
          val claimKey = gestureClaimKey(interaction)
          // With no gesture results for this key, an empty list is still aggregated, so every
          // interaction yields a verdict.
          val gestureResults = gestureFrameResults[claimKey] ?: emptyList()
          val subjectResults = subjectFrameResults[interaction.targetSubject] ?: emptyList()
          val verdict =
              aggregator.aggregateGestureWithCoOccurrence(interaction, gestureResults, subjectResults)
          allVerdicts.add(verdict)
        }
      }

      // Determine overall status
      val hasHardFailure =
          allVerdicts.any { !it.pass && it.failureType == FailureType.HARD }
      val hasSoftFailure =
          allVerdicts.any { !it.pass && it.failureType == FailureType.SOFT }

      val overallStatus =
          when {
            hasHardFailure -> Status.REJECTED
            hasSoftFailure -> Status.WARNING
            else -> Status.ACCEPTED
          }

      val elapsed = SystemClock.elapsedRealtime() - startTime
      // canSubmit is true unless a hard failure occurred.
      val result =
          ValidationResult(
              overallStatus = overallStatus,
              canSubmit = !hasHardFailure,
              checkVerdicts = allVerdicts,
              processingTimeMs = elapsed,
          )

      BLog.i(
          TAG,
          "Validation complete: ${result.overallStatus} (${result.processingTimeMs}ms, " +
              "${allVerdicts.size} checks, $totalFramesProcessed frames across " +
              "${sortedRates.size} fps groups" +
              (if (earlyTerminated) ", early-terminated" else "") + ")",
      )

      return result
    } finally {
      // Ensure all bitmap resources are released
      lastDensePreprocessed.forEach { it.thumbnailRgb.recycle() }
      lastDenseFrames.forEach { it.bitmap.recycle() }
      // Ensure all checks are released even on early termination
      releaseChecks(checks)
    }
  }

  /** Initializes all checks, failing open on individual init failures. */
  private suspend fun initializeChecks(checks: List<FrameCheck>) {
    for (check in checks) {
      try {
        check.initialize()
      } catch (e: Exception) {
        // A failed init is only logged. The check still runs, and its per-frame exceptions fall
        // back to failOpenForFrame.
        BLog.e(TAG, "Failed to initialize check ${check.checkId}", e)
      }
    }
  }

  /** Releases all checks safely. */
  private fun releaseChecks(checks: List<FrameCheck>) {
    for (check in checks) {
      try {
        // Each release is isolated so one failure neither skips the remaining checks nor throws
        // out of the finally block.
        check.release()
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to release check ${check.checkId}", e)
      }
    }
  }

  /**
   * Executes a check on all preprocessed frames and collects results.
   *
   * @return A [CheckRunResult] with verdicts and per-claim frame results.
   */
  private suspend fun runCheck(
      check: FrameCheck,
      preprocessedFrames: List<PreprocessedFrame>,
      ): CheckRunResult {
    val allFrameResults = ArrayList<FrameCheckResult>()

    for (frame in preprocessedFrames) {
      try {
        val frameResults = check.check(frame)
        allFrameResults.addAll(frameResults)
      } catch (e: Exception) {
        BLog.e(
            TAG,
            "Check ${check.checkId} failed on frame ${frame.source.frameIndex}",
            e,
        )
        // A throwing frame still contributes the check's fail-open results, so aggregation sees
        // every frame.
        allFrameResults.addAll(
            check.failOpenForFrame(
                frame,
                e,
            ),
        )
      }
    }

    // Group frame results by claim_id and aggregate via TemporalAggregator
    val perClaimResults = allFrameResults.groupBy { result -> result.metadata["claim_id"] as? String }

    val verdicts =
        perClaimResults.map { (claimId, results) ->
          aggregator.aggregate(
              checkId = check.checkId,
              checkType = check.checkType,
              claimId = claimId,
              results = results,
          )
        }

    return CheckRunResult(verdicts = verdicts, perClaimResults = perClaimResults)
  }

  /** Generates a unique key for a gesture interaction to separate pointing vs holding results. */
  private fun gestureClaimKey(interaction: Interaction): String {
    // For example, hand_pointing targeting cat gives "pointing:cat". The lookup in validate finds
    // results only if the gesture check writes claim_id in this same form.
    return when (interaction.type) {
      "hand_pointing" -> "pointing:${interaction.targetSubject}"
      "hand_holding" -> "holding:${interaction.targetSubject}"
      else -> "${interaction.type}:${interaction.targetSubject}"
    }
  }

  /**
   * Orchestrates OCR for text_language claims. Called once per pass after the other checks of
   * that pass have run.
   *
   * Logic per frame:
   * 1. Stop once no text claims are pending or the OCR attempt budget is used up
   * 2. Only consider frames with a positive timestamp where at least one subject reports
   *    passed=true (subject present)
   * 3. Count the attempt, then run TextLanguageCheck.check() on this frame
   * 4. Remove claims with a passing result from the pending set
   *
   * @return Updated ocrBudgetUsed counter. Pending claims are mutated in place.
   */
  private suspend fun runTextLanguageOrchestration(
      textCheck: TextLanguageCheck,
      preprocessedFrames: List<PreprocessedFrame>,
      subjectFrameResults: Map<String, List<FrameCheckResult>>,
      perTextClaimResults: MutableMap<String, MutableList<FrameCheckResult>>,
      pendingTextClaims: MutableSet<String>,
      ocrBudgetUsed: Int,
      ): Int {
    var currentOcrBudgetUsed = ocrBudgetUsed

    for (frame in preprocessedFrames) {
      if (pendingTextClaims.isEmpty()) break
      // Both limits are checked before each frame. With MAX_OCR_ATTEMPTS = 5, at most five OCR
      // calls happen per validate call.
      if (currentOcrBudgetUsed >= MAX_OCR_ATTEMPTS) break

      val timestampMs = frame.source.timestampMs
      // Only run OCR on frames with a positive timestamp
      if (timestampMs <= 0L) continue

      // Check if at least one subject is present at this timestamp
      val anySubjectPresent = isAnySubjectPresentAt(timestampMs, subjectFrameResults)
      // Presence needs a subject result with exactly this timestamp. Results from another pass
      // count only if their timestamps coincide.
      if (!anySubjectPresent) continue

      // Count this OCR attempt
      currentOcrBudgetUsed++

      // Run TextLanguageCheck on this frame
      val frameResultsForTextCheck =
          try {
            textCheck.check(frame)
          } catch (e: Exception) {
            BLog.e(TAG, "TEXT_LANGUAGE failed on frame ${frame.source.frameIndex}", e)
            textCheck.failOpenForFrame(frame, e)
          }

      // Record results; claims with a passing result are not dispatched again.
      for (result in frameResultsForTextCheck) {
        // Results without a String claim_id are dropped and never aggregated.
        val claimId = result.metadata["claim_id"] as? String ?: continue
        perTextClaimResults.getOrPut(claimId) { mutableListOf() }.add(result)
        // Later frames can still add results for a removed claim while other claims remain
        // pending, because the check runs for all its claims.
        if (result.passed) {
          pendingTextClaims.remove(claimId)
        }
      }
    }

    return currentOcrBudgetUsed
  }

  /**
   * Checks whether at least one subject check reports passed=true at the given timestamp.
   * Uses the already-collected subject frame results.
   */
  private fun isAnySubjectPresentAt(
      timestampMs: Long,
      subjectFrameResults: Map<String, List<FrameCheckResult>>,
      ): Boolean {
    // One passing result from any subject is enough; other subjects may have failed at this
    // timestamp.
    return subjectFrameResults.values.any { results ->
      results.any { it.timestampMs == timestampMs && it.passed }
    }
  }

  /** Returns a result that accepts the input when the pipeline cannot function (fail-open). */
  private fun acceptByDefault(
      startTime: Long,
      checks: List<FrameCheck>,
  ): ValidationResult {
    return ValidationResult(
        overallStatus = Status.ACCEPTED,
        canSubmit = true,
        checkVerdicts = emptyList(),
        processingTimeMs = SystemClock.elapsedRealtime() - startTime,
    )
  }

  /**
   * Result of running a single check across all frames.
   *
   * @property verdicts Temporal aggregation verdicts per claim.
   * @property perClaimResults Per-claim frame results for downstream aggregation.
   */
  @DataClassGenerate(equalsHashCode = Mode.OMIT, toString_uniqueJvmName = Mode.OMIT)
  private data class CheckRunResult(
      val verdicts: List<CheckVerdict>,
      val perClaimResults: Map<String?, List<FrameCheckResult>>,
  )
}
