/*
 * Reads the total byte size of the internal data partition or of external storage by building a
 * StatFs over that directory's path. One shared instance serves all callers, and a path that
 * StatFs rejects gives 0 instead of an exception.
 */
package com.facebook.common.statfs;

import android.os.Environment;
import android.os.StatFs;

import com.facebook.infer.annotation.Nullsafe;

/** Sizes of the device's storage. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class StatFsHelper {
  public enum StorageType {
    INTERNAL,
    EXTERNAL,
  }

  private static final StatFsHelper sInstance = new StatFsHelper();

  public static StatFsHelper getInstance() {
    return sInstance;
  }

  /** Total bytes of the given storage; 0 when it can't be read. */
  public long getTotalStorageSpace(StorageType storageType) {
    try {
      // INTERNAL maps to the data directory; EXTERNAL maps to the external storage directory.
      StatFs statFs =
          new StatFs(
              (storageType == StorageType.INTERNAL
                      ? Environment.getDataDirectory()
                      : Environment.getExternalStorageDirectory())
                  .getPath());
      return statFs.getTotalBytes();
    } catch (IllegalArgumentException e) {
      return 0;
    }
  }
}
