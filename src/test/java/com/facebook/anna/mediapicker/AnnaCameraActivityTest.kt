/*
 * Drives AnnaCameraActivity through Robolectric with a camera provider that reads its captures
 * from a file of known bytes, and checks what the activity returns in photo and video modes.
 * start() writes that file, launches the activity with the given string extras and drains the main
 * looper. The extension helpers find controls among the direct children of the content view's
 * first child. The shutter is the one plain View with a click listener, and the confirm buttons
 * are TextViews matched by their text. tearDown clears the camera file so no test sees another's.
 */
package com.facebook.anna.mediapicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnaCameraActivityTest {
  @get:Rule val folder = TemporaryFolder()
  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * 32 bytes valued 0 to 31; a captured photo must reach the output URI byte for byte equal to
   * these.
   */
  private val cameraBytes = ByteArray(32) { it.toByte() }
  private lateinit var controller: ActivityController<AnnaCameraActivity>

  @After
  fun tearDown() {
    ProcessCameraProvider.setCameraFile(null)
  }

  private fun start(vararg extras: Pair<String, String>): AnnaCameraActivity {
    // Each start gives the provider a fresh "sensor" file in the temporary folder holding
    // cameraBytes.
    ProcessCameraProvider.setCameraFile(File(folder.root, "sensor").apply { writeBytes(cameraBytes) })
    val intent = Intent(app, AnnaCameraActivity::class.java)
    extras.forEach { (key, value) -> intent.putExtra(key, value) }
    // setup() takes the activity through create, start, resume and visible; the controller is kept
    // so a test can later pause, stop and destroy it.
    controller = Robolectric.buildActivity(AnnaCameraActivity::class.java, intent).setup()
    val activity = controller.get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
  }

  private fun AnnaCameraActivity.controls(): List<View> {
    // The content view's first child must be a ViewGroup; only its direct children are listed,
    // nested views are not searched.
    val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    return (0 until root.childCount).map { root.getChildAt(it) }
  }

  /**
   * Matches the exact View class, so TextView buttons and other subclasses are skipped; single()
   * throws unless exactly one such view is found.
   */
  private fun AnnaCameraActivity.shutter(): View =
      controls().single { it.javaClass == View::class.java && it.hasOnClickListeners() }

  /** Clicks the button with the text once it shows, running the main looper meanwhile. */
  private fun AnnaCameraActivity.click(textId: Int) {
    val button = controls().single { it is TextView && it.text == getString(textId) }
    // Polls every 10 ms for up to 5 s, idling the main looper each time so background work can
    // post its results; after the deadline it clicks anyway and the test's assertions decide.
    val deadline = System.currentTimeMillis() + 5_000
    while (button.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
      Thread.sleep(10)
      shadowOf(Looper.getMainLooper()).idle()
    }
    button.performClick()
  }

  @Test
  fun photoModeWithoutAnOutputUriCancelsAtOnce() {
    val activity = start(AnnaCameraActivity.EXTRA_CAMERA_MODE to AnnaCameraActivity.MODE_PHOTO)

    // With MODE_PHOTO and no EXTRA_OUTPUT_URI the activity finishes during setup with
    // RESULT_CANCELED, before any control is touched.
    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
  }

  @Test
  fun aCapturedPhotoIsCopiedToTheOutputUri() {
    val output = File(folder.root, "photo.jpg")
    val activity = start(AnnaCameraActivity.EXTRA_OUTPUT_URI to Uri.fromFile(output).toString())

    // Shutter then idle lets the capture post its results before the confirm button is awaited.
    activity.shutter().performClick()
    shadowOf(Looper.getMainLooper()).idle()
    activity.click(R.string.anna_camera_use_photo)

    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertArrayEquals(cameraBytes, output.readBytes())
  }

  @Test
  fun aPhotoStillBeingSavedIsDeletedWhenTheScreenCloses() {
    val activity = start(AnnaCameraActivity.EXTRA_OUTPUT_URI to Uri.fromFile(File(folder.root, "photo.jpg")).toString())

    // The activity is destroyed right after the shutter, without idling, so the capture is still
    // in flight; no cache file named anna_capture_* may remain afterwards.
    activity.shutter().performClick()
    controller.pause().stop().destroy()

    assertEquals(listOf<String>(), app.cacheDir.list()!!.filter { it.startsWith("anna_capture_") })
  }

  @Test
  fun videoModeReturnsTheRecordedVideosUri() {
    val activity = start(AnnaCameraActivity.EXTRA_CAMERA_MODE to AnnaCameraActivity.MODE_VIDEO)

    // Two presses of the shutter, start and stop, make the recording.
    activity.shutter().performClick()
    activity.shutter().performClick()
    shadowOf(Looper.getMainLooper()).idle()
    activity.click(R.string.anna_camera_use_video)

    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    val videoUri = shadowOf(activity).resultIntent.getStringExtra(AnnaCameraActivity.EXTRA_RESULT_VIDEO_URI)
    // The returned video is a MediaStore video content URI, not a file path.
    assertTrue(videoUri!!.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()))
  }
}
