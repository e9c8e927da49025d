/*
 * Builds upload protocols that share one request executor and one set of headers, with each
 * upload's own strategy, mode, loggers, file and metadata.
 */
package com.facebook.videolite.uploader

import com.facebook.fbuploader.FbUploaderLogger
import com.facebook.fbuploader.HttpRequestExecutor
import com.facebook.videolite.transcoder.base.MediaMetadata

/** Makes each upload's protocol over one request executor; headers go on every request. */
class UploadProtocolFactory
/**
 * Lets Java callers leave out headers, which then default to an empty map.
 */
@JvmOverloads
constructor(
    private val requestExecutor: HttpRequestExecutor,
    private val headers: Map<String, String> = emptyMap()
) {
  // Each call returns a new protocol with its own queue and state.
  fun create(
      strategy: MediaUploadStrategy,
      uploadMode: UploadMode,
      serverRequestDispatcherLogger: ServerRequestDispatcherLogger,
      segmentedTransferLogger: SegmentedTransferLogger,
      fbUploaderLogger: FbUploaderLogger,
      filePath: String,
      mediaMetadata: MediaMetadata?
  ): UploadProtocol =
      UploadProtocol(
          strategy,
          requestExecutor,
          headers,
          uploadMode,
          serverRequestDispatcherLogger,
          segmentedTransferLogger,
          fbUploaderLogger,
          filePath,
          mediaMetadata)
}
