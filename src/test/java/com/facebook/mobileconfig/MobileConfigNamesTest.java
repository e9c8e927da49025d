/*
 * Checks that generated MobileConfig specifier constants decode back to their names. getParamName
 * gives the param part, getConfigIndex followed by getConfigName gives the config part, and
 * getConfigKey gives the config's numeric key.
 */
package com.facebook.mobileconfig;

import static org.junit.Assert.assertEquals;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

import org.junit.Test;

public class MobileConfigNamesTest {
  @Test
  public void specifierNamesItsParamAndConfig() {
    long specifier = MobileConfigParams1.analytics_core_enable_one_fabric;
    // The param name drops the config prefix that the constant's own name carries.
    assertEquals("enable_one_fabric", MobileConfigParamNames.getParamName(specifier));
    assertEquals(
        "analytics_core",
        MobileConfigConfigNames.getConfigName(MobileConfigSpecifierUtil.getConfigIndex(specifier)));
  }

  @Test
  public void generatedConstantsDecodeToTheirOwnConfigAndParam() {
    long specifier = MobileConfigParams0.sonar_prober_enabled;
    assertEquals("enabled", MobileConfigParamNames.getParamName(specifier));
    assertEquals(
        "sonar_prober",
        MobileConfigConfigNames.getConfigName(MobileConfigSpecifierUtil.getConfigIndex(specifier)));
    assertEquals(5231, MobileConfigConfigs.getConfigKey(specifier));
    // An acting-account specifier reads its config key from the acting-account row.
    assertEquals(106797, MobileConfigConfigs.getConfigKey(
        MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes));
  }
}
