/*
 * Resolves the five marker numbers of this module to names by comparing only the low 16 bits of
 * each constant, whose upper half equals MODULE_ID (2471).
 */
package com.facebook.quicklog.identifiers;

public class DatWearablesApp {
    public static final int DWA_INSTALLER = 161950783;
    public static final int DISPLAY_RENDER_VIEW = 161954461;
    public static final int VIDEO_PLAYBACK = 161944636;
    public static final int DISPLAY_RENDER = 161940944;
    public static final int DWA_APP_START = 161954300;

    public static final short MODULE_ID = 2471;

    /**
     * Only suppresses a static-analysis complexity warning, and lookup works the same without it.
     */
    @SuppressWarnings("CyclomaticComplexity")
    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // DWA_INSTALLER is 2471 × 65536 + 11327, so 11327 maps to this first name.
            case DWA_INSTALLER & 0xFFFF:
                return "DAT_WEARABLES_APP_DWA_INSTALLER";
            case DISPLAY_RENDER_VIEW & 0xFFFF:
                return "DAT_WEARABLES_APP_DISPLAY_RENDER_VIEW";
            case VIDEO_PLAYBACK & 0xFFFF:
                return "DAT_WEARABLES_APP_VIDEO_PLAYBACK";
            case DISPLAY_RENDER & 0xFFFF:
                return "DAT_WEARABLES_APP_DISPLAY_RENDER";
            case DWA_APP_START & 0xFFFF:
                return "DAT_WEARABLES_APP_DWA_APP_START";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
