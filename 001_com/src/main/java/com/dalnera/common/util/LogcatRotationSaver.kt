/*
 * Starts a single background logcat process that writes rotating log files into a "logcat" folder
 * under the app cache, and offers a way to empty that folder. The process handle is kept in the
 * object, so later start calls do nothing while a process exists.
 */
package com.dalnera.common.util

import android.content.Context
import com.facebook.debug.log.BLog
import java.io.File

object LogcatRotationSaver {
  private const val TAG = "LogcatRotationSaver"
  private const val LOG_FILE_PREFIX = "logcat_rotation"

  private var process: Process? = null

  // log to a series of temp files with a max size
  private var logFile: File? = null

  fun startAsyncLogcat(context: Context, sizeKb: Int, fileCount: Int) {
    // Only the first successful start launches a process; the size and count passed to later calls
    // are ignored.
    if (process != null) {
      BLog.d(TAG, "log process already started $process, skip.")
    } else {
      // Any exception from creating the file or starting the process is swallowed, and process
      // stays null, so a later call can try again.
      runCatching {
        logFile = File.createTempFile(LOG_FILE_PREFIX, ".txt", getLogcatDir(context))
        val command =
            "logcat -f ${logFile?.absolutePath} -r $sizeKb -n $fileCount *:D"
        process = Runtime.getRuntime().exec(command)
        BLog.d(TAG, "log process started $process, command $command")
      }
    }
  }

  fun clearLogcatDir(context: Context) {
    getLogcatDir(context).listFiles()?.forEach { it.delete() }
  }

  fun getLogcatDir(context: Context): File {
    val dir = File(context.cacheDir, "logcat")

    if (!dir.exists()) {
      dir.mkdirs()
    }

    return dir
  }
}
