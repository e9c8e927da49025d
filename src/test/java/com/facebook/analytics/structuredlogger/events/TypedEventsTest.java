/*
 * Logs four typed events through the adapter and checks each event's name and extra fields. The
 * test logger samples everything and is not backgrounded, and after a flush the test reads the
 * single closed batch. The expected output shows camel case setters under snake case keys, enum
 * values as lower case strings, a list as a JSON array and a map as a nested object. A null
 * exception message leaves no key at all.
 */
package com.facebook.analytics.structuredlogger.events;

import static org.junit.Assert.assertEquals;

import com.facebook.analytics.structuredlogger.enums.PushServiceType;
import com.facebook.analytics.structuredlogger.enums.PushTokenAPIRequestType;
import com.facebook.analytics.structuredloggeradapter.Analytics2LoggerAdapter;
import com.facebook.analytics2.logger.AlwaysOnSamplingPolicy;
import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypedEventsTest {

  @Test
  public void eventsOfTheOtherPartsLogTheirFieldsUnderSnakeCaseKeys() throws Exception {
    // With sampling always on and the app not backgrounded, events wait in the pending batch until
    // flush closes it, so all four land in batch 0 in the order they were logged.
    Analytics2Logger analytics2Logger = TestAnalytics2.build(new AlwaysOnSamplingPolicy(), false);
    Analytics2LoggerAdapter logger = new Analytics2LoggerAdapter(analytics2Logger);

    // Because setExceptionMessage gets null, the expected extra below holds only the two enum
    // fields.
    ClientRegistrationResponseReceived.Factory.create(logger)
        .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
        .setServiceType(PushServiceType.FCM)
        .setExceptionMessage(null)
        .log();
    MobileHttpFlow.Factory.create(logger)
        .setWeight(5L)
        .setDNSCache(1L)
        .setHeaders(Arrays.asList("a", "b"))
        .log();
    // The map given to setStrData is expected back as a nested object under str_data, read with
    // getJSONObject.
    MobileConfigGeneralCases.Factory.create(logger)
        .setStrData(Collections.singletonMap("device_id", "d"))
        .log();
    WifiScanCollectionStats.Factory.create(logger).setWifiApCount(3).log();
    analytics2Logger.flush();

    JSONArray events = TestAnalytics2.readBatches().get(0).getJSONArray("data");
    assertEquals("client_registration_response_received", events.getJSONObject(0).getString("name"));
    assertEquals(
        "{\"request_type\":\"token_registration\",\"service_type\":\"fcm\"}",
        events.getJSONObject(0).getJSONObject("extra").toString());
    assertEquals("mobile_http_flow", events.getJSONObject(1).getString("name"));
    assertEquals(
        "{\"weight\":5,\"dns_cache\":1,\"headers\":[\"a\",\"b\"]}",
        events.getJSONObject(1).getJSONObject("extra").toString());
    JSONObject strData = events.getJSONObject(2).getJSONObject("extra").getJSONObject("str_data");
    assertEquals("d", strData.getString("device_id"));
    // The int given to setWifiApCount reads back as a number under wifi_ap_count.
    assertEquals(3, events.getJSONObject(3).getJSONObject("extra").getLong("wifi_ap_count"));
  }
}
