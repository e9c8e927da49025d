package com.facebook.mobileconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

import org.junit.Test;

public class MobileConfigNamesTest {
  @Test
  public void specifierNamesItsParamAndConfig() {
    long specifier = MobileConfigParams1.analytics_core_enable_one_fabric;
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

  @Test
  public void defaultsComeFromTheUnitTypeAndSlotOrTheDefaultBit() {
    assertEquals(1000, MobileConfigDefaults.getLongDefaults(
        MobileConfigParams1.analytics_core_stream_retry_backoff_interval));
    assertTrue(MobileConfigDefaults.getBoolDefaults(
        MobileConfigParams1.analytics_core_onefabric_force_sampling_config_request));
    assertFalse(MobileConfigDefaults.getBoolDefaults(
        MobileConfigParams1.analytics_core_enable_one_fabric));
  }
}
