package com.facebook.mobileconfig.specifier;

/**
 * Maps a unit type to its row of the generated config tables (MobileConfigConfigs.KEYS): UserId
 * and Sessionless configs share one index space, row 1; every other unit type has its own row.
 */
public final class MobileConfigUnitTypeUtil {
  public static final int SESSIONLESS = 1;
  public static final int USER_ID = 2;
  public static final int ACTING_ACCOUNT_ID = 4;

  private MobileConfigUnitTypeUtil() {}

  public static int getParamsMapUnitType(int unitType) {
    return unitType == USER_ID ? SESSIONLESS : unitType;
  }
}
