package com.facebook.anna.mediavalidation.checks.subject

import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.claims.SubjectClaim
import com.facebook.anna.mediavalidation.manager.MobileClipInterpreterCache
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame
import com.facebook.debug.log.BLog
import kotlin.math.sqrt

/**
 * Evaluates every active [SubjectClaim] against a frame's [PreprocessedFrame.tensorClip]. One
 * [FrameCheckResult] is emitted per claim — its checkId is [CHECK_ID], or [SCREEN_CHECK_ID] for
 * claims that must be absent.
 *
 * Model: MobileCLIP-S1. Warmed at preload time — this check does NOT load the model.
 * Fail-open: if the interpreter isn't available or inference throws, we emit per-claim
 * `passed = true, score = 0`.
 */
class SubjectPresenceCheck(
    private val subjects: List<SubjectClaim>,
) : FrameCheck {

  override val checkId: String = CHECK_ID
  override val checkType: CheckType = CheckType.SUBJECT_PRESENCE
  override val preferredSampleFps: Float = 0.5f

  /**
   * The model is required only when there are claims. This matches the early returns in initialize
   * and check, which never touch the interpreter for an empty list.
   */
  override val requiredModels: Set<ModelSpec>
    get() = if (subjects.isEmpty()) emptySet() else setOf(ModelSpec.MOBILECLIP_S1)

  /**
   * This is set by initialize and cleared by release. Any check after release fails open.
   */
  private var interpreter: MobileClipInterpreterCache.InterpreterHandle? = null

  override suspend fun initialize() {
    if (subjects.isEmpty()) return
    // Only looks up the already warmed interpreter. If it's not available, check() will
    // fail-open per frame instead of throwing here.
    interpreter = MobileClipInterpreterCache.get()
    if (interpreter == null) {
      BLog.w(
          TAG,
          "MobileCLIP interpreter not warmed — preload must run at screen entry. " +
              "Check will fail-open per frame.",
      )
    }
  }

  override suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult> {
    if (subjects.isEmpty()) {
      // Produce a single trivial pass with checkId=CHECK_ID.
      return listOf(trivialPass(frame))
    }

    // A missing interpreter or tensor still yields one result per claim, so callers always get the
    // same number of results.
    val active = interpreter ?: return failOpenAllSubjects(frame, reason = "interpreter_not_warmed")
    val tensor = frame.tensorClip ?: return failOpenAllSubjects(frame, reason = "tensor_null")

    val embedding: FloatArray =
        try {
          active.run(tensor)
        } catch (t: Throwable) {
          BLog.w(TAG, "Interpreter threw, failing open for this frame", t)
          return failOpenAllSubjects(frame, reason = "interpreter_error:${t.javaClass.simpleName}")
        }

    return subjects.map { subject ->
      val allRefs = subject.textEmbeddings + subject.imageEmbeddings
      val bestCosine =
          if (allRefs.isEmpty()) {
            // With no references, presence claims always pass. Absence claims fail whenever
            // acceptThreshold ≤ 1, because 1.0 is never below it.
            1.0f // vacuous truth — no reference set yet
          } else {
            allRefs.maxOf { ref -> cosine(embedding, ref) }
          }
      // Absence claims reuse acceptThreshold inverted: they pass only strictly below it.
      // rejectThreshold plays no part in either decision and is only reported in metadata.
      if (subject.rejectWhenPresent) {
        FrameCheckResult(
            checkId = SCREEN_CHECK_ID,
            timestampMs = frame.source.timestampMs,
            passed = bestCosine < subject.acceptThreshold,
            confidence = bestCosine,
            metadata = mapOf(
                "claim_id" to subject.id,
                "subject_label" to subject.label,
                "screen_sim" to bestCosine,
                "screen_threshold" to subject.acceptThreshold,
            ),
        )
      } else {
        FrameCheckResult(
            checkId = checkId,
            timestampMs = frame.source.timestampMs,
            passed = bestCosine >= subject.acceptThreshold,
            confidence = bestCosine,
            metadata = mapOf(
                "claim_id" to subject.id,
                "subject_label" to subject.label,
                "accept_threshold" to subject.acceptThreshold,
                "reject_threshold" to subject.rejectThreshold,
            ),
        )
      }
    }
  }

  /**
   * This mirrors check's output shape: a single trivial pass for no claims, otherwise one result
   * per claim.
   */
  override fun failOpenForFrame(frame: PreprocessedFrame, error: Throwable): List<FrameCheckResult> {
    return if (subjects.isEmpty()) {
      listOf(trivialPass(frame))
    } else {
      failOpenAllSubjects(frame, reason = "uncaught:${error.javaClass.simpleName}")
    }
  }

  /** Interpreter is owned by [MobileClipInterpreterCache] — never close from here. */
  override fun release() {
    interpreter = null
  }

  /**
   * The trivial pass scores 1, while fail-open results score 0 and carry a fail_open_reason.
   */
  private fun trivialPass(frame: PreprocessedFrame): FrameCheckResult {
    return FrameCheckResult(
        checkId = checkId,
        timestampMs = frame.source.timestampMs,
        passed = true,
        confidence = 1f,
        metadata = mapOf("reason" to "no_subjects"),
    )
  }

  /**
   * The checkIds match those check would emit, so failed frames group with the same claims.
   */
  private fun failOpenAllSubjects(frame: PreprocessedFrame, reason: String): List<FrameCheckResult> {
    return subjects.map { subject ->
      FrameCheckResult(
          checkId = if (subject.rejectWhenPresent) SCREEN_CHECK_ID else checkId,
          timestampMs = frame.source.timestampMs,
          passed = true,
          confidence = 0f,
          metadata = mapOf("claim_id" to subject.id, "subject_label" to subject.label, "fail_open_reason" to reason),
      )
    }
  }

  private fun cosine(a: FloatArray, b: FloatArray): Float {
    // If the lengths differ, only the shared prefix is compared. An empty prefix gives 0.
    val n = minOf(a.size, b.size)
    if (n == 0) return 0f
    var dot = 0f
    var na = 0f
    var nb = 0f
    for (i in 0 until n) {
      val x = a[i]
      val y = b[i]
      dot += x * y
      na += x * x
      nb += y * y
    }
    // A zero-norm vector would divide by zero, so it scores 0 instead.
    if (na == 0f || nb == 0f) return 0f
    // The result lies in [-1, 1]. For example, [1, 0] against [1, 1] gives 1 / √2 ≈ 0.707.
    return dot / (sqrt(na) * sqrt(nb))
  }

  companion object {
    /** checkId for subjects that must be PRESENT (subject invariant). */
    const val CHECK_ID = "subject_presence"

    /** checkId for subjects that must be ABSENT (similarity below the accept threshold passes). */
    const val SCREEN_CHECK_ID = "screen_presence"

    private const val TAG = "SubjectPresenceCheck"
  }
}
