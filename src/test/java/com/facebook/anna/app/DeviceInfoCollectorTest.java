/*
 * Checks that three other device-info builders give the same values as
 * DeviceUtils.getDeviceDetails for a list of shared keys. The test fakes one device through
 * Robolectric shadows and stored preferences: SIM and network operators, a Wi-Fi address, a
 * foreground process entry, an advertiser id, an install referrer and a fixed time zone. It
 * spot-checks a few derived fields in the DeviceUtils bundle. It then compares every shared key in
 * each other builder's bundle against that bundle.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.anna.storage.SharedPrefsManager.CachedStorageKey;
import com.meta.common.appcontext.AppContext;

import java.net.InetAddress;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {
  /**
   * Only these keys are compared; any other entries in the bundles are ignored.
   */
  private static final String[] SHARED_KEYS = {
    "os_version", "os_version_sdk", "device_model", "device_device", "device_brand",
    "device_manufacturer", "device_hardware", "device_product", "device_fingerprint",
    "device_board", "device_host", "mcc", "mnc", "operator_name", "country", "sim_operator",
    "sim_operator_name", "sim_country_iso", "net_operator", "net_operator_name", "net_country_iso",
    "app_pkg_name", "app_version", "app_install_src", "client_ip", "android_identifier",
    "display_resolution", "display_density", "year_class", "advertiser_identifier", "referral",
    "timezone_offset_secs",
  };

  @Test
  public void olderFormsGiveDeviceUtilsFieldsForTheSameDevice() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    AppContext.set(application);
    TelephonyManager telephonyManager = application.getSystemService(TelephonyManager.class);
    // The mcc comes from the operator string: with 310260 the first three digits give the 310
    // asserted below.
    shadowOf(telephonyManager).setSimOperator("310260");
    shadowOf(telephonyManager).setSimOperatorName("T-Mobile");
    shadowOf(telephonyManager).setSimCountryIso("us");
    shadowOf(telephonyManager).setNetworkOperator("310410");
    shadowOf(telephonyManager).setNetworkOperatorName("AT&T");
    // Wi-Fi state permission is granted so the client address can be read from the connection
    // info.
    shadowOf(application).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
    process.pid = Process.myPid();
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    shadowOf(application.getSystemService(ActivityManager.class))
        .setProcesses(Collections.singletonList(process));
    WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
    shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[] {10, 0, 0, 7}));
    shadowOf(application.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
    // The advertiser id is stored under its cached key name and the referrer under
    // install_referrer, the sources for advertiser_identifier and referral.
    new SharedPrefsManager()
        .edit()
        .putString(CachedStorageKey.AN_ADVERTISER_ID.mStorageKey, "ad-1")
        .putString("install_referrer", "utm_source=store")
        .commit();

    TimeZone timeZone = TimeZone.getDefault();
    // GMT+05:30 is a fixed offset: 5.5 hours times 3600 gives the 19800 seconds checked below. The
    // previous default is restored in finally so other tests keep their zone.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
    try {
      Bundle expected = DeviceUtils.getDeviceDetails(application);
      assertEquals("310", expected.getString("mcc"));
      assertEquals("ad-1", expected.getString("advertiser_identifier"));
      assertEquals("10.0.0.7", expected.getString("client_ip"));
      assertEquals(19800, expected.getInt("timezone_offset_secs"));
      for (Bundle actual :
          new Bundle[] {
            DeviceInfo.buildDeviceBundle(application),
            DeviceInfoCollector.collectDeviceInfo(application),
            DeviceDetails.buildDeviceDetails(application),
          }) {
        for (String key : SHARED_KEYS) {
          // The key is passed as the assertion message so a mismatch names the field.
          assertEquals(key, expected.get(key), actual.get(key));
        }
      }
    } finally {
      TimeZone.setDefault(timeZone);
    }
  }
}
