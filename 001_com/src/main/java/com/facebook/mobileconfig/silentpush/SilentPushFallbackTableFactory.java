package com.facebook.mobileconfig.silentpush;

import javax.annotation.Nullable;

/**
 * Creates the silent-push fallback table of one unit, loaded from its file. The mapper must be set
 * before the load: entries whose type it cannot tell are read back without their value.
 */
public final class SilentPushFallbackTableFactory {
  /** What a table holds for one param. */
  public enum SilentPushCheckResult {
    NO_ENTRY,
    HAS_ENTRY_NO_VALUE,
    HAS_VALUE
  }

  private SilentPushFallbackTableFactory() {}

  public static MobileConfigSilentPushFallbackTable create(
      String mobileConfigDir,
      String userId,
      int unitType,
      @Nullable StableToLocalSpecifierMapper mapper) {
    MobileConfigSilentPushFallbackTable table =
        new MobileConfigSilentPushFallbackTable(mobileConfigDir, userId, unitType);
    table.setStableToLocalMapper(mapper);
    table.loadFromDisk();
    return table;
  }
}
