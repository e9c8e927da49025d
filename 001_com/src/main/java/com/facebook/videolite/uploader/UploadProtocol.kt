/*
 * Runs one upload as a queue of POST requests with at most one in flight. start(), uploadSegment()
 * and end() add to the queue, and sendNext() sends its head only while nothing is in flight and
 * the protocol is not stopped. When an answer comes back, its handler records it, marks the start
 * or the segment as done and sends the next request, so requests go out in the order they were
 * queued. All shared state is guarded by the protocol's monitor. A generation counter, raised by
 * cancel(), makes answers to requests sent before the cancel change nothing.
 */
package com.facebook.videolite.uploader

import android.os.SystemClock
import com.facebook.fbuploader.FbUploaderLogger
import com.facebook.fbuploader.HttpRequestExecutor
import com.facebook.fbuploader.TransferStatistic
import com.facebook.fbuploader.UploadFailureException
import com.facebook.fbuploader.UploadResult
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.util.Util
import java.io.File
import java.net.URI
import java.util.ArrayDeque
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends an upload as a start request, one request per segment with the segment's bytes, and an
 * end request, one after another. Requests go to the endpoint that the system property
 * anna.upload.endpoint names. Each transferred segment is recorded and the strategy's state saved,
 * so an upload resumed from that state sends only what is left. The strategy hears every outcome;
 * the first failure stops the upload.
 */
