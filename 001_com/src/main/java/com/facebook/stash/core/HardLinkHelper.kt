/*
 * Hard-links one source file to several paths with Os.link, replacing any file already at each
 * path, and reports failures through the Boolean result instead of throwing.
 */
package com.facebook.stash.core

import android.annotation.SuppressLint
import android.system.Os
import com.facebook.debug.log.BLog
import java.io.File

@SuppressLint("NewApi")
object HardLinkHelper {
    private const val TAG = "HardLinkHelper"

    @JvmStatic
    fun createHardLinks(sourcePath: File, linkPaths: List<File>): Boolean {
        if (linkPaths.isEmpty()) {
            return true
        }
        var allSuccess = true
        for (linkPath in linkPaths) {
            try {
                // Removing the existing file first matters because link fails when the target
                // exists; a failed delete shows up as a link error.
                if (linkPath.exists()) {
                    linkPath.delete()
                }
                Os.link(sourcePath.canonicalPath, linkPath.canonicalPath)
            } catch (e: Exception) {
                BLog.w(TAG, e, "Failed to create hard link from %s to %s", sourcePath, linkPath)
                // The loop keeps going, so one bad path doesn't block the rest.
                allSuccess = false
            }
        }
        return allSuccess
    }
}
