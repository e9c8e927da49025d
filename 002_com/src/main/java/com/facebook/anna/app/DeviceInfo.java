/*
 * Gathers a snapshot of device, carrier, app, network, locale, display and cached identifier data
 * into one Bundle for the native module's device details. Each section is filled independently:
 * carrier and app fields are left out when their service or lookup is unavailable, while IP and
 * referral fall back to fixed defaults. The operator helpers split a SIM operator code into its
 * country and network parts.
 */
package com.facebook.anna.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.WindowManager;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.anna.storage.SharedPrefsManager.CachedStorageKey;
import com.facebook.device.yearclass.YearClass;
import com.facebook.wifiscan.WifiScanConfig;
import com.facebook.wifiscan.WifiScannerFactory;

import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;

final class DeviceInfo {

  static Bundle buildDeviceBundle(Context context) {
    // Advertiser id and install referrer come from this cached store rather than from system
    // services.
    SharedPrefsManager prefs = new SharedPrefsManager();
    Bundle preData = new Bundle();

    // Get device info
    preData.putString("os_version", Build.VERSION.RELEASE);
    preData.putInt("os_version_sdk", Build.VERSION.SDK_INT);
    preData.putString("device_model", Build.MODEL);
    preData.putString("device_device", Build.DEVICE);
    preData.putString("device_brand", Build.BRAND);
    preData.putString("device_manufacturer", Build.MANUFACTURER);
    preData.putString("device_hardware", Build.HARDWARE);
    preData.putString("device_product", Build.PRODUCT);
    preData.putString("device_fingerprint", Build.FINGERPRINT);
    preData.putString("device_board", Build.BOARD);
    preData.putString("device_host", Build.HOST);

    // Get carrier info
    TelephonyManager tm =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Without a telephony service, no carrier keys are added at all.
    if (tm != null) {
      // The same SIM operator code feeds mcc, mnc and sim_operator; mcc and mnc become null when
      // the code is too short.
      preData.putString(
          "mcc",
          getMccFromOperator(tm.getSimOperator()));
      preData.putString(
          "mnc",
          getMncFromOperator(tm.getSimOperator()));
      preData.putString("operator_name", tm.getNetworkOperatorName());
      preData.putString("country", tm.getSimCountryIso());
      preData.putString("sim_operator", tm.getSimOperator());
      preData.putString("sim_operator_name", tm.getSimOperatorName());
      preData.putString("sim_country_iso", tm.getSimCountryIso());
      preData.putString("net_operator", tm.getNetworkOperator());
      preData.putString("net_operator_name", tm.getNetworkOperatorName());
      preData.putString("net_country_iso", tm.getNetworkCountryIso());
    }

    // Get app info
    PackageManager pm = context.getPackageManager();
    if (pm != null) {
      try {
        // Reads this app's own package; a lookup failure only logs and leaves the three app keys
        // out.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
        preData.putString("app_pkg_name", pi.packageName);
        preData.putString("app_version", pi.versionName);
        preData.putString("app_install_src",
            pm.getInstallerPackageName(context.getPackageName()));
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }

    // Get IP, device ID, locale, TZ, display, year class, advertiser ID and referral
    WifiInfo wifiInfo = WifiScannerFactory.getWifiScannerForConfig(context, WifiScanConfig.getDefault())
        .getConnectionInfo("DeviceInfo");
    preData.putString(
        "client_ip",
        wifiInfo != null ?
        Formatter.formatIpAddress(wifiInfo.getIpAddress()) :
        "0.0.0.0");

    preData.putString(
        "android_identifier",
        Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID));

    preData.putString("device_locale",
        Locale.getDefault().getDisplayName());
    // The raw offset is in milliseconds and ignores daylight saving, so UTC+1 gives 3600 seconds.
    preData.putInt("timezone_offset_secs",
        TimeZone.getDefault().getRawOffset() / 1000);

    Point size = new Point();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getSize(size);
    // Height comes first, and the size follows orientation, so a 1080 by 1920 portrait screen
    // gives "1920X1080".
    preData.putString(
        "display_resolution",
        String.format("%dX%d", size.y, size.x));
    preData.putString(
        "display_density",
        String.valueOf(context.getResources().getDisplayMetrics().density));

    preData.putInt(
        "year_class",
        YearClass.get(context));
    preData.putString(
        "advertiser_identifier",
        prefs.getString(
            CachedStorageKey.AN_ADVERTISER_ID.mStorageKey,
            CachedStorageKey.AN_ADVERTISER_ID.mDefaultValue));

    // Falls back to the literal not-found when no referrer was cached.
    preData.putString(
        "referral",
        prefs.getString("install_referrer", "not-found"));

    return preData;
  }

  private static @Nullable String getMccFromOperator(
      @Nullable String networkOperator) {
    // The first three characters are the country code, e.g. "310260" gives "310".
    return isOperatorCodeValid(networkOperator) ?
        networkOperator.substring(0, 3) :
        null;
  }

  private static @Nullable String getMncFromOperator(
      @Nullable String networkOperator) {
    // Everything after the country code is the network code, two or three digits, e.g. "310260"
    // gives "260".
    return isOperatorCodeValid(networkOperator) ?
        networkOperator.substring(3) :
        null;
  }

  private static boolean isOperatorCodeValid(@Nullable String networkOperator) {
    // Five characters is the shortest code that holds a three-digit country part and a two-digit
    // network part.
    return networkOperator != null && networkOperator.length() >= 5;
  }

}