class UploadProtocol(
    private val strategy: MediaUploadStrategy,
    private val requestExecutor: HttpRequestExecutor,
    private val headers: Map<String, String>,
    private val uploadMode: UploadMode,
    private val serverRequestDispatcherLogger: ServerRequestDispatcherLogger,
    private val segmentedTransferLogger: SegmentedTransferLogger,
    private val fbUploaderLogger: FbUploaderLogger,
    private val filePath: String,
    private val mediaMetadata: MediaMetadata?
) {
  /**
   * Keyed by request name, which is "start", "end" or a segment key. A later result under the same
   * name replaces the value but keeps the entry's first position.
   */
  private val transferResults = LinkedHashMap<String, UploadResult>()
  /**
   * Segments the server has answered. uploadSegment() skips these keys, and the end request sends
   * their count.
   */
  private val transferredSegmentKeys = LinkedHashSet<String>()
  private val pendingRequests = ArrayDeque<PendingRequest>()
  private val transferStatistic = TransferStatistic()
  /**
   * Set when the start request succeeds or fromJSON() restores it. After that, start() queues no
   * start request.
   */
  private var isStarted = false
  /**
   * While this is non-null, sendNext() sends nothing, which keeps requests one at a time.
   */
  private var currentHandle: HttpRequestExecutor.HttpRequestHandle? = null
  private var isStopped = false
  /**
   * Each ResponseHandler copies this when it is built, and it ignores its callbacks once the value
   * has moved on.
   */
  private var generation = 0

  private class PendingRequest(val name: String, val segment: Segment?)

  @Synchronized fun getTransferredSegmentsCount(): Int = transferredSegmentKeys.size

  @Synchronized
  fun start() {
    // Clears a stop left by cancel() or a failure. Requests queued before that stop were already
    // cleared by it.
    isStopped = false
    fbUploaderLogger.logStart()
    if (!isStarted) {
      enqueue(PendingRequest(START, null))
    }
  }

  @Synchronized
  fun uploadSegment(segment: Segment) {
    // A key already answered or restored by fromJSON() is not sent again.
    if (segment.key !in transferredSegmentKeys) {
      enqueue(PendingRequest(segment.key, segment))
    }
  }

  @Synchronized
  fun end() {
    // End waits behind any queued segments, so its segment_count covers the segments answered
    // before it.
    enqueue(PendingRequest(END, null))
  }

  /** Drops the waiting requests and cancels the one in flight. */
  @Synchronized
  fun cancel() {
    // A repeat cancel, or a cancel after a failure, returns here, so the cancel is logged once.
    if (isStopped) {
      return
    }
    isStopped = true
    generation++
    pendingRequests.clear()
    // Any callback the executor still delivers for this request fails the generation check.
    currentHandle?.let { requestExecutor.cancelRequest(it) }
    currentHandle = null
    fbUploaderLogger.logCancel()
  }

  @Synchronized
  @Throws(JSONException::class)
  fun toJSON(): JSONObject {
    val results = JSONObject()
    transferResults.forEach { (name, result) ->
      results.put(name, JSONObject().put(RESPONSE, result.response).put(STATUS_CODE, result.statusCode))
    }
    // Only finished work is saved. The queue and the request in flight are not saved, so a
    // restored protocol sends nothing until requests are queued again.
    return JSONObject()
        .put(IS_STARTED, isStarted)
        .put(TRANSFERRED_SEGMENTS, JSONArray(transferredSegmentKeys.toList()))
        .put(TRANSFER_RESULTS, results)
  }

  @Synchronized
  @Throws(JSONException::class)
  fun fromJSON(json: JSONObject) {
    // Adds to the existing sets and map without clearing them. A missing key makes the JSON
    // getters throw JSONException.
    isStarted = json.getBoolean(IS_STARTED)
    val segments = json.getJSONArray(TRANSFERRED_SEGMENTS)
    for (i in 0 until segments.length()) {
      transferredSegmentKeys.add(segments.getString(i))
    }
    val results = json.getJSONObject(TRANSFER_RESULTS)
    for (name in results.keys()) {
      val result = results.getJSONObject(name)
      transferResults[name] = UploadResult(result.getString(RESPONSE), result.getInt(STATUS_CODE))
    }
  }

  private fun enqueue(request: PendingRequest) {
    pendingRequests.add(request)
    sendNext()
  }

  private fun sendNext() {
    // The handler of the finishing request calls sendNext() again, so the queue keeps moving.
    if (isStopped || currentHandle != null) {
      return
    }
    val request = pendingRequests.poll() ?: return
    val segment = request.segment
    // A fresh copy for each request, so segment headers never reach the shared map.
    val requestHeaders = HashMap(headers)
    requestHeaders["Upload-Mode"] = uploadMode.name
    val body: HttpRequestExecutor.RequestBody
    val path: String
    if (segment != null) {
      // All segments post to one path. The Segment-Type, Segment-Id and Segment-Start-Offset
      // headers tell them apart.
      path = "segment"
      requestHeaders["Segment-Type"] = segment.segmentType.name
      requestHeaders["Segment-Id"] = segment.segmentId.toString()
      requestHeaders["Segment-Start-Offset"] = segment.segmentStartOffset.toString()
      body =
          HttpRequestExecutor.RequestBody(
              HttpRequestExecutor.Content(segment.mimeType, segment.fileSize, segment.file, null))
    } else {
      path = request.name
      val json = JSONObject()
      if (request.name == START) {
        // File.length() gives 0 for a missing file.
        json.put("file_size", File(filePath).length())
        mediaMetadata?.let { json.put("duration_ms", it.durationMs) }
      } else {
        json.put("segment_count", transferredSegmentKeys.size)
      }
      body = Util.getRequestBody(json)
    }
    // The handler is built here under the lock, so it captures the current generation.
    currentHandle =
        requestExecutor.sendRequest(
            HttpRequestExecutor.Method.POST,
            requestHeaders,
            URI("${getEndpoint()}/$path"),
            body,
            ResponseHandler(request))
  }

  /**
   * When set, the property replaces the whole base, and "/start", "/segment" or "/end" is
   * appended.
   */
  private fun getEndpoint(): String =
      System.getProperty(ENDPOINT_PROPERTY) ?: "https://upload.${requestExecutor.getDomainName()}"

  private inner class ResponseHandler(private val request: PendingRequest) :
      HttpRequestExecutor.HttpRequestResponseHandler {
    private val startTimeMs = SystemClock.uptimeMillis()
    private val requestGeneration = generation
    private var bytesWritten = 0L

    override fun onProgress(bytesWritten: Int) {
      val segment = request.segment ?: return
      // Each call reports new bytes. For example, three calls of 400 bytes on a 2000-byte segment
      // give 0.6. maxOf avoids dividing by zero for an empty file.
      this.bytesWritten += bytesWritten
      strategy.onSegmentTransferProgress(
          this.bytesWritten.toFloat() / maxOf(1L, segment.fileSize), segment)
    }

    override fun onCompletion(response: String, statusCode: Int, headers: Map<String, String>) {
      val elapsedTimeMs = SystemClock.uptimeMillis() - startTimeMs
      val segment = request.segment
      val responses: UploadProtocolResponses?
      synchronized(this@UploadProtocol) {
        // An answer that arrives after a stop or a cancel changes nothing.
        if (isStopped || requestGeneration != generation) {
          return
        }
        currentHandle = null
        transferResults[request.name] = UploadResult(response, statusCode)
        when {
          segment != null -> transferredSegmentKeys.add(segment.key)
          request.name == START -> isStarted = true
        }
        // A copy taken under the lock, so the strategy gets a map that later changes cannot reach.
        responses = if (request.name == END) UploadProtocolResponses(LinkedHashMap(transferResults)) else null
      }
      // Logging and the strategy calls run outside the lock, so other threads are not blocked
      // meanwhile.
      serverRequestDispatcherLogger.logRequestFinished(request.name, statusCode, response)
      if (segment != null) {
        segmentedTransferLogger.logSegmentTransferred(segment, elapsedTimeMs)
        transferStatistic.addTransfer(segment.fileSize, elapsedTimeMs)
        strategy.onSegmentTransferProgress(1f, segment)
        strategy.onTransferStatisticUpdate(transferStatistic)
        // Saved after the key was recorded, so a resume from this state skips this segment.
        strategy.saveState()
      }
      if (responses != null) {
        fbUploaderLogger.logSuccess()
        strategy.onUploadProtocolSuccess(responses)
        return
      }
      // Locked again because sendNext() touches the queue. A cancel made between the two locked
      // sections makes it return at once.
      synchronized(this@UploadProtocol) { sendNext() }
    }

    override fun onFailure(
        exception: UploadFailureException,
        isRetryable: Boolean,
        statusCode: Int,
        headers: Map<String, String>
    ) {
      synchronized(this@UploadProtocol) {
        if (isStopped || requestGeneration != generation) {
          return
        }
        // From here on sendNext() sends nothing until start() clears the stop.
        isStopped = true
        currentHandle = null
        pendingRequests.clear()
      }
      serverRequestDispatcherLogger.logRequestFinished(request.name, statusCode, exception.message)
      fbUploaderLogger.logFailure(exception)
      strategy.onTransferFailure(exception)
    }
  }

  companion object {
    /** The system property naming the upload server, for example http://127.0.0.1:8080/upload. */
    const val ENDPOINT_PROPERTY = "anna.upload.endpoint"

    private const val START = "start"
    private const val END = "end"
    /**
     * Keys of the JSON written by toJSON() and read by fromJSON(). Renaming one stops saved state
     * from loading.
     */
    private const val IS_STARTED = "isStarted"
    private const val TRANSFERRED_SEGMENTS = "transferredSegments"
    private const val TRANSFER_RESULTS = "transferResults"
    private const val RESPONSE = "response"
    private const val STATUS_CODE = "statusCode"
  }
}
