package com.facebook.quicklog.identifiers;

public class ContextualRecon {
    public static final short MODULE_ID = (short) 2705;

    /**
     * The module is 0x0A91 (2705); the HEAD and TAIL low halves are 0x1570=5488 and 0x1F38=7992.
     */
    public static final int HEAD_LOAD = 0x0a911570;
    public static final int TAIL_LOAD = 0x0a911f38;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 5488: return "CONTEXTUAL_RECON_HEAD_LOAD";
            case 7992: return "CONTEXTUAL_RECON_TAIL_LOAD";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
