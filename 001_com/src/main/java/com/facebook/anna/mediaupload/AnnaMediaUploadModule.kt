package com.facebook.anna.mediaupload

import com.facebook.anna.storage.SharedPrefsManager
import com.facebook.debug.log.BLog
import com.facebook.fbreact.specs.NativeAnnaMediaUploadModuleSpec
import com.facebook.fbuploader.UploadResult
import com.facebook.kinject.ApplicationScope
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.secure.file.SecureFile
import com.facebook.secure.fileprovider.SecureSharedFileReceiver
import com.facebook.secure.fileprovider.StoragePath
import com.facebook.secure.uriparser.SecureUriParser
import com.facebook.ultralight.`UL$id`
import com.facebook.videolite.uploader.AssetType
import com.facebook.videolite.uploader.VideoUploaderResult
import org.json.JSONObject
import java.io.File

/**
 * `NAME` is the name JavaScript uses to look up this module.
 */
@ReactModule(name = AnnaMediaUploadModule.NAME)
class AnnaMediaUploadModule(context: ReactApplicationContext?) : NativeAnnaMediaUploadModuleSpec(context) {

    class MediaUriResolveResult(
      val filePath: String,
      val secureFile: SecureFile?
    )

    /**
     * `LazyThreadSafetyMode.NONE` assumes the first access happens on one thread. Concurrent first
     * calls could resolve the binding twice.
     */
    private val mediaUploader: AnnaMediaUploader by lazy(LazyThreadSafetyMode.NONE) {
        ApplicationScope.getEager(`UL$id`._UL__ULSEP_com_facebook_anna_mediaupload_AnnaMediaUploader_ULSEP_BINDING_ID) 
            as AnnaMediaUploader
    }
    
    override fun uploadMediaWithUri(mediaUri: String, workUnitId: String, promise: Promise) {
        BLog.d(TAG, "Upload media with uri: $mediaUri, workUnitId: $workUnitId")
        
        // Step 1: Resolve URI to file path
        val mediaUriResolveResult = try {
            resolveMediaUriToFilePath(mediaUri)
        } catch (e: Exception) {
            promise.reject("URI_RESOLUTION_ERROR", "Failed to resolve media URI: ${e.message}")
            return
        }
        val filePath = mediaUriResolveResult.filePath
        val secureFile = mediaUriResolveResult.secureFile
        
        // Step 2: Get access token
        val sharedPrefsManager = SharedPrefsManager()
        val accessToken = sharedPrefsManager.getString(
            SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, null)
        // The token is checked before any file analysis, so a missing token rejects without
        // reading the file.
        if (accessToken == null) {
            secureFile?.cleanup(reactApplicationContext)
            promise.reject("ACCESS_TOKEN_ERROR", "Access token unavailable")
            return
        }

        // Step 3: Detect media type and get file size
        val assetType = try {
            detectAssetType(filePath)
        } catch (e: Exception) {
            promise.reject("FILE_ANALYSIS_ERROR", "Failed to analyze media file: ${e.message}")
            return
        }
        val fileSizeMB = try {
            val fileSize = File(filePath).length()
            // Integer division truncates toward zero, so `fileSizeMB > 150` needs at least 151
            // MiB. A 150.9 MiB file gives 150 and uses `forVideo()`. `File.length()` returns 0 for
            // a missing file instead of throwing.
            fileSize / (1024 * 1024)
        } catch (e: Exception) {
            promise.reject("FILE_ANALYSIS_ERROR", "Failed to analyze media file: ${e.message}")
            return
        }
        BLog.d(TAG, "Detected asset type: $assetType, size: ${fileSizeMB}MB for file: $filePath")

        // Step 4: Create configuration based on detected type and size
        val config = when (assetType) {
            AssetType.IMAGE -> {
                // Images always use the image configuration regardless of size
                AnnaMediaUploadConfig.forImage()
            }
            else -> {
                // For videos and other media types, check size threshold
                if (fileSizeMB > 150) {
                    AnnaMediaUploadConfig.forLargeVideo()
                } else {
                    AnnaMediaUploadConfig.forVideo()
                }
            }
        }
        
        // Step 5: Create callback for promise resolution  
        val promiseCallback = object : AnnaMediaUploader.UploadCallback {
            override fun onStart() {
                // No-op: no event is sent for the start of the upload
            }
            
            override fun onProgress(progress: Float) {
                // Send progress event to JavaScript layer via DeviceEventManager
                sendProgressEvent(workUnitId, progress)
            }
            
            override fun onSuccess(videoUploaderResult: VideoUploaderResult) {
                BLog.d(TAG, "Upload successful for workUnitId: $workUnitId")
                // Clean up temporary file if URI was converted
                secureFile?.cleanup(reactApplicationContext)
                
                // Extract upload token from the result
                val uploadToken = try {
                    val resultsMap = videoUploaderResult.uploadProtocolResponses.transferResults
                    if (resultsMap.isNotEmpty()) {
                        // Only the last transfer result in the map's iteration order is read. A
                        // value that is not an `UploadResult` fails the cast and falls to the
                        // catch.
                        val transferResult = resultsMap.values.last()
                        val response = (transferResult as UploadResult).response
                        
                        // Try to parse response as JSON and extract token field, falling back to video_id
                        val jsonResponse = JSONObject(response)
                        // `optString` returns "" for an absent key, and `ifEmpty { null }` turns
                        // that into null so the elvis chain tries "video_id", then the
                        // placeholder. A response that is not JSON throws and ends in the
                        // catch-block placeholder.
                        jsonResponse.optString("token").ifEmpty { null }
                            ?: jsonResponse.optString("video_id").ifEmpty { null }
                            ?: "upload_success_but_no_token_found"
                    } else {
                        // Thrown on purpose so an empty result map reaches the same fallback token
                        // as a parse failure.
                        throw IllegalArgumentException("Unexpected empty transfer results")
                    }
                } catch (e: Exception) {
                    BLog.w(TAG, "Could not extract upload token, ${e.message}")
                    "upload_successful_but_failed_extracting_token"
                }
                BLog.w(TAG, "Anna Test: Final uploadToken = $uploadToken")
                
                // Resolve promise with success response and token
                val result = WritableNativeMap().apply {
                    putBoolean("isSucceed", true)
                    putString("token", uploadToken)
                }
                promise.resolve(result)
            }
            
            override fun onFailure(e: Exception) {
                secureFile?.cleanup(reactApplicationContext)
                
                // Resolve promise with failure response (not reject)
                val result = WritableNativeMap().apply {
                    putBoolean("isSucceed", false)
                    putString("errorName", "UploadFailure")
                    putString("failureReason", e.message ?: "Unknown upload error")
                }
                // Upload failure resolves rather than rejects. Callers must check `isSucceed`.
                // Rejection is reserved for errors raised before the upload starts.
                promise.resolve(result)
            }
            
            override fun onCancelled(e: Exception) {
                secureFile?.cleanup(reactApplicationContext)
                
                // Resolve promise with cancellation response
                val result = WritableNativeMap().apply {
                    putBoolean("isSucceed", false)
                    putString("errorName", "UploadCancelled")
                    putString("failureReason", "Upload was cancelled")
                }
                promise.resolve(result)
            }
        }
        
        // Step 6: Start upload (non-blocking)
        try {
            // The upload starts asynchronously. The promise is settled later by one of the
            // callbacks, or here in the catch if starting throws.
            val uploadId = mediaUploader.upload(
                filePath,
                workUnitId,
                FILE_TYPE,
                accessToken,
                config,
                promiseCallback
            )
            BLog.d(TAG, "Started upload with ID: $uploadId")
        } catch (e: Exception) {
            secureFile?.cleanup(reactApplicationContext)
            promise.reject("UPLOAD_START_ERROR", "Failed to start upload: ${e.message}", e)
        }
    }
    
