/*
 * Exposes media validation and model preloading to React Native, running each call as a coroutine
 * on one module-wide scope and settling its promise from inside that coroutine. validateMedia
 * parses the claims JSON, warms models for those claims, builds an image or video input from the
 * URI, runs a freshly created pipeline under a mutex, and copies the result into nested bridge
 * maps. The two preload methods only warm ModelManager, and only a CLIP download failure makes
 * them reject. invalidate tears down ModelManager and cancels the shared scope, which ends any
 * coroutine still running.
 */
package com.facebook.anna.mediavalidation.bridge

import com.facebook.anna.mediavalidation.claims.InstructionClaimsParser
import com.facebook.anna.mediavalidation.manager.MobileClipModelLoader
import com.facebook.anna.mediavalidation.manager.ModelManager
import com.facebook.anna.mediavalidation.model.MediaInput
import com.facebook.anna.mediavalidation.pipeline.MediaValidationPipelineFactory
import com.facebook.debug.log.BLog
import com.facebook.fbreact.specs.NativeAnnaMediaValidationModuleSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.secure.uriparser.SecureUriParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Main React Native bridge for media validation.
 */
@ReactModule(name = AnnaMediaValidationModule.NAME)
class AnnaMediaValidationModule(
    reactContext: ReactApplicationContext?,
) : NativeAnnaMediaValidationModuleSpec(reactContext) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others sharing this scope, and the
     * IO dispatcher keeps model loading and validation off the calling thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Serializes concurrent `validateMedia` calls so the native layer runs
     * one validation at a time.
     */
    @JvmField
    internal val validationMutex = Mutex()

    override fun getName(): String = NAME

    /**
     * Returns at once; the promise later resolves with the result map or rejects with ERROR_CODE.
     * A bad claims JSON, an unparseable URI, an unknown media type and a pipeline exception all
     * end in that one rejection path.
     */
    override fun validateMedia(
        mediaUri: String,
        mediaType: String,
        durationMs: Double,
        claimsJson: String,
        promise: Promise,
    ) {
        scope.launch {
            try {
                // Parsing comes first, so malformed claims reject before any preload or URI work
                // happens.
                val claims = InstructionClaimsParser.parse(claimsJson)

                // Preload models for the given claims.
                try {
                    // A null renderer type leaves the choice of models to the claims alone.
                    ModelManager.preloadModels(
                        context = reactApplicationContext,
                        rendererType = null,
                        claims = claims,
                    )
                } catch (e: Exception) {
                    // Preload failures are fail-open: validation continues without the preloaded models.
                    BLog.w(TAG, "Claim-aware preload failed (fail-open)", e)
                }

                // Parse media input.
                // The NoThrow parser returns null for an invalid URI, which is turned into
                // an IllegalArgumentException.
                val input = when (mediaType) {
                    "image" -> MediaInput.Image(
                        SecureUriParser.parseEncodedRFC2396NoThrow(mediaUri)
                            ?: throw IllegalArgumentException("Invalid media URI"),
                    )
                    "video" -> MediaInput.Video(
                        SecureUriParser.parseEncodedRFC2396NoThrow(mediaUri)
                            ?: throw IllegalArgumentException("Invalid media URI"),
                        durationMs.toLong(),
                    )
                    else -> throw IllegalArgumentException("Unsupported media type: $mediaType")
                }

                // Run validation, serialized by validationMutex.
                val result = validationMutex.withLock {
                    // A new pipeline is built for every call, inside the lock, so no pipeline
                    // instance is shared between validations.
                    val pipeline = MediaValidationPipelineFactory.create(reactApplicationContext)
                    pipeline.validate(input, claims)
                }

                // Serialize result to WritableMap
                val map = WritableNativeMap().apply {
                    putString("overallStatus", result.overallStatus.name)
                    putBoolean("canSubmit", result.canSubmit)
                    // Bridge maps carry numbers as doubles, so a Long time such as 42 is sent as
                    // 42.0.
                    putDouble("processingTimeMs", result.processingTimeMs.toDouble())

                    val verdictsArray = WritableNativeArray()
                    for (check in result.checkVerdicts) {
                        val verdictMap = WritableNativeMap().apply {
                            putString("checkId", check.checkId)
                            // Optional fields are left out rather than written as null, so the JS
                            // side sees them as absent keys.
                            check.claimId?.let { putString("claimId", it) }
                            // Bridge keys do not always match property names: pass becomes
                            // "passed" and guidance becomes "userGuidance".
                            putBoolean("passed", check.pass)
                            check.failureType?.let { putString("failureType", it.name) }
                            check.guidance?.let { putString("userGuidance", it) }

                            // The evidence sub-map is added only when the check carries evidence.
                            check.evidence?.let { evidence ->
                                val evidenceMap = WritableNativeMap().apply {
                                    putInt("framesEvaluated", evidence.framesEvaluated)
                                    putInt("framesPassed", evidence.framesPassed)
                                    // Here topFrameTimestampMs is sent as "bestFrameTimestampMs"
                                    // and topConfidence as "bestScore".
                                    evidence.topFrameTimestampMs?.let {
                                        putDouble("bestFrameTimestampMs", it.toDouble())
                                    }
                                    evidence.topConfidence?.let { putDouble("bestScore", it.toDouble()) }
                                    evidence.requiredThreshold?.let {
                                        putDouble("requiredThreshold", it.toDouble())
                                    }
                                }
                                putMap("evidence", evidenceMap)
                            }
                        }
                        verdictsArray.pushMap(verdictMap)
                    }
                    putArray("checkVerdicts", verdictsArray)
                }

                // Resolve sits at the end of the try, so any failure while building the map also
                // goes to the reject below.
                promise.resolve(map)
            } catch (e: Exception) {
                BLog.e(TAG, "Media validation failed", e)
                promise.reject(ERROR_CODE, "Media validation failed: ${e.message}", e)
            }
        }
    }

    /**
     * Resolves with null whether or not the preload succeeded, so callers cannot tell from the
     * promise that loading failed.
     */
    override fun preloadFaceDetectionModel(promise: Promise) {
        // Always preloads for the LOCAL_VIEWS renderer type.
        scope.launch {
            try {
                ModelManager.preloadModels(context = reactApplicationContext, rendererType = "LOCAL_VIEWS")
            } catch (e: Exception) {
                BLog.e(TAG, "Face detection model preload failed (fail-open)", e)
                // Preload is best-effort — validation still works without it
            }
            promise.resolve(null)
        }
    }

    /**
     * Unlike validateMedia, a malformed claims JSON here falls into the general catch and resolves
     * with null instead of rejecting.
     */
    override fun preloadModelsForRendererType(rendererType: String, claimsJson: String, promise: Promise) {
        scope.launch {
            try {
                val claims = InstructionClaimsParser.parse(claimsJson)
                ModelManager.preloadModels(
                    context = reactApplicationContext,
                    rendererType = rendererType,
                    claims = claims,
                )
                promise.resolve(null)
            } catch (e: MobileClipModelLoader.MobileClipDownloadException) {
                // Surface CLIP download failures as a rejected promise with a stable error code.
                BLog.e(TAG, "CLIP model download failed for renderer=$rendererType", e)
                // This catch must stay above the general Exception catch; if the order were
                // swapped, the broader clause would catch the download exception first and resolve
                // it silently.
                promise.reject(CLIP_DOWNLOAD_ERROR_CODE, e.message ?: "CLIP model download failed", e)
            } catch (e: Exception) {
                // Other preload errors remain fail-open.
                BLog.e(TAG, "Model preload failed for renderer=$rendererType (fail-open)", e)
                promise.resolve(null)
            }
        }
    }

    /**
     * Releases models through ModelManager, then cancels the scope so that coroutines still in
     * flight are cancelled.
     */
    override fun invalidate() {
        super.invalidate()
        ModelManager.invalidate()
        scope.cancel()
    }

    companion object {
        const val NAME = "AnnaMediaValidationModule"
        private const val TAG = "AnnaMediaValidationModule"
        /**
         * Shared by every validateMedia rejection, so JS tells failure causes apart only by the
         * message text.
         */
        private const val ERROR_CODE = "VALIDATION_ERROR"

        // Stable error code returned to the JS layer when the CLIP model download fails.
        const val CLIP_DOWNLOAD_ERROR_CODE = "CLIP_MODEL_DOWNLOAD_FAILED"
    }
}
