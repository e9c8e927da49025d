/*
 * Exercises AnnaMediaUploadModule.uploadMediaWithUri against a local MockWebServer whose URL is
 * put in the UploadProtocol endpoint system property. Each test may store an access token, queues
 * server responses and calls upload(). It then inspects what the Promise got, the requests the
 * server recorded and the events emitted to JavaScript. In these tests a server failure still
 * resolves, while a missing token and an unresolvable URI reject with their own codes.
 */
package com.facebook.anna.mediaupload

import android.app.Application
import com.facebook.anna.storage.SharedPrefsManager
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.videolite.uploader.UploadProtocol
import com.meta.common.appcontext.AppContext
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnaMediaUploadModuleTest {
  @get:Rule val folder = TemporaryFolder()
  private val server = MockWebServer()
  private val app: Application = RuntimeEnvironment.getApplication()
  private val reactContext = ReactApplicationContext(app)
  private lateinit var module: AnnaMediaUploadModule
  private lateinit var imageUri: String

  @Before
  fun setUp() {
    AppContext.set(app)
    server.start()
    // Set for each test to this server's /upload path before the module is built.
    System.setProperty(UploadProtocol.ENDPOINT_PROPERTY, server.url("/upload").toString())
    imageUri = "file://" + File(folder.root, "photo.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path
    module = AnnaMediaUploadModule(reactContext)
  }

  @After
  fun tearDown() {
    // Moves the endpoint to a local address other than this server's before shutdown, so a later
    // test does not reuse the stopped server's URL.
    System.setProperty(UploadProtocol.ENDPOINT_PROPERTY, "http://127.0.0.1:9/upload")
    server.shutdown()
  }

  private fun storeToken() {
    // commit() writes "T" under the access token key synchronously, so it is in place before the
    // upload reads it.
    SharedPrefsManager().edit().putString(SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, "T").commit()
  }

  /** What the Promise gets: the resolved map, or the reject code. */
  private fun upload(uri: String): Any? {
    // Completed by whichever Promise callback runs first; get() waits at most 30 s and throws
    // TimeoutException if neither runs.
    val answer = CompletableFuture<Any?>()
    module.uploadMediaWithUri(
        uri,
        "unit-1",
        PromiseImpl(
            { args -> answer.complete((args[0] as ReadableMap).toHashMap()) },
            { args -> answer.complete((args[0] as ReadableMap).getString("code")) }))
    return answer.get(30, TimeUnit.SECONDS)
  }

  @Test
  fun uploadsAnImageWithTheStoredTokenAndGivesTheServersToken() {
    storeToken()
    // Three identical responses, so up to three requests during the upload all get the token body.
    repeat(3) { server.enqueue(MockResponse().setBody("{\"token\":\"upload-token\"}")) }

    val result = upload(imageUri) as Map<*, *>

    assertEquals(true, result["isSucceed"])
    assertEquals("upload-token", result["token"])
    // takeRequest() returns the first recorded request; its header must carry the stored token as
    // "OAuth T".
    assertEquals("OAuth T", server.takeRequest().getHeader("Authorization"))
    val progress =
        reactContext.jsModuleCalls.filter {
          it.method == "emit" && it.args[0] == AnnaMediaUploadModule.ANNA_MEDIA_UPLOAD_EVENT_NAME
        }
    assertFalse(progress.isEmpty())
    // Progress arrives as "emit" calls with the module's event name; at least one is required, and
    // each must name workUnitId "unit-1".
    assertTrue(progress.all { (it.args[1] as ReadableMap).getString("workUnitId") == "unit-1" })
  }

  @Test
  fun withoutATokenNothingIsSent() {
    assertEquals("ACCESS_TOKEN_ERROR", upload(imageUri))
    // A missing token rejects before any network call, so the server records zero requests.
    assertEquals(0, server.requestCount)
  }

  @Test
  fun anUnsupportedSchemeIsNotResolved() {
    storeToken()
    assertEquals("URI_RESOLUTION_ERROR", upload("ftp://127.0.0.1/photo.jpg"))
  }

  @Test
  fun aServerFailureResolvesAsAnUploadFailure() {
    storeToken()
    server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

    val result = upload(imageUri) as Map<*, *>

    assertEquals(false, result["isSucceed"])
    assertEquals("UploadFailure", result["errorName"])
    // A 500 resolves with isSucceed false rather than rejecting, and the failure reason includes
    // the server's body text.
    assertTrue((result["failureReason"] as String).contains("down"))
  }
}
