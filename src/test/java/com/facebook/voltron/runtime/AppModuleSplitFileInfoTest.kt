/*
 * Checks how one reused AppModuleSplitFileInfo classifies app module file names after each
 * setFileName, including whether a download for the split exists on disk.
 */
package com.facebook.voltron.runtime

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleSplitFileInfoTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val info = AppModuleSplitFileInfo(AppModuleFileUtil(app))

  @Test
  fun splitFileNamesAreClassified() {
    // A -0 suffix names the built-in copy, which is kept.
    info.setFileName("camera.effects-0")
    assertEquals("camera.effects", info.splitName)
    assertTrue(info.isBuiltIn())
    assertFalse(info.isSafeToDelete())

    // Any other suffix is a hash; this one is not the current version, so the file may be deleted.
    info.setFileName("camera-3fa2")
    assertEquals("3fa2", info.splitHash)
    assertFalse(info.isCurrentVersionDownload())
    assertTrue(info.isSafeToDelete())
    assertFalse(info.hasDownload())
    // hasDownload turns true only once the download file for the split exists.
    AppModuleFileUtil(app).getDownloadSplitFile("camera").apply { parentFile!!.mkdirs() }.writeText("apk")
    assertTrue(info.hasDownload())

    info.setFileName("usage_log")
    assertNull(info.splitName)
    assertFalse(info.isSafeToDelete())

    info.setFileName("notes.txt")
    assertTrue(info.isSafeToDelete())
  }
}
