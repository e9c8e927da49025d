/*
 * Resolves a param specifier to its name by decoding the param type and slot ID, mapping the slot
 * to one of eight buckets, and calling that bucket's class for the matching type. Slot counts per
 * type set the bucket size, so the counts and the dispatch cases must stay in step. Unknown types
 * and slots past the last bucket yield an empty string.
 */
package com.facebook.mobileconfig;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

public class MobileConfigParamNames {
  /**
   * Must equal the number of bucket cases, 0 through 7, in getParamName. A larger value spreads
   * slots into indices with no case, and those indices fall to the default empty string.
   */
  private static int NUM_BUCKETS = 8;

  // Divides the total slots into buckets
  private static int getBucketIdx(int paramType, int slotId) {
    // Unknown types have zero slots. Returning -1 here avoids dividing by zero below, and
    // getParamName maps -1 to an empty string.
    if (getNumSlotsPerType(paramType) == 0) {
      return -1;
    }
    // This is ceiling division, so all eight buckets together cover every slot. For booleans,
    // (1997 + 7) / 8 = 250.
    int paramsPerBucket =
        (getNumSlotsPerType(paramType) + NUM_BUCKETS - 1) / NUM_BUCKETS;
    // For example, boolean slot 1000 goes to bucket 1000 / 250 = 4. Doubles have 19 slots, so each
    // bucket holds 3, slot 18 lands in bucket 6, and bucket 7 holds no doubles.
    return slotId / paramsPerBucket;
  }

  // Given a param specifier, return the param name from the
  // MobileConfigParamNamesX class of the bucket holding its slot.
  // Param types: 1 = boolean, 2 = long, 3 = string, 4 = double
  public static String getParamName(long specifier) {
    int paramType = MobileConfigSpecifierUtil.getParamType(specifier);
    int slotId = MobileConfigSpecifierUtil.getSlotId(specifier);

    // A slot at or beyond its type's count can give index 8 or more, which also falls to the
    // default case.
    int bucketIdx = getBucketIdx(paramType, slotId);
    switch (bucketIdx) {
    case 0:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames0.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames0.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames0.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames0.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 1:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames1.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames1.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames1.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames1.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 2:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames2.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames2.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames2.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames2.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 3:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames3.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames3.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames3.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames3.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 4:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames4.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames4.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames4.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames4.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 5:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames5.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames5.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames5.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames5.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 6:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames6.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames6.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames6.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames6.getDoubleParamName(specifier);
      default:
        return "";
      }
    case 7:
      switch (paramType) {
      case 1:
        return MobileConfigParamNames7.getBooleanParamName(specifier);
      case 3:
        return MobileConfigParamNames7.getStringParamName(specifier);
      case 2:
        return MobileConfigParamNames7.getLongParamName(specifier);
      case 4:
        return MobileConfigParamNames7.getDoubleParamName(specifier);
      default:
        return "";
      }
    // This catches -1 from an unknown type and any index above 7.
    default:
      return "";
    }
  }

  // Get # slots allocated per param type
  private static int getNumSlotsPerType(int paramType) {
    // These counts decide bucket sizes through getBucketIdx, so changing one moves slots between
    // the bucket classes.
    switch (paramType) {
      case 1:
        return 1997;
      case 3:
        return 144;
      case 2:
        return 445;
      case 4:
        return 19;
      default:
        return 0;
    }
  }
}
