/*
 * Checks that ULStaticFallback.get maps a class to its binding id from a static table and returns
 * null for a type with no binding, in the two-argument form too. For a type the table lacks, it
 * falls back to that type's id field.
 */
package com.facebook.ultralight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.common.time.Clock;
import com.facebook.mobileconfig.initlight.MobileConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ULStaticFallbackTest {
  @Test
  public void staticTableGivesTheBindingIdAndNullForAnUnboundType() {
    assertEquals(Integer.valueOf(891), ULStaticFallback.get(MobileConfigManager.class));
    assertNull(ULStaticFallback.get(String.class));
    // The two-argument form also gives null when the type has no binding.
    assertNull(ULStaticFallback.get(String.class, Deprecated.class));
  }

  @Test
  public void testsFallBackToTheIdFieldForATypeTheTableLacks() {
    assertEquals(Integer.valueOf(231), ULStaticFallback.get(Clock.class));
  }
}
