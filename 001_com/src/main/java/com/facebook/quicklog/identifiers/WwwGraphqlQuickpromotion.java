/*
 * Builds two marker ids from module 11011 and maps each local id back to its name.
 */
package com.facebook.quicklog.identifiers;

public class WwwGraphqlQuickpromotion {
  public static final short MODULE_ID = 11011;

  /**
   * 11011 << 16 is 721,616,896; adding 0x2105 (8453) gives 721,625,349.
   */
  @Deprecated
  public static final int WWW_GRAPHQL_EXECUTION_FETCHINTERSTITIALS = ((MODULE_ID << 16) + 0x2105);

  @Deprecated
  public static final int WWW_GRAPHQL_EXECUTION_GRAPHQLFETCHNUXES = ((MODULE_ID << 16) + 0x2e3c);

  /**
   * Any id other than 0x2105 or 0x2e3c returns UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x2105:
            return "WWW_GRAPHQL_QUICKPROMOTION_WWW_GRAPHQL_EXECUTION_FETCHINTERSTITIALS";
        case 0x2e3c:
            return "WWW_GRAPHQL_QUICKPROMOTION_WWW_GRAPHQL_EXECUTION_GRAPHQLFETCHNUXES";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
