/*
 * Checks StashExtras, which keeps per-item eviction data in a metadata store under a base folder.
 * A time to live becomes an absolute eviction time, and a missing or non-numeric value gives the
 * caller's default. Values set by one instance are read by a new instance built on a fresh
 * MetadataStoreFactory.
 */
package com.facebook.stash.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.storage.common.canonical.CanonicalPath;
import com.facebook.storage.config.metadata.MetadataStoreFactory;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StashExtrasTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void timeToLiveSetsTheEvictionTimeAndOnlyNumbersAreRead() throws Exception {
    File base = folder.newFolder("stash");
    MetadataStoreFactory factory = new MetadataStoreFactory();
    StashExtras extras = new StashExtras("images", base, factory);

    long before = System.currentTimeMillis();
    extras.setItemTimeToLive("k", 500);
    long evictAt = extras.getItemTimeForEviction("k", -1);
    // The result lies between the clock before the call plus 500 and the clock after it plus 500,
    // so it is the current time plus the TTL, not the TTL itself.
    assertTrue(evictAt >= before + 500 && evictAt <= System.currentTimeMillis() + 500);
    assertEquals(-1, extras.getItemTimeForEviction("missing", -1));

    // Writes the text soon straight into the store that StashExtras is expected to use, under
    // eviction_timestamps for k, without going through StashExtras.
    factory
        .getStore("images", CanonicalPath.getPath(base), "stash_extras")
        .set("k", "eviction_timestamps", "soon");
    // Non-numeric text gives back the default 7 rather than throwing.
    assertEquals(7, extras.getItemTimeForEviction("k", 7));
  }

  @Test
  public void extrasAreReadBackFromDiskByANewStore() throws Exception {
    File base = folder.newFolder("stash");
    // The first instance is dropped at once, and the second has its own factory, so only what
    // reached disk can be read back.
    new StashExtras("images", base, new MetadataStoreFactory()).setItemPriority("k", 3);

    assertEquals(3, new StashExtras("images", base, new MetadataStoreFactory())
        .getItemEvictionPriority("k", -1));
  }
}
