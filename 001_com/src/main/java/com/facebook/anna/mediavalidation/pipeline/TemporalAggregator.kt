package com.facebook.anna.mediavalidation.pipeline

import android.content.Context
import com.facebook.R
import com.facebook.anna.mediavalidation.claims.Interaction
import com.facebook.anna.mediavalidation.claims.SpatialConstraint
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.CheckVerdict
import com.facebook.anna.mediavalidation.model.FailureType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.VerdictEvidence

/**
 * Reduces per-frame analyzer results into one CheckVerdict. The strategy depends on CheckType, or
 * on the constraint or interaction being checked.
 */
open class TemporalAggregator(
    private val context: Context,
) {
    companion object {
        private const val DEFAULT_PASS_RATIO = 0.5f

        /**
         * Higher bar for `TECHNICAL_QUALITY` — at least 60% of frames must pass.
         */
        private const val TECHNICAL_QUALITY_PASS_RATIO = 0.6f

        /**
         * Key in [FrameCheckResult.metadata] that carries the text-language
         * failure reason; [aggregateTextLanguage] maps it to a UI string.
         */
        const val TEXT_LANGUAGE_REASON_METADATA_KEY = "reason"

        // Reason values read from that key to map a FAIL verdict to the right
        // user-facing guidance.
        const val TEXT_LANGUAGE_REASON_NO_TEXT = "no_text_detected"
        const val TEXT_LANGUAGE_REASON_INSUFFICIENT_TEXT = "insufficient_text"
        const val TEXT_LANGUAGE_REASON_LANGUAGE_INCONCLUSIVE = "language_inconclusive"
        const val TEXT_LANGUAGE_REASON_WRONG_LANGUAGE = "wrong_language"

        /** Key in [FrameCheckResult.metadata] that carries the required
         * confidence floor (a [Float] or [Double]). `aggregateWithMax` reads it
         * from the top frame so the PASS/FAIL decision uses that threshold. */
        const val ACCEPT_THRESHOLD_METADATA_KEY = "accept_threshold"

        /** Check ID for subject-presence verdicts. */
        const val SUBJECT_PRESENCE_CHECK_ID = "subject_presence"

        /** Check ID for spatial co-presence verdicts. */
        const val SPATIAL_CO_PRESENT_CHECK_ID = "spatial_co_present"

        /** Check ID shared by the hand pointing and hand holding gestures; the
         * specific gesture is distinguished by the claim ID. */
        const val HAND_PRESENCE_CHECK_ID = "hand_presence"

        /** Minimum number of frames in the longest contiguous passing run for
         * a gesture to count as a real interaction. */
        const val MIN_GESTURE_FRAMES: Int = 3

        private const val GESTURE_GAP_SLOP_MULTIPLIER: Double = 1.5

        /**
         * Largest gap, in milliseconds, between two passing gesture frames that
         * still keeps them in the same run. A larger gap starts a new run.
         */
        val MAX_GESTURE_GAP_MS: Long = 750L

        /** Evidence metadata key listing subjects absent from the per-subject results. */
        const val MISSING_SUBJECTS_METADATA_KEY = "missing_subjects"
    }

    open fun aggregate(
        checkId: String,
        checkType: CheckType,
        claimId: String?,
        results: List<FrameCheckResult>,
    ): CheckVerdict {
        // With no frames there is nothing to fail, so the verdict passes with zero counts. This
        // guard also keeps the later division in aggregateWithRatio from dividing by zero, because
        // that method is only reached through here.
        if (results.isEmpty()) {
            return CheckVerdict(
                checkId = checkId,
                claimId = claimId,
                pass = true,
                failureType = null,
                guidance = null,
                evidence = VerdictEvidence(0, 0),
            )
        }

        val framesPassed = results.count { it.passed }
        val framesEvaluated = results.size
        // The top frame is chosen among passing frames only, so it is null when nothing passed.
        // SUBJECT_PRESENCE builds its own evidence instead, because its top frame is the best
        // frame overall.
        val topPassingFrame = results.filter { it.passed }.maxByOrNull { it.confidence }

        val evidence =
            VerdictEvidence(
                framesEvaluated = framesEvaluated,
                framesPassed = framesPassed,
                topFrameTimestampMs = topPassingFrame?.timestampMs,
                topConfidence = topPassingFrame?.confidence,
            )

        return when (checkType) {
            CheckType.FACE_REJECTION -> aggregateFaceRejection(checkId, claimId, results, evidence)
            CheckType.TECHNICAL_QUALITY ->
                aggregateWithRatio(
                    checkId,
                    checkType,
                    claimId,
                    results,
                    evidence,
                    passRatio = TECHNICAL_QUALITY_PASS_RATIO,
                )
            // This path builds its own evidence so it can report requiredThreshold alongside the
            // best frame.
            CheckType.SUBJECT_PRESENCE -> aggregateWithMax(checkId, claimId, results, framesEvaluated, framesPassed)
            CheckType.TEXT_LANGUAGE -> aggregateTextLanguage(checkId, claimId, results, evidence)
            else ->
                aggregateWithRatio(
                    checkId,
                    checkType,
                    claimId,
                    results,
                    evidence,
                    passRatio = DEFAULT_PASS_RATIO,
                )
        }
    }

    /**
     * `TEXT_LANGUAGE` — a single passing frame turns the whole verdict to PASS.
     * On failure, the reason codes found in the frames' metadata select the
     * guidance shown to the user.
     *
     * If no frame supplies a reason, falls back to the generic failure string.
     */
    private fun aggregateTextLanguage(
        checkId: String,
        claimId: String?,
        results: List<FrameCheckResult>,
        evidence: VerdictEvidence,
    ): CheckVerdict {
        // One passing frame is enough; the reasons on failing frames are then ignored.
        val pass = results.any { it.passed }
        val failureReason =
            if (pass) {
                null
            } else {
                // Pick the highest-precedence reason observed across frames:
                // language failures rank above insufficient text, which ranks
                // above no text.
                results
                    .mapNotNull { it.metadata[TEXT_LANGUAGE_REASON_METADATA_KEY] as? String }
                    .maxByOrNull { reasonPrecedence(it) }
            }

        return CheckVerdict(
            checkId = checkId,
            claimId = claimId,
            pass = pass,
            failureType = if (!pass) FailureType.HARD else null,
            guidance = if (!pass) guidanceForTextLanguageReason(failureReason) else null,
            evidence = evidence,
        )
    }

    /**
     * A higher number wins. Unknown codes score 0, so any known code outranks them.
     */
    private fun reasonPrecedence(reason: String): Int =
        when (reason) {
            TEXT_LANGUAGE_REASON_WRONG_LANGUAGE -> 4
            TEXT_LANGUAGE_REASON_LANGUAGE_INCONCLUSIVE -> 3
            TEXT_LANGUAGE_REASON_INSUFFICIENT_TEXT -> 2
            TEXT_LANGUAGE_REASON_NO_TEXT -> 1
            else -> 0
        }

    /**
     * A null reason (no frame supplied one) or an unrecognized reason maps to the generic failure
     * string.
     */
    private fun guidanceForTextLanguageReason(reason: String?): String =
        when (reason) {
            TEXT_LANGUAGE_REASON_NO_TEXT -> context.getString(R.string.media_validation_text_no_text)
            TEXT_LANGUAGE_REASON_INSUFFICIENT_TEXT -> context.getString(R.string.media_validation_text_insufficient_text)
            TEXT_LANGUAGE_REASON_LANGUAGE_INCONCLUSIVE -> context.getString(R.string.media_validation_text_language_inconclusive)
            TEXT_LANGUAGE_REASON_WRONG_LANGUAGE -> context.getString(R.string.media_validation_text_wrong_language)
            else -> context.getString(R.string.media_validation_generic_failure)
        }

    private fun aggregateWithMax(
        checkId: String,
        claimId: String?,
        results: List<FrameCheckResult>,
        framesEvaluated: Int,
        framesPassed: Int,
    ): CheckVerdict {
        val best = results.maxByOrNull { it.confidence }
        val topConf = best?.confidence

        // Read the accept-threshold from the top frame's metadata so the
        // PASS/FAIL decision uses the same confidence floor the analyzer used.
        // Without that key, the verdict passes iff any frame passed.
        val acceptThreshold =
            when (val raw = best?.metadata?.get(ACCEPT_THRESHOLD_METADATA_KEY)) {
                is Float -> raw
                is Double -> raw.toFloat()
                else -> null
            }
        val pass =
            if (acceptThreshold != null && topConf != null) {
                // With a threshold present, only the best frame's confidence decides. That frame
                // may have passed == false, and this can still pass when no frame passed at all.
                topConf >= acceptThreshold
            } else {
                // This fallback applies when the top frame has no numeric threshold or no frame
                // exists.
                framesPassed > 0
            }

        return CheckVerdict(
            checkId = checkId,
            claimId = claimId,
            pass = pass,
            failureType = if (!pass) FailureType.HARD else null,
            guidance = if (!pass) guidanceForCheck(checkId) else null,
            evidence =
                VerdictEvidence(
                    framesEvaluated = framesEvaluated,
                    framesPassed = framesPassed,
                    topFrameTimestampMs = best?.timestampMs,
                    topConfidence = topConf,
                    requiredThreshold = acceptThreshold,
                ),
        )
    }

    private fun aggregateFaceRejection(
        checkId: String,
        claimId: String?,
        results: List<FrameCheckResult>,
        evidence: VerdictEvidence,
    ): CheckVerdict {
        // A frame here passes when it shows no face, so a single failing frame fails the whole
        // verdict, regardless of the ratio.
        val hasFace = results.any { !it.passed }
        return CheckVerdict(
            checkId = checkId,
            claimId = claimId,
            pass = !hasFace,
            failureType = if (hasFace) FailureType.HARD else null,
            guidance = if (hasFace) context.getString(R.string.media_validation_face_detected) else null,
            evidence = evidence,
        )
    }

    private fun aggregateWithRatio(
        checkId: String,
        checkType: CheckType,
        claimId: String?,
        results: List<FrameCheckResult>,
        evidence: VerdictEvidence,
        passRatio: Float,
    ): CheckVerdict {
        val framesPassed = results.count { it.passed }
        val framesEvaluated = results.size
        // This holds the observed pass fraction; the divisor is at least 1 because of the empty
        // check in aggregate. For example, 3 of 5 frames gives 0.6 and passes TECHNICAL_QUALITY,
        // while 2 of 5 gives 0.4 and fails the default 0.5.
        val requiredRatio = framesPassed.toFloat() / framesEvaluated
        val pass = requiredRatio >= passRatio

        return CheckVerdict(
            checkId = checkId,
            claimId = claimId,
            pass = pass,
            failureType =
                if (!pass) {
                    // The checkId match comes first, so exposure_detection stays SOFT even when
                    // its checkType is TECHNICAL_QUALITY.
                    when (checkId) {
                        "exposure_detection" -> FailureType.SOFT
                        else ->
                            when (checkType) {
                                CheckType.TECHNICAL_QUALITY -> FailureType.HARD
                                else -> FailureType.SOFT
                            }
                    }
                } else {
                    null
                },
            guidance = if (!pass) guidanceForCheck(checkId) else null,
            evidence = evidence,
        )
    }

    /**
     * Evaluates a [SpatialConstraint] against per-subject analyzer output and
     * emits one verdict for the whole constraint.
     *
     * Passes iff there is a passing timestamp `t` such that every subject has
     * at least one passing frame with a timestamp in `[t, t + windowMs]`.
     * A subject with no entry in [perSubjectResults] fails the check hard.
     *
     * @param constraint The constraint being validated.
     * @param perSubjectResults Per-subject [FrameCheckResult] lists, keyed by
     *   subject name.
     * @param windowMs Window length in milliseconds; negative values raise.
     */
    open fun aggregateCoPresence(
        constraint: SpatialConstraint,
        perSubjectResults: Map<String, List<FrameCheckResult>>,
        windowMs: Long = 0L,
    ): CheckVerdict {
        // This throws IllegalArgumentException before any verdict is built, including for
        // constraints with no subjects.
        require(windowMs >= 0L) { "windowMs must be non-negative, got $windowMs" }
        // For example, type "co_present" gives "spatial_co_present", which matches
        // SPATIAL_CO_PRESENT_CHECK_ID and its guidance. Other types get the generic guidance.
        val checkId = "spatial_${constraint.type}"
        // The claimId combines the constraint type with its subjects so that
        // different subject sets yield different ids.
        val claimId = synthesizeClaimId(constraint)

        // No subjects: nothing to check, so the constraint passes.
        if (constraint.subjects.isEmpty()) {
            return CheckVerdict(
                checkId = checkId,
                claimId = claimId,
                pass = true,
                failureType = null,
                guidance = null,
                evidence = VerdictEvidence(0, 0),
            )
        }

        // Every subject must appear in the per-subject results map; missing
        // subjects fail the check and are listed in the evidence metadata.
        val missingSubjects = constraint.subjects.filterNot { perSubjectResults.containsKey(it) }
        // A subject mapped to an empty or all-failing list is not counted as missing here. It
        // fails later instead, because it never has a passing frame inside any window.
        if (missingSubjects.isNotEmpty()) {
            return CheckVerdict(
                checkId = checkId,
                claimId = claimId,
                pass = false,
                failureType = FailureType.HARD,
                guidance = guidanceForCheck(checkId),
                evidence =
                    VerdictEvidence(
                        framesEvaluated = 0,
                        framesPassed = 0,
                        metadata = mapOf(MISSING_SUBJECTS_METADATA_KEY to missingSubjects.joinToString(",")),
                    ),
            )
        }

        val passTimestamps: Map<String, List<Long>> =
            constraint.subjects.associateWith { subject ->
                perSubjectResults.getValue(subject)
                    .filter { it.passed }
                    .map { it.timestampMs }
                    .sorted()
            }
        // Earliest passing timestamp from which every subject has a passing
        // frame within windowMs.
        val candidateWindowAnchors =
            passTimestamps.values
                .flatten()
                .distinct()
                .sorted()
        // Anchors are taken from every subject's passing timestamps, and each window looks forward
        // only. For example, with windowMs = 100, A passing at 0 and 500, and B passing at 450:
        // anchor 0 has no B frame in [0, 100], while anchor 450 covers B at 450 and A at 500, so
        // the result is 450. With windowMs = 0, all subjects need a passing frame at the identical
        // timestamp.
        val coPresenceTimestampMs: Long? =
            candidateWindowAnchors.firstOrNull { anchor ->
                constraint.subjects.all { subject ->
                    passTimestamps.getValue(subject).any { timestamp ->
                        timestamp in anchor..(anchor + windowMs)
                    }
                }
            }

        val pass = coPresenceTimestampMs != null
        // Only subjects named in the constraint are counted; extra entries in the map are ignored.
        val framesEvaluated = constraint.subjects.sumOf { perSubjectResults.getValue(it).size }
        val framesPassed =
            constraint.subjects.sumOf { subject ->
                perSubjectResults.getValue(subject).count { it.passed }
            }

        return CheckVerdict(
            checkId = checkId,
            claimId = claimId,
            pass = pass,
            failureType = if (!pass) FailureType.HARD else null,
            guidance = if (!pass) guidanceForCheck(checkId) else null,
            evidence =
                VerdictEvidence(
                    framesEvaluated = framesEvaluated,
                    framesPassed = framesPassed,
                    topFrameTimestampMs = coPresenceTimestampMs,
                ),
        )
    }

    /**
     * Synthesize a co-presence verdict's `claimId` from the constraint's
     * `type` and `subjects`. Shape: `"<type>:<subject>+<subject>..."`, with
     * subjects sorted for `co_present` so A↔B and B↔A yield the same id.
     * Empty subjects produce `"<type>:<empty>"`.
     */
    private fun synthesizeClaimId(constraint: SpatialConstraint): String =
        if (constraint.subjects.isEmpty()) {
            "${constraint.type}:<empty>"
        } else {
            "${constraint.type}:${canonicalizeSubjectsForClaimId(constraint.type, constraint.subjects)}"
        }

    private fun canonicalizeSubjectsForClaimId(
        type: String,
        subjects: List<String>,
    ): String =
        if (type == "co_present") {
            // Only co_present is order-insensitive. For example, subjects [b, a] give
            // "co_present:a+b". Every other type keeps the given order, so [b, a] and [a, b]
            // produce different ids.
            subjects.sorted().joinToString("+")
        } else {
            subjects.joinToString("+")
        }

    /**
     * Evaluates a gesture [Interaction] from its per-frame gesture results
     * together with the target subject's per-frame results.
     *
     *   1. The longest run of passing gesture frames is found; a failing frame
     *      or a gap larger than [MAX_GESTURE_GAP_MS] between passing frames
     *      ends a run.
     *   2. That run must contain at least [MIN_GESTURE_FRAMES] frames.
     *   3. Some passing subject frame must fall within the run's time span
     *      `[windowStart, windowEnd]`.
     */
    open fun aggregateGestureWithCoOccurrence(
        interaction: Interaction,
        gestureResults: List<FrameCheckResult>,
        subjectResults: List<FrameCheckResult>,
    ): CheckVerdict {
        // Unlike co-presence ids, this id is not sorted or canonicalized.
        val claimId = "${interaction.type}:${interaction.targetSubject}"
        val checkId = gestureCheckId(interaction.type)

        // The run scan below depends on time order, and the input may arrive unordered.
        val sorted = gestureResults.sortedBy { it.timestampMs }

        val framesEvaluated = sorted.size
        val framesPassed = sorted.count { it.passed }

        // Find the longest contiguous run of PASSING frames. A gap larger than
        // MAX_GESTURE_GAP_MS breaks the run.
        var bestRun: List<FrameCheckResult> = emptyList()
        var currentRun: MutableList<FrameCheckResult> = mutableListOf()
        for (frame in sorted) {
            if (frame.passed) {
                val lastTs = currentRun.lastOrNull()?.timestampMs
                // The gap test is strict. With passing frames at 0, 500 and 1250, the 750 ms step
                // keeps a single run of 3, while a frame at 1260 instead of 1250 would start a new
                // run.
                if (lastTs != null && (frame.timestampMs - lastTs) > MAX_GESTURE_GAP_MS) {
                    // The comparison is strictly greater, so among equally long runs the earliest
                    // one is kept.
                    if (currentRun.size > bestRun.size) bestRun = currentRun.toList()
                    currentRun = mutableListOf()
                }
                currentRun.add(frame)
            } else {
                if (currentRun.size > bestRun.size) bestRun = currentRun.toList()
                currentRun = mutableListOf()
            }
        }
        // The run still open at the last frame is only saved here. Without this line, a run that
        // reaches the end of the list would be lost.
        if (currentRun.size > bestRun.size) bestRun = currentRun.toList()

        // A run shorter than MIN_GESTURE_FRAMES does not count as a gesture.
        if (bestRun.size < MIN_GESTURE_FRAMES) {
            // When no passing frames exist, bestRun is empty and both top fields are null.
            return CheckVerdict(
                checkId = checkId,
                claimId = claimId,
                pass = false,
                failureType = FailureType.HARD,
                guidance = guidanceForCheck(checkId),
                evidence =
                    VerdictEvidence(
                        framesEvaluated = framesEvaluated,
                        framesPassed = framesPassed,
                        topFrameTimestampMs = bestRun.firstOrNull()?.timestampMs,
                        topConfidence = bestRun.maxOfOrNull { it.confidence },
                    ),
            )
        }

        // The run has at least MIN_GESTURE_FRAMES frames here and is time-ordered, so first and
        // last give its span; both ends are inclusive.
        val windowStart = bestRun.first().timestampMs
        val windowEnd = bestRun.last().timestampMs

        // Any passing subject frame within the run's time span.
        val hit = subjectResults.firstOrNull { it.passed && it.timestampMs in windowStart..windowEnd }

        return CheckVerdict(
            checkId = checkId,
            claimId = claimId,
            pass = hit != null,
            failureType = if (hit == null) FailureType.HARD else null,
            guidance = if (hit == null) guidanceForCheck(checkId) else null,
            evidence =
                VerdictEvidence(
                    framesEvaluated = framesEvaluated,
                    framesPassed = framesPassed,
                    topFrameTimestampMs = windowStart,
                    topConfidence = bestRun.maxOfOrNull { it.confidence },
                ),
        )
    }

    /**
     * Map [Interaction.type] onto the check ID used for its verdict:
     * hand pointing and holding share [HAND_PRESENCE_CHECK_ID], every other
     * type uses `"gesture_<type>"`.
     */
    private fun gestureCheckId(interactionType: String): String =
        when (interactionType) {
            "hand_pointing", "hand_holding" -> HAND_PRESENCE_CHECK_ID
            else -> "gesture_$interactionType"
        }

    /**
     * Maps canonical check IDs onto localized user guidance.
     */
    private fun guidanceForCheck(checkId: String): String =
        when (checkId) {
            "hand_presence" -> context.getString(R.string.media_validation_hand_missing)
            "exposure_detection" -> context.getString(R.string.media_validation_exposure_issue)
            "blur_detection" -> context.getString(R.string.media_validation_blur_detected)
            "subject_presence" -> context.getString(R.string.media_validation_subject_missing)
            "spatial_co_present" -> context.getString(R.string.media_validation_co_presence_missing)
            else -> context.getString(R.string.media_validation_generic_failure)
        }
}
