/*
 * Tracks the latest lifecycle stage of each MediaCodec instance in a concurrent map keyed by its
 * hash code. updateState overwrites a codec's entry with the new stage plus the calling thread's
 * name and stack trace. currentStateOf reads one entry, and unreleasedList returns every entry
 * whose stage is not RELEASE.
 */
package com.facebook.common.mediacodec.tracker

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import java.util.concurrent.ConcurrentHashMap

/**
 * Provide a global view of current state of initialized [android.media.MediaCodec] instances.
 */
object MediaCodecInternalState {
  private val map = ConcurrentHashMap<Int, Record>()

  fun updateState(codecHashCode: Int?, name: String?, state: CodecLifecycleStage) {
    val threadName = Thread.currentThread().name
    val stackTrace = Thread.currentThread().stackTrace.joinToString("\n")
    // A null hash code records nothing, and entries are never removed, only overwritten.
    codecHashCode?.let { map[it] = Record(state, name, threadName, stackTrace) }
  }

  fun currentStateOf(codecHashCode: Int): CodecLifecycleStage? {
    return map[codecHashCode]?.state
  }

  fun unreleasedList(): List<Record> {
    return map.values.filter { it.state != CodecLifecycleStage.RELEASE }
  }

  @DataClassGenerate(toString_uniqueJvmName = Mode.KEEP, equalsHashCode = Mode.OMIT)
  data class Record(
      val state: CodecLifecycleStage,
      val codecName: String?,
      val threadName: String?,
      val stackTrace: String?
  ) : DataClassSuper() {
    override fun toString() = "($state, $codecName, $threadName, $stackTrace)"
  }
}
