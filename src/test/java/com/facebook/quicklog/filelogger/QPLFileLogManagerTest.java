/*
 * Robolectric test of the file logger for performance markers. It checks that logging cannot start
 * before init gives the manager a context, and that only markers ended while logging is on are
 * written. It also checks where the log file lives. The expected file holds one header line ending
 * in the lifecycle stage, then one line per ended marker with its id, instance, action and
 * annotations.
 */
package com.facebook.quicklog.filelogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QPLFileLogManagerTest {

  @Test
  public void logsHeaderAndOneLinePerEndedMarkerOnlyAfterInit() throws Exception {
    // The lambda passed to build ignores its arguments, so the assertions read only the log file.
    QuickPerformanceLogger qpl = QuickPerformanceLoggerTest.build((event, name, library) -> {});
    QPLFileLogManager manager = QPLFileLogManager.getInstance();
    // Before init this call must leave logging off, which the next assertion checks.
    manager.startLogging();
    assertFalse(manager.isLogging());

    Context context = RuntimeEnvironment.getApplication();
    QPLFileLogManager.init(context);
    manager.startLogging();
    assertTrue(manager.isLogging());
    qpl.markerStart(42);
    qpl.markerAnnotate(42, "k", "v");
    qpl.markerEnd(42, (short) 2);
    manager.stopLogging();
    assertFalse(manager.isLogging());
    // Marker 43 ends after stopLogging, so it must add no line; the expected count of 2 depends on
    // this.
    qpl.markerStart(43);
    qpl.markerEnd(43, (short) 2);

    File log = new File(QPLFileLogManager.getDefaultLogPath());
    // The log is expected in the external cache directory when one exists, and otherwise in the
    // internal cache directory.
    assertEquals(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), log.getParentFile());
    List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
    assertEquals(2, lines.size());
    assertTrue(lines.get(0), lines.get(0).endsWith("lifecycle_stage=none"));
    assertTrue(lines.get(1), lines.get(1).contains("marker=42 instance=0 action=2"));
    assertTrue(lines.get(1), lines.get(1).endsWith(" k=v"));
  }
}
