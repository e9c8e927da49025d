package com.facebook.videolite.uploader

import com.facebook.fbuploader.UploadResult

/** The server's answers, by request, in the order the requests finished. */
class UploadProtocolResponses(val transferResults: LinkedHashMap<String, UploadResult>)
