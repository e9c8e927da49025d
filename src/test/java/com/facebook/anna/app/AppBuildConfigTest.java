/*
 * Checks that build settings and the push provider hook agree with what the app reads at run time.
 * The release flag mirrors the generated build config, and the JS bundle extension is the bytecode
 * one. Once AppContext holds the application, the bridge's provider must be the same PushManager
 * instance.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.pushlite.PushManager;
import com.facebook.pushlite.providerhook.PushProviderBridge;
import com.meta.common.appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBuildConfigTest {
  @Test
  public void partsConfigsAreWhatTheProgramReads() {
    assertEquals(AppBuildConfig.prodBuild, BuildConfig.IS_RELEASE);
    assertEquals(".js.hbc", com.facebook.catalyst.shell.BuildConfig.JSVM_BUNDLE_EXT);
    AppContext.set(RuntimeEnvironment.getApplication());
    assertSame(PushManager.get(), PushProviderBridge.getProvider());
  }
}
