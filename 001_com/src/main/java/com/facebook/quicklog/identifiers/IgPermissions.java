package com.facebook.quicklog.identifiers;

public class IgPermissions {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case IG_PERMISSIONS_INVITE_SEARCH & 0xffff:
       return "IG_PERMISSIONS_IG_PERMISSIONS_INVITE_SEARCH";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 10229;

  /**
   * 10229 is 0x27F5, so this id is 0x27F507D0; it still resolves while deprecated.
   */
  @Deprecated
  public static final int IG_PERMISSIONS_INVITE_SEARCH = (MODULE_ID << 16) | 0x7d0;
}
