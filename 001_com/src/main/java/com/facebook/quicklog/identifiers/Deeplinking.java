/*
 * Returns DEEPLINKING_FUNNEL only for 5285, the low 16 bits of FUNNEL, and UNDEFINED_QPL_EVENT for
 * every other value.
 */
package com.facebook.quicklog.identifiers;

public class Deeplinking {
    public static final int FUNNEL = 494671013;
    public static final short MODULE_ID = 7548;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case FUNNEL & 0xFFFF:
                return "DEEPLINKING_FUNNEL";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
