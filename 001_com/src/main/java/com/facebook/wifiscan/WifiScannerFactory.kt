/*
 * Builds a WifiScanner for a config by pairing an app-scoped WifiScan from the injector with the
 * app state listener and the app-scoped analytics logger.
 */
package com.facebook.wifiscan

import android.content.Context
import com.facebook.inject.ApplicationScope
import com.facebook.location.appstate.GeoApiLocationAppStateListener
import com.facebook.ultralight.`UL$id`

/** Gives a WifiScanner for a config, over the app's WifiScan of the matching (background) kind. */
object WifiScannerFactory {
  @JvmStatic
  fun getWifiScannerForConfig(context: Context, config: WifiScanConfig): WifiScanner {
    // A config that allows background use gets the WifiScan bound under GeoApiAllowBackground; any
    // other config gets the plain binding.
    val wifiScan: WifiScan =
        ApplicationScope.getEager(
            if (config.isAllowBackground())
                `UL$id`._UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_BINDING_ID
            else `UL$id`._UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_BINDING_ID)
    return WifiScanner(
        config,
        wifiScan,
        GeoApiLocationAppStateListener.getInstance(context),
        ApplicationScope.getEager(
            `UL$id`._UL__ULSEP_com_facebook_location_appstate_GeoApiAnalyticsLogger_ULSEP_BINDING_ID))
  }
}
