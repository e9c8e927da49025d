package com.dalnera.common.util

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.util.Pools
import com.facebook.debug.log.BLog
import com.dalnera.common.coroutines.dispatchers.IgApplicationScope
import com.dalnera.common.coroutines.dispatchers.limitedParallelism
import com.dalnera.common.util.concurrent.IgExecutor
import com.dalnera.common.util.concurrent.IgRunnable
import com.dalnera.common.tracer.IgSystrace
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Enables inflation of view hierarchies off the UI thread.
 *
 * This implementation:
 *
 *  - uses a shared instance of [InflateThread]
 *  - reuses [InflateRequest] instances
 *  - supports executing [OnInflateFinishedListener] calls on a background thread
 *
 * By default:
 *  - **requests are not executed on an [IgApplicationScope] dispatcher**
 *  - requests will be inflated in order with the rest of the [AsyncLayoutInflater] requests.
 *
 * Use [inflateWithCoroutines] to run inflate requests on an [IgApplicationScope] default scope with
 * [inflationPriority], limited to [limitedParallelismSize] parallel requests. Use
 * [androidThreadPriority] to switch [InflateThread]'s Android [android.os.Process] priority.
 *
 * To decide whether or not a request should utilize a separate queue from the rest of the requests,
 * use [bypassQueueEnabled] combined with [InflateThread.enqueue]'s `shouldBypassQueue` parameter.
 */
