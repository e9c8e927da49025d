/*
 * Checks that a silent-push fallback table serves a pushed long through its stable-id mapping,
 * keeps it across a disk reload and in a new table over the same folder, and drops it once a later
 * fetch completes.
 */
package com.facebook.mobileconfig.silentpush;

import static org.junit.Assert.assertEquals;

import com.facebook.mobileconfig.MobileConfigParams1;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileConfigSilentPushFallbackTableTest {
  private static final long SPECIFIER = MobileConfigParams1.analytics_core_stream_retry_backoff_interval;
  private static final int STABLE_ID = 4242;

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Every call builds a table over the same temporary folder, so a second table reads what the
   * first wrote.
   */
  private MobileConfigSilentPushFallbackTable createTable() {
    return SilentPushFallbackTableFactory.create(
        folder.getRoot().getPath(),
        "7",
        2,
        new StableToLocalSpecifierMapper(Collections.singletonMap(STABLE_ID, SPECIFIER)));
  }

  @Test
  public void pushedLongIsReadUntilALaterFetchAndSurvivesReload() {
    MobileConfigSilentPushFallbackTable table = createTable();
    Map<Long, Object> pushed = Collections.singletonMap((long) STABLE_ID, 42L);
    // The push is stamped 100, and the fetch completing at 101 is later, so afterwards the read
    // falls back to the default -1.
    table.addEntriesForStableIdSpecs(pushed, 100);
    assertEquals(42, table.getLongValue(SPECIFIER, -1));

    table.reloadFromDisk();
    assertEquals(42, table.getLongValue(SPECIFIER, -1));
    assertEquals(42, createTable().getLongValue(SPECIFIER, -1));

    table.onFetchComplete(101);
    assertEquals(-1, table.getLongValue(SPECIFIER, -1));
  }
}
