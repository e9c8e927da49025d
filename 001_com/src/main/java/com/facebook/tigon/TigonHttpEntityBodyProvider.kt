package com.facebook.tigon

import java.util.concurrent.Executor
import org.apache.http.HttpEntity

/** Streams an HttpEntity's bytes, written on the executor in buffers of the given size. */
class TigonHttpEntityBodyProvider(
    val entity: HttpEntity,
    val executor: Executor,
    val bufferSize: Int,
) : TigonBodyProvider() {
  override fun contentLength(): Long = entity.contentLength
}