class AsyncLayoutInflater(
    context: Context,
    styleRes: Int = 0,
) {

  /** A [ContextThemeWrapper] around [context]'s `applicationContext`, themed with `styleRes` or else with [context]'s current [android.content.res.Resources.Theme] */
  val context: Context =
      if (styleRes != 0) {
        ContextThemeWrapper(context.applicationContext, styleRes)
      } else {
        ContextThemeWrapper(context.applicationContext, context.theme)
      }

  /**
   * Non-async callbacks are delivered here, on the main thread, through the message sent at the
   * end of `InflateRequest.execute`.
   */
  private val handlerCallback: Handler.Callback =
      Handler.Callback { msg ->
        val request = checkNotNull(msg.obj) as InflateRequest

        // The view is null when inflation threw, so the callback is skipped, but the request is
        // still released.
        request.view?.run {
          checkNotNull(request.callback).onInflateFinished(this, request.resid, request.parent)
        }

        // Releasing clears every field before pooling, so a pooled request holds no view, parent
        // or callback.
        request.release()
        true
      }

  private val scope: CoroutineScope by lazy {
    // Lazy, so `inflationPriority` and `limitedParallelismSize` are read once, at first launch;
    // later changes do not affect this instance.
    IgApplicationScope.default(303583258, inflationPriority)
        .limitedParallelism(limitedParallelismSize, TAG)
  }

  private val inflateThread: InflateThread by lazy {
    // The thread is shared by every instance, so a non-null `threadPriority` changes it for all of
    // them.
    InflateThread.getInstance().apply {
      threadPriority?.run {
        if (priority != this) {
          priority = this
        }
      }
    }
  }
  private val inflater: LayoutInflater by lazy { BasicInflater(this.context) }
  private val handler: Handler by lazy { Handler(Looper.getMainLooper(), handlerCallback) }

  /**
   * Type definition for the listener to be notified once inflation is completed.
   */
  fun interface OnInflateFinishedListener {
    /**
     * Called once the resource is inflated: on the UI (main) thread, or on a background thread if the
     * request was made with `executeCallbackAsync`. Not called if inflation failed.
     *
     * @param view the newly inflated [View]
     * @param resid the resource ID used to inflate [view]
     * @param parent the optional `parent` [ViewGroup] used to inflate [view]
     */
    fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?)
  }

  /** A simple [LayoutInflater] extension that removes the unnecessary filtering */
  private class BasicInflater(context: Context?) : LayoutInflater(context) {
    override fun cloneInContext(newContext: Context): LayoutInflater = BasicInflater(newContext)
    /**
     * Prefixes are tried in list order; a `ClassNotFoundException` moves on to the next one, and
     * the superclass handles names none of them match.
     */
    override fun onCreateView(name: String, attrs: AttributeSet): View? =
        CLASS_PREFIX_LIST.asSequence().firstNotNullOfOrNull { prefix ->
          try {
            createView(name, prefix, attrs)
          } catch (e: ClassNotFoundException) {
            null
          }
        } ?: super.onCreateView(name, attrs)

    override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
      val parser: XmlResourceParser? =
          if (parseXmlParams) {
            var parser: XmlResourceParser? = null
            try {
              parser = context.resources.getLayout(resource).apply {
                // Advance until the first start tag (or the end of the document), then one step further
                val requiredStartTags = arrayOf(XmlPullParser.START_TAG, XmlPullParser.END_DOCUMENT)
                // Calls `next()` until a start tag or the end of the document, then `next()` once
                // more.
                while (!requiredStartTags.contains(next())) {}
                next()
              }
              parser
            } catch (e: XmlPullParserException) {
              BLog.w(TAG, "Failed to cache xml params!", e)
              // After a parse failure the parser is kept as it stands, partly advanced, and still
              // becomes the view's tag.
              parser
            }
          } else {
            null
          }

      val view = super.inflate(resource, root, attachToRoot)
      // The parser is stored as the tag only while `parseXmlParams` is on; otherwise any tag set
      // during inflation is kept.
      if (parseXmlParams) view.tag = parser
      return view
    }
  }

  fun inflate(
      @LayoutRes resid: Int,
      parent: ViewGroup?,
      executeCallbackAsync: Boolean = false,
      shouldBypassQueue: Boolean = false,
      callback: OnInflateFinishedListener,
  ) {
    val request =
        InflateRequest.obtain(
            inflater = this,
            resid = resid,
            parent = parent,
            callback = callback,
            executeCallbackAsync = executeCallbackAsync,
        )

    // In this mode `shouldBypassQueue` is ignored.
    if (inflateWithCoroutines) {
      scope.launch { request.execute() }
    } else {
      inflateThread.enqueue(request, shouldBypassQueue)
    }
  }

  class InflateRequest {

    var inflater: AsyncLayoutInflater? = null
    var parent: ViewGroup? = null
    var resid: Int = 0
    var view: View? = null
    var callback: OnInflateFinishedListener? = null
    var executeCallbackAsync: Boolean = false

    fun release() {
      inflater = null
      parent = null
      resid = 0
      view = null
      callback = null
      executeCallbackAsync = false
      // The request must not be touched after this call. Once the pool holds `inflationQueueSize`
      // requests, further ones are simply dropped.
      requestPool.release(this)
    }

    fun execute() {
      if (IgSystrace.isTracing()) IgSystrace.beginSection("AsyncViewInflation")
      try {
        // Not attached, so `parent` only supplies layout params. On a `RuntimeException`, `view`
        // stays null.
        view = checkNotNull(inflater).inflater.inflate(resid, parent, false)
      } catch (ex: RuntimeException) {
        BLog.w(TAG, "Failed to inflate resource in the background! Retrying on the UI thread.", ex)
      } finally {
        if (IgSystrace.isTracing()) IgSystrace.endSection()
      }

      // The callback runs on a coroutine, on `IgExecutor`, or on the main thread, and each path
      // releases the request after it.
      if (executeCallbackAsync && inflateWithCoroutines) {
        // We move to a new coroutine so the [InflateThread] can resume immediately
        IgApplicationScope.default(1600750489, 2)
            .launch {
              view?.let {
                callback?.onInflateFinished(it, resid, parent)
              }
              release()
            }
      } else if (executeCallbackAsync) {
        IgExecutor.getInstance().execute(object : IgRunnable(1600750489, 2, false, false) {
          override fun run() {
            view?.let {
              callback?.onInflateFinished(it, resid, parent)
            }
            release()
          }
        })
      } else {
        // `handlerCallback` casts `obj` back to an `InflateRequest`.
        Message.obtain(checkNotNull(inflater).handler, 0, this).sendToTarget()
      }
    }

    companion object {
      /**
       * The capacity is read once, on first use.
       */
      private val requestPool: Pools.SynchronizedPool<InflateRequest> by lazy { Pools.SynchronizedPool(inflationQueueSize) }

      fun obtain(
          inflater: AsyncLayoutInflater,
          @LayoutRes resid: Int,
          parent: ViewGroup?,
          callback: OnInflateFinishedListener,
          executeCallbackAsync: Boolean,
      ): InflateRequest =
          (requestPool.acquire() ?: InflateRequest()).apply {
            this.inflater = inflater
            this.resid = resid
            this.parent = parent
            this.callback = callback
            this.executeCallbackAsync = executeCallbackAsync
          }
    }
  }

  internal class InflateThread : Thread("InflateThread") {
    /**
     * Capacity is read once, when the thread is first used. `put` blocks the caller while a queue
     * is full.
     */
    private val queue: ArrayBlockingQueue<InflateRequest> by lazy { ArrayBlockingQueue(inflationQueueSize) }
    private val bypassQueue: ArrayBlockingQueue<InflateRequest> by lazy { ArrayBlockingQueue(inflationQueueSize) }
    private val available = Semaphore(0)

    override fun run() {
      while (true) {
        androidThreadPriority?.run {
          val myTid = Process.myTid()
          if (Process.getThreadPriority(myTid) != this) {
            // Set the Android thread priority to the chosen value
            Process.setThreadPriority(this)
          }
        }

        try {
          available.acquire()
          // Pending bypass requests are always taken before the regular queue.
          if (bypassQueueEnabled && !bypassQueue.isEmpty()) {
            // Un-suspend only if there is an item inside one of the queues
            bypassQueue.poll()?.execute()
          } else {
            // A request was enqueued; take the regular one if present.
            queue.poll()?.execute()
          }
        } catch (e: InterruptedException) {
          BLog.w(TAG, e, "Interrupted")
        }
      }
    }

    fun enqueue(request: InflateRequest, shouldBypassQueue: Boolean) {
      try {
        if (bypassQueueEnabled && shouldBypassQueue) bypassQueue.put(request) else queue.put(request)
        available.release()
      } catch (e: InterruptedException) {
        // The interrupt surfaces to the caller as an unchecked exception.
        throw RuntimeException("Failed to enqueue async inflate request", e)
      }
    }

    companion object {
      /**
       * A single thread for the whole process, started on the first `getInstance` call.
       */
      private val sharedInstance: InflateThread by lazy { InflateThread().apply { start() } }
      fun getInstance(): InflateThread = sharedInstance
    }
  }

  companion object {
    private const val TAG = "AsyncLayoutInflater"

    private val CLASS_PREFIX_LIST = arrayOf(*arrayOf("android.widget.", "android.webkit.", "android.app."))

    /** The maximum size of the [InflateThread] queue(s) and [InflateRequest] pool. */
    var inflationQueueSize: Int = 10
    var inflationPriority: Int = 2

    var parseXmlParams: Boolean = false

    /** Priority of the [InflateThread] */
    var threadPriority: Int? = null

    /**
     * Android thread priority of the [InflateThread]
     *
     * @see Process.setThreadPriority
     */
    var androidThreadPriority: Int? = null

    /**
     * While false, `shouldBypassQueue` is ignored and every request goes to the regular queue.
     */
    var bypassQueueEnabled = false
    var inflateWithCoroutines = false
    var limitedParallelismSize = 0
  }
}
