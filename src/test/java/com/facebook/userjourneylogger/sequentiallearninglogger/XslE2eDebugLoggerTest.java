/*
 * Checks an asynchronous debug logger that appends JSON lines to xsl_e2e/events.jsonl under the
 * app's files directory, but only once the harness system property is "1". Because writes happen
 * off the calling thread, the test sleeps and polls instead of reading right after each call. It
 * expects no file while the property is unset, and a file already at 10 MiB to be replaced rather
 * than grown. Each entry is expected to carry its point name, its gap value and its nested
 * sequence entries.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XslE2eDebugLoggerTest {

  @Test
  public void harnessAppendsJsonLinesAndReplacesAFileOverTenMegabytes() throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xsl_e2e/events.jsonl");
    OaSequenceEntry entry =
        new OaSequenceEntry(
            true, "c1", 10L, 2, 42L, null, null, null,
            Collections.singletonList(new SurfaceSeen("s1", "feed", 2, 10L)));

    // The property is not overridden yet, so this call must leave no file; the 100 ms sleep gives
    // a background write time to appear before the check.
    XslE2eDebugLogger.INSTANCE.log("off", "session", null, null, Collections.emptyList());
    Thread.sleep(100);
    assertFalse(file.exists());

    ShadowSystemProperties.override("debug.fb4a.xsl_e2e.harness", "1");
    file.getParentFile().mkdirs();
    // Pre-sizes the file to exactly 10 * 1024 * 1024 bytes, so the next write meets the size
    // limit.
    try (RandomAccessFile big = new RandomAccessFile(file, "rw")) {
      big.setLength(10L * 1024 * 1024);
    }
    XslE2eDebugLogger.INSTANCE.log("overflow", "session", null, null, Collections.emptyList());
    XslE2eDebugLogger.INSTANCE.log("impression", "session", "AO", 3L, Collections.singletonList(entry));

    String content = "";
    // Polls up to 100 times at 50 ms, about 5 s, until the text ends in a newline. While the file
    // is still 1024 bytes or more, the 10 MiB body has not been replaced yet, so content is reset
    // to empty and the loop keeps waiting.
    for (int i = 0; i < 100 && !content.endsWith("\n"); i++) {
      Thread.sleep(50);
      content = file.length() < 1024 ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
    // A single line means the old body is gone and only the impression entry remains.
    assertEquals(1, content.split("\n").length);
    JSONObject line = new JSONObject(content.trim());
    assertEquals("impression", line.getString("point"));
    assertEquals(3L, line.getLong("global_gap_to_last_ad"));
    JSONObject logged = line.getJSONArray("oa_sequence_entries").getJSONObject(0);
    // The numeric ad id 42 is expected as a string, and the null organic id as JSON null. get
    // would throw on an absent key, so the key must be present.
    assertEquals("42", logged.getString("ad_id"));
    assertEquals(JSONObject.NULL, logged.get("organic_id"));
    assertEquals("feed", logged.getJSONArray("surfaces_seen").getJSONObject(0).getString("surface_module"));
  }
}
