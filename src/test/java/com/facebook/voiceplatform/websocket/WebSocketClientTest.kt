/*
 * Tests a WebSocket client against two servers: a MockWebServer that answers the upgrade with a
 * wrong accept value, and a thread on a raw ServerSocket that does the handshake and writes frames
 * byte by byte. The listener turns every callback into a string in one blocking queue, and next()
 * takes the strings in arrival order, so each test checks both which events came and their order.
 * client() sets the listener before connect(), so events raised while connecting reach the queue.
 */
package com.facebook.voiceplatform.websocket

import android.app.Application
import com.facebook.voiceplatform.VoicePlatformSocketFactory
import java.io.DataInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebSocketClientTest {
  private val events = LinkedBlockingQueue<String>()

  private val listener =
      object : WebSocketClientInterface.Listener {
        override fun onConnect() {
          events.add("connect")
        }

        override fun onMessage(message: String) {
          events.add("text $message")
        }

        override fun onMessage(data: ByteArray) {
          events.add("binary ${data.size}")
        }

        override fun onDisconnect(code: Int, reason: String) {
          events.add("disconnect $code $reason")
        }

        override fun onError(error: Exception) {
          events.add("error ${error.message}")
        }

        override fun onPing() {
          events.add("ping")
        }
      }

  /**
   * Waits up to ten seconds. A timeout gives null, which checkNotNull turns into an
   * IllegalStateException, so a missing event fails the test rather than hanging it.
   */
  private fun next(): String = checkNotNull(events.poll(10, TimeUnit.SECONDS))

  private fun client(uri: String) =
      WebSocketClient(URI(uri), mapOf(), VoicePlatformSocketFactory(), 10000).apply {
        setListener(listener)
        connect()
      }

  @Test
  fun anUpgradeWithoutTheRightAcceptIsAnError() {
    MockWebServer().use { server ->
      server.enqueue(
          MockResponse()
              .setResponseCode(101)
              .setHeader("Upgrade", "websocket")
              .setHeader("Connection", "Upgrade")
              .setHeader("Sec-WebSocket-Accept", "d3Jvbmc="))
      // The accept header does not match the client's key, so the client reports onError instead
      // of onConnect, and the queue then stays empty.
      client("ws://127.0.0.1:${server.port}/v2")

      assertEquals("error Bad Sec-WebSocket-Accept: d3Jvbmc=", next())
      assertEquals("/v2", server.takeRequest().path)
      assertTrue(events.isEmpty())
    }
  }

  /** A server that speaks the frames itself: fragments, a ping, a long binary frame, a close. */
  @Test
  fun framesAreJoinedPingsAnsweredAndTheServersCloseEchoed() {
    ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { serverSocket ->
      val received = LinkedBlockingQueue<Pair<Int, ByteArray>>()
      val server = thread {
        serverSocket.accept().use { socket ->
          val input = DataInputStream(socket.getInputStream())
          // Reads header lines up to the blank line and keeps the value of Sec-WebSocket-Key;
          // first() throws if the request has none.
          val key =
              generateSequence { readLine(input) }
                  .takeWhile { it.isNotEmpty() }
                  .first { it.startsWith("Sec-WebSocket-Key:") }
                  .substringAfter(':')
                  .trim()
          // The accept value as RFC 6455 defines it: Base64 of the SHA-1 of the key joined to the
          // protocol's fixed GUID.
          val accept =
              Base64.getEncoder()
                  .encodeToString(
                      MessageDigest.getInstance("SHA-1")
                          .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
          // Drains the header lines left after the key line, through the blank line that ends the
          // request.
          while (readLine(input).isNotEmpty()) {}
          val output = socket.getOutputStream()
          output.write(
              ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                      "Sec-WebSocket-Accept: $accept\r\n\r\n")
                  .toByteArray())
          // Opcode 0x01 with FIN clear is a 3-byte text fragment, finished by the 2-byte FIN
          // continuation 0x80, so the client reports one message, hello.
          output.write(byteArrayOf(0x01, 3) + "hel".toByteArray())
          output.write(byteArrayOf(0x80.toByte(), 2) + "lo".toByteArray())
          // 0x89 is a ping with payload p; the pong read below carries the same byte.
          output.write(byteArrayOf(0x89.toByte(), 1, 'p'.code.toByte()))
          // A binary frame with length 126, which means a 16-bit length follows: 0x012C is 300
          // bytes.
          output.write(byteArrayOf(0x82.toByte(), 126, 0x01, 0x2C) + ByteArray(300))
          received.add(readMaskedFrame(input))
          // A close frame with status 0x03F3, which is 1011, and reason bye; the client's reply is
          // read as the second frame.
          output.write(byteArrayOf(0x88.toByte(), 5, 0x03, 0xF3.toByte()) + "bye".toByteArray())
          received.add(readMaskedFrame(input))
        }
      }
      client("ws://127.0.0.1:${serverSocket.localPort}")

      assertEquals("connect", next())
      assertEquals("text hello", next())
      assertEquals("ping", next())
      assertEquals("binary 300", next())
      assertEquals("disconnect 1011 bye", next())
      // The pong came back as opcode 0x8A with FIN set, and after unmasking its payload is p.
      val pong = checkNotNull(received.poll(10, TimeUnit.SECONDS))
      assertEquals(0x8A, pong.first)
      assertArrayEquals("p".toByteArray(), pong.second)
      val close = checkNotNull(received.poll(10, TimeUnit.SECONDS))
      assertEquals(0x88, close.first)
      assertArrayEquals(byteArrayOf(0x03, 0xF3.toByte()), close.second)
      server.join(10000)
    }
  }

  private fun readLine(input: InputStream): String {
    val line = StringBuilder()
    while (true) {
      val b = input.read()
      // Stops at \n or at end of stream and drops a trailing \r, so CRLF lines come back without
      // their ending, and end of stream gives what was read so far.
      if (b == '\n'.code || b < 0) return line.toString().trimEnd('\r')
      line.append(b.toChar())
    }
  }

  /** Reads one client frame, which must be masked and short: its first byte and its payload. */
  private fun readMaskedFrame(input: DataInputStream): Pair<Int, ByteArray> {
    val head = input.readUnsignedByte()
    val length = input.readUnsignedByte()
    assertEquals(0x80, length and 0x80)
    val mask = ByteArray(4).also { input.readFully(it) }
    val payload = ByteArray(length and 0x7F).also { input.readFully(it) }
    // Each payload byte is unmasked by XOR with mask byte i mod 4, as RFC 6455 defines.
    return head to ByteArray(payload.size) { (payload[it].toInt() xor mask[it % 4].toInt()).toByte() }
  }
}
