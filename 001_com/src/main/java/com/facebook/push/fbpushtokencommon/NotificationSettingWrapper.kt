/*
 * Reads the app's notification state from the platform notification manager and its compat
 * wrapper. Each property asks again on every read instead of keeping a value. Instances come only
 * from create, which fails at once when the system service is missing.
 */
package com.facebook.push.fbpushtokencommon

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** The device's notification settings for this app, as a pushability check reports them. */
class NotificationSettingWrapper
private constructor(
    private val manager: NotificationManager,
    private val compat: NotificationManagerCompat,
) {
  val isOSSettingOn: Boolean
    get() = compat.areNotificationsEnabled()

  val notificationImportance: Int
    get() = compat.importance

  val activeNotificationsCount: Int
    get() = manager.activeNotifications.size

  /** The interruption filter (do-not-disturb) currently in force. */
  val notificationPolicy: Int
    get() = manager.currentInterruptionFilter

  // The paused state exists only from Android Q (API 29). On earlier versions this returns false
  // without calling the manager.
  fun areNotificationsPaused(): Boolean =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && manager.areNotificationsPaused()

  // True only for a SUCCESS result. Any other status, such as missing or outdated services, counts
  // as unavailable.
  fun getIsGooglePlayServicesAvailable(context: Context): Boolean =
      GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
          ConnectionResult.SUCCESS

  companion object {
    @JvmStatic
    fun create(context: Context): NotificationSettingWrapper =
        NotificationSettingWrapper(
            checkNotNull(context.getSystemService(NotificationManager::class.java)),
            NotificationManagerCompat.from(context))
  }
}
