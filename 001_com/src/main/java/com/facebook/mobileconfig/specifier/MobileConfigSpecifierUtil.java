package com.facebook.mobileconfig.specifier;

/**
 * Reads the fields packed into a param specifier: slot id in bits 0-15, param key in bits 16-31,
 * config index in bits 32-47, param type in bits 48-51 (1 boolean, 2 long, 3 string, 4 double),
 * unit type from bit 54 on (2 UserId, 4 ActingAccountId, 1 Sessionless) and, for booleans, the
 * default value in bit 61. A stable specifier has bit 62 set and carries its stable id spec in the
 * low 32 bits.
 */
public final class MobileConfigSpecifierUtil {
  private static final int STD_DEFAULT_BIT = 61;
  private static final int STABLE_BIT = 62;

  private MobileConfigSpecifierUtil() {}

  public static int getSlotId(long specifier) {
    return (int) (specifier & 0xFFFF);
  }

  public static int getParamKey(long specifier) {
    return (int) ((specifier >>> 16) & 0xFFFF);
  }

  public static int getConfigIndex(long specifier) {
    return (int) ((specifier >>> 32) & 0xFFFF);
  }

  public static int getParamType(long specifier) {
    return (int) ((specifier >>> 48) & 0xF);
  }

  // The unit type sits in bits 54-57; the flag bits above it are not part of it.
  public static int getUnitType(long specifier) {
    return (int) ((specifier >>> 54) & 0xF);
  }

  public static boolean getStdDefault(long specifier) {
    return ((specifier >>> STD_DEFAULT_BIT) & 1) == 1;
  }

  public static boolean isStableSpecifier(long specifier) {
    return ((specifier >>> STABLE_BIT) & 1) == 1;
  }

  public static int getStableIdSpec(long specifier) {
    return (int) specifier;
  }
}
