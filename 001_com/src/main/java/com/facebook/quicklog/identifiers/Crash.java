package com.facebook.quicklog.identifiers;

public class Crash {
    public static final short MODULE_ID = (short) 134;

    /**
     * Module 134 gives the high half 0x0086, and the low half 0x2F36 is 12086.
     */
    @Deprecated
    public static final int IG_CONNECTION_ERROR_EVENT = 0x00862f36;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 12086: return "CRASH_IG_CONNECTION_ERROR_EVENT";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
