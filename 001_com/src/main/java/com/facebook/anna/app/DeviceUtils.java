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
import com.facebook.device.yearclass.YearClass;
import com.facebook.inject.ApplicationScope;
import com.facebook.wifiscan.WifiScanConfig;
import com.facebook.wifiscan.WifiScannerFactory;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

class DeviceUtils {

  /**
   * Builds a fresh Bundle on each call. Keys whose source is unavailable are either left out or
   * hold null, so readers must handle both.
   */
  static Bundle getDeviceDetails(Context context) {
    SharedPrefsManager sharedPrefsManager = ApplicationScope.getEager(SharedPrefsManager.class);
    Bundle deviceDetails = new Bundle();

    // OS details
    deviceDetails.putString("os_version", Build.VERSION.RELEASE);
    deviceDetails.putInt("os_version_sdk", Build.VERSION.SDK_INT);

    // Hardware details
    deviceDetails.putString("device_model", Build.MODEL);
    deviceDetails.putString("device_device", Build.DEVICE);
    deviceDetails.putString("device_brand", Build.BRAND);
    deviceDetails.putString("device_manufacturer", Build.MANUFACTURER);
    deviceDetails.putString("device_hardware", Build.HARDWARE);
    deviceDetails.putString("device_product", Build.PRODUCT);
    deviceDetails.putString("device_fingerprint", Build.FINGERPRINT);
    deviceDetails.putString("device_board", Build.BOARD);
    deviceDetails.putString("device_host", Build.HOST);

    // Telephony details
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Without a telephony service, every SIM and carrier key is left out, has_sim included.
    if (telephonyManager != null) {
      // MCC and MNC both come from getSimOperator(); for example "310260" gives "310" and "260". A
      // value shorter than 5 characters puts null under both keys.
      deviceDetails.putString("mcc", extractMccFromCarrierId(telephonyManager.getSimOperator()));
      deviceDetails.putString("mnc", extractMncFromCarrierId(telephonyManager.getSimOperator()));
      deviceDetails.putString("operator_name", telephonyManager.getNetworkOperatorName());
      deviceDetails.putString("country", telephonyManager.getSimCountryIso());
      deviceDetails.putString("sim_operator", telephonyManager.getSimOperator());
      deviceDetails.putString("sim_operator_name", telephonyManager.getSimOperatorName());
      deviceDetails.putString("sim_country_iso", telephonyManager.getSimCountryIso());
      deviceDetails.putString("net_operator", telephonyManager.getNetworkOperator());
      deviceDetails.putString("net_operator_name", telephonyManager.getNetworkOperatorName());
      deviceDetails.putString("net_country_iso", telephonyManager.getNetworkCountryIso());
      deviceDetails.putBoolean("has_sim",
          TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState());
    }

    // App details
    PackageManager pm = context.getPackageManager();
    if (pm != null) {
      PackageInfo info;
      try {
        info = pm.getPackageInfo(context.getPackageName(), 0);
        deviceDetails.putString("app_pkg_name", info.packageName);
        deviceDetails.putString("app_version", info.versionName);
        deviceDetails.putString("app_install_src", pm.getInstallerPackageName(
            context.getPackageName()));
      } catch (PackageManager.NameNotFoundException e) {
        // If the own package cannot be found, the three app keys are missing and building carries
        // on.
        e.printStackTrace();
      }
    }

    // Network details
    WifiInfo wifiConnectionInfo =
        WifiScannerFactory.getWifiScannerForConfig(context, WifiScanConfig.getDefault())
            .getConnectionInfo("DeviceUtils");
    deviceDetails.putString(
        "client_ip",
        wifiConnectionInfo != null
            ? Formatter.formatIpAddress(wifiConnectionInfo.getIpAddress())
            : "0.0.0.0");

    // Other details
    deviceDetails.putString("android_identifier", Settings.Secure.getString(
        context.getContentResolver(), Settings.Secure.ANDROID_ID));
    // Language tag with underscores, e.g. "en-US" becomes "en_US".
    deviceDetails.putString("device_locale",
        Locale.getDefault().toLanguageTag().replace('-', '_'));
    // The offset is taken at the current instant, so daylight saving is included. For example,
    // UTC+5:30 is 19,800,000 ms, stored as 19800 seconds; real offsets fit easily in an int.
    int timeOffsetMillis = TimeZone.getDefault().getOffset(new Date().getTime());
    deviceDetails.putInt("timezone_offset_secs",
        (int) (TimeUnit.MILLISECONDS.toSeconds(timeOffsetMillis)));

    // Screen details
    Point p = new Point();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getSize(p);
    // Height comes first, then width; a 1080 by 2340 portrait screen gives "2340X1080".
    deviceDetails.putString("display_resolution", String.format("%dX%d", p.y, p.x));
    deviceDetails.putString("display_density",
        String.valueOf(context.getResources().getDisplayMetrics().density));

    // YearClass
    deviceDetails.putInt("year_class", YearClass.get(context));

    // Store any already registered advertiser id and referrer info if we have it
    deviceDetails.putString("advertiser_identifier",
        sharedPrefsManager.getString(
            SharedPrefsManager.CachedStorageKey.AN_ADVERTISER_ID.mStorageKey,
            SharedPrefsManager.CachedStorageKey.AN_ADVERTISER_ID.mDefaultValue));
    // NOTE: This creates a dependency on ApplicationScope. If we are unable to eagerly find
    // ContextScoped instances in some external process, this could be an issue
    deviceDetails.putString("referral",
        sharedPrefsManager.getString("install_referrer", "not-found"));

    // Zero, the default, means no click time was stored. In that case the key is left out rather
    // than written as 0.
    final long click_timestamp_secs =
        sharedPrefsManager.getLong("referrer_click_timestamp_seconds", 0L);
    if (click_timestamp_secs > 0L) {
      deviceDetails.putLong("referrer_click_time", click_timestamp_secs);
    }
    return deviceDetails;
  }

  /**
   * Extracts the MCC (the first 3 digits) from the carrier id; if the carrier id is invalid,
   * the method returns null.
   */
  @Nullable
  private static String extractMccFromCarrierId(@Nullable String carrierId) {
    if (!isCarrierIdValid(carrierId)) {
      return null;
    }
    return carrierId.substring(0, 3);
  }

  /**
   * The first 5 or more digits correspond to the operator code assigned to each carrier in each
   * country. The first three correspond to the Mobile Country Code (MCC). The digits that follow
   * correspond to the code of the operator within that country (MNC, Mobile Network Code).
   *
   * @param carrierId a possibly null string representing a carrier id; the carrier id is valid
   *     only if its length is at least 5
   * @return the MNC for the given carrier code, returns null if the carrier id is not valid
   */
  @Nullable
  private static String extractMncFromCarrierId(@Nullable String carrierId) {
    if (!isCarrierIdValid(carrierId)) {
      return null;
    }
    // The MNC is everything after the 3-digit MCC, so it holds at least 2 digits and may hold
    // more.
    return carrierId.substring(3);
  }

  /**
   * @param carrierId a possibly null string representing a carrier id
   * @return true if the carrier id is non-null and its length is at least 5
   */
  private static boolean isCarrierIdValid(@Nullable String carrierId) {
    // Length 5 is the shortest id that holds a 3-digit MCC plus a 2-digit MNC. Shorter ids are
    // rejected rather than cut.
    return carrierId != null && carrierId.length() >= 5;
  }
}
