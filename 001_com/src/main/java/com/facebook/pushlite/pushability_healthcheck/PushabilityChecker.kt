/*
 * Runs a rate-limited pushability healthcheck for one push provider. initiatePushHealthCheck first
 * compares the current time in seconds with a per-provider timestamp kept in shared preferences,
 * and returns early if the configured delay has not passed. Otherwise it starts a QPL marker and
 * sends the healthcheck mutation through the GraphQL executor, and its callbacks record the
 * outcome as marker annotations. A "TokenNotFound" status triggers token re-registration according
 * to config flags. After handing off the request, it stores the new timestamp so later calls are
 * throttled.
 */
package com.facebook.pushlite.pushability_healthcheck

import android.content.Context
import com.facebook.debug.log.BLog
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.push.fbpushtokencommon.NotificationSettingWrapper
import com.facebook.pushlite.foa_token_registration.FoATokenRegistrationTriggerer
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider
import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerProvider
import com.dalnera.common.util.clock.IgSystemClock

/**
 * deviceId, isBackground and tokenTriggerer may be null. Without a deviceId no mutation is sent
 * and no timestamp is recorded, and without a triggerer re-registration is skipped.
 */
class PushabilityChecker(
    val gqlExecutor: IGraphQLQueryExecutor,
    val deviceId: String?,
    val context: Context,
    val configProvider: PushLiteConfigProvider,
    val isBackground: Boolean?,
    val tokenTriggerer: FoATokenRegistrationTriggerer?
) {

  private val TAG: String = "PushabilityChecker"

  companion object {
    const val PUSH_USECASE_IDENTIFIER_PUSH_CHECK = 52L
    private const val PUSH_CHECK_PREFS_NAME = "token_ack_prefs"
    private const val PUSH_CHECK_TIME = "push_check_time"
    private const val PUSH_CHECK_FBNS_TIME = "push_check_fbns_time"
    private const val MILLIS_PER_SECOND: Int = 1000
  }

  /**
   * Provider should be one of [FBNS, FCM]
   *
   * isBackground indicates whether the app was running in the background when this is called or
   * not Note: This is only used for FCM
   */
  fun initiatePushHealthCheck(provider: String, path: String) {

    // Seconds are narrowed to Int because the timestamps are stored with getInt and putInt.
    val unixTimeSeconds = IgSystemClock.getInstance().currentTimeMillis() / MILLIS_PER_SECOND
    // Skip if a push check already ran within the configured delay.
    if (checkIfPushCheckedRecently(unixTimeSeconds.toInt(), provider)) {
      return
    }

    val qpl = QuickPerformanceLoggerProvider.getQPLInstance()
    // QPL marker ids: FBNS check vs. FCM check
    val pushabilityMarker: Int
    // Only the exact string "FBNS" selects the FBNS marker; any other provider value takes the FCM
    // marker and gets notification-setting annotations.
    if (provider == "FBNS") {
      pushabilityMarker = 875313348
    } else {
      pushabilityMarker = 875301323
      addNotificationSettingAnnotations(qpl, context)
    }

    qpl?.markerStart(pushabilityMarker)
    qpl?.markerAnnotate(pushabilityMarker, "provider", provider)
    qpl?.markerAnnotate(pushabilityMarker, "path", path)

    if (isBackground != null) {
      qpl?.markerAnnotate(875301323, "is_background", isBackground)
    }

    deviceId?.let { deviceId ->
      val mutation: InitiatePushabilityHealthcheckMutation.Builder =
          InitiatePushabilityHealthcheckMutation.create()
              .setAppId("0")
              .setDeviceId(deviceId)
              .setProvider(provider)
              .setSendPath(path)

      val request = mutation.build()

      gqlExecutor.execute(
          request,
          { result ->
            BLog.d(TAG, "initiatePushHealthCheck success")
            // status is null if the reply or its healthcheck node is missing, and a null status
            // falls into the else branch below.
            val status = result.result?.xfbInitPushHealthcheck?.status

            if (status == "TokenNotFound") {
              qpl?.markerAnnotate(
                  pushabilityMarker,
                  "error_message",
                  "Token not found for app/device/user by pushability healthcheck mutation"
              )
              // Re-registration is chosen per provider, and each call is gated by its own config
              // flag; FCM can trigger both a forced FCM token registration and an SDK token
              // registration.
              if (provider == "FCM") {
                if (configProvider.getShouldForceRegisterTokenForUnpushables()) {
                  tokenTriggerer?.forceRegisterFcmToken("Failed pushability healthcheck")
                }
                if (configProvider.getShouldRegisterFcmSdkTokenForUnpushables()) {
                  tokenTriggerer?.registerFcmSdkPushToken("Failed pushability healthcheck")
                }
              } else if (provider == "FBNS") {
                if (configProvider.getShouldRegisterFbnsSdkTokenForUnpushables()) {
                  tokenTriggerer?.registerFbnsSdkPushToken("Failed pushability healthcheck")
                }
              }
              // The marker is closed with the same action code 3 that the failure callback uses.
              qpl?.markerEnd(pushabilityMarker, 3.toShort())
            } else {
              // Only the first delivery result is annotated; an empty list leaves these
              // annotations out.
              val firstResult =
                  result.result?.xfbInitPushHealthcheck
                      ?.pushDeliveryResults
                      ?.firstOrNull()
              if (firstResult != null) {
                qpl?.markerAnnotate(
                    pushabilityMarker, "push_infra_notif_id", firstResult.pushInfraNotifId)
                qpl?.markerAnnotate(pushabilityMarker, "error_message", firstResult.errorMessage)
                qpl?.markerAnnotate(pushabilityMarker, "error_code", firstResult.errorCode)
              }
              if (result.result?.xfbInitPushHealthcheck?.status == "Success") {
                qpl?.markerPoint(
                    pushabilityMarker, "initiate_pushability_check_mutation_success")
              }
            }
          },
          { e ->
            BLog.e(TAG, "check pushability failed")
            qpl?.markerAnnotate(pushabilityMarker, "error_message", e.message)
            qpl?.markerEnd(pushabilityMarker, 3.toShort())
          }
      )
      // The timestamp is stored as soon as execute returns, whichever callback runs, so a failed
      // request still starts the delay window.
      recordPushCheckedInStorage(unixTimeSeconds.toInt(), provider)
    }
  }

  /**
   * Annotates the FCM marker with OS notification state. Any exception from the wrapper is caught
   * and its message recorded instead, and annotations made before the failure remain.
   */
  fun addNotificationSettingAnnotations(qpl: QuickPerformanceLogger?, context: Context) {
    try {
      val notificationSettingWrapper = NotificationSettingWrapper.create(context)
      qpl?.markerAnnotate(
          875301323,
          "notifications_on",
          notificationSettingWrapper.isOSSettingOn)
      qpl?.markerAnnotate(
          875301323,
          "notifications_paused",
          notificationSettingWrapper.areNotificationsPaused())
      qpl?.markerAnnotate(
          875301323,
          "notifications_importance",
          notificationSettingWrapper.notificationImportance)
      qpl?.markerAnnotate(
          875301323,
          "active_notifications_count",
          notificationSettingWrapper.activeNotificationsCount)
      qpl?.markerAnnotate(
          875301323,
          "notifications_policy",
          notificationSettingWrapper.notificationPolicy)
      qpl?.markerAnnotate(
          875301323,
          "google_play_available",
          notificationSettingWrapper.getIsGooglePlayServicesAvailable(context))
    } catch (e: Exception) {
      qpl?.markerAnnotate(
          875301323,
          "notification_settings_manager_error",
          e.message)
    }
  }

  private fun checkIfPushCheckedRecently(timestamp: Int, provider: String): Boolean {
    val sharedPrefs = context.getSharedPreferences(PUSH_CHECK_PREFS_NAME, Context.MODE_PRIVATE)
    // Example: a stored value of 1000, a timestamp of 1300 and a delay of 600 give 300 < 600, so
    // the check is skipped. With nothing stored, the default 0 makes the gap the whole timestamp.
    // FBNS has its own key, and every other provider shares PUSH_CHECK_TIME.
    val timeSincePushCheck: Int =
        timestamp -
            when (provider) {
              "FBNS" -> sharedPrefs.getInt(PUSH_CHECK_FBNS_TIME, 0)
              else -> sharedPrefs.getInt(PUSH_CHECK_TIME, 0)
            }

    return timeSincePushCheck < configProvider.getPushCheckDelaySeconds()
  }

  private fun recordPushCheckedInStorage(timestamp: Int, provider: String) {
    val sharedPrefs = context.getSharedPreferences(PUSH_CHECK_PREFS_NAME, Context.MODE_PRIVATE)
    // The inner apply is Kotlin's scope function on the editor; the final apply is
    // SharedPreferences.Editor.apply, which writes asynchronously and returns no result.
    sharedPrefs
        .edit()
        .apply {
          when (provider) {
            "FBNS" -> putInt(PUSH_CHECK_FBNS_TIME, timestamp)
            else -> putInt(PUSH_CHECK_TIME, timestamp)
          }
        }
        .apply()
  }
}
