/*
 * Checks that RawConfigSourceImpl builds a contextual config's raw content from a mobile config
 * parameter. It also checks that changes reach ContextualConfigCacheImpl only for the matching
 * config key. fetch writes a string straight into the injected user store under the value key
 * built from the config key and the param key. The second test runs a real session refresh against
 * a local mock server and checks that the injected cache picks up the new value.
 */
package com.facebook.contextual.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.contextual.configs.RawConfig;
import com.facebook.contextual.core.ContextualConfig;
import com.facebook.contextual.core.ContextualConfigCache;
import com.facebook.contextual.core.ContextualConfigCacheImpl;
import com.facebook.inject.ApplicationScope;
import com.facebook.mobileconfig.MobileConfigConfigs;
import com.facebook.mobileconfig.MobileConfigParams0;
import com.facebook.mobileconfig.MobileConfigParams1;
import com.facebook.mobileconfig.impl.MobileConfigInternalApi;
import com.facebook.mobileconfig.initlight.MobileConfigManager;
import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RawConfigSourceImplTest {
  private static final long CONFIG_ID = MobileConfigParams0.analytics_core_events_blocklisted_for_streaming;
  /**
   * The config key is derived from the id; the param key is read from the same id with
   * MobileConfigSpecifierUtil.getParamKey wherever it is needed.
   */
  private static final int CONFIG_KEY = MobileConfigConfigs.getConfigKey(CONFIG_ID);

  private MobileConfigInternalApi mUserStore;

  @Before
  public void setUp() {
    AppContext.set(RuntimeEnvironment.getApplication());
    mUserStore =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_BINDING_ID);
  }

  private void fetch(String content) {
    mUserStore.setValues(
        Collections.<Long, Object>singletonMap(
            MobileConfigInternalApi.valueKey(CONFIG_KEY, MobileConfigSpecifierUtil.getParamKey(CONFIG_ID)),
            content));
  }

  @Test
  public void rawConfigComesFromMobileConfigAndAChangeOfItsKeyReachesTheCache() {
    fetch("{\"v\":1}");
    RawConfigSourceImpl source = new RawConfigSourceImpl(AwakeTimeSinceBootClock.get());
    // ContextualConfig::new tells the cache how to build a config from the source's raw data.
    ContextualConfigCacheImpl cache = new ContextualConfigCacheImpl(source, ContextualConfig::new);

    ContextualConfig config = cache.getConfig(CONFIG_ID);
    RawConfig raw = config.getRawConfig();
    assertEquals("{\"v\":1}", raw.getContent());
    // The raw config also records its origin: conduit is mobile_config and conduit_info is the
    // config key and param key joined by a colon.
    assertEquals("mobile_config", raw.get("conduit"));
    assertEquals(CONFIG_KEY + ":" + MobileConfigSpecifierUtil.getParamKey(CONFIG_ID), raw.get("conduit_info"));

    fetch("{\"v\":2}");
    // A change to another key, here CONFIG_KEY + 1, must leave the cached object in place even
    // though the store already holds v2.
    source.onConfigChanged(CONFIG_KEY + 1);
    assertSame(config, cache.getConfig(CONFIG_ID));
    // The matching key drops the stale entry, so the next getConfig rebuilds it and sees v2.
    source.onConfigChanged(CONFIG_KEY);
    assertEquals("{\"v\":2}", cache.getConfig(CONFIG_ID).getRawConfig().getContent());
  }

  @Test
  public void aRefreshThatChangesAReadParamReachesTheInjectorsSourceAndCache() throws Exception {
    long configId =
        MobileConfigParams1.android_traffic_qoe_rsys_background_conn_throttling_host_prefix_filter_type;
    ContextualConfigCache cache =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_contextual_core_ContextualConfigCache_ULSEP_BINDING_ID);
    // Ensures the value is not already HOST_PREFIX, which would let the final assert pass without
    // the refresh doing anything.
    assertNotEquals("HOST_PREFIX", cache.getConfig(configId).getRawConfig().getContent());

    try (MockWebServer server = new MockWebServer()) {
      // The first response sets the param to HOST_PREFIX under its config key; a second response
      // with empty configs is queued for any further request.
      server.enqueue(
          new MockResponse()
              .setBody(
                  "{\"configs\":{\"" + MobileConfigConfigs.getConfigKey(configId) + "\":{\""
                      + MobileConfigSpecifierUtil.getParamKey(configId) + "\":\"HOST_PREFIX\"}}}"));
      server.enqueue(new MockResponse().setBody("{\"configs\":{}}"));
      // The endpoint is read from a system property, so it points at the mock server only for this
      // refresh and is reset in finally to a fixed local address even if the refresh throws.
      System.setProperty(MobileConfigManager.ENDPOINT_PROPERTY, server.url("/mobileconfig").toString());
      try {
        // get blocks until the asynchronous refresh completes, so the cache is checked only
        // afterwards.
        ApplicationScope.getEager(MobileConfigManager.class).refreshSessionConfigsAsync().get();
      } finally {
        System.setProperty(MobileConfigManager.ENDPOINT_PROPERTY, "http://127.0.0.1:9/mobileconfig");
      }
    }

    assertEquals("HOST_PREFIX", cache.getConfig(configId).getRawConfig().getContent());
    // An empty log under the error reporter's tag shows the refresh reported no error.
    assertTrue(ShadowLog.getLogsForTag("FbMobileConfigErrorReporter").isEmpty());
  }
}
