package com.facebook.quicklog.identifiers;

public class CreatorComposer {
    public static final short MODULE_ID = (short) 2944;

    /**
     * 0x0B80 is MODULE_ID 2944; 0x121D and 0x2314 are the cases 4637 and 8980.
     */
    public static final int CREATOR_COMPOSER_TTRC_V2 = 0x0b80121d;
    public static final int SHARESHEET_USER_FLOW = 0x0b802314;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 4637: return "CREATOR_COMPOSER_CREATOR_COMPOSER_TTRC_V2";
            case 8980: return "CREATOR_COMPOSER_SHARESHEET_USER_FLOW";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
