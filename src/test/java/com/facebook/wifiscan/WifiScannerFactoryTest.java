/*
 * Checks that the scanner built for the default WifiScanConfig hands back the Wi-Fi connection
 * info only while ACCESS_WIFI_STATE is granted. setUp gives the shadow WifiManager a connection
 * whose address is 192.168.0.1. With the permission, the scanner returns that info; without it,
 * the scanner returns null.
 */
package com.facebook.wifiscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.meta.common.appcontext.AppContext;

import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiScannerFactoryTest {
  private Application mApp;

  @Before
  public void setUp() throws Exception {
    mApp = RuntimeEnvironment.getApplication();
    // The global AppContext is set to the same application that the tests pass to the factory.
    AppContext.set(mApp);
    WifiInfo info = ShadowWifiInfo.newInstance();
    // setInetAddress is hidden from the public WifiInfo API, so it is called by reflection.
    ReflectionHelpers.callInstanceMethod(
        info,
        "setInetAddress",
        ReflectionHelpers.ClassParameter.from(
            InetAddress.class, InetAddress.getByName("192.168.0.1")));
    WifiManager wifiManager = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
    shadowOf(wifiManager).setConnectionInfo(info);
  }

  @Test
  public void readsTheConnectionInfoWithThePermission() {
    shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);

    WifiInfo info =
        WifiScannerFactory.getWifiScannerForConfig(mApp, WifiScanConfig.getDefault())
            .getConnectionInfo("test");

    // getIpAddress gives the address as an int; formatIpAddress turns it back into dotted form.
    assertEquals("192.168.0.1", Formatter.formatIpAddress(info.getIpAddress()));
  }

  @Test
  public void readsNothingWithoutThePermission() {
    shadowOf(mApp).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE);

    assertNull(
        WifiScannerFactory.getWifiScannerForConfig(mApp, WifiScanConfig.getDefault())
            .getConnectionInfo("test"));
  }
}
