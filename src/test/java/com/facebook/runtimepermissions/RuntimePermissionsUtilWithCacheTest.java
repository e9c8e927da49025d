/*
 * Robolectric test that the overlay-permission answer is cached. After the first true, flipping
 * the shadowed setting to false changes nothing until an activity leaves the foreground; after
 * that the fresh false is returned.
 */
package com.facebook.runtimepermissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.meta.common.appcontext.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuntimePermissionsUtilWithCacheTest {
  @Test
  public void overlayAnswerFollowsThePermissionAndIsCachedUntilTheForegroundChanges() {
    AppContext.set(RuntimeEnvironment.getApplication());
    RuntimePermissionsUtilWithCache util = new RuntimePermissionsUtilWithCache();
    ShadowSettings.setCanDrawOverlays(true);
    assertTrue(util.canDrawOverlays());

    ShadowSettings.setCanDrawOverlays(false);
    assertTrue(util.canDrawOverlays());

    // Starting and then stopping an activity moves the app out of the foreground, the event the
    // test expects to clear the cached answer.
    Robolectric.buildActivity(Activity.class).setup().stop();
    assertFalse(util.canDrawOverlays());
  }
}
