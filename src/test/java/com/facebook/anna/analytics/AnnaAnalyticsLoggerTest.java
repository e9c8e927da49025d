/*
 * Checks the analytics logger end to end under Robolectric. A family device id is stored, and an
 * error event with one extra is logged through the logger taken from the application scope. The
 * shared Analytics2 logger is then flushed, and the single batch the test backend recorded is read
 * back. The assertions fix the shape of an error event: its name, its category, the family id, and
 * the extras as a JSON string inside the event's extra object.
 */
package com.facebook.anna.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;
import com.facebook.anna.familyid.AnnaPhoneIdStore;
import com.facebook.inject.ApplicationScope;
import com.meta.common.appcontext.AppContext;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnaAnalyticsLoggerTest {
  @Test
  public void anErrorEventGoesIntoTheDevicesBatchAsVpErrorWithItsCategoryAndExtras() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Set before anything else so that code reading the global app context during the calls below
    // gets this application.
    AppContext.set(app);
    new AnnaPhoneIdStore(app).setPhoneId("family-id");

    ApplicationScope.getEager(AnnaAnalyticsLogger.class)
        .logEvent(
            AnnaClientEvent.ClientEventBuilder.newErrorEvent("store_failed", "work_unit_ongoing")
                .addExtra("bytes", 12)
                .build());
    // The event is logged first and flushed second; readBatches is called only after the flush.
    ApplicationScope.getEager(Analytics2Logger.class).flush();

    List<JSONObject> batches = TestAnalytics2.readBatches();
    assertEquals(1, batches.size());
    // The stored family id appears twice: as the batch's device_id and, below, inside the event's
    // extra.
    assertEquals("family-id", batches.get(0).getString("device_id"));
    JSONObject event = batches.get(0).getJSONArray("data").getJSONObject(0);
    assertEquals("VP_ERROR", event.getString("name"));
    JSONObject extra = event.getJSONObject("extra");
    assertEquals("store_failed", extra.getString("event"));
    assertEquals("work_unit_ongoing", extra.getString("event_category"));
    assertEquals("family-id", extra.getString("fb_family_device_id"));
    // vp_extra holds the extras as a JSON string, so it is parsed again before reading bytes, and
    // the 12 given to addExtra comes back as an int.
    assertEquals(12, new JSONObject(extra.getString("vp_extra")).getInt("bytes"));
  }
}
