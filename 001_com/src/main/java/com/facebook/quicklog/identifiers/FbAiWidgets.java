/*
 * Names two AI widget markers from their low 16 bits: 10619 gives the deprecated creation marker
 * and 12432 gives the viewer. Every other value returns UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class FbAiWidgets {
    @Deprecated public static final int FB_AI_WIDGETS_CREATION = 1032857979;
    public static final int FB_AI_WIDGETS_VIEWER = 1032859792;
    public static final short MODULE_ID = 15760;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case FB_AI_WIDGETS_CREATION & 0xFFFF:
                return "FB_AI_WIDGETS_FB_AI_WIDGETS_CREATION";
            case FB_AI_WIDGETS_VIEWER & 0xFFFF:
                return "FB_AI_WIDGETS_FB_AI_WIDGETS_VIEWER";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
