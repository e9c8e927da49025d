/*
 * Builds one Bundle describing the device, with build fields, SIM and network operator data, app
 * package details, Wi-Fi IP, Android ID, locale, time zone, display metrics, year class and two
 * cached values read from SharedPrefsManager. AnnaNativeModule.getDeviceDetails turns the Bundle
 * into a JavaScript map. The telephony and package-manager sections are skipped when their service
 * is null, while the display section assumes a WindowManager is present.
 */
package com.facebook.anna.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings.Secure;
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

final class DeviceInfoCollector {

  static Bundle collectDeviceInfo(Context context) {
    // A new SharedPrefsManager is created on each call and is only read, for the advertiser id and
    // install referrer.
    SharedPrefsManager prefs = new SharedPrefsManager();

    Bundle device = new Bundle();
    device.putString("os_version", Build.VERSION.RELEASE);
    device.putInt("os_version_sdk", Build.VERSION.SDK_INT);
    device.putString("device_model", Build.MODEL);
    device.putString("device_device", Build.DEVICE);
    device.putString("device_brand", Build.BRAND);
    device.putString("device_manufacturer", Build.MANUFACTURER);
    device.putString("device_hardware", Build.HARDWARE);
    device.putString("device_product", Build.PRODUCT);
    device.putString("device_fingerprint", Build.FINGERPRINT);
    device.putString("device_board", Build.BOARD);
    device.putString("device_host", Build.HOST);

    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager != null) {
      // The SIM operator string is MCC followed by MNC, so "12345" gives mcc "123" and mnc "45";
      // strings shorter than five characters give null for both.
      device.putString("mcc", extractMcc(telephonyManager.getSimOperator()));
      device.putString("mnc", extractMnc(telephonyManager.getSimOperator()));
      device.putString(
          "operator_name", telephonyManager.getNetworkOperatorName());
      device.putString("country", telephonyManager.getSimCountryIso());
      device.putString("sim_operator", telephonyManager.getSimOperator());
      device.putString("sim_operator_name", telephonyManager.getSimOperatorName());
      device.putString("sim_country_iso", telephonyManager.getSimCountryIso());
      device.putString("net_operator", telephonyManager.getNetworkOperator());
      device.putString("net_operator_name", telephonyManager.getNetworkOperatorName());
      device.putString("net_country_iso", telephonyManager.getNetworkCountryIso());
    }

    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      try {
        // If the own package is not found, the trace is printed and the app_pkg_name, app_version
        // and app_install_src keys are left out of the bundle.
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        device.putString("app_pkg_name", packageInfo.packageName);
        device.putString("app_version", packageInfo.versionName);
        String app_install_src = packageManager.getInstallerPackageName(context.getPackageName());
        device.putString("app_install_src", app_install_src);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }

    WifiInfo wifiInfo = WifiScannerFactory.getWifiScannerForConfig(context, WifiScanConfig.getDefault())
        .getConnectionInfo("DeviceInfoCollector");

    String ipV4Address = wifiInfo != null ? Formatter.formatIpAddress(wifiInfo.getIpAddress()) : "0.0.0.0";
    device.putString("client_ip", ipV4Address);

    String android_id =
        Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
    device.putString("android_identifier", android_id);

    Locale currentLocale = Locale.getDefault();
    device.putString("device_locale", currentLocale.getDisplayName());

    TimeZone timezone = TimeZone.getDefault();
    // The raw offset leaves out daylight saving and is converted from milliseconds to seconds, for
    // example UTC+5:30 gives 19800000 / 1000 = 19800.
    device.putInt("timezone_offset_secs", timezone.getRawOffset() / 1000);

    Point displaySize = new Point();
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getSize(displaySize);
    // Height comes first, with a capital X, so a portrait 1080 by 2340 screen gives "2340X1080".
    String displayResolution = String.format("%dX%d", displaySize.y, displaySize.x);
    device.putString("display_resolution", displayResolution);
    float density = context.getResources().getDisplayMetrics().density;
    device.putString("display_density", String.valueOf(density));

    final int yearClass = YearClass.get(context);
    device.putInt("year_class", yearClass);

    // The advertiser id is only read from the cache here, so the key's default is returned when
    // nothing has been stored.
    String advertiser_identifier = prefs.getString(CachedStorageKey.AN_ADVERTISER_ID.mStorageKey, CachedStorageKey.AN_ADVERTISER_ID.mDefaultValue);
    device.putString("advertiser_identifier", advertiser_identifier);

    // "not-found" marks that no install referrer was stored.
    String referral = prefs.getString("install_referrer", "not-found");
    device.putString("referral", referral);

    return device;
  }

  private static String extractMcc(@Nullable String networkOperator) {
    return isValidOperatorCode(networkOperator)
            ? networkOperator.substring(0, 3) : null;
  }

  private static String extractMnc(@Nullable String networkOperator) {
    return isValidOperatorCode(networkOperator)
            ? networkOperator.substring(3) : null;
  }

  /**
   * Five characters is the minimum that fits a three-digit MCC and a two-digit MNC, and it keeps
   * substring(0, 3) in range.
   */
  private static boolean isValidOperatorCode(@Nullable String networkOperator) {
    return networkOperator != null && networkOperator.length() >= 5;
  }
}
