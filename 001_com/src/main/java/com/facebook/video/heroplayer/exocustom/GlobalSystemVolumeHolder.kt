package com.facebook.video.heroplayer.exocustom

/**
 * Utility that holds the global system wide mute state
 */
object GlobalSystemVolumeHolder {

  /** true if system volume is muted, false otherwise, null if unknown */
  private var _isSystemVolumeMuted: Boolean? = null

  /** current system volume mute state, null if unknown */
  public val isSystemVolumeMuted: Boolean?
    @Synchronized get() = _isSystemVolumeMuted

  /** listeners to inform when the system volume mute state changes */
  private val listeners = mutableListOf<SystemVolumeMuteListener>()

  /** Status function to determine if headset is connected */

  private var headsetStatusFn: () -> Boolean = { false }

  fun setSystemVolumeMuted(value: Boolean?) {
    val changeListeners: List<SystemVolumeMuteListener>
    synchronized(this) {
      val didChange = _isSystemVolumeMuted != value
      _isSystemVolumeMuted = value
      // Listeners are copied under the lock and called outside it, so a callback may add or remove
      // listeners without hitting the list mid-iteration. The list is non-empty only when the
      // value is non-null, which keeps value!! from throwing.
      changeListeners = if (didChange && value != null) listeners.toList() else emptyList()
    }
    changeListeners.forEach { it.onSystemVolumeMuteChanged(value!!) }
  }

  fun addSystemVolumeMuteListener(listener: SystemVolumeMuteListener): Unit =
      synchronized(this) {
        if (!listeners.contains(listener)) {
          listeners.add(listener)
        }

        // The new listener gets the current known state at once, even if it was already
        // registered. This runs while the lock is held.
        _isSystemVolumeMuted?.let { currentValue -> listener.onSystemVolumeMuteChanged(currentValue) }
      }

  @Synchronized
  fun removeSystemVolumeMuteListener(listener: SystemVolumeMuteListener) {
    listeners.remove(listener)
  }

  @Synchronized
  public fun setHeadsetStatusFn(statusFn: () -> Boolean) {
    headsetStatusFn = statusFn
  }

  @Synchronized
  public fun isHeadsetConnected(): Boolean {
    return headsetStatusFn()
  }

  interface SystemVolumeMuteListener {
    fun onSystemVolumeMuteChanged(isMuted: Boolean)
  }
}
