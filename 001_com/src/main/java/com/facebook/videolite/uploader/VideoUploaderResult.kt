/*
 * Bundles the server's responses with the upload mode and the results of the transcode.
 */
package com.facebook.videolite.uploader

import com.facebook.videolite.transcoder.base.VideoResizeResult

class VideoUploaderResult(
    val uploadProtocolResponses: UploadProtocolResponses,
    val uploadMode: UploadMode,
    val transcodeResults: List<VideoResizeResult>
)
