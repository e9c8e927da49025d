package com.facebook.liblite.util.io

import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.os.ParcelFileDescriptor
import com.facebook.debug.log.BLog
import com.facebook.infer.annotation.FalseOnNull
import com.facebook.liblite.pool.ByteArrayPool
import com.facebook.liblite.pool.PooledByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.apache.http.conn.ConnectTimeoutException

/**
 * Static helper methods for IO.
 *
 */
object IoUtil {
  private const val TAG = "liblite/IoUtil"

  /**
   * Closes the given InputStream, swallowing any IOException.
   *
   * @param inputStream to be closed
   */
  @JvmStatic
  fun closeSilently(inputStream: InputStream?) {
    if (inputStream != null) {
      try {
        inputStream.close()
      } catch (ioe: IOException) {
        BLog.e(TAG, ioe, "InputStream object %s could not be closed", inputStream)
      }
    }
  }

  /**
   * Closes the given Closeable, swallowing any IOException.
   *
   * @param closeable closeable object
   */
  @Deprecated("Use try-with-resources instead")
  @JvmStatic
  fun closeSilently(closeable: Closeable?) {
    if (closeable != null) {
      try {
        closeable.close()
      } catch (ioe: IOException) {
        BLog.e(TAG, ioe, "Closeable object %s could not be closed", closeable)
      }
    }
  }

  /**
   * Closes the given Socket, swallowing any IOException.
   *
   * @param socket to be closed
   */
  @JvmStatic
  fun closeSilently(socket: Socket?) {
    // An already closed socket is skipped.
    if (socket != null && !socket.isClosed) {
      try {
        socket.close()
      } catch (ioe: IOException) {
        BLog.e(TAG, ioe, "Socket object %s could not be closed", socket)
      }
    }
  }

  /**
   * Closes the given Cursor object silently, not swallowing any error.
   *
   * @param cursor to be closed
   */
  @JvmStatic
  fun closeSilently(cursor: Cursor?) {
    // Exceptions from close are not caught here and reach the caller.
    if (cursor != null && !cursor.isClosed) {
      cursor.close()
    }
  }

  /**
   * Closes the given ParcelFileDescriptor, swallowing any IOException.
   *
   * @param pfd to be closed
   */
  @JvmStatic
  fun closeSilently(pfd: ParcelFileDescriptor?) {
    if (pfd != null) {
      try {
        pfd.close()
      } catch (ioe: IOException) {
        BLog.e(TAG, ioe, "Failed to close parcel file descriptor: %s", pfd)
      }
    }
  }

  /**
   * Closes the given AssetFileDescriptor, swallowing any IOException.
   *
   * @param afd to be closed descriptor
   */
  @JvmStatic
  fun closeSilently(afd: AssetFileDescriptor?) {
    if (afd != null) {
      try {
        afd.close()
      } catch (ioe: IOException) {
        BLog.e(TAG, ioe, "Failed to close asset file descriptor: %s", afd)
      }
    }
  }

  /**
   * Transfers data from the given input stream to the given output stream.
   *
   * @param in source
   * @param os destination
   * @return number of transferred bytes
   */
  @JvmStatic
  @Throws(IOException::class)
  @JvmOverloads
  fun transferData(
    `in`: InputStream,
    os: OutputStream,
    transferObserver: DataTransferObserver? = null
  ): Long {
    var byteCountFromStart: Long = 0
    val buf = ByteArrayPool.acquire()
    try {
      var length: Int
      // The loop ends on -1 at end of stream, and also when read returns 0.
      while (`in`.read(buf).also { length = it } > 0) {
        os.write(buf, 0, length)
        byteCountFromStart += length.toLong()
        if (transferObserver != null) {
          // The stop check runs after the chunk is written and counted. A stopped transfer
          // therefore includes that chunk but skips its progress call.
          if (!transferObserver.shouldStopTransfer()) {
            // Note these don't get called if the transfer is aborted via shouldStopTransfer
            transferObserver.notifyTransferred(byteCountFromStart, isTransferCompleted = false)
          } else {
            break
          }
        }
      }
      // Also reached after a stop via break, with the bytes counted up to that point. It is not
      // reached when read or write throws.
      transferObserver?.notifyTransferred(byteCountFromStart, isTransferCompleted = true)
    } finally {
      // The buffer goes back to the pool even on IOException, so it must not be kept past this
      // point.
      ByteArrayPool.release(buf)
    }
    return byteCountFromStart
  }

  @JvmStatic
  @Throws(IOException::class)
  fun readFully(file: File?): String {
    // A null file throws before anything is opened. use closes the stream whether or not reading
    // succeeds.
    FileInputStream(file ?: throw NullPointerException()).use { inputStream ->
      return readFully(inputStream)
    }
  }

  @JvmStatic
  @Throws(IOException::class)
  fun readFully(inputStream: InputStream): String {
    val os = PooledByteArrayOutputStream.acquire()
    return try {
      transferData(inputStream, os)
      // Kotlin's String(ByteArray) decodes as UTF-8. The bytes are taken before finally hands os
      // back to the pool.
      String(os.toByteArray())
    } finally {
      PooledByteArrayOutputStream.release(os)
    }
  }

  @JvmStatic
  @Throws(IOException::class)
  fun readFullyAsBytes(inputStream: InputStream): ByteArray {
    val os = PooledByteArrayOutputStream.acquire()
    return try {
      transferData(inputStream, os)
      // The result is read out before os is released to the pool in finally.
      os.toByteArray()
    } finally {
      PooledByteArrayOutputStream.release(os)
    }
  }

  /**
   * Walks the cause chain recursively, so a wrapped socket or SSL exception also counts. A null
   * Throwable yields false.
   */
  @JvmStatic
  @FalseOnNull
  fun isIntermittentNetworkFailure(t: Throwable?): Boolean =
    t is SocketException ||
    t is SocketTimeoutException ||
    t is UnknownHostException ||
    t is SSLException ||
    t is ConnectTimeoutException ||
    (t != null && isIntermittentNetworkFailure(t.cause))
}
