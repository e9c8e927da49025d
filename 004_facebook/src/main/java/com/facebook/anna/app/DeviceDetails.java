/*
 * Gathers a snapshot of build, SIM and network, own-package, Wi-Fi IP, locale, timezone, display,
 * year class and cached preference values into a string-keyed Bundle. buildDeviceDetails fills the
 * bundle step by step, and the private helpers split a SIM operator code into its MCC and MNC.
 * When the telephony service is missing or the package lookup fails, those keys are left out
 * rather than failing the whole call. The cached advertiser id and install referrer come from a
 * SharedPrefsManager.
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
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

final class DeviceDetails {
    /**
     * The MNC is everything after the first three characters, so it may have two or three digits:
     * "310260" gives "260" and "23415" gives "15".
     */
    private static String extractMnc(@Nullable String simOperator) {
        if (!isValidOperatorCode(simOperator)) {
            return null;
        }
        return simOperator.substring(3);
    }

    /**
     * The MCC is the first three characters, so "310260" gives "310".
     */
    private static String extractMcc(@Nullable String simOperator) {
        if (!isValidOperatorCode(simOperator)) {
            return null;
        }
        return simOperator.substring(0, 3);
    }

    /**
     * At least five characters are needed, three for the MCC and two or more for the MNC. A null
     * or shorter code makes both extractors return null.
     */
    private static boolean isValidOperatorCode(@Nullable String operatorCode) {
        return null != operatorCode && operatorCode.length() >= 5;
    }

    static Bundle buildDeviceDetails(Context context) {
        // A new manager is created on each call and is used only for the two cached values near
        // the end.
        SharedPrefsManager prefs = new SharedPrefsManager();
        Bundle deviceDetails = new Bundle();
        deviceDetails.putString("os_version", Build.VERSION.RELEASE);
        deviceDetails.putInt("os_version_sdk", Build.VERSION.SDK_INT);
        deviceDetails.putString("device_model", Build.MODEL);
        deviceDetails.putString("device_device", Build.DEVICE);
        deviceDetails.putString("device_brand", Build.BRAND);
        deviceDetails.putString("device_manufacturer", Build.MANUFACTURER);
        deviceDetails.putString("device_hardware", Build.HARDWARE);
        deviceDetails.putString("device_product", Build.PRODUCT);
        deviceDetails.putString("device_fingerprint", Build.FINGERPRINT);
        deviceDetails.putString("device_board", Build.BOARD);
        deviceDetails.putString("device_host", Build.HOST);

        // getSystemService can return null here. In that case every SIM and network key below is
        // absent from the bundle.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            // An empty or short operator code stores null under mcc and mnc. operator_name repeats
            // net_operator_name, and country repeats sim_country_iso.
            deviceDetails.putString("mcc", extractMcc(tm.getSimOperator()));
            deviceDetails.putString("mnc", extractMnc(tm.getSimOperator()));
            deviceDetails.putString("operator_name", tm.getNetworkOperatorName());
            deviceDetails.putString("country", tm.getSimCountryIso());
            deviceDetails.putString("sim_operator", tm.getSimOperator());
            deviceDetails.putString("sim_operator_name", tm.getSimOperatorName());
            deviceDetails.putString("sim_country_iso", tm.getSimCountryIso());
            deviceDetails.putString("net_operator", tm.getNetworkOperator());
            deviceDetails.putString("net_operator_name", tm.getNetworkOperatorName());
            deviceDetails.putString("net_country_iso", tm.getNetworkCountryIso());
            // Only the READY state counts as having a SIM, so absent or locked SIMs give false.
            deviceDetails.putBoolean("has_sim", TelephonyManager.SIM_STATE_READY == tm.getSimState());
        }

        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                // If the package lookup fails, the stack trace is printed and the three app keys
                // are skipped.
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                deviceDetails.putString("app_pkg_name", pi.packageName);
                deviceDetails.putString("app_version", pi.versionName);
                deviceDetails.putString("app_install_src", pm.getInstallerPackageName(context.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        WifiInfo wifiInfo = WifiScannerFactory.getWifiScannerForConfig(context, WifiScanConfig.getDefault())
                .getConnectionInfo("DeviceDetails");
        deviceDetails.putString(
                "client_ip",
                wifiInfo != null ? Formatter.formatIpAddress(wifiInfo.getIpAddress()) : "0.0.0.0"
        );

        deviceDetails.putString(
                "android_identifier",
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        );

        deviceDetails.putString("device_locale", Locale.getDefault().getDisplayName());
        // The raw offset ignores daylight saving, and the millisecond-to-second conversion
        // truncates: UTC+5:30 gives 19800000 ms, which becomes 19800.
        deviceDetails.putInt(
                "timezone_offset_secs",
                (int) TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().getRawOffset())
        );

        // getSize fills the point in place.
        Point deviceResolution = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(deviceResolution);
        // Height comes first, so x=1080 and y=2340 produce "2340X1080".
        deviceDetails.putString(
                "display_resolution",
                String.format("%dX%d", deviceResolution.y, deviceResolution.x)
        );
        // Stored as the float's string, for example "2.75".
        deviceDetails.putString("display_density", String.valueOf(context.getResources().getDisplayMetrics().density));
        deviceDetails.putInt("year_class", YearClass.get(context));

        // Values cached earlier are read back, with the key's default for the advertiser id and
        // "not-found" for the referral.
        deviceDetails.putString("advertiser_identifier", prefs.getString(CachedStorageKey.AN_ADVERTISER_ID.mStorageKey,
                CachedStorageKey.AN_ADVERTISER_ID.mDefaultValue));
        deviceDetails.putString("referral", prefs.getString("install_referrer", "not-found"));

        return deviceDetails;
    }

 }
