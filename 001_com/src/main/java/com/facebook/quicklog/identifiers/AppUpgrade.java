package com.facebook.quicklog.identifiers;

public class AppUpgrade {
    public static final short MODULE_ID = (short) 312;

    /**
     * getMarkerName still maps this despite the deprecation; 0x0ADD is 2781 under module 0x0138
     * (312).
     */
    @Deprecated
    public static final int OXYGEN_UPGRADE_EVENT = 0x01380add;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 2781: return "APP_UPGRADE_OXYGEN_UPGRADE_EVENT";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
