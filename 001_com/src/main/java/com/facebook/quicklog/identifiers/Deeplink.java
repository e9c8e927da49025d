/*
 * Names deep link markers from the low 16 bits of their IDs, each of which is 12481 × 65536 plus a
 * short number.
 */
package com.facebook.quicklog.identifiers;

public class Deeplink {
    public static final int DEEPLINK_FBLITE = 817961404;
    public static final int DEEPLINKG_FBLITE = 817967323;
    public static final int DEEPLINK_FB4A = 817967112;
    public static final short MODULE_ID = 12481;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // Case order differs from field order, but a switch matches by value, so 12507 still
            // returns DEEPLINK_DEEPLINKG_FBLITE.
            case DEEPLINKG_FBLITE & 0xFFFF:
                return "DEEPLINK_DEEPLINKG_FBLITE";
            case DEEPLINK_FB4A & 0xFFFF:
                return "DEEPLINK_DEEPLINK_FB4A";
            case DEEPLINK_FBLITE & 0xFFFF:
                return "DEEPLINK_DEEPLINK_FBLITE";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
