package com.facebook.fbuploader

/** The server's answer to one transfer: its body and status code. */
class UploadResult(val response: String, val statusCode: Int)
