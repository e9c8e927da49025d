package com.facebook.quicklog.identifiers;

public class AppLock {
    public static final short MODULE_ID = (short) 3584;

    /**
     * This is deprecated, yet still named below as local id 0x1604 (5636).
     */
    @Deprecated
    public static final int AUTH_FLOW = 0x0e001604;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 5636: return "APP_LOCK_AUTH_FLOW";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
