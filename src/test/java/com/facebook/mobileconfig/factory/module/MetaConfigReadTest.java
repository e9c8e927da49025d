/*
 * Checks reads through FbMetaConfig's user and sessionless contexts. With nothing stored, the
 * unsafe user context returns the generated defaults. After a value is put into the
 * application-scoped user store, both the typed UserIdMetaConfig and the unsafe context read it. A
 * param with no stored value returns the caller's default, and the sessionless context still gives
 * the generated default. mUserUnsafe is fetched before the store is written, yet still sees the
 * later value.
 */
package com.facebook.mobileconfig.factory.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics2.metaconfig.impl.MC;
import com.facebook.inject.ApplicationScope;
import com.facebook.mobileconfig.MobileConfigParams1;
import com.facebook.mobileconfig.factory.MobileConfigUnsafeContext;
import com.facebook.mobileconfig.impl.MobileConfigInternalApi;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Reads through FbMetaConfig's getters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MetaConfigReadTest {
  /**
   * Its generated default is 1000, and its store key is the pair 1502 and 119 written in the
   * second test.
   */
  private static final long BACKOFF = MobileConfigParams1.analytics_core_stream_retry_backoff_interval;

  private MobileConfigUnsafeContext mUserUnsafe;

  @Before
  public void setUp() {
    AppContext.set(RuntimeEnvironment.getApplication());
    // Obtained before any store write, so the later read of 42 shows the context looks at the
    // store when called.
    mUserUnsafe = FbMetaConfig.userUnsafeEager();
  }

  @Test
  public void withNothingFetchedReadsGiveTheGeneratedDefaults() {
    assertEquals(1000, mUserUnsafe.getLong(BACKOFF));
    assertTrue(mUserUnsafe.getBoolean(
        MobileConfigParams1.analytics_core_onefabric_force_sampling_config_request));
    assertFalse(mUserUnsafe.getBoolean(MobileConfigParams1.analytics_core_enable_one_fabric));
  }

  @Test
  public void typedUserReadsSeeTheUnitsFetchedValueAndOtherUnitsKeepTheirOwn() {
    MobileConfigInternalApi userStore =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_BINDING_ID);
    // 1502 and 119 are the config key and param key of BACKOFF, as the two equal reads of 42 below
    // confirm.
    userStore.setValues(
        Collections.<Long, Object>singletonMap(MobileConfigInternalApi.valueKey(1502, 119), 42L));
    UserIdMetaConfig user = FbMetaConfig.userEager();

    assertEquals(42, user.getLong(MC.analytics_core.stream_retry_backoff_interval));
    assertEquals(42, mUserUnsafe.getLong(BACKOFF));
    // Only the backoff param was stored, so this read returns the supplied default of 7.
    assertEquals(7, user.getLong(MC.analytics_core.batch_max_latency_mode, 7));

    MobileConfigUnsafeContext sessionless = FbMetaConfig.sessionlessUnsafeEager();
    // The sessionless context reads its own store, which this test does not touch, so it still
    // gives 1000.
    assertEquals(1000, sessionless.getLong(BACKOFF));
  }
}
