/*
 * Declares three marker constants that share the upper half 0x26c8, which is MODULE_ID 9928, and
 * maps their lower halves to names.
 */
package com.facebook.quicklog.identifiers;

public class BcnDearAlgoPerf {
    public static final short MODULE_ID = (short) 9928;

    public static final int COMPOSER_TO_PUSH_NOTIF = 0x26c80001;
    public static final int COMPOSER_TO_MUTATION_SUCCESS = 0x26c8216f;
    public static final int PERSONALIZED_KEYWORD_CHIPS_QUERY = 0x26c8373e;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            // COMPOSER_TO_PUSH_NOTIF is 0x26c80001, so its in-module id is 1; a caller passing the
            // full marker would get UNDEFINED_QPL_EVENT.
            case 1: return "BCN_DEAR_ALGO_PERF_COMPOSER_TO_PUSH_NOTIF";
            case 8559: return "BCN_DEAR_ALGO_PERF_COMPOSER_TO_MUTATION_SUCCESS";
            case 14142: return "BCN_DEAR_ALGO_PERF_PERSONALIZED_KEYWORD_CHIPS_QUERY";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
