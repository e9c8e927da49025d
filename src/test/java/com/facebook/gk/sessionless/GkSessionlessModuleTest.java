/*
 * Checks the sessionless gatekeeper objects handed out by GkSessionlessModule. A writer sets
 * values and overrides, the by-name accessor and the typed store read them, and the store manager
 * resets and reloads. The first test starts from a reset; the second sets every value it reads
 * itself.
 */
package com.facebook.gk.sessionless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.common.util.TriState;
import com.facebook.gk.store.GkAccessorByName;
import com.meta.common.appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GkSessionlessModuleTest {
  private static final String OTA_GK = "mobileconfig_use_ota_resource_android";

  @Test
  public void writtenGatekeeperIsReadByNameAndUnknownNamesGiveTheDefault() {
    AppContext.set(RuntimeEnvironment.getApplication());
    GkSessionlessModule.provideSessionlessGatekeeperStoreManager().reset();
    GkAccessorByName gatekeepers = GkSessionlessModule.provideSessionlessGkAccessorByName();

    // After the reset the gatekeeper reads false.
    assertFalse(gatekeepers.get(OTA_GK, false));
    GkSessionlessModule.provideSessionlessGatekeeperWriter().set(OTA_GK, true);
    assertTrue(gatekeepers.get(OTA_GK, false));
    // The same write is visible through the typed store under the SessionlessGK constant.
    assertTrue(
        GkSessionlessModule.provideSessionlessGatekeeperStore()
            .get(SessionlessGK.mobileconfig_use_ota_resource_android, false));

    // An unknown name returns the caller's default and is not reported as existing.
    assertTrue(gatekeepers.get("no_such_gatekeeper", true));
    assertFalse(gatekeepers.exists("no_such_gatekeeper"));
  }

  @Test
  public void overrideWinsOverTheFetchedValueUntilUnsetAndValuesSurviveAReload() {
    AppContext.set(RuntimeEnvironment.getApplication());
    GkSessionlessModule.provideSessionlessGatekeeperWriter().set(OTA_GK, true);
    GkSessionlessModule.provideSessionlessGatekeeperWriter().setOverride(OTA_GK, TriState.NO);
    GkAccessorByName gatekeepers = GkSessionlessModule.provideSessionlessGkAccessorByName();
    assertEquals(TriState.NO, gatekeepers.get(OTA_GK));
    // getActual ignores the override and gives the fetched YES.
    assertEquals(TriState.YES, gatekeepers.getActual(OTA_GK));
    assertTrue(gatekeepers.isOverridden(OTA_GK));

    // After a reload the override still wins.
    GkSessionlessModule.provideSessionlessGatekeeperStoreManager().load();
    assertEquals(TriState.NO, gatekeepers.get(OTA_GK));

    // UNSET removes the override, so the fetched value shows again.
    GkSessionlessModule.provideSessionlessGatekeeperWriter().setOverride(OTA_GK, TriState.UNSET);
    assertEquals(TriState.YES, gatekeepers.get(OTA_GK));
  }
}
