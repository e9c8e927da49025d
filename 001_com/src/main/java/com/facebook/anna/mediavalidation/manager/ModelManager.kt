package com.facebook.anna.mediavalidation.manager

import android.content.Context
import com.facebook.anna.mediavalidation.checks.face.FaceDetectionModelLoader
import com.facebook.anna.mediavalidation.checks.pose.HandLandmarkerWrapper
import com.facebook.anna.mediavalidation.checks.text.LanguageIdentifierWrapper
import com.facebook.anna.mediavalidation.checks.text.TextRecognizerWrapper
import com.facebook.anna.mediavalidation.claims.InstructionClaims
import com.facebook.anna.mediavalidation.claims.Script
import com.facebook.anna.mediavalidation.claims.modelCategory
import com.facebook.anna.mediavalidation.claims.scriptForLanguage
import com.facebook.anna.mediavalidation.model.ModelCategory
import com.facebook.debug.log.BLog
import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Manages ML model lifecycle: determines which models are needed for a given
 * renderer type and eagerly loads them in the background.
 *
 * Each model is downloaded and loaded independently. If one fails, others
 * can still succeed. Use [resolveModels] to see which models would be loaded.
 *
 * @see com.facebook.anna.mediavalidation.model.ModelCategory
 * @see com.facebook.anna.mediavalidation.manager.HandLandmarkerModelLoader
 * @see com.facebook.anna.mediavalidation.checks.pose.HandLandmarkerWrapper
 * @see com.facebook.anna.mediavalidation.checks.text.TextRecognizerWrapper
 */
object ModelManager {
    private const val TAG = "ModelManager"

    // Thread-safe set of models known to be loaded.
    internal val loadedModels: MutableSet<ModelCategory> =
        Collections.newSetFromMap(ConcurrentHashMap<ModelCategory, Boolean>())

    // Per-model loader lambdas. Face returns nothing; MobileClip returns a File
    // that is then used to warm MobileClipInterpreterCache; Hand Landmarker returns
    // a File fed to HandLandmarkerWrapper.warmFromFile. All are internal and mutable
    // so tests can swap in fakes.
    internal var faceDetectionLoader: suspend (Context) -> Unit = FaceDetectionModelLoader::ensureModelReady

    internal var mobileClipLoader: suspend (Context) -> File = MobileClipModelLoader::ensureModelReady

    internal var handLandmarkerLoader: suspend (Context) -> File =
        HandLandmarkerModelLoader::ensureModelReady

    /**
     * Invoked once per text category, so LanguageIdentifierWrapper.warm() runs once for each
     * script being loaded.
     */
    internal var textRecognitionLoader: suspend (Context, Script) -> Unit = { ctx, script ->
        TextRecognizerWrapper.warmForScript(ctx, script)
        LanguageIdentifierWrapper.warm()
    }

    // Which models each renderer type needs.
    // Text recognition models are added dynamically from claims, not hardcoded here.
    private val RENDERER_MODELS: Map<String, Set<ModelCategory>> = mapOf(
        "LOCAL_VIEWS" to setOf(ModelCategory.FACE_DETECTION),
        "RECORD_YOUR_ENVIRONMENT" to setOf(ModelCategory.FACE_DETECTION),
    )

    fun resolveModels(rendererType: String?): Set<ModelCategory> =
        resolveModels(rendererType, InstructionClaims())

    fun resolveModels(rendererType: String?, claims: InstructionClaims): Set<ModelCategory> {
        // A null or unlisted renderer type contributes no models.
        val rendererModels = rendererType?.let { RENDERER_MODELS[it] } ?: emptySet()
        val claimModels = buildSet {
            if (claims.subjects.isNotEmpty()) add(ModelCategory.MOBILECLIP)
            // Only these two interaction types need the hand model. Other types add nothing.
            if (claims.interactions.any { it.type == "hand_pointing" || it.type == "hand_holding" }) {
                add(ModelCategory.HAND_DETECTION)
            }
            addAll(resolveTextRecognitionModels(claims))
        }
        return rendererModels + claimModels
    }

    /**
     * Constraints whose languages map to the same category collapse to one entry. No text
     * constraints gives an empty set.
     */
    fun resolveTextRecognitionModels(claims: InstructionClaims): Set<ModelCategory> =
        claims.textConstraints
            .map { scriptForLanguage(it.requiredLanguage).modelCategory() }
            .toSet()

    suspend fun preloadModels(context: Context, rendererType: String?) {
        preloadModels(context, rendererType, InstructionClaims())
    }

