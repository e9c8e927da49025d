package com.facebook.tigon

/** A body that its writer produces; the length may be unknown (-1). */
class TigonStreamingBodyProvider(
    private val contentLength: Long,
    val writer: TigonBodyStreamWriter,
) : TigonBodyProvider() {
  override fun contentLength(): Long = contentLength
}
