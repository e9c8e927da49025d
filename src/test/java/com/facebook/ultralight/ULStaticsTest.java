/*
 * Checks the ZoneInterface statics in ULStatics behaving as a no-op zone. run wraps the supplier's
 * value, and unwrap and unzone return it unchanged. reclassifyZonedValue keeps the value while
 * taking the new policy. unwrapMutable returns the held value, and isEnabled is false.
 */
package com.facebook.ultralight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.facebook.privacy.zone.api.ZoneResult;
import com.facebook.privacy.zone.api.ZonedMutableValue;
import com.facebook.privacy.zone.api.ZonedValue;
import com.facebook.privacy.zone.policy.ReclassificationReason;
import com.facebook.privacy.zone.policy.ZonePolicy;

import org.junit.Test;

public class ULStaticsTest {
  /**
   * Two distinct anonymous policies, so assertSame can tell the reclassified policy from the
   * original.
   */
  private static final ZonePolicy POLICY = new ZonePolicy() {};
  private static final ZonePolicy OTHER_POLICY = new ZonePolicy() {};
  /**
   * An empty anonymous implementation; only its identity is used here.
   */
  private static final ReclassificationReason REASON = new ReclassificationReason() {};

  @Test
  public void theNoOpZoneHandsEveryValueBackUnchanged() {
    ZoneResult<ZonedValue<String>> result =
        ULStatics.com_facebook_privacy_zone_api_ZoneInterface_run(POLICY, "name", () -> "v");
    ZonedValue<String> zoned = result.getValue();
    assertEquals("v", ULStatics.com_facebook_privacy_zone_api_ZoneInterface_unwrap(zoned).getValue());
    assertEquals("v", ULStatics.com_facebook_privacy_zone_api_ZoneInterface_unzone(zoned, REASON));

    ZonedValue<String> moved =
        ULStatics.com_facebook_privacy_zone_api_ZoneInterface_reclassifyZonedValue(zoned, OTHER_POLICY, "other", REASON);
    assertEquals("v", moved.getValue());
    // The same object as OTHER_POLICY, not merely an equal one, is expected on the moved value.
    assertSame(OTHER_POLICY, moved.getPolicy());
    assertEquals("m", ULStatics.com_facebook_privacy_zone_api_ZoneInterface_unwrapMutable(new ZonedMutableValue<>("m")));
    assertFalse(ULStatics.com_facebook_privacy_zone_api_ZoneInterface_isEnabled());
  }
}
