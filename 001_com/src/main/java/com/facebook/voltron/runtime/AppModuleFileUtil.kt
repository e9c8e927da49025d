package com.facebook.voltron.runtime

import android.content.Context
import java.io.File

/** Names and places the files of app module splits in the app's files folder. */
class AppModuleFileUtil(private val context: Context) {

  /** The file that a split's download is written to. */
  fun getDownloadSplitFile(splitName: String): File =
      File(File(context.filesDir, DOWNLOADS_FOLDER), splitName)

  companion object {
    private const val DOWNLOADS_FOLDER = "app_module_downloads"

    /** The file name of one version of a split: its name, a dash and its hash. */
    @JvmStatic fun getSplitFileName(splitName: String, splitHash: String): String =
        "$splitName-$splitHash"
  }
}