    /**
     * Downloads + warms all models needed for [rendererType] and [claims] in parallel.
     * Skips models already in [loadedModels].
     *
     * @throws CdnModelDownloader.DownloadException if any model's download fails. Callers
     *   that need cancel-safe behavior should treat this exception the same way they treat
     *   [CancellationException] — propagate it up so the run stops instead of advancing
     *   to later checks against a stale or missing inference path.
     */
    suspend fun preloadModels(
        context: Context,
        rendererType: String?,
        claims: InstructionClaims,
    ) {
        val models = resolveModels(rendererType, claims)
        // Snapshot of what is still missing. Models another call adds after this line are not
        // seen, so they may be loaded again.
        val toLoad = models - loadedModels

        // Checked before toLoad so the log tells "nothing needed" apart from "all already loaded".
        if (models.isEmpty()) {
            BLog.i(TAG, "No models needed for renderer=$rendererType")
            return
        }
        if (toLoad.isEmpty()) {
            BLog.i(TAG, "All models already loaded for renderer=$rendererType: $models")
            return
        }

        BLog.i(TAG, "Preloading models for renderer=$rendererType: $toLoad (already loaded: ${models - toLoad})")

        // Capture a download failure rather than letting it propagate straight out of
        // this coroutineScope (which would cancel sibling loads). We keep the first
        // failure and rethrow it after all siblings have had a chance to complete.
        val downloadFailure = AtomicReference<CdnModelDownloader.DownloadException?>(null)

        coroutineScope {
            val jobs = toLoad.map { model ->
                async {
                    try {
                        when (model) {
                            // Face detection has no file or cache to warm here. Readiness is left
                            // to the loader.
                            ModelCategory.FACE_DETECTION -> faceDetectionLoader(context)
                            ModelCategory.MOBILECLIP -> {
                                val file = mobileClipLoader(context)
                                MobileClipInterpreterCache.warmFromFile(file)
                            }
                            ModelCategory.HAND_DETECTION -> {
                                val file = handLandmarkerLoader(context)
                                HandLandmarkerWrapper.warmFromFile(context, file)
                            }
                            ModelCategory.TEXT_RECOGNITION_LATIN ->
                                textRecognitionLoader(context, Script.LATIN)
                            ModelCategory.TEXT_RECOGNITION_CHINESE ->
                                textRecognitionLoader(context, Script.CHINESE)
                            ModelCategory.TEXT_RECOGNITION_JAPANESE ->
                                textRecognitionLoader(context, Script.JAPANESE)
                            ModelCategory.TEXT_RECOGNITION_KOREAN ->
                                textRecognitionLoader(context, Script.KOREAN)
                            ModelCategory.TEXT_RECOGNITION_DEVANAGARI ->
                                textRecognitionLoader(context, Script.DEVANAGARI)
                            else -> error(
                                "Unhandled ModelCategory: $model — wire a loader before adding to ModelCategory enum",
                            )
                        }
                        // Recorded only after download and warm-up both finish. A model that
                        // failed is never marked loaded.
                        loadedModels.add(model)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: CdnModelDownloader.DownloadException) {
                        BLog.e(TAG, "Model download failed for $model — will propagate after siblings", e)
                        // compareAndSet keeps only the first download failure. Later ones are only
                        // logged.
                        downloadFailure.compareAndSet(null, e)
                    } catch (e: Exception) {
                        // Any other error, including the error() for an unwired category, is
                        // logged and swallowed. The model stays out of loadedModels, so the next
                        // preload retries it.
                        BLog.e(TAG, "Failed to preload $model (fail-open)", e)
                    }
                }
            }
            // Every async body catches its own Exceptions, so this normally completes and no
            // sibling is cancelled by another's failure.
            jobs.awaitAll()
        }

        // Runs only once coroutineScope has returned, so every sibling has finished before the
        // first download failure is thrown.
        downloadFailure.get()?.let { throw it }
    }

    /**
     * Clears the loaded-model set and all cached model state.
     */
    fun invalidate() {
        // With the set emptied, the next preloadModels call reloads every model it resolves.
        loadedModels.clear()
        MobileClipInterpreterCache.invalidate()
        HandLandmarkerWrapper.invalidate()
        TextRecognizerWrapper.invalidate()
        LanguageIdentifierWrapper.invalidate()
    }

    // Resets loaded state and the loader lambdas to production defaults so that a
    // test swapping in a fake loader doesn't leak it into subsequent tests.
    internal fun resetForTesting() {
        loadedModels.clear()
        // These must match the declared defaults above, or tests run against different loaders
        // than production.
        faceDetectionLoader = FaceDetectionModelLoader::ensureModelReady
        mobileClipLoader = MobileClipModelLoader::ensureModelReady
        handLandmarkerLoader = HandLandmarkerModelLoader::ensureModelReady
        textRecognitionLoader = { ctx, script ->
            TextRecognizerWrapper.warmForScript(ctx, script)
            LanguageIdentifierWrapper.warm()
        }
    }
}
