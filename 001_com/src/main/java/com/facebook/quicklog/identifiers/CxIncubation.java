/*
 * Names its single marker from its low 16 bits, 13539. The deprecated constant stays in the
 * switch, so that number still resolves instead of falling to UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class CxIncubation {
    @Deprecated public static final int CAROUSEL_ADS_POST_CLICK_PRODUCT_PIVOT = 460535011;
    public static final short MODULE_ID = 7027;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case CAROUSEL_ADS_POST_CLICK_PRODUCT_PIVOT & 0xFFFF:
                return "CX_INCUBATION_CAROUSEL_ADS_POST_CLICK_PRODUCT_PIVOT";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
