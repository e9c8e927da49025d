/*
 * Checks that PushMessageHandler turns a JSON payload with a title and a message into a
 * notification whose tap intent opens MainActivity. It also checks that the handler returns false
 * for malformed JSON and for null.
 */
package com.facebook.anna.app.push.pushlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.facebook.anna.app.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
  @Test
  public void showsThePushThatOpensMainActivityAndRefusesBadJson() {
    Application application = RuntimeEnvironment.getApplication();
    PushMessageHandler handler = new PushMessageHandler(application);

    assertTrue(handler.onMessage("{\"title\":\"T\",\"message\":\"M\"}"));
    List<Notification> shown =
        shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("T", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("M", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    assertEquals(
        MainActivity.class.getName(),
        shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

    assertFalse(handler.onMessage("{\"title\":"));
    assertFalse(handler.onMessage(null));
    // The count stays at one, so the refused payloads posted nothing.
    assertEquals(1, shadowOf(application.getSystemService(NotificationManager.class)).size());
  }
}
