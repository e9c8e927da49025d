package com.facebook.mobileconfig.pathutils;

import java.io.File;

/**
 * Paths of the stored config tables: each unit keeps its fetched tables under
 * {dir}/mobileconfig/{prefix}.data/, one file per fetch.
 */
public final class MobileConfigPathUtils {
  private MobileConfigPathUtils() {}

  /** "mc_{unitType}", followed by "_{userId}" for a unit that has a user. */
  public static String getDataDirectoryPrefix(int unitType, String userId) {
    return userId.isEmpty() ? "mc_" + unitType : "mc_" + unitType + "_" + userId;
  }

  /** The path of the most recently written table file in {@code dir}, or "" when it has none. */
  public static String findLatestFlatbufferUnderDir(String dir) {
    File[] files = new File(dir).listFiles(File::isFile);
    File latest = null;
    if (files != null) {
      for (File file : files) {
        if (latest == null || file.lastModified() > latest.lastModified()) {
          latest = file;
        }
      }
    }
    return latest == null ? "" : latest.getPath();
  }
}
