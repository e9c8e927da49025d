/*
 * Checks that GemstoneVcmAccessReporter.maybeReportGemstoneVcmAccess reports through
 * IgUnexpectedEventReporter only when two things hold: the enable_report_gemstone_stacktrace flag
 * is on, and the calling stack has a frame mentioning gemstone. Reports are counted as log lines
 * under the reporter's tag. setReportingEnabled writes the flag straight into the sessionless
 * mobile config values.
 */
package com.facebook.timeline.gemstone.vcm;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.inject.ApplicationScope;
import com.facebook.mobileconfig.MobileConfigConfigs;
import com.facebook.mobileconfig.impl.MobileConfigInternalApi;
import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import instagram.core.common.analytics.quicklog.intf.IgUnexpectedEventReporter;

import java.util.Collections;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GemstoneVcmAccessReporterTest {

  @Before
  public void setUp() {
    AppContext.set(RuntimeEnvironment.getApplication());
  }

  /**
   * The config key and the param key both come from the one specifier, and valueKey combines them
   * into the key setValues takes.
   */
  private static void setReportingEnabled(boolean enabled) {
    long specifier = MC.fb4a_gemstone_msys_fbusersession_migration.enable_report_gemstone_stacktrace.specifier;
    MobileConfigInternalApi sessionless =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMC_ULSEP_BINDING_ID);
    sessionless.setValues(
        Collections.<Long, Object>singletonMap(
            MobileConfigInternalApi.valueKey(
                MobileConfigConfigs.getConfigKey(specifier), MobileConfigSpecifierUtil.getParamKey(specifier)),
            enabled));
  }

  private static int reports() {
    return ShadowLog.getLogsForTag(IgUnexpectedEventReporter.TAG).size();
  }

  @Test
  public void reportsOnceWhenEnabledAndCalledFromGemstoneCode() throws Exception {
    // This test's own frames mention gemstone.
    GemstoneVcmAccessReporter.INSTANCE.maybeReportGemstoneVcmAccess(IgUnexpectedEventReporter.INSTANCE);
    // Nothing is logged while the flag is off, even with a gemstone caller.
    assertEquals(0, reports());

    setReportingEnabled(true);
    GemstoneVcmAccessReporter.INSTANCE.maybeReportGemstoneVcmAccess(IgUnexpectedEventReporter.INSTANCE);
    assertEquals(1, reports());
    // The logged text is checked exactly, including the number and the empty braces after the
    // text.
    assertEquals("817895247 Gemstone VCM access {}", ShadowLog.getLogsForTag(IgUnexpectedEventReporter.TAG).get(0).msg);

    // On a thread that runs only JDK frames and method-reference proxies, which stack traces hide.
    Thread thread =
        new Thread(
            Stream.of(IgUnexpectedEventReporter.INSTANCE)
                    .peek(GemstoneVcmAccessReporter.INSTANCE::maybeReportGemstoneVcmAccess)
                ::toList);
    // The thread's Runnable is a toList reference on a stream whose peek calls the reporter, so no
    // test frame is on its stack; join waits for it before counting.
    thread.start();
    thread.join();
    // Still one report: with no gemstone frame on the stack, the call does not report even though
    // the flag is on.
    assertEquals(1, reports());
  }
}
