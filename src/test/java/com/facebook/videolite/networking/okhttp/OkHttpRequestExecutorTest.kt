/*
 * Runs OkHttpRequestExecutor against a local MockWebServer and checks both what reaches the server
 * and what is reported back through the response handler. Requests complete asynchronously, so
 * each test waits on the handler's latch for up to 10 seconds before asserting. The tests cover a
 * POST body read from a file offset with its progress count, retryability of a 500 for POST versus
 * GET, a connection dropped mid-body, and cancelling a call that never gets a reply.
 */
package com.facebook.videolite.networking.okhttp

import android.app.Application
import com.facebook.fbuploader.HttpRequestExecutor
import com.facebook.fbuploader.UploadFailureException
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkHttpRequestExecutorTest {
  @get:Rule val folder = TemporaryFolder()
  private val server = MockWebServer()
  private val executor = OkHttpRequestExecutor()

  /**
   * Records the outcome of one request. onCompletion or onFailure counts the latch down once, and
   * the fields start at -1 and null so that a callback never made stays visible.
   */
  private class Handler : HttpRequestExecutor.HttpRequestResponseHandler {
    val done = CountDownLatch(1)
    // Atomic because it is written from the executor's callbacks and read on the test thread after
    // await.
    val progress = AtomicInteger()
    var response: String? = null
    var statusCode = -1
    var retryable: Boolean? = null

    override fun onProgress(bytesWritten: Int) {
      progress.addAndGet(bytesWritten)
    }

    override fun onCompletion(response: String, statusCode: Int, headers: Map<String, String>) {
      this.response = response
      this.statusCode = statusCode
      done.countDown()
    }

    override fun onFailure(
        exception: UploadFailureException,
        isRetryable: Boolean,
        statusCode: Int,
        headers: Map<String, String>
    ) {
      retryable = isRetryable
      this.statusCode = statusCode
      done.countDown()
    }

    // Fails the test if no callback arrives within 10 seconds; it returns the handler so calls can
    // be chained.
    fun await(): Handler = apply { assertTrue(done.await(10, TimeUnit.SECONDS)) }
  }

  @Before
  fun setUp() {
    server.start()
  }

  @After
  fun tearDown() {
    server.shutdown()
  }

  /**
   * Sends to /up on the mock server with a fixed OAuth header and returns at once, without waiting
   * for the reply.
   */
  private fun send(method: HttpRequestExecutor.Method, body: HttpRequestExecutor.RequestBody?): Handler {
    val handler = Handler()
    executor.sendRequest(method, mapOf("Authorization" to "OAuth t"), server.url("/up").uri(), body, handler)
    return handler
  }

  @Test
  fun postSendsTheFileFromItsOffset() {
    val bytes = ByteArray(10) { it.toByte() }
    val file = File(folder.root, "clip.mp4").apply { writeBytes(bytes) }
    server.enqueue(MockResponse().setBody("{\"ok\":1}"))

    // The content is 10 bytes with an offset of 4. Bytes 4 through 9, six in all, are expected on
    // the wire, and progress is expected to total 6.
    val handler =
        send(
                HttpRequestExecutor.Method.POST,
                HttpRequestExecutor.RequestBody(HttpRequestExecutor.Content("video/mp4", 10, file, null), 4))
            .await()

    val request = server.takeRequest()
    assertArrayEquals(bytes.copyOfRange(4, 10), request.body.readByteArray())
    assertEquals("OAuth t", request.getHeader("Authorization"))
    assertEquals(6, handler.progress.get())
    assertEquals("{\"ok\":1}", handler.response)
    assertEquals(200, handler.statusCode)
  }

  @Test
  fun serverErrorIsRetryableOnlyForGet() {
    server.enqueue(MockResponse().setResponseCode(500))
    server.enqueue(MockResponse().setResponseCode(500))

    // Responses are served in queue order, so each request gets one 500. A POST with no body is
    // reported not retryable, while the GET is reported retryable.
    val post = send(HttpRequestExecutor.Method.POST, null).await()
    val get = send(HttpRequestExecutor.Method.GET, null).await()

    assertEquals(false, post.retryable)
    assertEquals(500, post.statusCode)
    // takeRequest returns the first recorded request, the POST, whose missing body is expected to
    // go out as "{}".
    assertEquals("{}", server.takeRequest().body.readUtf8())
    assertEquals(true, get.retryable)
    assertEquals(500, get.statusCode)
  }

  @Test
  fun connectionDroppedWhileTheBodyIsReadIsAFailure() {
    // The 100,000-byte body is cut off while being read. The handler is expected to see a failure
    // with status 0, and response stays null.
    server.enqueue(
        MockResponse().setBody("x".repeat(100_000)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))

    val handler = send(HttpRequestExecutor.Method.GET, null).await()

    assertEquals(null, handler.response)
    assertEquals(0, handler.statusCode)
  }

  @Test
  fun cancelRequestCancelsTheCall() {
    // NO_RESPONSE keeps the call open, so the cancel lands while it is in flight; the handler then
    // reports status 0.
    server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
    val handler = Handler()
    val handle =
        executor.sendRequest(
            HttpRequestExecutor.Method.GET, emptyMap(), server.url("/up").uri(), null, handler)

    executor.cancelRequest(handle)

    handler.await()
    assertEquals(0, handler.statusCode)
  }
}
