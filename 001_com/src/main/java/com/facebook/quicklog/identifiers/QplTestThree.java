/*
 * Maps this module's marker ids to readable marker names.
 */
package com.facebook.quicklog.identifiers;

public class QplTestThree {
    public static final short MODULE_ID = 945;

    /**
     * Equals 945 × 65536 + 10210, with the module id in the upper 16 bits.
     */
    @Deprecated
    public static final int QPL_TRIM_TEST = 61941730;

    /**
     * Only 10210 matches, so passing the full 61941730 returns the undefined name.
     */
    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // QPL_TRIM_TEST without the module id in its upper 16 bits
            case 10210:
                return "QPL_TEST_THREE_QPL_TRIM_TEST";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
