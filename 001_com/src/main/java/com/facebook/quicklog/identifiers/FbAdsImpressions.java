/*
 * Maps the low 16 bits of ten ad impression markers to their names, each marker being MODULE_ID
 * (8850) times 65536 plus a short number. Deprecated markers stay in the switch, so their numbers
 * still resolve.
 */
package com.facebook.quicklog.identifiers;

public class FbAdsImpressions {
    /**
     * The deprecation mark concerns callers only, since the field is still a compile-time constant
     * and serves as a case label below.
     */
    @Deprecated
    public static final int FBIOS_AD_IMPRESSION_LOGGING = 579993601;

    public static final int FB4A_AD_IMPRESSION_LOGGING = 580009765;

    public static final int FB4A_UIC_VISIBLE = 580004164;
    @Deprecated
    public static final int FBIOS_UIC_VISIBLE = 580009300;

    public static final int FB4A_XSL = 580004466;
    public static final int S568423_EVENT = 580000379;
    @Deprecated
    public static final int FBIOS_UIC_INITIALIZE = 580001022;

    @Deprecated
    public static final int SL_DATA_PERF = 579994612;
    @Deprecated
    public static final int FBIOS_UIC_MOUNT = 580008414;
    @Deprecated
    public static final int FBIOS_UIC_DOUBLE_LOGGING = 580004355;
    /**
     * 8850 × 65536 = 579993600 is the upper half shared by every marker here. Because MODULE_ID is
     * declared short, a value above 32767 would not compile.
     */
    public static final short MODULE_ID = 8850;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // FBIOS_AD_IMPRESSION_LOGGING is 579993601, one more than 579993600, so
            // getMarkerName(1) returns this name.
            case FBIOS_AD_IMPRESSION_LOGGING & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FBIOS_AD_IMPRESSION_LOGGING";
            case FB4A_AD_IMPRESSION_LOGGING & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FB4A_AD_IMPRESSION_LOGGING";
            case FBIOS_UIC_VISIBLE & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FBIOS_UIC_VISIBLE";
            case FB4A_UIC_VISIBLE & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FB4A_UIC_VISIBLE";
            case FB4A_XSL & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FB4A_XSL";
            case S568423_EVENT & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_S568423_EVENT";
            case FBIOS_UIC_INITIALIZE & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FBIOS_UIC_INITIALIZE";
            case SL_DATA_PERF & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_SL_DATA_PERF";
            case FBIOS_UIC_MOUNT & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FBIOS_UIC_MOUNT";
            case FBIOS_UIC_DOUBLE_LOGGING & 0xFFFF:
                return "FB_ADS_IMPRESSIONS_FBIOS_UIC_DOUBLE_LOGGING";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
