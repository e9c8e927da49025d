/*
 * Checks that BLog writes through to the Android log, formatting its arguments into the message
 * and attaching any throwable, and that lines below the current level are dropped until the level
 * is lowered.
 */
package com.facebook.debug.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BLogTest {
  @After
  public void restoreLevel() {
    // Runs after each test, so the DEBUG level set by the second test does not carry over into the
    // next one.
    BLog.setLogLevel(Log.INFO);
  }

  @Test
  public void errorWithThrowableIsFormattedIntoAndroidLog() {
    Throwable error = new IllegalStateException("boom");
    BLog.e("BLogTest", error, "x %d", 1);

    List<LogItem> logs = ShadowLog.getLogsForTag("BLogTest");
    assertEquals(1, logs.size());
    assertEquals(Log.ERROR, logs.get(0).type);
    assertEquals("x 1", logs.get(0).msg);
    assertSame(error, logs.get(0).throwable);
  }

  @Test
  public void linesBelowTheLevelAreDroppedUntilTheLevelIsLowered() {
    // Expected to be dropped, since DEBUG is below the INFO level that restoreLevel sets after
    // each test.
    BLog.d("BLogTest", "hidden");
    assertTrue(ShadowLog.getLogsForTag("BLogTest").isEmpty());

    BLog.setLogLevel(Log.DEBUG);
    BLog.d("BLogTest", "shown %s", "now");
    assertEquals("shown now", ShadowLog.getLogsForTag("BLogTest").get(0).msg);
  }
}
