/*
 * Checks that FBSuperstoreConstraintsProvider reads overrides from a JSON string supplier keyed by
 * config name. It applies them over each ApplicationTypeConfig's own size and stale settings,
 * looked up by id. An mSB override replaces all three size limits, and a zero mSB or sAS removes
 * the size or stale config. The supplier is consulted again on each lookup.
 */
package com.facebook.storage.experimentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.storage.config.size.SizeConfig;
import com.facebook.storage.config.stale.StaleConfig;
import com.facebook.storage.config.typed.ApplicationTypeConfig;
import org.junit.Test;

public class FBSuperstoreConstraintsProviderTest {
  /**
   * Every config built here has limits of 5000, 4000 and 3000 bytes and a stale age of 100
   * seconds, so any other value seen later comes from an override.
   */
  private static ApplicationTypeConfig config(int id, String name) {
    return new ApplicationTypeConfig(
        id,
        name,
        "label_" + name,
        name,
        SizeConfig.builder()
            .setMaxSizeBytes(5000)
            .setMaxSizeOnLowSpaceBytes(4000)
            .setMaxSizeOnVeryLowSpaceBytes(3000)
            .build(),
        StaleConfig.builder().setStaleAgeSeconds(100).build());
  }

  @Test
  public void overriddenSizeSetsEveryLimitAndOtherConfigsKeepTheirDefaults() {
    // The results are dropped: the test relies on construction alone for the provider to find ids
    // 9001 and 9002.
    config(9001, "overridden_cache");
    config(9002, "plain_cache");
    FBSuperstoreConstraintsProvider provider =
        new FBSuperstoreConstraintsProvider(() -> "{\"overridden_cache\":{\"mSB\":1000}}");

    SizeConfig overridden = provider.getSizeConfigForId(9001);
    assertEquals(1000, overridden.getMaxSizeBytes());
    // The override of 1000 replaces the low and very-low limits too, although their defaults were
    // 4000 and 3000.
    assertEquals(1000, overridden.getMaxSizeOnLowSpaceBytes());
    assertEquals(1000, overridden.getMaxSizeOnVeryLowSpaceBytes());
    // No sAS is given, so the stale age keeps its default of 100.
    assertEquals(100, provider.getStaleConfigForId(9001).getStaleAgeSeconds());

    SizeConfig plain = provider.getSizeConfigForId(9002);
    assertEquals(5000, plain.getMaxSizeBytes());
    assertEquals(3000, plain.getMaxSizeOnVeryLowSpaceBytes());
  }

  @Test
  public void aZeroOverrideRemovesTheLimitAndNewOverridesAreReadOnTheNextLookup() {
    config(9003, "zeroed_cache");
    // A one-element array lets the lambda see later writes, since a captured local must be
    // effectively final.
    String[] overrides = {"{}"};
    FBSuperstoreConstraintsProvider provider =
        new FBSuperstoreConstraintsProvider(() -> overrides[0]);
    assertEquals(100, provider.getStaleConfigForId(9003).getStaleAgeSeconds());

    // The supplier changes after construction and the new value shows up, so it is read on each
    // lookup rather than cached.
    overrides[0] = "{\"zeroed_cache\":{\"mSB\":0,\"sAS\":0}}";
    // Zero means no limit, so both lookups give null instead of a config full of zeros.
    assertNull(provider.getSizeConfigForId(9003));
    assertNull(provider.getStaleConfigForId(9003));
  }
}
