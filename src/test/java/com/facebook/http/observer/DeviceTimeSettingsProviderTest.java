/*
 * Checks that the injected provider reads the global AUTO_TIME setting into a DeviceTimeSettings
 * snapshot. The snapshot exposes the value both as an Integer and as a string in its annotations
 * map, and the provider reuses it for a short while. The setting changes right after the first
 * read: the same object must come back at once, and the new value only after the 2.1 second sleep.
 */
package com.facebook.http.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.provider.Settings;

import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceTimeSettingsProviderTest {
  @Test
  public void reflectsAutoTimeAndCachesForTwoSeconds() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    AppContext.set(app);
    // Written before the provider is first asked, so the first snapshot sees 1.
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
    DeviceTimeSettingsProvider provider =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_http_observer_DeviceTimeSettingsProvider_ULSEP_BINDING_ID);

    DeviceTimeSettings first = provider.getDeviceTimeSettings();
    assertEquals(Integer.valueOf(1), first.getAutoTimeSetting());
    assertEquals("1", first.asAnnotationsMap().get(DeviceTimeSettings.AUTO_TIME_SETTING));

    Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
    // assertSame shows the cached object is returned without a re-read, even though the setting is
    // now 0.
    assertSame(first, provider.getDeviceTimeSettings());
    // Sleeping 2100 ms leaves a margin past the two-second cache window before the next read.
    Thread.sleep(2100);
    assertEquals(Integer.valueOf(0), provider.getDeviceTimeSettings().getAutoTimeSetting());
  }
}
