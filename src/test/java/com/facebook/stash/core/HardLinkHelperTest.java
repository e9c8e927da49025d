/*
 * Checks that HardLinkHelper.createHardLinks links a source file to each target and returns false
 * when any target fails. It also checks that targets after the failed one are still created.
 * ShadowOsLink takes the place of Os.link under Robolectric: it makes a real link through java.nio
 * and turns an IOException into an ErrnoException, so the helper sees the same kind of failure as
 * from the real call.
 */
package com.facebook.stash.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HardLinkHelperTest.ShadowOsLink.class)
public class HardLinkHelperTest {
  /** Robolectric runs libcore's natives as no-ops; link() makes the link through java.nio here. */
  @Implements(Os.class)
  public static class ShadowOsLink {
    @Implementation
    protected static void link(String oldPath, String newPath) throws ErrnoException {
      try {
        // Files.createLink takes the new link first and the existing file second, the reverse of
        // Os.link's argument order.
        Files.createLink(new File(newPath).toPath(), new File(oldPath).toPath());
      } catch (IOException e) {
        // Every IOException maps to ENOENT, whatever its cause; the test only needs some
        // ErrnoException.
        throw new ErrnoException("link", OsConstants.ENOENT, e);
      }
    }
  }

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void linksEveryTargetAndReportsAFailedOneWithoutStopping() throws Exception {
    File source = folder.newFile("source");
    byte[] data = "data".getBytes(StandardCharsets.UTF_8);
    Files.write(source.toPath(), data);
    File dir = folder.newFolder("links");

    assertTrue(
        HardLinkHelper.createHardLinks(source, Collections.singletonList(new File(dir, "a"))));
    // The same bytes read through the link show it reaches the source content.
    assertArrayEquals(data, Files.readAllBytes(new File(dir, "a").toPath()));

    // Its parent folder is never created, so linking here fails.
    File missing = new File(folder.getRoot(), "missing/b");
    File after = new File(dir, "c");
    // The list as a whole gives false, yet the next line shows c was still linked, so one failure
    // does not stop the rest.
    assertFalse(HardLinkHelper.createHardLinks(source, Arrays.asList(missing, after)));
    assertArrayEquals(data, Files.readAllBytes(after.toPath()));
  }
}
