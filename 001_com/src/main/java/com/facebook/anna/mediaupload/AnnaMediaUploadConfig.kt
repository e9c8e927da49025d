/*
 * Bundles the settings for one media upload: asset type, upload id, segmented and resumable flags,
 * retry policy, and write and read timeouts. The companion factories keep 3 retries with a 1,000
 * ms delay and scale the timeouts by asset size, each holding write at 2.5 times read. Any call
 * made without an uploadId gets its own random UUID string.
 */
package com.facebook.anna.mediaupload

import com.facebook.common.identifiers.SafeUUIDGenerator
import com.facebook.videolite.uploader.AssetType

/**
 * Configuration for media uploads.
 */
class AnnaMediaUploadConfig(
  val assetType: AssetType = AssetType.VIDEO,
  val uploadId: String = SafeUUIDGenerator.randomUUID().toString(),
  val enableSegmentedUpload: Boolean = false,
  val enableResumableUpload: Boolean = false,
  val maxRetries: Int = 3,
  val retryDelayMs: Int = 1_000,
  val writeTimeoutSeconds: Int = 10,
  val readTimeoutSeconds: Int = 10,
) {
  companion object {
    /**
     * Images force segmented upload off and use 120 s write and 48 s read timeouts.
     */
    fun forImage(
      uploadId: String = SafeUUIDGenerator.randomUUID().toString(),
      enableResumableUpload: Boolean = false,
    ): AnnaMediaUploadConfig =
      AnnaMediaUploadConfig(
        assetType = AssetType.IMAGE,
        uploadId = uploadId,
        enableSegmentedUpload = false,
        enableResumableUpload = enableResumableUpload,
        maxRetries = 3,
        retryDelayMs = 1_000,
        writeTimeoutSeconds = 120,
        readTimeoutSeconds = 48,
      )

    /**
     * Video passes both upload flags through, with 180 s write and 72 s read timeouts.
     */
    fun forVideo(
      uploadId: String = SafeUUIDGenerator.randomUUID().toString(),
      enableSegmentedUpload: Boolean = false,
      enableResumableUpload: Boolean = false,
    ): AnnaMediaUploadConfig =
      AnnaMediaUploadConfig(
        assetType = AssetType.VIDEO,
        uploadId = uploadId,
        enableSegmentedUpload = enableSegmentedUpload,
        enableResumableUpload = enableResumableUpload,
        maxRetries = 3,
        retryDelayMs = 1_000,
        writeTimeoutSeconds = 180,
        readTimeoutSeconds = 72,
      )

    /**
     * Five times the video timeouts: 900 s write and 360 s read.
     */
    fun forLargeVideo(
      uploadId: String = SafeUUIDGenerator.randomUUID().toString(),
      enableSegmentedUpload: Boolean = false,
      enableResumableUpload: Boolean = false,
    ): AnnaMediaUploadConfig =
      AnnaMediaUploadConfig(
        assetType = AssetType.VIDEO,
        uploadId = uploadId,
        enableSegmentedUpload = enableSegmentedUpload,
        enableResumableUpload = enableResumableUpload,
        maxRetries = 3,
        retryDelayMs = 1_000,
        writeTimeoutSeconds = 900,
        readTimeoutSeconds = 360,
      )
  }
}
