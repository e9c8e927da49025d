package com.facebook.quicklog.identifiers;

public class CpdpAnalytics {
    public static final short MODULE_ID = (short) 11428;

    /**
     * The high half 0x2CA4 is 11428, and the low half 0x0830 is case 2096.
     */
    public static final int FB_ANDROID_DEEPLINK_SOURCE_MODULE = 0x2ca40830;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 2096: return "CPDP_ANALYTICS_FB_ANDROID_DEEPLINK_SOURCE_MODULE";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
