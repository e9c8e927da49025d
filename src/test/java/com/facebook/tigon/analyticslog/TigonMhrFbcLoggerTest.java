/*
 * Checks what TigonMhrFbcLogger writes to analytics for a request. A summary without an HTTP
 * measurement group is skipped. One with the group is logged with the group's properties, the
 * sampling weight and the request's friendly name. loggingInfo builds a fixed ITigonLoggingInfo
 * around a given summary and HttpFlowStatistics, and summaryWith wraps a measurement group.
 * loggedMeasurements flushes the injected Analytics2Logger, then collects the extra object of each
 * event named TigonMhrFbcLogger.EVENT_NAME. A second test changes the telephony display info
 * between two logs; on a cell network the connection subtype should then turn from LTE to NR NSA.
 */
package com.facebook.tigon.analyticslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;
import com.facebook.http.observer.HttpFlowStatistics;
import com.facebook.http.observer.NetworkInfo;
import com.facebook.http.observer.RequestContext;
import com.facebook.inject.ApplicationScope;
import com.facebook.tigon.TigonError;
import com.facebook.tigon.TigonSummary;
import com.facebook.tigon.iface.TigonPropertyConstants;
import com.facebook.tigon.iface.TigonPropertyContainer;
import com.facebook.tigon.iface.TigonRequest;
import com.facebook.tigon.iface.TigonRequestBuilder;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TigonMhrFbcLoggerTest {
  /**
   * Set before each test so that AppContext and the telephony service use the same Robolectric
   * application.
   */
  private Application mApp;

  @Before
  public void setUp() {
    mApp = RuntimeEnvironment.getApplication();
    // Done before any injected object is fetched in the tests.
    AppContext.set(mApp);
  }

  /**
   * Everything but the summary and the statistics is fixed, so each test varies only those two.
   */
  private static ITigonLoggingInfo loggingInfo(
      final TigonSummary summary, final HttpFlowStatistics statistics) {
    final TigonRequest request = new TigonRequestBuilder("GET", "https://example.com/").build();
    return new ITigonLoggingInfo() {
      @Override
      public TigonRequest getTigonRequest() {
        return request;
      }

      @Override
      public TigonSummary getTigonSummary() {
        return summary;
      }

      @Override
      public TigonError getTigonError() {
        return new TigonError(TigonError.NONE, "", 0, "");
      }

      @Override
      public TigonSamplingPolicy getTigonSamplingPolicy() {
        // Sampling weight 3, which the first test expects to find as the weight field of the
        // logged event.
        return new TigonSamplingPolicy(3);
      }

      @Override
      public RequestContext getRequestContext() {
        // fetch is the friendly name the first test expects in request_friendly_name.
        return new RequestContext("fetch", null);
      }

      @Override
      public HttpFlowStatistics getHttpFlowStatistics() {
        return statistics;
      }

      @Override
      public NetworkInfo getNetworkInfo() {
        // Network info and the exception string are both null; the tests expect logging to go
        // ahead with them absent.
        return null;
      }

      @Override
      public String getExceptionString() {
        return null;
      }
    };
  }

  /**
   * A null group gives an empty group map, the case the logger skips; otherwise the group sits
   * under the HTTP_MEASUREMENT key.
   */
  private static TigonSummary summaryWith(TigonPropertyContainer.Group measurement) {
    return new TigonSummary(
        "",
        Collections.emptyMap(),
        Collections.emptyMap(),
        measurement == null
            ? Collections.emptyMap()
            : Collections.singletonMap(TigonPropertyConstants.HTTP_MEASUREMENT.getValue(), measurement));
  }

  /**
   * Flushing first moves events still held by the logger to TestAnalytics2 before its batches are
   * read.
   */
  private List<JSONObject> loggedMeasurements() throws Exception {
    ((Analytics2Logger)
            ApplicationScope.getEager(
                UL$id._UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_BINDING_ID))
        .flush();
    List<JSONObject> measurements = new java.util.ArrayList<>();
    for (JSONObject batch : TestAnalytics2.readBatches()) {
      // Each batch holds its events in the data array; only events named EVENT_NAME are kept, and
      // of those only the extra object.
      for (int i = 0; i < batch.getJSONArray("data").length(); i++) {
        JSONObject event = batch.getJSONArray("data").getJSONObject(i);
        if (TigonMhrFbcLogger.EVENT_NAME.equals(event.getString("name"))) {
          measurements.add(event.getJSONObject("extra"));
        }
      }
    }
    return measurements;
  }

  @Test
  public void logsTheMeasurementGroupWithItsLongStatusCode() throws Exception {
    TigonPropertyContainer.Group measurement = new TigonPropertyContainer.Group();
    // 200L is a Long, the type the status code is expected to keep in the log.
    measurement.setProperty(TigonPropertyConstants.HttpMeasurement.STATUS_CODE, 200L);
    measurement.setProperty(TigonPropertyConstants.HttpMeasurement.TRANSPORT_TYPE, "h2");
    measurement.setProperty(TigonPropertyConstants.HttpMeasurement.RTT, 12);
    TigonMhrFbcLogger logger =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_tigon_analyticslog_TigonMhrFbcLogger_ULSEP_BINDING_ID);

    // The first call has no measurement group and must log nothing, so the single logged event
    // comes from the second call.
    logger.logRequestIfNeeded(loggingInfo(summaryWith(null), new HttpFlowStatistics()));
    logger.logRequestIfNeeded(loggingInfo(summaryWith(measurement), new HttpFlowStatistics()));

    JSONObject logged = loggedMeasurements().get(0);
    // The second call to loggedMeasurements still finds one event, so flushing and reading again
    // does not duplicate it.
    assertEquals(1, loggedMeasurements().size());
    assertEquals(200L, logged.getLong("status_code"));
    assertEquals("h2", logged.getString("transport_type"));
    // The weight 3 comes from the sampling policy in loggingInfo.
    assertEquals(3, logged.getLong("weight"));
    assertEquals("fetch", logged.getString("request_friendly_name"));
    // an Integer where a Long belongs is not logged
    assertFalse(logged.has("rtt"));
  }

  @Test
  public void rewritesLteToNrNsaOffWifi() throws Exception {
    TelephonyManager telephonyManager =
        (TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE);
    TigonMhrFbcLogger logger =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_tigon_analyticslog_TigonMhrFbcLogger_ULSEP_BINDING_ID);
    HttpFlowStatistics statistics = new HttpFlowStatistics();
    // cell and lte are the starting point; connection_subtype is expected to be the two joined by
    // a space.
    statistics.setNetworkType("cell");
    statistics.setNetworkSubtype("lte");
    // Logged before any display info is set, so no rewrite applies to this event.
    logger.logRequestIfNeeded(
        loggingInfo(summaryWith(new TigonPropertyContainer.Group()), statistics));
    // Display info reporting LTE overridden to NR NSA is what makes the next log rewrite lte.
    shadowOf(telephonyManager)
        .setTelephonyDisplayInfo(
            (TelephonyDisplayInfo)
                org.robolectric.shadows.ShadowTelephonyManager.createTelephonyDisplayInfo(
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
    logger.logRequestIfNeeded(
        loggingInfo(summaryWith(new TigonPropertyContainer.Group()), statistics));

    List<JSONObject> logged = loggedMeasurements();
    // The same statistics object gives cell lte before the display info change and cell nrnsa
    // after it.
    assertEquals("cell lte", logged.get(0).getString("connection_subtype"));
    assertEquals("cell nrnsa", logged.get(1).getString("connection_subtype"));
    // connection_type is still present after the subtype is rewritten.
    assertTrue(logged.get(1).has("connection_type"));
  }
}
