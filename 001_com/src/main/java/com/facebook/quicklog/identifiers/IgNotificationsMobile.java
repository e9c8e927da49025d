/*
 * Names the six marker ids of module 8360, where each id is MODULE_ID shifted into the high 16
 * bits, OR a per-marker code. getMarkerName switches on the low 16 bits alone, so passing a full
 * id falls through to the default "UNDEFINED_QPL_EVENT". The cases need not follow the order in
 * which the constants are declared.
 */
package com.facebook.quicklog.identifiers;

public class IgNotificationsMobile {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case REACHABILITY_UPSELL_NF_BANNER_NATIVE_TTI & 0xffff:
       return "IG_NOTIFICATIONS_MOBILE_REACHABILITY_UPSELL_NF_BANNER_NATIVE_TTI";
    // Each returned name is the module prefix followed by the constant's name, spelled exactly as
    // it is declared.
    case IG_NOTIFCATIONS_SETTING_UNEXPECTED_DATA & 0xffff:
       return "IG_NOTIFICATIONS_MOBILE_IG_NOTIFCATIONS_SETTING_UNEXPECTED_DATA";
    case REFRESH_BADGES & 0xffff:
       return "IG_NOTIFICATIONS_MOBILE_REFRESH_BADGES";
    case REACHABILITY_UPSELL_IGD_INBOX_BANNER_NATIVE_TTI & 0xffff:
       return "IG_NOTIFICATIONS_MOBILE_REACHABILITY_UPSELL_IGD_INBOX_BANNER_NATIVE_TTI";
    case REACHABILITY_UPSELL_IGD_INBOX_BANNER_QP_VISIBLE & 0xffff:
       return "IG_NOTIFICATIONS_MOBILE_REACHABILITY_UPSELL_IGD_INBOX_BANNER_QP_VISIBLE";
    case NOTIFICATION_FEED_TTRC & 0xffff:
       return "IG_NOTIFICATIONS_MOBILE_NOTIFICATION_FEED_TTRC";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 8360;

  /**
   * Deprecated ids remain in the switch and still resolve to names.
   */
  @Deprecated
  public static final int IG_NOTIFCATIONS_SETTING_UNEXPECTED_DATA = (MODULE_ID << 16) | 0x10f3;

  @Deprecated
  public static final int REFRESH_BADGES = (MODULE_ID << 16) | 0x165d;

  /**
   * 8360 is 0x20A8, which gives 0x20A83C40 here; getMarkerName(0x3C40) returns
   * "IG_NOTIFICATIONS_MOBILE_NOTIFICATION_FEED_TTRC".
   */
  public static final int NOTIFICATION_FEED_TTRC = (MODULE_ID << 16) | 0x3c40;

  public static final int REACHABILITY_UPSELL_IGD_INBOX_BANNER_NATIVE_TTI = (MODULE_ID << 16) | 0x1a68;

  public static final int REACHABILITY_UPSELL_IGD_INBOX_BANNER_QP_VISIBLE = (MODULE_ID << 16) | 0x31f9;

  public static final int REACHABILITY_UPSELL_NF_BANNER_NATIVE_TTI = (MODULE_ID << 16) | 0x14be;
}
