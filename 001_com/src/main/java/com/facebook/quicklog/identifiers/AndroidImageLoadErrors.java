package com.facebook.quicklog.identifiers;

public class AndroidImageLoadErrors {

    public static final short MODULE_ID = 6597;

    /**
     * 0x19C5 is MODULE_ID 6597, and the low half 0x1856 is 6230, the case below.
     */
    public static final int OOPSIE = 0x19c51856;

    public static String getMarkerName(final int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch (markerId) {
            case 6230: return "ANDROID_IMAGE_LOAD_ERRORS_OOPSIE";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }
}
