/*
 * Maps 16-bit marker numbers to names for this module. Each constant is 1381 × 65536 plus a short
 * number, so 16012, 8872 and 10801 select the SIGNAL_EXECUTION, DVA_SIGNAL_EXECUTION and
 * SIGNAL_TTL names, and all else gives UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class DataProtectionSignals {
    public static final int SIGNAL_EXECUTION = 90521228;
    public static final int DVA_SIGNAL_EXECUTION = 90514088;
    public static final int SIGNAL_TTL = 90516017;

    public static final short MODULE_ID = 1381;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case SIGNAL_EXECUTION & 0xFFFF:
                return "DATA_PROTECTION_SIGNALS_SIGNAL_EXECUTION";
            case DVA_SIGNAL_EXECUTION & 0xFFFF:
                return "DATA_PROTECTION_SIGNALS_DVA_SIGNAL_EXECUTION";
            case SIGNAL_TTL & 0xFFFF:
                return "DATA_PROTECTION_SIGNALS_SIGNAL_TTL";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
