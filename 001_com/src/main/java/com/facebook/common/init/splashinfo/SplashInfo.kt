package com.facebook.common.init.splashinfo

import android.app.Activity
import android.os.SystemClock
import kotlin.jvm.JvmStatic

object SplashInfo {

  interface SplashInfoSource {
    fun isSplashActivity(activity: Activity): Boolean
  }

  @Volatile private var _isSplashScreenCurrentlyRecreatingActivity = false
  @Volatile private var isAnyActivityRedirected = false
  @Volatile private var isRedirectDestroyed = false
  private var lastRedirectedActivityClassName: String? = null
  /**
   * Holds the elapsedRealtime timestamp of the last recreate, not a duration. It is null until one
   * is recorded or after the one-shot compare.
   */
  private var lastRedirectTimeInterval: Long? = null
  var splashInfoSource: SplashInfoSource? = null

  @JvmStatic
  fun isSplashScreenCurrentlyRecreatingActivity(): Boolean =
      _isSplashScreenCurrentlyRecreatingActivity

  fun setIsSplashScreenCurrentlyRecreatingActivityToTrueForTest() {
    this._isSplashScreenCurrentlyRecreatingActivity = true
  }

  @JvmStatic fun isAnyActivityRedirected(): Boolean = isAnyActivityRedirected

  @JvmStatic fun isRedirectDestroyed(): Boolean = isRedirectDestroyed

  @JvmStatic fun getLastRedirectedActivityClassName(): String? = lastRedirectedActivityClassName

  @JvmStatic fun getLastRedirectTimeInterval(): Long? = lastRedirectTimeInterval

  @JvmStatic
  fun setCurrentlyRecreatingActivity() {
    _isSplashScreenCurrentlyRecreatingActivity = true
    // Clearing the recreating flag later leaves this timestamp in place.
    lastRedirectTimeInterval = SystemClock.elapsedRealtime()
  }

  @JvmStatic
  fun clearCurrentlyRecreatingActivity() {
    _isSplashScreenCurrentlyRecreatingActivity = false
  }

  /* Get the time interval of the most recent Splash redirect and compare it to the input threshold
   * after getting the result, we set the most recent redirect time interval to null, so
   * if app initialization flows use this data to avoid some work, it will only apply for effected
   * flows of that single app run.
   */
  @JvmStatic
  fun compareIsLastRedirectWithinThresholdOneShot(thresholdMs: Long): Boolean {
    // Clearing before comparing makes a second call return false. E.g. set at 10000 ms and checked
    // at 10400 ms with threshold 500 gives true, then false.
    val timeInterval = lastRedirectTimeInterval ?: return false
    lastRedirectTimeInterval = null
    return ((SystemClock.elapsedRealtime() - timeInterval) <= thresholdMs)
  }

  @JvmStatic
  fun setAnyActivityRedirected() {
    // This flag and isRedirectDestroyed are only ever set to true, never reset.
    isAnyActivityRedirected = true
  }

  @JvmStatic
  fun setRedirectDestroyed() {
    isRedirectDestroyed = true
  }

  @JvmStatic
  fun setLastRedirectedActivityClassName(className: String) {
    this.lastRedirectedActivityClassName = className
  }

  @JvmStatic
  fun isSplashActivity(activity: Activity): Boolean {
    // With no source registered, no activity counts as a splash activity.
    return splashInfoSource?.isSplashActivity(activity) ?: false
  }
}
