package com.facebook.quicklog.identifiers;

public class CloudGamingMobile {
    public static final short MODULE_ID = (short) 15290;

    /**
     * 0x3BBA is MODULE_ID 15290; the low halves 0x1752, 0x3406 and 0x3FF4 are 5970, 13318 and
     * 16372.
     */
    public static final int MHE_NATIVE_LOAD = 0x3bba1752;
    public static final int STREAM_LOAD = 0x3bba3406;
    public static final int CLICK_TO_LOAD = 0x3bba3ff4;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 5970: return "CLOUD_GAMING_MOBILE_MHE_NATIVE_LOAD";
            case 13318: return "CLOUD_GAMING_MOBILE_STREAM_LOAD";
            case 16372: return "CLOUD_GAMING_MOBILE_CLICK_TO_LOAD";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