    /**
     * Converts a content:// URI to a file path that can be used for upload.
     * For file:// URIs, returns the path directly.
     */
    private fun resolveMediaUriToFilePath(mediaUri: String):MediaUriResolveResult {
        return when {
            // Prefix checks are case-sensitive. Any other scheme, or a bare path, ends in
            // `URI_RESOLUTION_ERROR`.
            mediaUri.startsWith("content://") -> {
                // Convert content:// URI to file path by copying to cache while the descriptor is open
                val contentUri = SecureUriParser.parseEncodedRFC2396(mediaUri)
                // The copy is made while the descriptor is open. `use` closes the descriptor
                // afterwards, while the copy stays on disk until a callback cleans it up.
                SecureSharedFileReceiver.openExternalContentDescriptor(reactApplicationContext, contentUri).use { _ ->
                    val secureFile = SecureFile.builder()
                        .copyFromThirdPartyApps(reactApplicationContext, contentUri, StoragePath.CACHE_PATH)
                        .build()

                    MediaUriResolveResult(secureFile.canonicalPath, secureFile)
                }
            }
            
            mediaUri.startsWith("file://") -> {
                // Direct file path
                val fileUri = SecureUriParser.parseEncodedRFC2396(mediaUri)
                val path = fileUri.path ?: throw IllegalArgumentException("Invalid file URI: $mediaUri")
                MediaUriResolveResult(path, null)
            }
            
            else -> {
                throw IllegalArgumentException("Unsupported URI format: $mediaUri")
            }
        }
    }
    
    /**
     * Detects media type based on file extension.
     * Returns AssetType.IMAGE for image files, AssetType.VIDEO for all video/other files.
     */
    private fun detectAssetType(filePath: String): AssetType {
        val file = File(filePath)
        // Lowercasing lets "IMG.JPG" match. A path with no extension yields "" and falls to VIDEO.
        val extension = file.extension.lowercase()
        
        return when (extension) {
            // Image formats → AssetType.IMAGE
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif" -> AssetType.IMAGE
            
            // Video formats → AssetType.VIDEO  
            "mp4", "mov", "avi", "mkv", "3gp", "m4v", "webm", "flv" -> AssetType.VIDEO
            
            // Default to video for unknown extensions
            else -> {
                BLog.w(TAG, "Unknown file extension: $extension, defaulting to VIDEO asset type")
                AssetType.VIDEO
            }
        }
    }
    
    /**
     * Sends progress event to JavaScript layer via DeviceEventManager.
     */
    private fun sendProgressEvent(workUnitId: String, progress: Float) {
        try {
            val progressData = WritableNativeMap().apply {
                putString("workUnitId", workUnitId)
                // Progress is sent as a double because the map has no float setter.
                putDouble("progress", progress.toDouble())
            }
            
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(ANNA_MEDIA_UPLOAD_EVENT_NAME, progressData)
                
        } catch (e: Exception) {
            BLog.w(TAG, "Failed to send progress event: ${e.message}")
            // Don't fail the upload if progress event fails
        }
    }

    companion object {
        const val NAME = "AnnaMediaUploadModule"
        const val TAG = "AnnaMediaUploadModule"
        const val FILE_TYPE = "training_media"
        /**
         * JavaScript listeners subscribe by this exact event name. Each payload carries
         * `workUnitId` so listeners can tell concurrent uploads apart.
         */
        const val ANNA_MEDIA_UPLOAD_EVENT_NAME = "AnnaMediaUploadProgress"
    }
}
