/*
 * Maps a config specifier, or a unit type plus a config index, to an integer config key held in a
 * per-unit-type table. KEYS is built once during class initialization: initializeKeys calls one
 * builder per unit type, and each builder concatenates that type's chunk arrays into a single
 * array. Lookups first pass the unit type through MobileConfigUnitTypeUtil.getParamsMapUnitType to
 * pick a row, then index into it. A missing row becomes an empty array and a missing index becomes
 * -1. RN_ONLY_KEYS answers the same lookup from a parallel table whose rows are all empty.
 */
package com.facebook.mobileconfig;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;
import com.facebook.mobileconfig.specifier.MobileConfigUnitTypeUtil;

/**
 * {@code MobileConfigConfigs} holds the config keys for each unit type.
 * Use the {@code KEYS} array field to access the keys of a specific unit type.
 */
public final class MobileConfigConfigs {
  /**
   * Static initializers run in textual order, so KEYS is built before the keysForUnitType fields
   * below are assigned; lookups read the rows held here, not those fields.
   */
  public static final int[][] KEYS = initializeKeys();

  /**
   * Eleven rows, one per row of KEYS, all empty, so getRNOnlyConfigKeys yields an empty array for
   * every unit type.
   */
  private static final int[][] RN_ONLY_KEYS = new int[][] { new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ },new int[]{ } };

  /**
   * Per-type caches: each builder stores its merged array here and returns the stored array if the
   * field is already non-null.
   */
  private static int[] keysForUnitType0 = null;
  private static int[] keysForUnitType1 = null;
  private static int[] keysForUnitType2 = null;
  private static int[] keysForUnitType3 = null;
  private static int[] keysForUnitType4 = null;
  private static int[] keysForUnitType5 = null;
  private static int[] keysForUnitType6 = null;
  private static int[] keysForUnitType7 = null;
  private static int[] keysForUnitType8 = null;
  private static int[] keysForUnitType9 = null;
  private static int[] keysForUnitType10 = null;

  /**
   * Row i of the result comes from getKeysForUnitTypei, so the row order here decides which mapped
   * unit type reads which keys. Adding a unit type needs a new builder and a new row at the
   * matching position.
   */
  private static int[][] initializeKeys() {
    return new int[][] {
      getKeysForUnitType0(),
      getKeysForUnitType1(),
      getKeysForUnitType2(),
      getKeysForUnitType3(),
      getKeysForUnitType4(),
      getKeysForUnitType5(),
      getKeysForUnitType6(),
      getKeysForUnitType7(),
      getKeysForUnitType8(),
      getKeysForUnitType9(),
      getKeysForUnitType10()
    };
  }

  /**
   * Splits the packed specifier into a unit type and a config index with
   * MobileConfigSpecifierUtil, then defers to the two-argument overload, so it returns -1 under
   * the same conditions.
   */
  public static int getConfigKey(long specifier) {
    int unitType = MobileConfigSpecifierUtil.getUnitType(specifier);
    int configIndex = MobileConfigSpecifierUtil.getConfigIndex(specifier);
    return MobileConfigConfigs.getConfigKey(unitType, configIndex);
  }

  /**
   * Example: if the unit type maps to row 4, index 0 gives 52760, index 37 gives 121623, and index
   * 38 falls past that row's 38 entries and gives -1. An unmapped unit type gets an empty row, so
   * every index gives -1.
   */
  public static int getConfigKey(int unitType, int configIndex) {
    try {
      return MobileConfigConfigs.getConfigKeys(unitType)[configIndex];
    } catch (IndexOutOfBoundsException e) {}
    return -1;
  }

  /**
   * Returns the row stored in KEYS itself, not a copy, so callers must not write into it; a write
   * would change what getConfigKey returns afterwards.
   */
  public static int[] getConfigKeys(int unitType) {
    // The unit type is mapped onto an entry of KEYS; unmapped types yield no keys.
    int mappedUnitType = MobileConfigUnitTypeUtil.getParamsMapUnitType(unitType);
    try {
      return KEYS[mappedUnitType];
    } catch (IndexOutOfBoundsException e) {
      return new int[0];
    }
  }

  /**
   * Uses the same mapping and fallback as getConfigKeys but reads RN_ONLY_KEYS. Because every row
   * there is empty, the result is always an empty array, either the shared row or a new one.
   */
  public static int[] getRNOnlyConfigKeys(int unitType) {
    int mappedUnitType = MobileConfigUnitTypeUtil.getParamsMapUnitType(unitType);
    try {
      return RN_ONLY_KEYS[mappedUnitType];
    } catch (IndexOutOfBoundsException e) {}
    return new int[0];
  }

  /**
   * Builds row 0. With no chunks listed, the total length is 0 and the merge produces a
   * zero-length array, never null, so row 0 exists but holds no keys.
   */
  private static synchronized int[] getKeysForUnitType0() {
    if (keysForUnitType0 != null) {
      return keysForUnitType0;
    }
    int[][] arrays = new int[][] {
    };
    // Summing the chunk lengths first lets the result be allocated once at its exact size instead
    // of grown while copying.
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    // Copies each chunk in listed order, advancing currentIndex by its length, so a chunk's keys
    // follow all keys of earlier chunks; reordering chunks renumbers the config indexes.
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    // Stored before returning so that a later call takes the early return above.
    keysForUnitType0 = allOfAllCArrays;
    return keysForUnitType0;
  }

  /**
   * Row 1 is built from a single chunk, so the merged array holds the same keys in the same order
   * as getKeysForUnitType1Chunk0, and each config index equals the key's position in that literal.
   */
  private static synchronized int[] getKeysForUnitType1() {
    if (keysForUnitType1 != null) {
      return keysForUnitType1;
    }
    int[][] arrays = new int[][] {
      getKeysForUnitType1Chunk0()
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType1 = allOfAllCArrays;
    return keysForUnitType1;
  }

  /**
   * Returns a new array on every call; only the builder calls it, and the builder copies the
   * contents into the cached row.
   */
  private static int[] getKeysForUnitType1Chunk0() {
    return new int[] {
      390,402,467,488,848,969,1312,1502,1526,1552,1574,1613,1643,1762,1778,1791,4626,4630,4632,5019,5231,6637,7608,11818,11842,12020,12033,12119,12346,13228,14191,14219,14619,14682,15435,16540,16828,17511,17922,18410,18503,18754,20005,20008,20761,20796,20894,20895,21861,22404,22715,22927,23168,23672,29656,30058,30147,30148,30195,30591,30662,30765,30923,32163,35745,36493,37672,38516,39400,39594,40385,40553,41681,42616,43974,44381,44885,45442,47208,48422,49106,49549,49552,50273,50295,51216,51968,52341,53190,53410,54846,54860,55070,56029,57248,58297,63298,63521,65717,65913,65927,67150,70872,71913,73425,73527,73621,74737,75042,75344,76091,76137,76138,76426,77189,78162,78494,78791,80095,80547,81936,83100,83452,83860,84060,85155,86176,86559,87519,88734,88877,93112,94695,99170,100242,102698,103073,103583,103883,106743,107330,107384,107911,109048,110065,112490,115653,117605,117742
    };
  }

  /**
   * Same merge as type 0 with no chunks, so row 2 is empty and any index in it gives -1.
   */
  private static synchronized int[] getKeysForUnitType2() {
    if (keysForUnitType2 != null) {
      return keysForUnitType2;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType2 = allOfAllCArrays;
    return keysForUnitType2;
  }

  private static synchronized int[] getKeysForUnitType3() {
    if (keysForUnitType3 != null) {
      return keysForUnitType3;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType3 = allOfAllCArrays;
    return keysForUnitType3;
  }

  private static synchronized int[] getKeysForUnitType4() {
    if (keysForUnitType4 != null) {
      return keysForUnitType4;
    }
    int[][] arrays = new int[][] {
      getKeysForUnitType4Chunk0()
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType4 = allOfAllCArrays;
    return keysForUnitType4;
  }

  private static int[] getKeysForUnitType4Chunk0() {
    return new int[] {
      52760,57687,59012,66872,67474,68409,69466,71586,72139,74249,74505,74809,75260,77910,80658,81729,81761,85047,87189,92803,92809,94365,94674,100027,100285,101478,101563,102847,104848,106797,110206,111941,112607,114400,115839,117723,118625,121623
    };
  }

  /**
   * Empty like types 0, 2 and 3; rows 5 through 10 all build zero-length arrays the same way.
   */
  private static synchronized int[] getKeysForUnitType5() {
    if (keysForUnitType5 != null) {
      return keysForUnitType5;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType5 = allOfAllCArrays;
    return keysForUnitType5;
  }

  private static synchronized int[] getKeysForUnitType6() {
    if (keysForUnitType6 != null) {
      return keysForUnitType6;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType6 = allOfAllCArrays;
    return keysForUnitType6;
  }

  private static synchronized int[] getKeysForUnitType7() {
    if (keysForUnitType7 != null) {
      return keysForUnitType7;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType7 = allOfAllCArrays;
    return keysForUnitType7;
  }

  private static synchronized int[] getKeysForUnitType8() {
    if (keysForUnitType8 != null) {
      return keysForUnitType8;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType8 = allOfAllCArrays;
    return keysForUnitType8;
  }

  private static synchronized int[] getKeysForUnitType9() {
    if (keysForUnitType9 != null) {
      return keysForUnitType9;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType9 = allOfAllCArrays;
    return keysForUnitType9;
  }

  /**
   * Last row, index 10 of KEYS; a unit type that maps above 10 has no row and takes the
   * IndexOutOfBoundsException path of getConfigKeys.
   */
  private static synchronized int[] getKeysForUnitType10() {
    if (keysForUnitType10 != null) {
      return keysForUnitType10;
    }
    int[][] arrays = new int[][] {
    };
    int totalLength = 0;
    for (int[] cArray : arrays) {
        totalLength += cArray.length;
    }
    int[] allOfAllCArrays = new int[totalLength];
    int currentIndex = 0;
    for (int[] cArray : arrays) {
        System.arraycopy(cArray, 0, allOfAllCArrays, currentIndex, cArray.length);
        currentIndex += cArray.length;
    }
    keysForUnitType10 = allOfAllCArrays;
    return keysForUnitType10;
  }
}
