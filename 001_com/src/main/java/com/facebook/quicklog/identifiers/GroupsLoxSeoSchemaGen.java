/*
 * Names this module's markers: getMarkerName returns a name for type 1, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class GroupsLoxSeoSchemaGen {
  public static final short MODULE_ID = 16330;

  @Deprecated public static final int SEO_SCHEMA_GEN = 1070202881;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1:
        return "GROUPS_LOX_SEO_SCHEMA_GEN_SEO_SCHEMA_GEN";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
