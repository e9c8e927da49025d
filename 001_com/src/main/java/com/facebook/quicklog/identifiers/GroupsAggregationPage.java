/*
 * Maps marker types to names for this module: getMarkerName returns distinct names for types 1685,
 * 5598 and 6444.
 */
package com.facebook.quicklog.identifiers;

public class GroupsAggregationPage {
  public static final short MODULE_ID = 1715;

  @Deprecated public static final int LOX_PAGINATION_PERF = 112399838;

  @Deprecated public static final int LOX_LANDING_PAGE_PERF = 112400684;

  @Deprecated public static final int LOX_LANDING_WEBLITE_PAGE_PERF = 112395925;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1685:
        return "GROUPS_AGGREGATION_PAGE_LOX_LANDING_WEBLITE_PAGE_PERF";

      case 5598:
        return "GROUPS_AGGREGATION_PAGE_LOX_PAGINATION_PERF";

      case 6444:
        return "GROUPS_AGGREGATION_PAGE_LOX_LANDING_PAGE_PERF";

      // Any other value, including a negative one, falls here.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
