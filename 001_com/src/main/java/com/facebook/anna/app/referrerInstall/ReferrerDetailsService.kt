/*
 * Fetches install referrer details from the Play Store and stores them in shared preferences.
 * startService launches this service internally; onStartCommand opens an InstallReferrerClient
 * connection, and the listener stores the referrer on OK, then ends the connection and stops the
 * service whatever the code. onCreate obtains the preferences handle, and because it runs before
 * any start command, storeReferralDetailsToPref can dereference it.
 */
package com.facebook.anna.app.referrerInstall

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.anna.storage.SharedPrefsManager
import com.facebook.debug.log.BLog
import com.facebook.inject.Lazy
import com.facebook.kinject.ApplicationScope
import com.facebook.secure.context.SecureContext
import com.facebook.ultralight.`UL$id`

class ReferrerDetailsService : Service() {
  private var prefs: Lazy<SharedPrefsManager>? = null

  override fun onCreate() {
    super.onCreate()
    prefs =
        ApplicationScope.get<SharedPrefsManager>(
            `UL$id`._UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID,
        ) as Lazy<SharedPrefsManager>
  }

  /**
   * A new client is built per start; START_NOT_STICKY keeps the system from recreating the service
   * after it is killed.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val referrerClient = InstallReferrerClient.newBuilder(this).build()

    try {
      // Exceptions thrown while binding to the Play Store are only logged.
      referrerClient.startConnection(getInstallReferrerStateImpl(referrerClient))
    } catch (giveUp: SecurityException) {
      BLog.e(
          TAG,
          "SecurityException thrown when binding to Play Store",
          giveUp,
      )
    } catch (re: RuntimeException) {
      BLog.e(TAG, "Runtime exception ", re)
    }
    return START_NOT_STICKY
  }

  /**
   * Start-only service; binding returns no interface.
   */
  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  private fun getInstallReferrerStateImpl(
      referrerClient: InstallReferrerClient,
  ): InstallReferrerStateListener {
    return object : InstallReferrerStateListener {
      override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Codes other than OK and FEATURE_NOT_SUPPORTED take no branch but still reach
        // endConnection and stopSelf.
        when (responseCode) {
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            // Connection established
            storeReferralDetailsToPref(referrerClient)
          }

          InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
              BLog.e(
                  TAG,
                  "API not available on the current Play Store app.",
              )
        }

        // Close connection
        referrerClient.endConnection()

        // Stop service
        stopSelf()
      }

      override fun onInstallReferrerServiceDisconnected() {
        stopSelf()
        BLog.d(TAG, "InstallReferrerService disconnected")
      }
    }
  }

  private fun storeReferralDetailsToPref(referrerClient: InstallReferrerClient) {
    try {
      val response = referrerClient.installReferrer
      // The referrer string and both timestamps, in seconds, go in one edit; apply writes them
      // asynchronously.
      prefs!!
          .get()
          .edit()
          .putString(KEY_INSTALL_REFERRER, response.installReferrer)
          .putLong(KEY_INSTALL_BEGIN_TIMESTAMP, response.installBeginTimestampSeconds)
          .putLong(KEY_REFERRER_CLICK_TIMESTAMP, response.referrerClickTimestampSeconds)
          .apply()
    } catch (e: RemoteException) {
      BLog.e(TAG, "failed to retrieve install referrer", e)
    } catch (re: RuntimeException) {
      BLog.e(TAG, "failed to retrieve install referrer", re)
    }
  }

  companion object {
    /**
     * Public keys naming the stored preference entries, so other code can read them.
     */
    const val KEY_INSTALL_REFERRER: String = "install_referrer"
    const val KEY_INSTALL_BEGIN_TIMESTAMP: String = "install_begin_timestamp_seconds"
    const val KEY_REFERRER_CLICK_TIMESTAMP: String = "referrer_click_timestamp_seconds"
    private const val TAG = "ReferrerDetailsService"
    @JvmStatic
    fun startService(context: Context?) {
      SecureContext.launchInternalService(
          Intent(context, ReferrerDetailsService::class.java),
          context
      )
    }
  }
}
