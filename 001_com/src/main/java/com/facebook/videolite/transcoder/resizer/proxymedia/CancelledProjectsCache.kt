package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.debug.log.BLog
import java.io.File

/**
 * Sidecar tracking which project IDs the user cancelled.
 *
 * Storage: a single plain-text file with one id per line, `cancelled_projects.txt`
 * under the given cache folder. Mutations are written to a temp file which is then
 * renamed over the sidecar.
 *
 * Thread-safety: every public method synchronizes on the same lock.
 */
internal class CancelledProjectsCache(cacheFolder: File) {

  /**
   * The in-memory set is the source of truth once loaded; the file only mirrors it, one id per
   * line, so an id must not contain a line break.
   */
  private val sidecarFile: File = File(cacheFolder, SIDECAR_FILE_NAME)
  private val tempFile = File(cacheFolder, "$SIDECAR_FILE_NAME.tmp")
  private val writeLock = Any()

  private val inMemory: MutableSet<String> = HashSet()
  /**
   * Set to true even when reading fails, so a bad file is never read again and the next flush
   * overwrites it.
   */
  private var loaded: Boolean = false

  /** Records [id] as cancelled. Idempotent. */
  fun add(id: String) {
    synchronized(writeLock) {
      ensureLoadedLocked()
      // HashSet.add returns false for a duplicate, so adding an id again skips the disk write.
      if (inMemory.add(id)) {
        flushLocked()
      }
    }
  }

  /** Removes [id] from the cancelled set. No-op if not present. */
  fun remove(id: String) {
    synchronized(writeLock) {
      ensureLoadedLocked()
      if (inMemory.remove(id)) {
        flushLocked()
      }
    }
  }

  /** Returns true if [id] is currently recorded as cancelled. */
  fun contains(id: String): Boolean {
    synchronized(writeLock) {
      ensureLoadedLocked()
      return id in inMemory
    }
  }

  /** Drops the entire cancelled-projects set. */
  fun clearAll() {
    synchronized(writeLock) {
      inMemory.clear()
      // The old file is never read here, so its contents cannot merge back in; the flush writes an
      // empty file.
      loaded = true // already in-sync with disk after the explicit clear.
      flushLocked()
    }
  }

  /**
   * Loads the sidecar into [inMemory] on first access. If the sidecar is
   * unreadable, logs and starts empty.
   */
  private fun ensureLoadedLocked() {
    if (loaded) return
    try {
      if (sidecarFile.exists()) {
        sidecarFile.forEachLine { line ->
          val trimmed = line.trim()
          if (trimmed.isNotEmpty()) {
            inMemory.add(trimmed)
          }
        }
      }
    } catch (t: Throwable) {
      BLog.w(TAG, "Failed to load cancelled projects sidecar; starting empty", t)
      // Drops any lines read before the failure, so the load gives either the whole file or an
      // empty set.
      inMemory.clear()
    }
    loaded = true
  }

  /**
   * Persists [inMemory] to disk via write-temp-then-rename. Best-effort:
   * failures log and do NOT throw; the in-memory copy still reflects
   * the desired state.
   */
  private fun flushLocked() {
    try {
      sidecarFile.parentFile?.let { parent ->
        if (!parent.exists()) parent.mkdirs()
      }
      tempFile.bufferedWriter().use { writer ->
        inMemory.forEach { id ->
          writer.write(id)
          writer.newLine()
        }
      }
    } catch (t: Throwable) {
      BLog.w(TAG, "Failed to flush cancelled projects sidecar", t)
      // Skips the rename, so the live file keeps its earlier contents.
      return
    }
    // Replace the live file with the temp.
    try {
      // renameTo reports failure by returning false, not by throwing.
      if (!tempFile.renameTo(sidecarFile)) {
        // If rename fails, delete the existing sidecar and retry once.
        if (!(sidecarFile.exists() && sidecarFile.delete() && tempFile.renameTo(sidecarFile))) {
          BLog.w(TAG, "Failed to atomically rename ${tempFile.name} -> ${sidecarFile.name}")
        }
      }
    } catch (t: Throwable) {
      BLog.w(TAG, "Failed to flush cancelled projects sidecar", t)
    }
  }

  companion object {
    private const val TAG = "CancelledProjectsCache"
    private const val SIDECAR_FILE_NAME = "cancelled_projects.txt"
  }
}
