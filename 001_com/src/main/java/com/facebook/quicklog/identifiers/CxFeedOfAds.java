/*
 * Maps 15076, the low 16 bits of TAIL_LOAD, to CX_FEED_OF_ADS_TAIL_LOAD, and every other value to
 * UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class CxFeedOfAds {
    public static final int TAIL_LOAD = 386743012;
    public static final short MODULE_ID = 5901;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case TAIL_LOAD & 0xFFFF:
                return "CX_FEED_OF_ADS_TAIL_LOAD";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
