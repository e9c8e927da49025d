/*
 * Drives the navigation analyzer with the click-with-regret flag turned on and checks what it
 * reports. The first event is an ad click from feed to browser at 10000, and the second is a
 * return to feed at 12000. The tracking value on the click is an array holding a plain string that
 * isn't JSON. The test expects exactly one unexpected-event log under the reporter's tag, naming
 * the two modules and carrying a JSONException.
 */
package com.facebook.analytics.navigationactionanalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.analytics.navigationv2.data.NavEventData;
import com.facebook.auth.usersession.FbUserSession;
import com.facebook.auth.usersession.manager.FbUserSessionManager;
import com.facebook.mobileconfig.UserConfigValues;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meta.common.appcontext.AppContext;

import instagram.core.common.analytics.quicklog.intf.IgUnexpectedEventReporter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationActionAnalyzerTest {

  @Test
  public void aQuickReturnFromAnAdWithUnreadableTrackingIsReportedAsUnexpected() {
    AppContext.set(RuntimeEnvironment.getApplication());
    // Turns on enable_click_with_regret_signal for the analyzer run below.
    UserConfigValues.set(
        MC.fb4a_fb_fmre_platform_and_foundation.enable_click_with_regret_signal.specifier, true);
    FbUserSession session = FbUserSessionManager.getOrCreateSessionForPropagation(() -> null);
    NavigationActionAnalyzer analyzer = new NavigationActionAnalyzer();

    Map<String, Object> adClick = new HashMap<>();
    adClick.put("hasAdsData", true);
    adClick.put("source_fragment_hash_value", "feed#1");
    adClick.put("dest_fragment_hash_value", "browser#2");
    adClick.put("tracking", new ObjectMapper().createArrayNode().add("not json"));
    // The click carries ad data and the source and destination fragment hashes. The second event
    // names feed#1 as its destination, which matches the click's source, so the pair reads as a
    // return to the first fragment 2000 ms later.
    analyzer.afterNavigationEvent(session, new NavEventData("feed", "browser", 10000L, adClick));
    analyzer.afterNavigationEvent(
        session,
        new NavEventData(
            "browser", "feed", 12000L, Collections.singletonMap("dest_fragment_hash_value", "feed#1")));

    List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(IgUnexpectedEventReporter.TAG);
    // Exactly one report is expected: its message holds the srcModule and destModule of the click,
    // and the failed JSON parse is attached as the throwable.
    assertEquals(1, events.size());
    assertEquals(
        "25967339 newsfeed_unit_litho_error {destModule=browser, srcModule=feed}", events.get(0).msg);
    assertTrue(events.get(0).throwable instanceof JSONException);
  }
}
