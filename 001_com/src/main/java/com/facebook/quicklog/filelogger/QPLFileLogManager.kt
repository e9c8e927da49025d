package com.facebook.quicklog.filelogger

import android.content.Context
import com.facebook.debug.log.BLog
import java.io.File
import java.io.IOException

/**
 * Manager for QPL file logging. Provides a Kotlin-friendly API for starting and stopping QPL file
 * logging at runtime.
 *
 * This class coordinates the lifecycle of:
 * 1. Native C++ QPL file logger (via QPLFileLoggerBridge)
 * 2. Java delegate registration
 *
 * Usage (recommended in Application.onCreate()):
 * ```
 * QPLFileLogManager.init(this)  // Initialize with context for default path
 * QPLFileLogManager.getInstance().startLogging()  // Uses <cache dir>/qpl_debug.log
 * // ... your app runs ...
 * QPLFileLogManager.getInstance().stopLogging()
 * ```
 *
 * Thread safety: All methods are thread-safe. startLogging() and stopLogging() are synchronized to
 * ensure atomicity.
 */
class QPLFileLogManager private constructor() {

  /** Provider interface for getting current lifecycle stage. */
  interface LifecycleStageProvider {
    fun getLifecycleStage(): String
  }

  companion object {
    private const val TAG = "QPLFileLogManager"
    const val DEFAULT_LOG_FILENAME = "qpl_debug.log"

    @Volatile private var instance: QPLFileLogManager? = null
    private val lock = Any()

    // Application context for default path computation
    private var appContext: Context? = null

    // Optional provider for getting lifecycle stage
    private var lifecycleStageProvider: LifecycleStageProvider? = null

    /** Get the singleton instance of QPLFileLogManager. */
    @JvmStatic
    fun getInstance(): QPLFileLogManager {
      // Double-checked locking: the volatile read skips the lock once the instance is set, and the
      // second check inside the lock keeps two threads from each creating one.
      return instance
          ?: synchronized(lock) { instance ?: QPLFileLogManager().also { instance = it } }
    }

    /**
     * Initialize the QPLFileLogManager with application context. This must be called before using
     * startLogging(). Call this in your Application.onCreate().
     *
     * @param context The application context (will be converted to ApplicationContext to avoid
     *   memory leaks)
     */
    @JvmStatic
    fun init(context: Context) {
      // Only the application context is kept, so no Activity is held alive by this static field.
      appContext = context.applicationContext
    }

    /**
     * Test-only method to reset singleton state between tests. Stops logging if active and clears
     * instance.
     */
    @JvmStatic
    internal fun resetForTesting() {
      // stopLogging synchronizes on the instance, so this takes the companion lock first and the
      // instance lock second.
      synchronized(lock) {
        instance?.let { manager ->
          if (manager.isLogging) {
            manager.stopLogging()
          }
        }
        instance = null
        lifecycleStageProvider = null
      }
    }

    /**
     * Set a provider for getting the current lifecycle stage, which is written to the log header.
     *
     * @param provider The provider to use, or null to report "none"
     */
    @JvmStatic
    fun setLifecycleStageProvider(provider: LifecycleStageProvider?) {
      lifecycleStageProvider = provider
    }

    /**
     * Get the default log file path. Uses external cache directory if available, falling back to
     * internal cache. Returns null if init() was not called.
     *
     * @return The default log file path, or null if context not initialized
     * @throws IOException if the path cannot be resolved
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getDefaultLogPath(): String? {
      val context = appContext ?: return null
      // externalCacheDir is null when shared storage is unavailable, and then the internal cache
      // is used.
      val cacheDirToUse = context.externalCacheDir ?: context.cacheDir
      // canonicalPath resolves links and relative parts, and it is what can throw IOException
      // here.
      return File(cacheDirToUse, DEFAULT_LOG_FILENAME).canonicalPath
    }
  }

  @Volatile private var _isLogging = false
  @Volatile private var _currentLogPath: String? = null

  /** Returns true if file logging is currently active. */
  val isLogging: Boolean
    get() = _isLogging

  /** Returns the current log file path, or null if not logging. */
  val currentLogPath: String?
    get() = _currentLogPath

  /**
   * Start QPL file logging. Uses the default path (qpl_debug.log in the external cache directory,
   * or the internal cache directory if unavailable).
   *
   * This method will:
   * 1. Start the native C++ file logger
   * 2. Register a Java delegate to receive QPL events
   *
   * If already logging, this method does nothing and returns silently.
   */
  @Synchronized
  @Throws(IOException::class)
  fun startLogging() {
    if (_isLogging) {
      BLog.d(TAG, "startLogging called but already logging, ignoring")
      return
    }

    // Without init() this returns quietly and isLogging stays false, so a later call can try
    // again.
    val logPath =
        getDefaultLogPath()
            ?: run {
              BLog.e(TAG, "Failed to get default log path")
              return
            }
    BLog.d(TAG, "Starting QPL file logging to: $logPath")

    // Create parent directories if they don't exist
    try {
      // mkdirs reports failure by returning false rather than throwing, so the native check below
      // decides whether logging starts.
      File(logPath).parentFile?.mkdirs()
    } catch (e: Exception) {
      BLog.w(TAG, "Could not create parent directories for log file", e)
      // Continue anyway - enabling the native logger is checked below
    }

    // 1. Start native C++ file logger
    QPLFileLoggerBridge.enable(logPath)

    // Check if native logger successfully created the file
    if (!QPLFileLoggerBridge.isEnabledInternal()) {
      // Returning here leaves both flags unset, so a later startLogging retries from the
      // beginning.
      BLog.e(
          TAG,
          "Failed to enable native file logger - file may not be writable: $logPath",
      )
      // Don't register delegate if native logger failed
      return
    }

    // 2. Register Java delegate to receive QPL events
    QPLFileLoggerBridge.registerDelegate()

    // 3. Write header to log file
    writeHeader()

    // The flags are set only after the delegate and header, so isLogging being true means every
    // step succeeded. Because the fields are volatile, readers need no lock.
    _isLogging = true
    _currentLogPath = logPath

    BLog.i(TAG, "QPL file logging started to: $logPath")
  }

  /**
   * Stop QPL file logging.
   *
   * <p>This method will: 1. Unregister the Java delegate (stop receiving events) 2. Close the
   * native C++ file logger
   *
   * <p>If not currently logging, this method does nothing and returns silently.
   */
  @Synchronized
  fun stopLogging() {
    if (!_isLogging) {
      BLog.d(TAG, "stopLogging called but not logging, ignoring")
      return
    }

    val logPath = _currentLogPath
    BLog.d(TAG, "Stopping QPL file logging from: $logPath")

    // 1. Unregister Java delegate first (stops receiving new events)
    QPLFileLoggerBridge.unregisterDelegate()

    // 2. Close native C++ file logger
    QPLFileLoggerBridge.disable()

    // The flags are cleared only after teardown, so a concurrent isLogging read stays true until
    // the native logger is closed.
    _isLogging = false
    _currentLogPath = null

    BLog.i(TAG, "QPL file logging stopped. Log file: $logPath")
  }

  /** Write initial header to log file. */
  private fun writeHeader() {
    QPLFileLoggerBridge.writeHeader(javaLifecycleStage)
  }

  /**
   * Get the current Java lifecycle stage. Uses the provider if set, otherwise returns "none".
   *
   * @return Current lifecycle stage, "none" without a provider, or "unknown" if the provider fails
   */
  private val javaLifecycleStage: String
    get() {
      return try {
        // A provider that returns normally always supplies the value. Any exception becomes
        // "unknown", so the header is still written.
        lifecycleStageProvider?.getLifecycleStage() ?: "none"
      } catch (e: Exception) {
        BLog.w(TAG, "Failed to get lifecycle stage", e)
        "unknown"
      }
    }
}
