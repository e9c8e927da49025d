package com.facebook.quicklog.identifiers;

public class CreationUeg {
    public static final short MODULE_ID = (short) 4092;

    /**
     * 0x0FFC is MODULE_ID 4092; the deprecated marker's low half 0x3B01 is 15105.
     */
    @Deprecated
    public static final int AUDIENCE_SELECTION = 0x0ffc3b01;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 15105: return "CREATION_UEG_AUDIENCE_SELECTION";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
