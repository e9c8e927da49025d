/*
 * Builds one marker id from module 9076 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class WorkSuitePae {
  public static final short MODULE_ID = 9076;

  @Deprecated
  public static final int GRAPHQL_PAE_WWW = ((MODULE_ID << 16) + 9886);

  /**
   * Decimal 9886 is the only local id matched.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 9886:
            return "WORK_SUITE_PAE_GRAPHQL_PAE_WWW";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
