/*
 * Checks that a marker id equals the module id times 65536 plus its case key. It also checks that
 * getMarkerName names key 14042 and falls back to UNDEFINED_QPL_EVENT for key 1.
 */
package com.facebook.quicklog.identifiers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuicklogIdentifiersTest {
  @Test
  public void markerIsModuleIdTimes65536PlusCaseKeyAndNamesItsCase() {
    assertEquals(AdsChecker.MODULE_ID * 65536 + 14042, AdsChecker.ADS_CHECKER_MBS_SHOW_MODAL);
    assertEquals("ADS_CHECKER_ADS_CHECKER_MBS_SHOW_MODAL", AdsChecker.getMarkerName(14042));
    assertEquals("UNDEFINED_QPL_EVENT", AdsChecker.getMarkerName(1));
  }
}
