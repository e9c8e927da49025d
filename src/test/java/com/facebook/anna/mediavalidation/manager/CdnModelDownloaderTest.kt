/*
 * Tests MobileClipModelLoader's download of the MobileClip model from a local MockWebServer into
 * files/media_validation/v<version>, plus the model ModelManager picks for a Japanese text
 * constraint. download() asks for the model with an expected size, and serve() queues a body of a
 * given length, so a test controls whether length and status match. A good download is kept and
 * reused; a failed one throws and leaves the model folder empty.
 */
package com.facebook.anna.mediavalidation.manager

import android.app.Application
import com.facebook.anna.mediavalidation.claims.InstructionClaims
import com.facebook.anna.mediavalidation.claims.TextConstraint
import com.facebook.anna.mediavalidation.model.ModelCategory
import com.facebook.anna.mediavalidation.model.ModelSpec
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CdnModelDownloaderTest {
  private val context = RuntimeEnvironment.getApplication()
  private val server = MockWebServer()
  private val client = OkHttpClient()
  private val modelDir = File(context.filesDir, "media_validation/v${ModelSpec.MOBILECLIP_S1.version}")

  @After
  fun tearDown() {
    server.shutdown()
  }

  private fun download(expectedSize: Long): File = runBlocking {
    // Each call targets the same server URL, so a reused file shows up as the server's request
    // count staying at one.
    MobileClipModelLoader.ensureModelReadyForTesting(context, client, server.url("/model").toString(), expectedSize)
  }

  private fun serve(bytes: Int) {
    // A body of exactly that many bytes; only its length matters here.
    server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(bytes) { it.toByte() })))
  }

  @Test
  fun downloadsTheModelOnceAndKeepsIt() {
    serve(1000)

    val file = download(1000)
    assertEquals(File(modelDir, ModelSpec.MOBILECLIP_S1.fileName), file)
    assertEquals(1000L, file.length())

    // The second call returns the stored file without a second request.
    assertEquals(file, download(1000))
    assertEquals(1, server.requestCount)
  }

  private fun assertDownloadFails(expectedSize: Long) {
    try {
      download(expectedSize)
      fail("the download should fail")
    } catch (e: MobileClipModelLoader.MobileClipDownloadException) {
      // The loader's exception wraps the downloader's, so the cause is checked too.
      assertTrue(e.cause is CdnModelDownloader.DownloadException)
    }
    assertFalse(File(modelDir, ModelSpec.MOBILECLIP_S1.fileName).exists())
    // No partial or temporary file may remain; the folder may be absent or empty.
    assertTrue(modelDir.list().isNullOrEmpty())
  }

  @Test
  fun aShortBodyFailsAndLeavesNoFile() {
    // One byte short of the expected 1000 counts as failure.
    serve(999)
    assertDownloadFails(1000)
  }

  @Test
  fun anHttpErrorFails() {
    server.enqueue(MockResponse().setResponseCode(500))
    assertDownloadFails(1000)
  }

  @Test
  fun aJapaneseTextConstraintNeedsTheJapaneseRecognizer() {
    val claims = InstructionClaims(textConstraints = listOf(TextConstraint("menu", "ja")))

    // With no renderer type and one Japanese text constraint, the set holds only the Japanese text
    // recognizer.
    assertEquals(setOf(ModelCategory.TEXT_RECOGNITION_JAPANESE), ModelManager.resolveModels(null, claims))
  }
}
