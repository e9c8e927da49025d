/*
 * Resolves a React Native promise with the device's advertising ID, fetched from Google Play
 * services on a background thread and cached in shared preferences. The cached value is replaced
 * only while it still equals the key's default, so once a real ID is stored, later calls resolve
 * with that stored value.
 */
package com.facebook.anna.app.referrerInstall

import android.content.Context
import android.os.AsyncTask
import com.facebook.anna.storage.SharedPrefsManager
import com.facebook.debug.log.BLog
import com.facebook.kinject.ApplicationScope
import com.facebook.react.bridge.Promise
import com.facebook.ultralight.`UL$id`
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

class AdvertiserDetails(private val context: Context?) {
  private val prefs: SharedPrefsManager

  init {
    prefs =
        ApplicationScope.getEager(
            `UL$id`._UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID,
        ) as SharedPrefsManager
  }

  /**
   * With no context the promise is rejected, using the default value as the message; otherwise it
   * is settled on the AsyncTask executor.
   */
  fun fetchAdvertiserId(promise: Promise) {
    val defaultAdvertiserValue =
        SharedPrefsManager.CachedStorageKey.AN_ADVERTISER_ID.mDefaultValue
    val advertiserIdKey = SharedPrefsManager.CachedStorageKey.AN_ADVERTISER_ID.mStorageKey

    if (context == null) {
      promise.reject("null-context", defaultAdvertiserValue)
      return
    }

    // Calling blocking APIs for Google play
    AsyncTask.execute {
      // Read first so it can serve as the result when Play services are missing, ad tracking is
      // limited, or an ID is already cached.
      val advertiserIdPref = prefs.getString(advertiserIdKey, defaultAdvertiserValue)

      if (!isGooglePlayServiceAvailable()) {
        BLog.e(TAG, "Google Play services unavailable")
        promise.resolve(advertiserIdPref)
        return@execute
      }

      try {
        val advertiserClient = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (advertiserClient != null) {
          if (!advertiserClient.isLimitAdTrackingEnabled &&
              advertiserClient.id != null &&
              shouldUpdateAdvertiserId(defaultAdvertiserValue, advertiserIdKey)) {
            val advertiserId = advertiserClient.id
            // commit writes synchronously, so the ID is stored before the promise resolves.
            prefs.edit().putString(advertiserIdKey, advertiserId).commit()
            promise.resolve(advertiserId)
            return@execute
          }
        }
        promise.resolve(advertiserIdPref)
      } catch (error: IOException) {
        BLog.e(TAG, "Error connecting to Google Play services", error)
        // Connection errors reject instead of returning the cached value.
        promise.reject("exception", error)
      } catch (error: GooglePlayServicesRepairableException) {
        BLog.e(TAG, "Error connecting to Google Play services", error)
        promise.reject("exception", error)
      } catch (error: GooglePlayServicesNotAvailableException) {
        BLog.e(TAG, "Google Play services are not available entirely.", error)
        promise.reject("exception", error)
      }
    }
  }

  /**
   * True only when a non-null default exists and the stored value still equals it.
   */
  private fun shouldUpdateAdvertiserId(defaultValue: String?, advertiserIdKey: String): Boolean {
    return defaultValue != null && (defaultValue == prefs.getString(advertiserIdKey, defaultValue))
  }

  private fun isGooglePlayServiceAvailable(): Boolean {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context!!) ==
        ConnectionResult.SUCCESS
  }

  companion object {
    private const val TAG = "AdvertiserDetails"
  }
}
